/*
 * Binds one member item whose root is a PrivateChatSelectMemberUserItemView. It exposes a check
 * image, an avatar, a name layout and three text views. bind takes an already-inflated item and
 * resolves the six child ids in order. It builds the holder only if all are found, and reports the
 * first absent id in a NullPointerException. The root is cast to its item type at construction,
 * after the lookups.
 */
package chat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.privatechat.PrivateChatSelectMemberUserItemView;
import com.tencent.wemeet.sdk.meeting.AvatarView;

import androidx.viewbinding.ViewBindings;

public final class PrivateChatSelectMemberItemBinding implements ViewBinding {
  /**
   * The field is typed as the item view class so getRoot returns it without a cast. bind enforces
   * this type with a cast.
   */
  @NonNull
  private final PrivateChatSelectMemberUserItemView rootView;

  @NonNull
  public final ImageView itemChecked;

  @NonNull
  public final TextView tvCorpSuffixName;

  @NonNull
  public final AvatarView tvMeetingMemberHeadIcon;

  @NonNull
  public final TextView tvMeetingMemberHost;

  @NonNull
  public final TextView tvMeetingMemberName;

  @NonNull
  public final ConstraintLayout userNameLayout;

  private PrivateChatSelectMemberItemBinding(@NonNull PrivateChatSelectMemberUserItemView rootView,
      @NonNull ImageView itemChecked, @NonNull TextView tvCorpSuffixName,
      @NonNull AvatarView tvMeetingMemberHeadIcon, @NonNull TextView tvMeetingMemberHost,
      @NonNull TextView tvMeetingMemberName, @NonNull ConstraintLayout userNameLayout) {
    this.rootView = rootView;
    this.itemChecked = itemChecked;
    this.tvCorpSuffixName = tvCorpSuffixName;
    this.tvMeetingMemberHeadIcon = tvMeetingMemberHeadIcon;
    this.tvMeetingMemberHost = tvMeetingMemberHost;
    this.tvMeetingMemberName = tvMeetingMemberName;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public PrivateChatSelectMemberUserItemView getRoot() {
    return rootView;
  }

  /**
   * Each call runs six child searches and returns a new holder; nothing is stored on the view
   * itself.
   */
  @NonNull
  public static PrivateChatSelectMemberItemBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the error after the labelled block can report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.itemChecked;
      ImageView itemChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.tvCorpSuffixName;
      TextView tvCorpSuffixName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCorpSuffixName == null) {
        break missingId;
      }

      id = R.id.tvMeetingMemberHeadIcon;
      // If the view under this id is not an AvatarView, the cast throws ClassCastException instead
      // of the missing-id error.
      AvatarView tvMeetingMemberHeadIcon = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMemberHeadIcon == null) {
        break missingId;
      }

      id = R.id.tvMeetingMemberHost;
      TextView tvMeetingMemberHost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMemberHost == null) {
        break missingId;
      }

      id = R.id.tvMeetingMemberName;
      TextView tvMeetingMemberName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMemberName == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      ConstraintLayout userNameLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // This is reached only with all six children found. The root cast can still throw
      // ClassCastException if the root is not the item view type.
      return new PrivateChatSelectMemberItemBinding((PrivateChatSelectMemberUserItemView) rootView,
          itemChecked, tvCorpSuffixName, tvMeetingMemberHeadIcon, tvMeetingMemberHost,
          tvMeetingMemberName, userNameLayout);
    }
    // Example: if userNameLayout alone is missing, the first five lookups pass. id equals
    // R.id.userNameLayout, and its package:id/name form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
