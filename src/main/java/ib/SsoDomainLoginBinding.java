/*
 * Binds the eleven views of the sso_domain_login layout to typed public fields. inflate needs a
 * parent: the layout's views are added into it and the parent itself is then passed to bind,
 * becoming the root. bind checks each id in a fixed order and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * that was not found.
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
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class SsoDomainLoginBinding implements ViewBinding {
  /**
   * The view bind searched under; getRoot returns it, and after inflate it is the parent passed
   * in.
   */
  @NonNull
  private final View rootView;

  /**
   * Plain View type: any view class with this id satisfies the lookup, so callers get only View
   * methods on it.
   */
  @NonNull
  public final View btnClearDomain;

  /**
   * Typed as TextView, so any TextView subclass with this id is accepted; a view that is not a
   * TextView fails with ClassCastException during bind.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnOtherLoginMethods;

  @NonNull
  public final EditText etSSOSubDomain;

  @NonNull
  public final TextView tvAnnotation;

  @NonNull
  public final TextView tvDomain;

  @NonNull
  public final TextView tvIKnowDomain;

  @NonNull
  public final TextView tvSSOBuyingGuideLink;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HeaderView xbRegion;

  /**
   * Reached only from bind once all eleven lookups are non-null, so every field holds a found
   * view.
   */
  private SsoDomainLoginBinding(@NonNull View rootView, @NonNull View btnClearDomain, @NonNull TextView btnLogin, @NonNull TextView btnOtherLoginMethods, @NonNull EditText etSSOSubDomain, @NonNull TextView tvAnnotation, @NonNull TextView tvDomain, @NonNull TextView tvIKnowDomain, @NonNull TextView tvSSOBuyingGuideLink, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull HeaderView xbRegion) {
    this.rootView = rootView;
    this.btnClearDomain = btnClearDomain;
    this.btnLogin = btnLogin;
    this.btnOtherLoginMethods = btnOtherLoginMethods;
    this.etSSOSubDomain = etSSOSubDomain;
    this.tvAnnotation = tvAnnotation;
    this.tvDomain = tvDomain;
    this.tvIKnowDomain = tvIKnowDomain;
    this.tvSSOBuyingGuideLink = tvSSOBuyingGuideLink;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.xbRegion = xbRegion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoDomainLoginBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Runtime guard, since the annotation alone does not reject null; it throws
    // NullPointerException("parent") before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached into parent by this call, which is why the following bind works on
    // parent and not on a new view.
    inflater.inflate(R.layout.sso_domain_login, parent);
    return bind(parent);
  }

  @NonNull
  public static SsoDomainLoginBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so on a null result the break leaves id pointing
    // at the missing view; e.g. if tvDomain is absent, id is R.id.tvDomain and no later ids are
    // checked.
    missingId: {
      id = R.id.btnClearDomain;
      View btnClearDomain = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDomain == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnOtherLoginMethods;
      TextView btnOtherLoginMethods = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherLoginMethods == null) {
        break missingId;
      }

      id = R.id.etSSOSubDomain;
      EditText etSSOSubDomain = ViewBindings.findChildViewById(rootView, id);
      if (etSSOSubDomain == null) {
        break missingId;
      }

      id = R.id.tvAnnotation;
      TextView tvAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotation == null) {
        break missingId;
      }

      id = R.id.tvDomain;
      TextView tvDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvDomain == null) {
        break missingId;
      }

      id = R.id.tvIKnowDomain;
      TextView tvIKnowDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnowDomain == null) {
        break missingId;
      }

      id = R.id.tvSSOBuyingGuideLink;
      TextView tvSSOBuyingGuideLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSSOBuyingGuideLink == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xbRegion;
      HeaderView xbRegion = ViewBindings.findChildViewById(rootView, id);
      if (xbRegion == null) {
        break missingId;
      }

      return new SsoDomainLoginBinding(rootView, btnClearDomain, btnLogin, btnOtherLoginMethods, etSSOSubDomain, tvAnnotation, tvDomain, tvIKnowDomain, tvSSOBuyingGuideLink, tvSubTitle, tvTitle, xbRegion);
    }
    // Maps the failing int id to its package:type/name string, so the exception names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
