/*
 * Binds the password-based phone safety-check layout's views: a header, a steps bar, an ImageView,
 * four TextViews, a PasswordInputView and a finish Button. inflate attaches the layout to a
 * caller-provided parent and passes that parent to bind. bind fetches the ten views by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.StepsBar;
import com.tencent.wemeet.sdk.account.view.PasswordInputView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by bind, so after construction the binding is just a fixed set
 * of references into the root's hierarchy.
 */
public final class SafetyVerifyPhoneByPasswordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView contactInfoImage;

  /**
   * passwordInputView and passwordText are different views: the first is found under the id
   * passwordInputView, the second is a TextView under tvPassword.
   */
  @NonNull
  public final PasswordInputView passwordInputView;

  @NonNull
  public final StepsBar stepsBar;

  @NonNull
  public final TextView contactAreaInfoText;

  @NonNull
  public final TextView contactInfoText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView titleText;

  /**
   * The last five parameters are all TextView, so a positional mix-up in the call from bind would
   * compile without error.
   */
  private SafetyVerifyPhoneByPasswordBinding(@NonNull View rootView,
      @NonNull Button finishButton, @NonNull HeaderView headerView,
      @NonNull ImageView contactInfoImage, @NonNull PasswordInputView passwordInputView,
      @NonNull StepsBar stepsBar, @NonNull TextView contactAreaInfoText,
      @NonNull TextView contactInfoText, @NonNull TextView descText, @NonNull TextView passwordText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.headerView = headerView;
    this.contactInfoImage = contactInfoImage;
    this.passwordInputView = passwordInputView;
    this.stepsBar = stepsBar;
    this.contactAreaInfoText = contactAreaInfoText;
    this.contactInfoText = contactInfoText;
    this.descText = descText;
    this.passwordText = passwordText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * For example, if the layout lacks stepsBar, the lookups for btnFinish, headerView,
   * ivContactInfo and passwordInputView succeed first, and then the method throws naming stepsBar.
   * The views already found are discarded.
   */
  @NonNull
  public static SafetyVerifyPhoneByPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnFinish;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivContactInfo;
      ImageView contactInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoImage == null) {
        break missingId;
      }

      id = R.id.passwordInputView;
      PasswordInputView passwordInputView = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputView == null) {
        break missingId;
      }

      id = R.id.stepsBar;
      StepsBar stepsBar = ViewBindings.findChildViewById(rootView, id);
      if (stepsBar == null) {
        break missingId;
      }

      id = R.id.tvContactAreaInfo;
      TextView contactAreaInfoText = ViewBindings.findChildViewById(rootView, id);
      if (contactAreaInfoText == null) {
        break missingId;
      }

      id = R.id.tvContactInfo;
      TextView contactInfoText = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups have succeeded.
      return new SafetyVerifyPhoneByPasswordBinding(rootView, finishButton, headerView,
          contactInfoImage, passwordInputView, stepsBar, contactAreaInfoText, contactInfoText,
          descText, passwordText, titleText);
    }
    // Converts the numeric id into its resource name for the message; no binding is returned on
    // this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SafetyVerifyPhoneByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here, before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent rather than returning a detached tree, which is why bind is
    // then called on parent itself.
    inflater.inflate(R.layout.safety_verify_phone_by_password_view, parent);
    return bind(parent);
  }
}
