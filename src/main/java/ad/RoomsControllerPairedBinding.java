/*
 * Binds the eight required views of the rooms_controller_paired layout to fields: a title bar,
 * four text views and three views kept at plain View type. A caller inflates through one of the
 * two inflate methods, or hands an already inflated root to bind. It then keeps the returned
 * object and uses getRoot as the screen's view. The constructor is private, so every instance
 * comes from bind and has all eight fields non-null.
 */
package ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.roomscontroller.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class RoomsControllerPairedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as View, so the lookup accepts whatever view class the layout puts under this id.
   * Casting it to a subclass is up to the caller.
   */
  @NonNull
  public final View clRoomsController;

  @NonNull
  public final View joinMeetingDivider;

  @NonNull
  public final View joinMeetingGroup;

  @NonNull
  public final HeaderView titleBar;

  @NonNull
  public final TextView tvRoomsControllerTitle;

  @NonNull
  public final TextView tvRoomsControllerUnPair;

  @NonNull
  public final TextView tvRoomsJoin;

  @NonNull
  public final TextView tvRoomsName;

  private RoomsControllerPairedBinding(@NonNull View rootView, @NonNull View clRoomsController, @NonNull View joinMeetingDivider, @NonNull View joinMeetingGroup, @NonNull HeaderView titleBar, @NonNull TextView tvRoomsControllerTitle, @NonNull TextView tvRoomsControllerUnPair, @NonNull TextView tvRoomsJoin, @NonNull TextView tvRoomsName) {
    this.rootView = rootView;
    this.clRoomsController = clRoomsController;
    this.joinMeetingDivider = joinMeetingDivider;
    this.joinMeetingGroup = joinMeetingGroup;
    this.titleBar = titleBar;
    this.tvRoomsControllerTitle = tvRoomsControllerTitle;
    this.tvRoomsControllerUnPair = tvRoomsControllerUnPair;
    this.tvRoomsJoin = tvRoomsJoin;
    this.tvRoomsName = tvRoomsName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomsControllerPairedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the view gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsControllerPairedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attachment happens on the
    // next lines, which keeps root as the inflated view that bind searches.
    View root = inflater.inflate(R.layout.rooms_controller_paired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomsControllerPairedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a single exit. Any failed lookup breaks out with id still
    // holding that lookup's id, and only a full pass reaches the constructor.
    missingId: {
      id = R.id.clRoomsController;
      View clRoomsController = ViewBindings.findChildViewById(rootView, id);
      if (clRoomsController == null) {
        break missingId;
      }

      id = R.id.joinMeetingDivider;
      View joinMeetingDivider = ViewBindings.findChildViewById(rootView, id);
      if (joinMeetingDivider == null) {
        break missingId;
      }

      id = R.id.joinMeetingGroup;
      View joinMeetingGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinMeetingGroup == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeaderView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvRoomsControllerTitle;
      TextView tvRoomsControllerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomsControllerTitle == null) {
        break missingId;
      }

      id = R.id.tvRoomsControllerUnPair;
      TextView tvRoomsControllerUnPair = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomsControllerUnPair == null) {
        break missingId;
      }

      id = R.id.tvRoomsJoin;
      TextView tvRoomsJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomsJoin == null) {
        break missingId;
      }

      id = R.id.tvRoomsName;
      TextView tvRoomsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomsName == null) {
        break missingId;
      }

      return new RoomsControllerPairedBinding(rootView, clRoomsController, joinMeetingDivider, joinMeetingGroup, titleBar, tvRoomsControllerTitle, tvRoomsControllerUnPair, tvRoomsJoin, tvRoomsName);
    }
    // getResourceName turns the integer id into its package:type/name form, so the exception
    // message names the missing view, such as titleBar when the header view is absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
