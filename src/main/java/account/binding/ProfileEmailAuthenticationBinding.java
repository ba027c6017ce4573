/*
 * Binds five child views of the layout profile_email_authentication_view to typed public fields: a
 * Button, a HeaderView and three TextViews. It looks up the same btnGetVerCode,
 * profileAuthHeaderView, tvHeaderTitle and tvTipTitle ids as ProfileAuthenticationBinding and
 * differs only in tvEmailText. inflate attaches the layout into the parent and binds that parent
 * as root. bind either finds all five ids or throws, naming the first one it could not find.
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

public final class ProfileEmailAuthenticationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button getVerCodeButton;

  @NonNull
  public final HeaderView authHeaderView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView tipTitle;

  /**
   * Parameters follow bind's lookup order, with emailText placed between the header view and
   * headerTitle.
   */
  private ProfileEmailAuthenticationBinding(@NonNull View rootView, @NonNull Button getVerCodeButton,
      @NonNull HeaderView authHeaderView, @NonNull TextView emailText,
      @NonNull TextView headerTitle, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.getVerCodeButton = getVerCodeButton;
    this.authHeaderView = authHeaderView;
    this.emailText = emailText;
    this.headerTitle = headerTitle;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEmailAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before the inflater is called, so a null parent is reported with the message
    // "parent" and nothing is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the inflated views become children of parent, which is why bind
    // receives parent rather than the inflater's result.
    inflater.inflate(R.layout.profile_email_authentication_view, parent);
    return bind(parent);
  }

  /**
   * Searches only for ids inside rootView and creates nothing, so the same tree can be bound more
   * than once.
   */
  @NonNull
  public static ProfileEmailAuthenticationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnGetVerCode;
      Button getVerCodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getVerCodeButton == null) {
        break missingId;
      }

      id = R.id.profileAuthHeaderView;
      HeaderView authHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (authHeaderView == null) {
        break missingId;
      }

      id = R.id.tvEmailText;
      // A view found under tvEmailText must be a TextView, or the cast throws ClassCastException
      // before any later id is checked.
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      return new ProfileEmailAuthenticationBinding(rootView, getVerCodeButton, authHeaderView,
          emailText, headerTitle, tipTitle);
    }
    // Runs only after a break; id holds the missing view's id, turned into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
