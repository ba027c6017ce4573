/*
 * Binds twelve child views of the layout profile_email_view to typed public fields: two Buttons,
 * two EditTexts, an ImageButton, a HeaderView, a ResetableTextInputLayout, a TextInputLayout and
 * four TextViews. inflate attaches the layout into a given parent and then calls bind on that
 * parent, so the parent serves as root. bind looks up all twelve ids one after another in a fixed
 * order. It throws on the first one missing, naming it, so a returned binding always has every
 * field filled.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.base.widget.ResetableTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ProfileEmailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button getVerCodeButton;

  @NonNull
  public final Button saveEmailButton;

  @NonNull
  public final EditText accountEmailEdit;

  @NonNull
  public final EditText verifyCodeEdit;

  @NonNull
  public final ImageButton clearVerifyCodeButton;

  @NonNull
  public final HeaderView emailHeaderView;

  /**
   * Found under the id textInputLayout, the same id name ProfileNicknameBinding uses; here the
   * view must be a ResetableTextInputLayout or the cast in bind fails.
   */
  @NonNull
  public final ResetableTextInputLayout resetableInputLayout;

  @NonNull
  public final TextView inputVerifyCodeTip;

  @NonNull
  public final TextView setEmailLabel;

  @NonNull
  public final TextView setEmailLabelTip;

  @NonNull
  public final TextView setEmailTip;

  /**
   * Cast only to TextInputLayout, unlike resetableInputLayout, so a plain TextInputLayout under
   * tvVerifyCodeInputLayout is enough.
   */
  @NonNull
  public final TextInputLayout verifyCodeInputLayout;

  /**
   * Thirteen parameters, given in the order bind finds the views. Several share a type (four
   * TextViews, two Buttons, two EditTexts), so swapping two of one type would still compile but
   * bind the wrong view to a field.
   */
  private ProfileEmailBinding(@NonNull View rootView, @NonNull Button getVerCodeButton,
      @NonNull Button saveEmailButton, @NonNull EditText accountEmailEdit,
      @NonNull EditText verifyCodeEdit, @NonNull ImageButton clearVerifyCodeButton,
      @NonNull HeaderView emailHeaderView, @NonNull ResetableTextInputLayout resetableInputLayout,
      @NonNull TextView inputVerifyCodeTip, @NonNull TextView setEmailLabel,
      @NonNull TextView setEmailLabelTip, @NonNull TextView setEmailTip,
      @NonNull TextInputLayout verifyCodeInputLayout) {
    this.rootView = rootView;
    this.getVerCodeButton = getVerCodeButton;
    this.saveEmailButton = saveEmailButton;
    this.accountEmailEdit = accountEmailEdit;
    this.verifyCodeEdit = verifyCodeEdit;
    this.clearVerifyCodeButton = clearVerifyCodeButton;
    this.emailHeaderView = emailHeaderView;
    this.resetableInputLayout = resetableInputLayout;
    this.inputVerifyCodeTip = inputVerifyCodeTip;
    this.setEmailLabel = setEmailLabel;
    this.setEmailLabelTip = setEmailLabelTip;
    this.setEmailTip = setEmailTip;
    this.verifyCodeInputLayout = verifyCodeInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind searched, which after inflate is the caller's parent.
    return rootView;
  }

  @NonNull
  public static ProfileEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported with the message "parent" before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent; bind then searches parent for all twelve ids.
    inflater.inflate(R.layout.profile_email_view, parent);
    return bind(parent);
  }

  /**
   * Finds the twelve ids in a fixed order and creates no views. Any view found with the wrong type
   * throws ClassCastException at its cast, before any later id is checked.
   */
  @NonNull
  public static ProfileEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnGetVerCode;
      Button getVerCodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getVerCodeButton == null) {
        break missingId;
      }

      id = R.id.btnSaveAccountEmail;
      Button saveEmailButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveEmailButton == null) {
        break missingId;
      }

      id = R.id.etAccountEmail;
      EditText accountEmailEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (accountEmailEdit == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText verifyCodeEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit == null) {
        break missingId;
      }

      id = R.id.ibClearVerifyCode;
      ImageButton clearVerifyCodeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (clearVerifyCodeButton == null) {
        break missingId;
      }

      id = R.id.profileEmailHeaderView;
      HeaderView emailHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (emailHeaderView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      // The declared type here is ResetableTextInputLayout; a plain TextInputLayout under
      // textInputLayout would fail this cast.
      ResetableTextInputLayout resetableInputLayout =
          (ResetableTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (resetableInputLayout == null) {
        break missingId;
      }

      id = R.id.tvInputVerifyCodeTip;
      TextView inputVerifyCodeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputVerifyCodeTip == null) {
        break missingId;
      }

      id = R.id.tvSetEmailLabel;
      TextView setEmailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvSetEmailLabelTip;
      TextView setEmailLabelTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setEmailLabelTip == null) {
        break missingId;
      }

      id = R.id.tvSetEmailTip;
      TextView setEmailTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setEmailTip == null) {
        break missingId;
      }

      // The last lookup, so the constructor is reached only if this and all eleven earlier ids
      // were found.
      id = R.id.tvVerifyCodeInputLayout;
      TextInputLayout verifyCodeInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInputLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, which follows these lookups
      // rather than the field order.
      return new ProfileEmailBinding(rootView, getVerCodeButton, saveEmailButton, accountEmailEdit,
          verifyCodeEdit, clearVerifyCodeButton, emailHeaderView, resetableInputLayout,
          inputVerifyCodeTip, setEmailLabel, setEmailLabelTip, setEmailTip, verifyCodeInputLayout);
    }
    // id holds whichever of the twelve ids failed first. For example, if only etVerifyCode is
    // absent, the three earlier lookups succeed and the message names etVerifyCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
