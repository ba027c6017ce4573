/*
 * Binds five child views of the layout profile_authentication_view to typed public fields: a
 * Button, a HeaderView and three TextViews. inflate attaches the layout into the given parent and
 * passes that parent to bind, which uses it as the root. bind searches for each id in turn and
 * stops at the first absent one, throwing with that id's resource name. A returned binding
 * therefore always has every field set.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

public final class ProfileAuthenticationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button getVerCodeButton;

  @NonNull
  public final HeaderView authHeaderView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView tipTitle;

  /**
   * Argument order matches the call at the end of bind; two TextViews swapped there would still
   * compile but point the wrong fields at them.
   */
  private ProfileAuthenticationBinding(@NonNull View rootView, @NonNull Button getVerCodeButton,
      @NonNull HeaderView authHeaderView, @NonNull TextView headerTitle,
      @NonNull TextView phoneText, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.getVerCodeButton = getVerCodeButton;
    this.authHeaderView = authHeaderView;
    this.headerTitle = headerTitle;
    this.phoneText = phoneText;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent; bind then looks for them inside parent rather than
    // in a separate inflated root.
    inflater.inflate(R.layout.profile_authentication_view, parent);
    return bind(parent);
  }

  /**
   * If several ids are absent, only the first in lookup order is reported, so fixing that one can
   * expose the next.
   */
  @NonNull
  public static ProfileAuthenticationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnGetVerCode;
      Button getVerCodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getVerCodeButton == null) {
        break missingId;
      }

      id = R.id.profileAuthHeaderView;
      // The view with this id must be a HeaderView; any other type raises ClassCastException
      // instead of the missing-view error.
      HeaderView authHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (authHeaderView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneText;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      return new ProfileAuthenticationBinding(rootView, getVerCodeButton, authHeaderView,
          headerTitle, phoneText, tipTitle);
    }
    // id was set just before the lookup that failed, so the message names exactly the view that
    // was missing, not one found earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
