/*
 * Binds the view_password_setting layout to ten typed fields: a confirm button, a protocol
 * checkbox, a header, name and password inputs, three text views and two plain views. inflate
 * attaches the layout to a required parent and binds against it, so the parent is the binding
 * root. bind looks up all ten IDs in order and builds the binding only if all are present;
 * otherwise it throws with the first missing ID's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.account.view.NameWithTipsInputView;
import com.tencent.wemeet.sdk.account.view.PasswordInputView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class ViewPasswordSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton btnConfirm;

  @NonNull
  public final CheckBox cbAgreeProtocol;

  @NonNull
  public final HeaderView headerView;

  /**
   * Typed as View rather than a layout class, so the lookup accepts any view with this ID.
   */
  @NonNull
  public final View llProtocol;

  @NonNull
  public final View llWechatAuthorization;

  @NonNull
  public final NameWithTipsInputView nameInput;

  @NonNull
  public final PasswordInputView passwordInput;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechatText;

  /**
   * Parameter order must match the call in bind. The three TextViews and two Views share types, so
   * a swap would compile but bind the wrong views.
   */
  private ViewPasswordSettingBinding(@NonNull View rootView, @NonNull CommonProgressButton btnConfirm, @NonNull CheckBox cbAgreeProtocol, @NonNull HeaderView headerView, @NonNull View llProtocol, @NonNull View llWechatAuthorization, @NonNull NameWithTipsInputView nameInput, @NonNull PasswordInputView passwordInput, @NonNull TextView tvProtocol, @NonNull TextView tvTitle, @NonNull TextView tvWechatText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAgreeProtocol = cbAgreeProtocol;
    this.headerView = headerView;
    this.llProtocol = llProtocol;
    this.llWechatAuthorization = llWechatAuthorization;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
    this.tvWechatText = tvWechatText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly so that a null parent fails with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent and ignores the result; bind then uses parent as the
    // root.
    inflater.inflate(R.layout.view_password_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPasswordSettingBinding bind(@NonNull View rootView) {
    // After a break, id holds the ID that failed, since it is set just before each lookup.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById looks only among the descendants of rootView and returns null when none
      // matches.
      CommonProgressButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbAgreeProtocol;
      CheckBox cbAgreeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      View llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.llWechatAuthorization;
      View llWechatAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (llWechatAuthorization == null) {
        break missingId;
      }

      id = R.id.nameInput;
      NameWithTipsInputView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      PasswordInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWechatText;
      TextView tvWechatText = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatText == null) {
        break missingId;
      }

      // All ten lookups passed at this point, so the constructor receives no null.
      return new ViewPasswordSettingBinding(rootView, btnConfirm, cbAgreeProtocol, headerView, llProtocol, llWechatAuthorization, nameInput, passwordInput, tvProtocol, tvTitle, tvWechatText);
    }
    // Only a break reaches this point; the message ends with the name of the missing ID, e.g.
    // id/passwordInput if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
