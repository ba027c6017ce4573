/*
 * Binds a notification banner item whose root is its own custom view, finding a close icon, a
 * leading icon and a content text beneath it. The root is exposed twice, through getRoot and the
 * notificationBanner field. A missing child stops binding with a NullPointerException naming its
 * id.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.notification.InMeetingNotificationBannerItemView;

public final class NotificationBannerItemBinding implements ViewBinding {
  @NonNull private final InMeetingNotificationBannerItemView root;

  /**
   * Same instance as root, taken from the view passed to bind rather than by an id lookup.
   */
  @NonNull public final InMeetingNotificationBannerItemView notificationBanner;

  @NonNull public final ImageView closeIcon;

  @NonNull public final ImageView notificationIcon;

  @NonNull public final TextView contentText;

  private NotificationBannerItemBinding(@NonNull InMeetingNotificationBannerItemView root,
      @NonNull InMeetingNotificationBannerItemView notificationBanner,
      @NonNull ImageView closeIcon, @NonNull ImageView notificationIcon,
      @NonNull TextView contentText) {
    this.root = root;
    this.notificationBanner = notificationBanner;
    this.closeIcon = closeIcon;
    this.notificationIcon = notificationIcon;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public InMeetingNotificationBannerItemView getRoot() {
    return root;
  }

  @NonNull
  public static NotificationBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first, before any lookup, so a root of the wrong type throws
      // ClassCastException even if every child exists.
      InMeetingNotificationBannerItemView notificationBanner = (InMeetingNotificationBannerItemView) rootView;

      // If this first lookup fails, id already holds iv_notification_close, so the exception names
      // it and the other two views are not searched.
      id = R.id.iv_notification_close;
      ImageView closeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_notification_icon;
      ImageView notificationIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.tv_notification_content;
      TextView contentText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; both casts yield the same object.
      return new NotificationBannerItemBinding((InMeetingNotificationBannerItemView) rootView,
          notificationBanner, closeIcon, notificationIcon, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
