/*
 * Holds the nine views of the sso_email_login layout as typed final fields. inflate places the
 * layout's views directly into a required parent and binds that parent, while bind can also be
 * called on a view the caller already has. Lookups run in a fixed order, and the first id not
 * found aborts the whole bind with a NullPointerException naming it, so a half-filled binding is
 * never returned.
 */
package ib;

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

public final class SSOEmailLoginBinding implements ViewBinding {
  /**
   * The bound view itself, returned by getRoot; when inflate is used it is the parent that
   * received the layout's views.
   */
  @NonNull
  private final View rootView;

  /**
   * Declared as plain View, so any view class carrying this id is accepted, and callers can use
   * only View methods on it without casting.
   */
  @NonNull
  public final View btnClearSSOEmail;

  @NonNull
  public final CommonProgressButton btnLogin;

  @NonNull
  public final TextView btnOtherLoginMethods;

  @NonNull
  public final EditText etSSOEmail;

  /**
   * The lookup result is assigned to a HeaderView, so a different view class under this id throws
   * ClassCastException in bind instead of reaching the missing-id path.
   */
  @NonNull
  public final HeaderView phoneLoginAgreement;

  @NonNull
  public final TextView tvGuideEnterpriseDomainLogin;

  @NonNull
  public final TextView tvSSOBuyingGuideLink;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLabel;

  /**
   * Only bind calls this, after every lookup is non-null, so each public field is set exactly once
   * and never null.
   */
  private SSOEmailLoginBinding(@NonNull View rootView, @NonNull View btnClearSSOEmail, @NonNull CommonProgressButton btnLogin, @NonNull TextView btnOtherLoginMethods, @NonNull EditText etSSOEmail, @NonNull HeaderView phoneLoginAgreement, @NonNull TextView tvGuideEnterpriseDomainLogin, @NonNull TextView tvSSOBuyingGuideLink, @NonNull TextView tvTitle, @NonNull TextView tvTitleLabel) {
    this.rootView = rootView;
    this.btnClearSSOEmail = btnClearSSOEmail;
    this.btnLogin = btnLogin;
    this.btnOtherLoginMethods = btnOtherLoginMethods;
    this.etSSOEmail = etSSOEmail;
    this.phoneLoginAgreement = phoneLoginAgreement;
    this.tvGuideEnterpriseDomainLogin = tvGuideEnterpriseDomainLogin;
    this.tvSSOBuyingGuideLink = tvSSOBuyingGuideLink;
    this.tvTitle = tvTitle;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SSOEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A Java caller can still pass null despite the annotation; this throws
    // NullPointerException("parent") before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is given as root, the inflated views become parent's children, and
    // bind(parent) then finds them there.
    inflater.inflate(R.layout.sso_email_login, parent);
    return bind(parent);
  }

  @NonNull
  public static SSOEmailLoginBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each null lookup breaks out with id set to the failing view's id, skipping
    // the constructor; e.g. a missing etSSOEmail leaves id equal to R.id.etSSOEmail for the
    // message below.
    missingId: {
      id = R.id.btnClearSSOEmail;
      View btnClearSSOEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSSOEmail == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      CommonProgressButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnOtherLoginMethods;
      TextView btnOtherLoginMethods = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherLoginMethods == null) {
        break missingId;
      }

      id = R.id.etSSOEmail;
      EditText etSSOEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSSOEmail == null) {
        break missingId;
      }

      id = R.id.phoneLoginAgreement;
      HeaderView phoneLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tvGuideEnterpriseDomainLogin;
      TextView tvGuideEnterpriseDomainLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideEnterpriseDomainLogin == null) {
        break missingId;
      }

      id = R.id.tvSSOBuyingGuideLink;
      TextView tvSSOBuyingGuideLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSSOBuyingGuideLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleLabel;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      return new SSOEmailLoginBinding(rootView, btnClearSSOEmail, btnLogin, btnOtherLoginMethods, etSSOEmail, phoneLoginAgreement, tvGuideEnterpriseDomainLogin, tvSSOBuyingGuideLink, tvTitle, tvTitleLabel);
    }
    // getResourceName yields the full resource name of the first missing id, so the message
    // identifies the view without decoding the int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
