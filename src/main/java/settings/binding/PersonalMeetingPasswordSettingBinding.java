/*
 * Finds the views of the personal meeting password screen by resource ID under a root view and
 * holds them as final fields. inflate attaches the password layout to the supplied parent and then
 * hands that same parent to bind, so the parent is what getRoot returns. bind tries each ID in a
 * fixed sequence and builds the binding only when every lookup finds a view. The first lookup that
 * returns null ends the sequence, and the exception names that ID.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;

import androidx.viewbinding.ViewBindings;

public final class PersonalMeetingPasswordSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final ConstraintLayout passwordEntry;

  @NonNull
  public final ConstraintLayout passwordInputArea;

  @NonNull
  public final WMSwitch2 passwordSwitch;

  @NonNull
  public final ConstraintLayout pmiSettingPasswordHeader;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to create an instance, and every field therefore refers to a
   * view that bind found.
   */
  private PersonalMeetingPasswordSettingBinding(@NonNull View rootView,
      @NonNull EditText passwordEditText, @NonNull LinearLayout passwordContainer,
      @NonNull ConstraintLayout passwordEntry, @NonNull ConstraintLayout passwordInputArea,
      @NonNull WMSwitch2 passwordSwitch, @NonNull ConstraintLayout pmiSettingPasswordHeader,
      @NonNull TextView cancelText, @NonNull TextView passwordTitle, @NonNull TextView saveText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.passwordEditText = passwordEditText;
    this.passwordContainer = passwordContainer;
    this.passwordEntry = passwordEntry;
    this.passwordInputArea = passwordInputArea;
    this.passwordSwitch = passwordSwitch;
    this.pmiSettingPasswordHeader = pmiSettingPasswordHeader;
    this.cancelText = cancelText;
    this.passwordTitle = passwordTitle;
    this.saveText = saveText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMeetingPasswordSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw, while
    // id still holds the ID that failed.
    missingId: {
      id = R.id.etPassword;
      // A view found under this ID that is not an EditText fails this cast with ClassCastException
      // rather than the missing-view exception.
      EditText passwordEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      LinearLayout passwordContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.passwordEntry;
      ConstraintLayout passwordEntry = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordEntry == null) {
        break missingId;
      }

      id = R.id.passwordInputArea;
      ConstraintLayout passwordInputArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordInputArea == null) {
        break missingId;
      }

      id = R.id.passwordSwitch;
      WMSwitch2 passwordSwitch = (WMSwitch2) ViewBindings.findChildViewById(rootView, id);
      if (passwordSwitch == null) {
        break missingId;
      }

      id = R.id.pmiSettingPasswordHeader;
      ConstraintLayout pmiSettingPasswordHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pmiSettingPasswordHeader == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView passwordTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView saveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PersonalMeetingPasswordSettingBinding(rootView, passwordEditText, passwordContainer,
          passwordEntry, passwordInputArea, passwordSwitch, pmiSettingPasswordHeader, cancelText,
          passwordTitle, saveText, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing tvCancel
    // gives a message ending in id/tvCancel; only the first missing ID in the sequence is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PersonalMeetingPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, because bind needs a real view both to search and
    // to keep as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in
    // bind(parent) search the parent's subtree, which now contains them.
    inflater.inflate(R.layout.personal_meeting_password_setting_layout, parent);
    return bind(parent);
  }
}
