/*
 * Binds a red packet icon layout under a RedPacketIconView root: an image, a limit-free label, a
 * name label, a new-item image and an unread count text. bind resolves them in that order using
 * the red packet module's R class, and only then casts the root. Any absent child stops binding
 * with an exception naming it.
 */
package redpacket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.module.redpacket.view.RedPacketIconView;

public final class RedPacketIconBinding implements ViewBinding {
  @NonNull
  private final RedPacketIconView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView limitFreeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final TextView unreadCount;

  private RedPacketIconBinding(@NonNull RedPacketIconView rootView, @NonNull ImageView iconView,
      @NonNull TextView limitFreeText, @NonNull TextView nameText, @NonNull ImageView newIcon,
      @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.limitFreeText = limitFreeText;
    this.nameText = nameText;
    this.newIcon = newIcon;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public RedPacketIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv is the icon's resource ID. Each later step reassigns id, so the value at a break names
      // the child that failed, such as R.id.newIcon when the first three are present.
      id = R.id.iv;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.limitFreeTv;
      TextView limitFreeText = ViewBindings.findChildViewById(rootView, id);
      if (limitFreeText == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.unReadCount;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // The constructor takes the children in the same order as the lookups; the root cast here
      // may throw ClassCastException.
      return new RedPacketIconBinding((RedPacketIconView) rootView, iconView, limitFreeText,
          nameText, newIcon, unreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
