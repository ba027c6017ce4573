/*
 * Binds the toolbar layout's six views into fields, using the parent ViewGroup as the root.
 * inflate adds the layout's children straight into that parent, and bind then searches the parent
 * for each required ID in the order the fields are declared. bind either returns a complete
 * binding or throws a NullPointerException naming the first ID it could not find. The binding only
 * holds references and changes no visibility itself.
 */
package audio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.module.audio.view.AudioToolbarMicView;

/**
 * View binding for the in-meeting audio toolbar item (wm_audio_toolbar_view, merged into its
 * parent): the mic view, the device selector, and the two label rows, one shown while audio is
 * connected and the alternative one while it is not.
 */
public final class AudioToolbarBinding implements ViewBinding {
  /**
   * This is the caller's parent, or the view given to bind, and never a view created by this
   * class, so getRoot hands back that same container.
   */
  @NonNull
  private final View rootView;

  /**
   * Must be an AudioToolbarMicView; a view of another class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AudioToolbarMicView userInfoView;

  @NonNull
  public final ImageView btnInMeetingMicSelectDevice;

  /**
   * The Normal and Alt rows each come as a LinearLayout plus a TextView. All four are required, so
   * a layout lacking either row cannot be bound.
   */
  @NonNull
  public final LinearLayout llInMeetingBottomMicNormal;

  @NonNull
  public final TextView tvInMeetingBottomMicNormal;

  @NonNull
  public final LinearLayout llInMeetingBottomMicAlt;

  @NonNull
  public final TextView tvInMeetingBottomMicAlt;

  private AudioToolbarBinding(@NonNull View rootView, @NonNull AudioToolbarMicView userInfoView,
      @NonNull ImageView btnInMeetingMicSelectDevice,
      @NonNull LinearLayout llInMeetingBottomMicNormal,
      @NonNull TextView tvInMeetingBottomMicNormal,
      @NonNull LinearLayout llInMeetingBottomMicAlt,
      @NonNull TextView tvInMeetingBottomMicAlt) {
    this.rootView = rootView;
    this.userInfoView = userInfoView;
    this.btnInMeetingMicSelectDevice = btnInMeetingMicSelectDevice;
    this.llInMeetingBottomMicNormal = llInMeetingBottomMicNormal;
    this.tvInMeetingBottomMicNormal = tvInMeetingBottomMicNormal;
    this.llInMeetingBottomMicAlt = llInMeetingBottomMicAlt;
    this.tvInMeetingBottomMicAlt = tvInMeetingBottomMicAlt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards Java callers that ignore @NonNull. Without this check, inflate would build a detached
    // tree and bind(null) would fail later with a less direct error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent, so they join whatever parent already contains.
    inflater.inflate(R.layout.wm_audio_toolbar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AudioToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up. A null result breaks out with id still set to that ID, and
    // no later view is checked.
    missingId: {
      id = R.id.userInfoView;
      AudioToolbarMicView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.btnInMeetingMicSelectDevice;
      ImageView btnInMeetingMicSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnInMeetingMicSelectDevice == null) {
        break missingId;
      }

      id = R.id.llInMeetingBottomMicNormal;
      LinearLayout llInMeetingBottomMicNormal = ViewBindings.findChildViewById(rootView, id);
      if (llInMeetingBottomMicNormal == null) {
        break missingId;
      }

      id = R.id.tvInMeetingBottomMicNormal;
      TextView tvInMeetingBottomMicNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingBottomMicNormal == null) {
        break missingId;
      }

      id = R.id.llInMeetingBottomMicAlt;
      LinearLayout llInMeetingBottomMicAlt = ViewBindings.findChildViewById(rootView, id);
      if (llInMeetingBottomMicAlt == null) {
        break missingId;
      }

      id = R.id.tvInMeetingBottomMicAlt;
      TextView tvInMeetingBottomMicAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingBottomMicAlt == null) {
        break missingId;
      }

      // All six lookups succeeded, so every field is non-null.
      return new AudioToolbarBinding(rootView, userInfoView, btnInMeetingMicSelectDevice,
          llInMeetingBottomMicNormal, tvInMeetingBottomMicNormal, llInMeetingBottomMicAlt,
          tvInMeetingBottomMicAlt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
