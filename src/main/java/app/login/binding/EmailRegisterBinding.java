/*
 * Binds the twelve child views of an email registration screen: buttons for the verification code,
 * phone registration and registration, the email and code inputs, a clear button, two input
 * layouts, tip texts and a title. inflate attaches the layout to a given parent and binds that
 * parent. bind checks every id in a fixed order and builds the holder only if none is missing.
 */
package app.login.binding;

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
import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.base.widget.ResetableTextInputLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, because the constructor is private. Every field is final and set
 * once, so a binding never changes after it is built.
 */
public final class EmailRegisterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button getVerCodeButton;

  @NonNull
  public final Button phoneRegisterButton;

  @NonNull
  public final CommonProgressButton registerButton;

  @NonNull
  public final EditText accountEmail;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageButton clearVerifyCodeButton;

  /**
   * This field comes from the textInputLayout id, while verifyCodeInputLayout is a plain
   * TextInputLayout from tvVerifyCodeInputLayout. Each field type must match the widget the layout
   * declares, or the cast in bind fails.
   */
  @NonNull
  public final ResetableTextInputLayout resetableInputLayout;

  @NonNull
  public final TextView inputVerifyCodeTip;

  @NonNull
  public final TextView setEmailTip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputLayout verifyCodeInputLayout;

  /**
   * Takes the root plus the twelve children in the order bind finds them. Swapping arguments of
   * the same type, such as the two Buttons or the three TextViews, would still compile but would
   * bind the wrong views.
   */
  private EmailRegisterBinding(@NonNull View rootView, @NonNull Button getVerCodeButton,
      @NonNull Button phoneRegisterButton, @NonNull CommonProgressButton registerButton,
      @NonNull EditText accountEmail, @NonNull EditText verifyCode, @NonNull HeaderView headerView,
      @NonNull ImageButton clearVerifyCodeButton,
      @NonNull ResetableTextInputLayout resetableInputLayout,
      @NonNull TextView inputVerifyCodeTip, @NonNull TextView setEmailTip, @NonNull TextView title,
      @NonNull TextInputLayout verifyCodeInputLayout) {
    this.rootView = rootView;
    this.getVerCodeButton = getVerCodeButton;
    this.phoneRegisterButton = phoneRegisterButton;
    this.registerButton = registerButton;
    this.accountEmail = accountEmail;
    this.verifyCode = verifyCode;
    this.headerView = headerView;
    this.clearVerifyCodeButton = clearVerifyCodeButton;
    this.resetableInputLayout = resetableInputLayout;
    this.inputVerifyCodeTip = inputVerifyCodeTip;
    this.setEmailTip = setEmailTip;
    this.title = title;
    this.verifyCodeInputLayout = verifyCodeInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent despite the annotation, giving an NPE whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it. bind then searches the parent,
    // which serves as the binding's root.
    inflater.inflate(R.layout.email_register_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmailRegisterBinding bind(@NonNull View rootView) {

    int id;
    // id is overwritten before each lookup. A break therefore leaves id holding the failed view's
    // id, and the statements after this block turn it into the exception message.
    missingId: {
      id = R.id.btnGetVerCode;
      Button getVerCodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getVerCodeButton == null) {
        break missingId;
      }

      id = R.id.btnPhoneRegister;
      Button phoneRegisterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (phoneRegisterButton == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      CommonProgressButton registerButton = (CommonProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.etAccountEmail;
      EditText accountEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (accountEmail == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText verifyCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // headerView and tvTitle are id names also used by other bindings here. Each lookup searches
      // under rootView, so it binds that layout's own view of that name.
      id = R.id.headerView;
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ibClearVerifyCode;
      ImageButton clearVerifyCodeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (clearVerifyCodeButton == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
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

      id = R.id.tvSetEmailTip;
      TextView setEmailTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setEmailTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvVerifyCodeInputLayout;
      TextInputLayout verifyCodeInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInputLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null, so every @NonNull field holds a
      // real view.
      return new EmailRegisterBinding(rootView, getVerCodeButton, phoneRegisterButton, registerButton,
          accountEmail, verifyCode, headerView, clearVerifyCodeButton, resetableInputLayout,
          inputVerifyCodeTip, setEmailTip, title, verifyCodeInputLayout);
    }
    // The message names only the first missing id in lookup order, even when several views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
