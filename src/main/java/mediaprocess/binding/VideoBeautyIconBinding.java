/*
 * Binds an icon layout with six required children: beautyRedDot, the icon image, the limitFreeText
 * and nameText labels, the newIcon image and the unreadCount label. inflate adds the layout's
 * views straight into the given parent and binds that parent, so the parent is the root. bind
 * checks the ids one by one in a fixed order, stops at the first one it cannot find, and reports
 * that id's resource name in a NullPointerException.
 */
package mediaprocess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.mediaprocess.R;

import androidx.viewbinding.ViewBindings;

/**
 * rootView is kept as a plain View, so getRoot returns whatever view was passed to bind, which is
 * the parent when inflate is used.
 */
public final class VideoBeautyIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonRedDotView beautyRedDot;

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

  private VideoBeautyIconBinding(@NonNull View rootView, @NonNull CommonRedDotView beautyRedDot,
      @NonNull ImageView icon, @NonNull TextView limitFreeText, @NonNull TextView nameText,
      @NonNull ImageView newIcon, @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.beautyRedDot = beautyRedDot;
    this.icon = icon;
    this.limitFreeText = limitFreeText;
    this.nameText = nameText;
    this.newIcon = newIcon;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBeautyIconBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early
    int id;
    // Lookup order is beautyRedDot, iv, limitFreeTv, nameTV, newIcon, unReadCount. If both iv and
    // nameTV are missing, the exception names iv, because the block is left at the first failure.
    missingId: {
      id = R.id.beautyRedDot;
      CommonRedDotView beautyRedDot = ViewBindings.findChildViewById(rootView, id);
      if (beautyRedDot == null) {
        break missingId;
      }

      // The field names here do not match their ids: iv is bound to icon, limitFreeTv to
      // limitFreeText, nameTV to nameText and unReadCount to unreadCount.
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

      return new VideoBeautyIconBinding(rootView, beautyRedDot, icon, limitFreeText, nameText,
          newIcon, unreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoBeautyIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent must be non-null because it both receives the inflated views and becomes the root
    // that bind searches for all six ids.
    inflater.inflate(R.layout.wm_media_process_video_beauty_icon_view, parent);
    return bind(parent);
  }
}
