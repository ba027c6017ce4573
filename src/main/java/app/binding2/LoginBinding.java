/*
 * Gathers the views of a login-to-join form into one object. These are the nickname and password
 * fields, two remember checkboxes, and camera, mic and speaker buttons, each with a WmSwitchView
 * and a label. The form also has positive and negative buttons and several grouping layouts. bind
 * walks the ids in a fixed order, wraps the buttonDivider child in its own nested RootBinding, and
 * casts the root to ConstraintLayout partway through. The first missing id ends the walk with an
 * exception. The private constructor stores everything, and rootView and rootLayout end up holding
 * the same root object.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView;

import meeting.ui.binding.RootBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding implements ViewBinding {
  /**
   * The same object as rootLayout; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final ImageView btnClearPassword;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * A nested binding built from the buttonDivider child rather than a view, so the divider's inner
   * views are reached through it.
   */
  @NonNull
  public final RootBinding buttonDivider;

  @NonNull
  public final ConstraintLayout cbGroup;

  @NonNull
  public final CheckBox cbRememberNickname;

  /**
   * Set from the root itself, not from a child lookup, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout edPasswordLayout;

  @NonNull
  public final LinearLayout etGroup;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageButton meetingCamera;

  @NonNull
  public final WmSwitchView meetingCameraDefault;

  @NonNull
  public final TextView meetingCameraText;

  @NonNull
  public final ImageButton meetingMic;

  @NonNull
  public final WmSwitchView meetingMicDefault;

  @NonNull
  public final TextView meetingMicText;

  @NonNull
  public final ImageButton meetingSpeaker;

  @NonNull
  public final WmSwitchView meetingSpeakerDefault;

  @NonNull
  public final TextView meetingSpeakerText;

  @NonNull
  public final CheckBox rememberPasswordCb;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final ConstraintLayout svGroup;

  @NonNull
  public final TextView tvLoginToJoinMeeting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so every instance comes from bind; the first and ninth parameters receive the same
   * ConstraintLayout.
   */
  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomGroup,
      @NonNull ImageView btnClearPassword, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull RootBinding buttonDivider,
      @NonNull ConstraintLayout cbGroup, @NonNull CheckBox cbRememberNickname,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout edPasswordLayout, @NonNull LinearLayout etGroup,
      @NonNull EditText etNickname, @NonNull EditText etPassword,
      @NonNull ImageButton meetingCamera, @NonNull WmSwitchView meetingCameraDefault,
      @NonNull TextView meetingCameraText, @NonNull ImageButton meetingMic,
      @NonNull WmSwitchView meetingMicDefault, @NonNull TextView meetingMicText,
      @NonNull ImageButton meetingSpeaker, @NonNull WmSwitchView meetingSpeakerDefault,
      @NonNull TextView meetingSpeakerText, @NonNull CheckBox rememberPasswordCb,
      @NonNull ScrollView scrollContent, @NonNull ConstraintLayout svGroup,
      @NonNull TextView tvLoginToJoinMeeting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.btnClearPassword = btnClearPassword;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.buttonDivider = buttonDivider;
    this.cbGroup = cbGroup;
    this.cbRememberNickname = cbRememberNickname;
    this.rootLayout = rootLayout;
    this.edPasswordLayout = edPasswordLayout;
    this.etGroup = etGroup;
    this.etNickname = etNickname;
    this.etPassword = etPassword;
    this.meetingCamera = meetingCamera;
    this.meetingCameraDefault = meetingCameraDefault;
    this.meetingCameraText = meetingCameraText;
    this.meetingMic = meetingMic;
    this.meetingMicDefault = meetingMicDefault;
    this.meetingMicText = meetingMicText;
    this.meetingSpeaker = meetingSpeaker;
    this.meetingSpeakerDefault = meetingSpeakerDefault;
    this.meetingSpeakerText = meetingSpeakerText;
    this.rememberPasswordCb = rememberPasswordCb;
    this.scrollContent = scrollContent;
    this.svGroup = svGroup;
    this.tvLoginToJoinMeeting = tvLoginToJoinMeeting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomGroup;
      LinearLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.btnClearPassword;
      ImageView btnClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.buttonDivider;
      // Fetched as a plain View because it is passed to RootBinding.bind rather than stored
      // directly.
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }
      // Nothing here catches what RootBinding.bind throws. A failure inside the divider's own
      // views therefore surfaces from this call, not as the missing-id message below.
      RootBinding buttonDivider1 = RootBinding.bind(buttonDivider);

      id = R.id.cbGroup;
      ConstraintLayout cbGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbGroup == null) {
        break missingId;
      }

      id = R.id.cbRememberNickname;
      CheckBox cbRememberNickname = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberNickname == null) {
        break missingId;
      }

      // The root cast sits between the cbRememberNickname and edPasswordLayout lookups. If an
      // earlier id is missing, the missing-id exception wins. A non-ConstraintLayout root that has
      // the first seven children fails here with ClassCastException before the remaining ids are
      // checked.
      ConstraintLayout rootLayout0 = (ConstraintLayout) rootView;

      id = R.id.edPasswordLayout;
      ConstraintLayout edPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (edPasswordLayout == null) {
        break missingId;
      }

      id = R.id.etGroup;
      LinearLayout etGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Camera, mic and speaker each follow the same pattern of ImageButton, WmSwitchView and
      // TextView, looked up in that order.
      id = R.id.meetingCamera;
      ImageButton meetingCamera = ViewBindings.findChildViewById(rootView, id);
      if (meetingCamera == null) {
        break missingId;
      }

      id = R.id.meetingCameraDefault;
      WmSwitchView meetingCameraDefault = ViewBindings.findChildViewById(rootView, id);
      if (meetingCameraDefault == null) {
        break missingId;
      }

      id = R.id.meetingCameraText;
      TextView meetingCameraText = ViewBindings.findChildViewById(rootView, id);
      if (meetingCameraText == null) {
        break missingId;
      }

      id = R.id.meetingMic;
      ImageButton meetingMic = ViewBindings.findChildViewById(rootView, id);
      if (meetingMic == null) {
        break missingId;
      }

      id = R.id.meetingMicDefault;
      WmSwitchView meetingMicDefault = ViewBindings.findChildViewById(rootView, id);
      if (meetingMicDefault == null) {
        break missingId;
      }

      id = R.id.meetingMicText;
      TextView meetingMicText = ViewBindings.findChildViewById(rootView, id);
      if (meetingMicText == null) {
        break missingId;
      }

      id = R.id.meetingSpeaker;
      ImageButton meetingSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (meetingSpeaker == null) {
        break missingId;
      }

      id = R.id.meetingSpeakerDefault;
      WmSwitchView meetingSpeakerDefault = ViewBindings.findChildViewById(rootView, id);
      if (meetingSpeakerDefault == null) {
        break missingId;
      }

      id = R.id.meetingSpeakerText;
      TextView meetingSpeakerText = ViewBindings.findChildViewById(rootView, id);
      if (meetingSpeakerText == null) {
        break missingId;
      }

      id = R.id.rememberPasswordCb;
      CheckBox rememberPasswordCb = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswordCb == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.svGroup;
      ConstraintLayout svGroup = ViewBindings.findChildViewById(rootView, id);
      if (svGroup == null) {
        break missingId;
      }

      id = R.id.tvLoginToJoinMeeting;
      TextView tvLoginToJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginToJoinMeeting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootLayout0 is passed twice, filling both rootView and rootLayout, so either field reaches
      // the same root.
      return new LoginBinding(rootLayout0, bottomGroup, btnClearPassword, btnNegative, btnPositive,
          buttonDivider1, cbGroup, cbRememberNickname, rootLayout0, edPasswordLayout, etGroup,
          etNickname, etPassword, meetingCamera, meetingCameraDefault, meetingCameraText,
          meetingMic, meetingMicDefault, meetingMicText, meetingSpeaker, meetingSpeakerDefault,
          meetingSpeakerText, rememberPasswordCb, scrollContent, svGroup, tvLoginToJoinMeeting,
          tvTitle);
    }
    // Reached only through a break. For example, if etPassword is the first missing view, id is
    // R.id.etPassword and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
