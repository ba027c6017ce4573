/*
 * Holds typed references to the four views of the profile_unbind_we_chat layout, so a screen can
 * reach them without its own lookups. Either inflate inflates the layout and passes the root to
 * bind. bind finds each child by id and builds the object, or throws when any child is absent.
 * getRoot then returns the inflated root for the screen to use as its content.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class ProfileUnbindWeChatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnUnbindWechat;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final TextView tvCurrentBindWechat;

  @NonNull
  public final TextView tvTip;

  private ProfileUnbindWeChatBinding(@NonNull View rootView, @NonNull TextView btnUnbindWechat, @NonNull HeaderView header, @NonNull TextView tvCurrentBindWechat, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnUnbindWechat = btnUnbindWechat;
    this.header = header;
    this.tvCurrentBindWechat = tvCurrentBindWechat;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUnbindWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUnbindWeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand keeps root as the
    // inflated layout rather than the parent, so bind searches the right tree. If attachToParent
    // is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.profile_unbind_we_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUnbindWeChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. When a view is missing, the break leaves id at that view's
    // id, so the message names the first absent one in the order btnUnbindWechat, header,
    // tvCurrentBindWechat, tvTip.
    missingId: {
      id = R.id.btnUnbindWechat;
      TextView btnUnbindWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbindWechat == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tvCurrentBindWechat;
      TextView tvCurrentBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBindWechat == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ProfileUnbindWeChatBinding(rootView, btnUnbindWechat, header, tvCurrentBindWechat, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
