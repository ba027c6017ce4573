/*
 * Binds eight views of the password_login layout, among them custom password and phone-number
 * inputs and a progress button. The only inflate method adds the layout's views straight into a
 * caller's parent and then binds that parent, so the parent itself is the root. bind can also be
 * called on an existing hierarchy and throws on the first view it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.account.view.PasswordInputView;
import com.tencent.wemeet.sdk.account.view.PhoneNumberInputView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor is reached only from bind, after all eight lookups succeed.
 */
public final class PasswordLoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton btnLogin;

  @NonNull
  public final TextView btnOtherLoginMethods;

  @NonNull
  public final PasswordInputView etPassword;

  @NonNull
  public final PhoneNumberInputView etPhoneNumber;

  @NonNull
  public final HeaderView layoutOtherLoginMethods;

  @NonNull
  public final TextView tvGuideToRegister;

  @NonNull
  public final TextView tvGuideToSmsCodeLogin;

  @NonNull
  public final TextView tvTitle;

  private PasswordLoginBinding(@NonNull View rootView, @NonNull CommonProgressButton btnLogin, @NonNull TextView btnOtherLoginMethods, @NonNull PasswordInputView etPassword, @NonNull PhoneNumberInputView etPhoneNumber, @NonNull HeaderView layoutOtherLoginMethods, @NonNull TextView tvGuideToRegister, @NonNull TextView tvGuideToSmsCodeLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnOtherLoginMethods = btnOtherLoginMethods;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.layoutOtherLoginMethods = layoutOtherLoginMethods;
    this.tvGuideToRegister = tvGuideToRegister;
    this.tvGuideToSmsCodeLogin = tvGuideToSmsCodeLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Null is rejected explicitly, with the message parent, before any inflation. The two-argument
   * inflate attaches whenever a parent is given, so the layout's views are added to parent, and
   * each call adds another copy of them.
   */
  @NonNull
  public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.password_login, parent);
    // bind runs on parent, not on a new root, so getRoot returns parent and the lookups search
    // everything under parent, including views that were there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static PasswordLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLogin;
      // Checked as a CommonProgressButton on assignment; a different class under btnLogin throws
      // ClassCastException instead of the missing-view error.
      CommonProgressButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnOtherLoginMethods;
      TextView btnOtherLoginMethods = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherLoginMethods == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PasswordInputView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      PhoneNumberInputView etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutOtherLoginMethods;
      HeaderView layoutOtherLoginMethods = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherLoginMethods == null) {
        break missingId;
      }

      id = R.id.tvGuideToRegister;
      TextView tvGuideToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToRegister == null) {
        break missingId;
      }

      id = R.id.tvGuideToSmsCodeLogin;
      TextView tvGuideToSmsCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToSmsCodeLogin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PasswordLoginBinding(rootView, btnLogin, btnOtherLoginMethods, etPassword, etPhoneNumber, layoutOtherLoginMethods, tvGuideToRegister, tvGuideToSmsCodeLogin, tvTitle);
    }
    // The message carries the full resource name of the first id not found; for example, it names
    // etPassword when btnLogin and btnOtherLoginMethods were found but etPassword was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
