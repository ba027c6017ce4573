/*
 * Binds five views of an email verification code screen: a header, texts for the email and for
 * retrying, a title and a VerificationCodeView. inflate puts the layout into a supplied parent and
 * binds that parent. bind searches an existing tree, and it either returns a fully populated
 * holder or throws for the first id it cannot find.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.VerificationCodeView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class EmailVerCodeCheckingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final TextView title;

  @NonNull
  public final VerificationCodeView verificationView;

  private EmailVerCodeCheckingBinding(@NonNull View rootView, @NonNull HeaderView headerView,
      @NonNull TextView emailText, @NonNull TextView retryText, @NonNull TextView title,
      @NonNull VerificationCodeView verificationView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.emailText = emailText;
    this.retryText = retryText;
    this.title = title;
    this.verificationView = verificationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerCodeCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop null at runtime, so this explicit check fails fast with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content is attached under parent, so the binding's root is parent and getRoot
    // returns it.
    inflater.inflate(R.layout.email_ver_code_checking_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmailVerCodeCheckingBinding bind(@NonNull View rootView) {

    int id;
    // The lookups run in declaration order. For example, if tvRetry and viewVerificationView are
    // both absent, the break happens at tvRetry and the message names it.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView retryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to VerificationCodeView requires the layout to declare that exact widget type for
      // this id. Otherwise a ClassCastException is thrown instead of the missing-view error.
      id = R.id.viewVerificationView;
      VerificationCodeView verificationView = (VerificationCodeView) ViewBindings.findChildViewById(rootView, id);
      if (verificationView == null) {
        break missingId;
      }

      return new EmailVerCodeCheckingBinding(rootView, headerView, emailText, retryText, title,
          verificationView);
    }
    // Converts the failed numeric id to its resource name so the NullPointerException says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
