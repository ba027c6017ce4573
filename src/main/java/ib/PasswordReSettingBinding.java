/*
 * Binds the password reset screen, whose views are inflated straight into a caller's parent. There
 * are six required children: the confirm button, the conflict accounts container, the description
 * and title texts, the header and the password input. bind checks them in a fixed order and throws
 * a NullPointerException naming the first one that is absent. Once built, the binding holds all
 * six as final fields.
 */
package ib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PasswordWithTipsInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class PasswordReSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton btnConfirm;

  @NonNull
  public final FrameLayout conflictAccounts;

  @NonNull
  public final TextView description;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final PasswordWithTipsInputView passwordInput;

  @NonNull
  public final TextView tvTitle;

  private PasswordReSettingBinding(@NonNull View rootView, @NonNull CommonProgressButton btnConfirm, @NonNull FrameLayout conflictAccounts, @NonNull TextView description, @NonNull HeaderView headerView, @NonNull PasswordWithTipsInputView passwordInput, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.conflictAccounts = conflictAccounts;
    this.description = description;
    this.headerView = headerView;
    this.passwordInput = passwordInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordReSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added into it and it becomes rootView.
    // getRoot therefore returns the caller's parent, not a new view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to parent, so its return value is unused and bind searches
    // parent itself.
    inflater.inflate(R.layout.password_re_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static PasswordReSettingBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order below. Example: if both headerView and tvTitle are absent, the
    // error names headerView, the first to fail.
    missingId: {
      id = R.id.btnConfirm;
      CommonProgressButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.conflictAccounts;
      FrameLayout conflictAccounts = ViewBindings.findChildViewById(rootView, id);
      if (conflictAccounts == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      PasswordWithTipsInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PasswordReSettingBinding(rootView, btnConfirm, conflictAccounts, description, headerView, passwordInput, tvTitle);
    }
    // By this point id holds the first id that had no view, and getResourceName gives its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
