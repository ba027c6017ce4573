/*
 * Gives typed access to the nine views of the SMS-code login layout, a phone number input, a code
 * input, a progress button, a header and five text views. Only inflate builds views here: it
 * inflates the layout straight into the given parent and then calls bind on that same parent, so
 * the parent becomes the root. bind looks up each required id under the root in a fixed order and
 * builds the binding only when all nine are found. The first absent id aborts with an exception
 * naming that id, and the fields are set once in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.SmsCodeInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.account.view.PhoneNumberInputView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class ViewSmsCodeLoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnGuideToRegister;

  @NonNull
  public final CommonProgressButton btnLogin;

  @NonNull
  public final TextView btnOtherLoginMethods;

  @NonNull
  public final TextView btnSmsCodeNotReceive;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView tvGuideToPasswordLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PhoneNumberInputView viewPhoneInput;

  @NonNull
  public final SmsCodeInputView viewSmsCodeInput;

  private ViewSmsCodeLoginBinding(@NonNull View rootView, @NonNull TextView btnGuideToRegister, @NonNull CommonProgressButton btnLogin, @NonNull TextView btnOtherLoginMethods, @NonNull TextView btnSmsCodeNotReceive, @NonNull HeaderView headerView, @NonNull TextView tvGuideToPasswordLogin, @NonNull TextView tvTitle, @NonNull PhoneNumberInputView viewPhoneInput, @NonNull SmsCodeInputView viewSmsCodeInput) {
    this.rootView = rootView;
    this.btnGuideToRegister = btnGuideToRegister;
    this.btnLogin = btnLogin;
    this.btnOtherLoginMethods = btnOtherLoginMethods;
    this.btnSmsCodeNotReceive = btnSmsCodeNotReceive;
    this.headerView = headerView;
    this.tvGuideToPasswordLogin = tvGuideToPasswordLogin;
    this.tvTitle = tvTitle;
    this.viewPhoneInput = viewPhoneInput;
    this.viewSmsCodeInput = viewSmsCodeInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The non-null annotation is not checked at run time, so a null parent is turned into an
    // explicit exception here before anything is inflated into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not the
    // returned view, is what bind searches.
    inflater.inflate(R.layout.view_sms_code_login, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSmsCodeLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block id still names
    // the view that was missing; with btnLogin absent, for example, id equals R.id.btnLogin and
    // the message names it.
    missingId: {
      id = R.id.btnGuideToRegister;
      // findChildViewById searches the children of rootView and their subtrees but not rootView
      // itself, so views the parent held before inflation are searched as well.
      TextView btnGuideToRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideToRegister == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      // The lookup is generic, so a view with this id but of another class fails here with a
      // ClassCastException, not with the missing-id error below.
      CommonProgressButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnOtherLoginMethods;
      TextView btnOtherLoginMethods = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherLoginMethods == null) {
        break missingId;
      }

      id = R.id.btnSmsCodeNotReceive;
      TextView btnSmsCodeNotReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsCodeNotReceive == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvGuideToPasswordLogin;
      TextView tvGuideToPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPhoneInput;
      PhoneNumberInputView viewPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneInput == null) {
        break missingId;
      }

      id = R.id.viewSmsCodeInput;
      SmsCodeInputView viewSmsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (viewSmsCodeInput == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ViewSmsCodeLoginBinding(rootView, btnGuideToRegister, btnLogin, btnOtherLoginMethods, btnSmsCodeNotReceive, headerView, tvGuideToPasswordLogin, tvTitle, viewPhoneInput, viewSmsCodeInput);
    }
    // Turns the numeric id left by the failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
