/*
 * Gives typed access to eleven child views of the join_from_notification_view layout: two buttons,
 * three check boxes, three guidelines, an image, a RecyclerView and a title text. inflate adds the
 * layout's views directly under a caller-supplied parent and then binds that parent, so the parent
 * becomes the binding's root. bind can also be called on its own with any view that already
 * contains these children. Lookups run in a fixed order, and the first absent id aborts with an
 * exception naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class JoinFromNotificationBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, because it is either the caller's parent from inflate or
   * whatever view was passed to bind.
   */
  private final View rootView;

  public final Button btnJoinMeeting;

  public final Button btnNotJoinMeeting;

  public final CheckBox cbCamera;

  public final CheckBox cbLoudspeaker;

  public final CheckBox cbMicrophone;

  /**
   * The three guideline fields are bound from ids hor_12, hor_68 and hor_87. Search the layout by
   * those ids, not by the field names.
   */
  public final Guideline guidelineHor12;

  public final Guideline guidelineHor68;

  public final Guideline guidelineHor87;

  /**
   * Bound from R.id.img. meetingDateList and titleView below come from R.id.rvMeetingDate and
   * R.id.tvTitle, so field and id names differ for all three.
   */
  public final ImageView image;

  public final RecyclerView meetingDateList;

  public final TextView titleView;

  private JoinFromNotificationBinding(@NonNull View rootView, @NonNull Button btnJoinMeeting,
      @NonNull Button btnNotJoinMeeting, @NonNull CheckBox cbCamera,
      @NonNull CheckBox cbLoudspeaker, @NonNull CheckBox cbMicrophone,
      @NonNull Guideline guidelineHor12, @NonNull Guideline guidelineHor68,
      @NonNull Guideline guidelineHor87, @NonNull ImageView image,
      @NonNull RecyclerView meetingDateList, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnJoinMeeting = btnJoinMeeting;
    this.btnNotJoinMeeting = btnNotJoinMeeting;
    this.cbCamera = cbCamera;
    this.cbLoudspeaker = cbLoudspeaker;
    this.cbMicrophone = cbMicrophone;
    this.guidelineHor12 = guidelineHor12;
    this.guidelineHor68 = guidelineHor68;
    this.guidelineHor87 = guidelineHor87;
    this.image = image;
    this.meetingDateList = meetingDateList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a real parent: the two-argument inflate attaches the new views to parent, and the
   * binding is then built on parent, not on a fresh root.
   */
  @NonNull
  public static JoinFromNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, with the argument
    // name as message, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.join_from_notification_view, parent);
    // Binds parent instead of the inflated result, so getRoot returns the caller's own container.
    return bind(parent);
  }

  /**
   * Accepts any View as root without a cast. Each found child must still match its declared type,
   * or a ClassCastException escapes instead of the missing-view exception.
   */
  @NonNull
  public static JoinFromNotificationBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.btnJoinMeeting;
      Button btnJoinMeeting = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnJoinMeeting == null) {
        break missingId;
      }

      id = R.id.btnNotJoinMeeting;
      Button btnNotJoinMeeting = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNotJoinMeeting == null) {
        break missingId;
      }

      id = R.id.cbCamera;
      CheckBox cbCamera = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbCamera == null) {
        break missingId;
      }

      id = R.id.cbLoudspeaker;
      CheckBox cbLoudspeaker = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbLoudspeaker == null) {
        break missingId;
      }

      id = R.id.cbMicrophone;
      CheckBox cbMicrophone = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbMicrophone == null) {
        break missingId;
      }

      // Guidelines are required like every other child, so a layout without one of these ids makes
      // bind throw.
      id = R.id.hor_12;
      Guideline guidelineHor12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineHor12 == null) {
        break missingId;
      }

      id = R.id.hor_68;
      Guideline guidelineHor68 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineHor68 == null) {
        break missingId;
      }

      id = R.id.hor_87;
      Guideline guidelineHor87 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineHor87 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rvMeetingDate;
      RecyclerView meetingDateList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (meetingDateList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView is stored exactly as given.
      return new JoinFromNotificationBinding(rootView, btnJoinMeeting,
          btnNotJoinMeeting, cbCamera, cbLoudspeaker, cbMicrophone, guidelineHor12, guidelineHor68,
          guidelineHor87, image, meetingDateList, titleView);
    }
    // An absent cbCamera, for example, leaves id at R.id.cbCamera, and this resolves to a name
    // ending in id/cbCamera for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
