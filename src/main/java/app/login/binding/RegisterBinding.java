/*
 * Binds the register layout's views: a header and a title, phone number and SMS code inputs, a
 * CommonProgressButton, a plain Button, a ConstraintLayout and three further TextViews. inflate
 * attaches the layout to a given parent and passes that parent to bind, which resolves the ten
 * views under it and throws on the first one that is missing.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.PhoneNumberInputView;
import com.tencent.wemeet.module.login.view.SmsCodeInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

/**
 * Holding a RegisterBinding implies that every one of its ten views existed under the root when
 * bind ran; the fields are never reassigned afterwards.
 */
public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button guideToEmailRegisterButton;

  /**
   * registerButton is a CommonProgressButton while guideToEmailRegisterButton is a plain Button,
   * so only registerButton exposes the CommonProgressButton API.
   */
  @NonNull
  public final CommonProgressButton registerButton;

  /**
   * Typed as TextView even though its id starts with btn. Because Button extends TextView, the
   * cast in bind succeeds whether the layout uses a TextView or a Button for this id.
   */
  @NonNull
  public final TextView smsCodeNotReceiveText;

  @NonNull
  public final ConstraintLayout applyUnbindContentLayout;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView applyUnbindActionText;

  @NonNull
  public final TextView applyUnbindTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PhoneNumberInputView phoneNumberInputView;

  @NonNull
  public final SmsCodeInputView smsCodeInputView;

  private RegisterBinding(@NonNull View rootView, @NonNull Button guideToEmailRegisterButton,
      @NonNull CommonProgressButton registerButton, @NonNull TextView smsCodeNotReceiveText,
      @NonNull ConstraintLayout applyUnbindContentLayout, @NonNull HeaderView headerView,
      @NonNull TextView applyUnbindActionText, @NonNull TextView applyUnbindTitleText,
      @NonNull TextView titleText, @NonNull PhoneNumberInputView phoneNumberInputView,
      @NonNull SmsCodeInputView smsCodeInputView) {
    this.rootView = rootView;
    this.guideToEmailRegisterButton = guideToEmailRegisterButton;
    this.registerButton = registerButton;
    this.smsCodeNotReceiveText = smsCodeNotReceiveText;
    this.applyUnbindContentLayout = applyUnbindContentLayout;
    this.headerView = headerView;
    this.applyUnbindActionText = applyUnbindActionText;
    this.applyUnbindTitleText = applyUnbindTitleText;
    this.titleText = titleText;
    this.phoneNumberInputView = phoneNumberInputView;
    this.smsCodeInputView = smsCodeInputView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The error names the earliest missing id in lookup order, from btnGuideToEmailRegister down to
   * viewSmsCodeInput. For example, a layout missing both clApplyUnbindContent and tvTitle reports
   * clApplyUnbindContent.
   */
  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGuideToEmailRegister;
      Button guideToEmailRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (guideToEmailRegisterButton == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      CommonProgressButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.btnSmsCodeNotReceive;
      TextView smsCodeNotReceiveText = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeNotReceiveText == null) {
        break missingId;
      }

      id = R.id.clApplyUnbindContent;
      ConstraintLayout applyUnbindContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyUnbindContentLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvApplyUnbindAction;
      TextView applyUnbindActionText = ViewBindings.findChildViewById(rootView, id);
      if (applyUnbindActionText == null) {
        break missingId;
      }

      id = R.id.tvApplyUnbindTitle;
      TextView applyUnbindTitleText = ViewBindings.findChildViewById(rootView, id);
      if (applyUnbindTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPhoneNumberInput;
      PhoneNumberInputView phoneNumberInputView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputView == null) {
        break missingId;
      }

      id = R.id.viewSmsCodeInput;
      SmsCodeInputView smsCodeInputView = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInputView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbouring arguments
      // share the type TextView, so swapping two of them would compile and silently bind the wrong
      // views.
      return new RegisterBinding(rootView, guideToEmailRegisterButton, registerButton,
          smsCodeNotReceiveText, applyUnbindContentLayout, headerView, applyUnbindActionText,
          applyUnbindTitleText, titleText, phoneNumberInputView, smsCodeInputView);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at runtime; a null parent fails here, before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Each call attaches another copy of register_view to parent. Calling inflate twice on one
    // parent therefore adds duplicate views, and bind then returns the ones from the earlier
    // child.
    inflater.inflate(R.layout.register_view, parent);
    return bind(parent);
  }
}
