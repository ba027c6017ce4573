/*
 * Binds the phone_number_binding layout's views to typed final fields, so callers reach them
 * without their own id lookups. inflate adds the layout's views straight into a required parent
 * and passes that parent to bind. bind looks up the nine child views by id in a fixed order and
 * builds the binding only when every one is found. A missing view stops the lookups at once and
 * raises a NullPointerException that names the view's resource.
 */
package ib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.SmsCodeInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.account.view.PhoneNumberInputView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class PhoneNumberBindingBinding implements ViewBinding {
  /**
   * The view passed to bind, which getRoot returns; after inflate this is the caller's parent, not
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as CommonProgressButton, so a view with this id but of another class fails with a
   * ClassCastException inside bind rather than yielding null.
   */
  @NonNull
  public final CommonProgressButton btnConfirm;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final PhoneNumberInputView phone;

  @NonNull
  public final TextView textAgreeProtocol;

  @NonNull
  public final TextView tvTextAreaPhone;

  @NonNull
  public final TextView tvTextSubTitle;

  @NonNull
  public final TextView tvTextTitle;

  @NonNull
  public final SmsCodeInputView viewSmsCodeInput;

  /**
   * Private, so bind is the only path to an instance, and no binding exists unless every lookup
   * has succeeded.
   */
  private PhoneNumberBindingBinding(@NonNull View rootView, @NonNull CommonProgressButton btnConfirm, @NonNull CheckBox checkBox, @NonNull HeaderView headerView, @NonNull PhoneNumberInputView phone, @NonNull TextView textAgreeProtocol, @NonNull TextView tvTextAreaPhone, @NonNull TextView tvTextSubTitle, @NonNull TextView tvTextTitle, @NonNull SmsCodeInputView viewSmsCodeInput) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkBox = checkBox;
    this.headerView = headerView;
    this.phone = phone;
    this.textAgreeProtocol = textAgreeProtocol;
    this.tvTextAreaPhone = tvTextAreaPhone;
    this.tvTextSubTitle = tvTextSubTitle;
    this.tvTextTitle = tvTextTitle;
    this.viewSmsCodeInput = viewSmsCodeInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberBindingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a Java caller from passing null, so this check fails early with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent, so bind has
    // to search parent rather than a returned view.
    inflater.inflate(R.layout.phone_number_binding, parent);
    return bind(parent);
  }

  @NonNull
  public static PhoneNumberBindingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still holding the
    // missing view's id; if several are missing, the first in this order is reported.
    missingId: {
      id = R.id.btnConfirm;
      CommonProgressButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.phone;
      PhoneNumberInputView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.textAgreeProtocol;
      TextView textAgreeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (textAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.tvTextAreaPhone;
      TextView tvTextAreaPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAreaPhone == null) {
        break missingId;
      }

      id = R.id.tvTextSubTitle;
      TextView tvTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTextTitle;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.viewSmsCodeInput;
      SmsCodeInputView viewSmsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (viewSmsCodeInput == null) {
        break missingId;
      }

      return new PhoneNumberBindingBinding(rootView, btnConfirm, checkBox, headerView, phone, textAgreeProtocol, tvTextAreaPhone, tvTextSubTitle, tvTextTitle, viewSmsCodeInput);
    }
    // Turns the int id into its package:type/name resource string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
