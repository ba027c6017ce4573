/*
 * Looks up the ten child views of the R.layout.email_login layout by id and holds them as typed,
 * non-null fields. inflate adds the layout into a given parent and then hands that same parent to
 * bind, so the parent itself becomes the root. bind can also be called on a view tree inflated
 * elsewhere. It checks each id in turn and throws a NullPointerException naming the first one it
 * cannot find, so a built binding never holds a null view.
 */
package loginbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.account.view.PasswordInputView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class EmailLoginBinding implements ViewBinding {
  /**
   * This is either the parent given to inflate or the view passed to bind, and getRoot returns it
   * as is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton btnLogin;

  @NonNull
  public final TextView btnOtherLoginMethods;

  @NonNull
  public final TextView btnUpgradePlan;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final PasswordInputView passwordInput;

  @NonNull
  public final TextView payOnlyTip;

  @NonNull
  public final HeaderView titleBar;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvGuideToRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private EmailLoginBinding(@NonNull View rootView, @NonNull CommonProgressButton btnLogin, @NonNull TextView btnOtherLoginMethods, @NonNull TextView btnUpgradePlan, @NonNull EditText emailInput, @NonNull PasswordInputView passwordInput, @NonNull TextView payOnlyTip, @NonNull HeaderView titleBar, @NonNull TextView tvEmailLabel, @NonNull TextView tvGuideToRegister, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnOtherLoginMethods = btnOtherLoginMethods;
    this.btnUpgradePlan = btnUpgradePlan;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.payOnlyTip = payOnlyTip;
    this.titleBar = titleBar;
    this.tvEmailLabel = tvEmailLabel;
    this.tvGuideToRegister = tvGuideToRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is caught here with the
    // parameter's name instead of failing deeper in the inflater or in bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so the
    // children are bound from parent rather than from a new top-level view.
    inflater.inflate(R.layout.email_login, parent);
    return bind(parent);
  }

  @NonNull
  public static EmailLoginBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so that, on a break, it still holds the id that was
    // missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below it; the block
    // returns only when all ten views are found.
    missingId: {
      id = R.id.btnLogin;
      // findChildViewById searches the descendants of rootView for the id. The lookups run in
      // field order, which decides which missing id is reported when several are absent.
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

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      PasswordInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.payOnlyTip;
      TextView payOnlyTip = ViewBindings.findChildViewById(rootView, id);
      if (payOnlyTip == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeaderView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvGuideToRegister;
      TextView tvGuideToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToRegister == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EmailLoginBinding(rootView, btnLogin, btnOtherLoginMethods, btnUpgradePlan, emailInput, passwordInput, payOnlyTip, titleBar, tvEmailLabel, tvGuideToRegister, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // passwordInput is absent, id still holds R.id.passwordInput after the first four lookups
    // succeed, and the message names passwordInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
