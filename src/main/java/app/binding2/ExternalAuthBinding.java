/*
 * Binds an ExternalAuthView layout to typed fields for its seven required child views. The static
 * bind method finds each child by resource id. If any is absent, it throws an error naming that
 * id. Otherwise it passes every view to the private constructor, and getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.account.external_auth.view.ExternalAuthView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.SelfAvatarView;

import androidx.viewbinding.ViewBindings;

public final class ExternalAuthBinding implements ViewBinding {
  @NonNull
  private final ExternalAuthView rootView;

  @NonNull
  public final Button btnConfirmLogin;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final SelfAvatarView ivExternalAuthAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUseOtherAccountLogin;

  @NonNull
  public final TextView tvWelcome;

  private ExternalAuthBinding(@NonNull ExternalAuthView rootView, @NonNull Button btnConfirmLogin,
      @NonNull HeaderView headerView, @NonNull SelfAvatarView ivExternalAuthAvatar,
      @NonNull TextView tvNickname, @NonNull TextView tvTips,
      @NonNull TextView tvUseOtherAccountLogin, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnConfirmLogin = btnConfirmLogin;
    this.headerView = headerView;
    this.ivExternalAuthAvatar = ivExternalAuthAvatar;
    this.tvNickname = tvNickname;
    this.tvTips = tvTips;
    this.tvUseOtherAccountLogin = tvUseOtherAccountLogin;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ExternalAuthView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalAuthBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and reaching the error
    // path below.
    missingId: {
      id = R.id.btnConfirmLogin;
      // Lookups run in field order and stop at the first miss: if both btnConfirmLogin and
      // headerView are absent, only btnConfirmLogin is reported.
      Button btnConfirmLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLogin == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivExternalAuthAvatar;
      SelfAvatarView ivExternalAuthAvatar = (SelfAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivExternalAuthAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUseOtherAccountLogin;
      TextView tvUseOtherAccountLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseOtherAccountLogin == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ExternalAuthBinding((ExternalAuthView) rootView, btnConfirmLogin, headerView,
          ivExternalAuthAvatar, tvNickname, tvTips, tvUseOtherAccountLogin, tvWelcome);
    }
    // Converts the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
