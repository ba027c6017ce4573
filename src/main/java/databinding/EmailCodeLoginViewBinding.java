/*
 * Gives typed access to the email verification-code login form: email and code inputs with clear
 * buttons, a get-code button, a login button with progress, links to other login routes, several
 * labels and tips, and a header. inflate adds the email_code_login_view layout's views straight
 * into the caller's parent and binds that parent, so the parent is the root. bind resolves fifteen
 * views in a fixed order. It fails on the first one missing and reports its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class EmailCodeLoginViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * btnClearCode and btnClearEmail are plain Views, so only generic View methods such as click
   * listeners or visibility apply without a cast.
   */
  @NonNull
  public final View btnClearCode;

  @NonNull
  public final View btnClearEmail;

  @NonNull
  public final TextView btnGetEmailCode;

  /**
   * The login button is a CommonProgressButton, not a TextView like the other button-named fields.
   */
  @NonNull
  public final CommonProgressButton btnLogin;

  @NonNull
  public final TextView btnOtherLoginMethods;

  @NonNull
  public final TextView btnUpgradePlan;

  @NonNull
  public final EditText etAccountEmail;

  @NonNull
  public final EditText etEmailCode;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvGuideToPasswordLogin;

  @NonNull
  public final TextView tvGuideToRegister;

  @NonNull
  public final TextView tvPersonalAccountDisableTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyCode;

  /**
   * Private, so instances come only from bind, which has already found every child view.
   */
  private EmailCodeLoginViewBinding(@NonNull View rootView, @NonNull View btnClearCode, @NonNull View btnClearEmail, @NonNull TextView btnGetEmailCode, @NonNull CommonProgressButton btnLogin, @NonNull TextView btnOtherLoginMethods, @NonNull TextView btnUpgradePlan, @NonNull EditText etAccountEmail, @NonNull EditText etEmailCode, @NonNull HeaderView headerView, @NonNull TextView tvEmailLabel, @NonNull TextView tvGuideToPasswordLogin, @NonNull TextView tvGuideToRegister, @NonNull TextView tvPersonalAccountDisableTips, @NonNull TextView tvTitle, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.btnClearCode = btnClearCode;
    this.btnClearEmail = btnClearEmail;
    this.btnGetEmailCode = btnGetEmailCode;
    this.btnLogin = btnLogin;
    this.btnOtherLoginMethods = btnOtherLoginMethods;
    this.btnUpgradePlan = btnUpgradePlan;
    this.etAccountEmail = etAccountEmail;
    this.etEmailCode = etEmailCode;
    this.headerView = headerView;
    this.tvEmailLabel = tvEmailLabel;
    this.tvGuideToPasswordLogin = tvGuideToPasswordLogin;
    this.tvGuideToRegister = tvGuideToRegister;
    this.tvPersonalAccountDisableTips = tvPersonalAccountDisableTips;
    this.tvTitle = tvTitle;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailCodeLoginViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.email_code_login_view, parent);
    // Binding the parent means getRoot returns the caller's own container rather than a view
    // created by this call.
    return bind(parent);
  }

  @NonNull
  public static EmailCodeLoginViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, and the order below decides which view a failure
    // names. With both etEmailCode and tvTitle absent, the message names etEmailCode and the last
    // seven lookups never run.
    int id;
    missingId: {
      id = R.id.btnClearCode;
      View btnClearCode = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCode == null) {
        break missingId;
      }

      id = R.id.btnClearEmail;
      View btnClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnClearEmail == null) {
        break missingId;
      }

      id = R.id.btnGetEmailCode;
      TextView btnGetEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetEmailCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      // A view under R.id.btnLogin that is not a CommonProgressButton would fail with
      // ClassCastException at this assignment, not with the missing-view message.
      CommonProgressButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnOtherLoginMethods;
      TextView btnOtherLoginMethods = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherLoginMethods == null) {
        break missingId;
      }

      id = R.id.btnUpgradePlan;
      TextView btnUpgradePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePlan == null) {
        break missingId;
      }

      id = R.id.etAccountEmail;
      EditText etAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAccountEmail == null) {
        break missingId;
      }

      id = R.id.etEmailCode;
      EditText etEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvGuideToPasswordLogin;
      TextView tvGuideToPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tvGuideToRegister;
      TextView tvGuideToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToRegister == null) {
        break missingId;
      }

      id = R.id.tvPersonalAccountDisableTips;
      TextView tvPersonalAccountDisableTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAccountDisableTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerifyCode;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the constructor only stores the
      // references.
      return new EmailCodeLoginViewBinding(rootView, btnClearCode, btnClearEmail, btnGetEmailCode, btnLogin, btnOtherLoginMethods, btnUpgradePlan, etAccountEmail, etEmailCode, headerView, tvEmailLabel, tvGuideToPasswordLogin, tvGuideToRegister, tvPersonalAccountDisableTips, tvTitle, tvVerifyCode);
    }
    // getResourceName maps the numeric id to its package:type/name text, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
