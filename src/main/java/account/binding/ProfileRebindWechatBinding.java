/*
 * Gives typed access to a rebind screen: an avatar image, a nickname, a header, a rebind container
 * with title and subtitle text, and a go-back text view. bind looks up these seven under a root in
 * a fixed order and throws with the resource name of the first one missing. inflate adds the
 * layout to a caller's parent and binds that parent as the root.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class ProfileRebindWechatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avtarWechat;

  @NonNull
  public final TextView btnGoBack;

  /**
   * Typed as RelativeLayout, not as a button class. The title and subtitle text views are separate
   * fields, each found by its own lookup.
   */
  @NonNull
  public final RelativeLayout btnRebind;

  @NonNull
  public final TextView btnSubtitle;

  @NonNull
  public final TextView btnTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView tvNickName;

  private ProfileRebindWechatBinding(@NonNull View rootView, @NonNull ImageView avtarWechat,
      @NonNull TextView btnGoBack, @NonNull RelativeLayout btnRebind,
      @NonNull TextView btnSubtitle, @NonNull TextView btnTitle, @NonNull HeaderView headerView,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.avtarWechat = avtarWechat;
    this.btnGoBack = btnGoBack;
    this.btnRebind = btnRebind;
    this.btnSubtitle = btnSubtitle;
    this.btnTitle = btnTitle;
    this.headerView = headerView;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileRebindWechatBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and breaks out of this block on null, so the code after the block
    // sees the id that failed. The binding is built only when all seven views are found.
    missingId: {
      id = R.id.avtarWechat;
      ImageView avtarWechat = ViewBindings.findChildViewById(rootView, id);
      if (avtarWechat == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      TextView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnRebind;
      RelativeLayout btnRebind = ViewBindings.findChildViewById(rootView, id);
      if (btnRebind == null) {
        break missingId;
      }

      id = R.id.btnSubtitle;
      TextView btnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitle == null) {
        break missingId;
      }

      id = R.id.btnTitle;
      TextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      // The same headerView id is also looked up by ProfileVerifyWechatResultBinding. Here the
      // search is limited to views under rootView.
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ProfileRebindWechatBinding(rootView, avtarWechat, btnGoBack, btnRebind,
          btnSubtitle, btnTitle, headerView, tvNickName);
    }
    // Example: if avtarWechat is present but btnGoBack is absent, id is btnGoBack and no later
    // lookup runs. getResourceName throws Resources.NotFoundException for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileRebindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated straight into parent, so its views become parent's children and
    // getRoot returns parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_profile_rebind_wechat, parent);
    return ProfileRebindWechatBinding.bind(parent);
  }
}
