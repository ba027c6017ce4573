/*
 * Wraps an already-inflated VideoVirtualBackgroundIconView and exposes six required children: the
 * icon image, the limitFreeText and nameText labels, the newIcon image, the unreadCount label and
 * a red-dot view. bind finds them in a fixed order, exits at the first one it cannot find, and
 * names that resource in the exception. The root is cast only after all six are found. The ids iv,
 * limitFreeTv, nameTV, newIcon and unReadCount are the same ones the beauty icon binding uses, but
 * the red dot comes from virtualBkRedDot.
 */
package mediaprocess.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.view.VideoVirtualBackgroundIconView;

import androidx.viewbinding.ViewBindings;

public final class VideoVirtualBackgroundIconBinding implements ViewBinding {
  @NonNull
  private final VideoVirtualBackgroundIconView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView limitFreeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final TextView unreadCount;

  /**
   * Bound from virtualBkRedDot and looked up last; the beauty icon binding checks its red dot
   * first.
   */
  @NonNull
  public final CommonRedDotView redDot;

  private VideoVirtualBackgroundIconBinding(@NonNull VideoVirtualBackgroundIconView rootView,
      @NonNull ImageView icon, @NonNull TextView limitFreeText, @NonNull TextView nameText,
      @NonNull ImageView newIcon, @NonNull TextView unreadCount,
      @NonNull CommonRedDotView redDot) {
    this.rootView = rootView;
    this.icon = icon;
    this.limitFreeText = limitFreeText;
    this.nameText = nameText;
    this.newIcon = newIcon;
    this.unreadCount = unreadCount;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public VideoVirtualBackgroundIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoVirtualBackgroundIconBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early
    int id;
    // Example: if iv and limitFreeTv exist but nameTV does not, id holds nameTV when the block is
    // left, so that name ends up in the message.
    missingId: {
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.virtualBkRedDot;
      CommonRedDotView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      // A root that is not a VideoVirtualBackgroundIconView throws ClassCastException here, after
      // all six lookups have passed.
      return new VideoVirtualBackgroundIconBinding((VideoVirtualBackgroundIconView) rootView, icon,
          limitFreeText, nameText, newIcon, unreadCount, redDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
