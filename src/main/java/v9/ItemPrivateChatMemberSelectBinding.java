/*
 * Binds a member row for private-chat selection: avatar, check mark, name, host label and suffix
 * text under a PrivateChatSelectMemberUserItemView root. inflate creates the
 * item_private_chat_member_select layout as its own view and adds it to a parent only when asked.
 * It then binds that new view, so getRoot returns the row itself rather than a parent.
 */
package v9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.PrivateChatSelectMemberUserItemView;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import androidx.viewbinding.ViewBindings;

public final class ItemPrivateChatMemberSelectBinding implements ViewBinding {
  @NonNull
  private final PrivateChatSelectMemberUserItemView rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView itemChecked;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvMeetingMemberHost;

  @NonNull
  public final TextView tvSuffix;

  private ItemPrivateChatMemberSelectBinding(@NonNull PrivateChatSelectMemberUserItemView rootView, @NonNull AvatarView avatar, @NonNull ImageView itemChecked,
      @NonNull TextView name, @NonNull TextView tvMeetingMemberHost, @NonNull TextView tvSuffix) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.itemChecked = itemChecked;
    this.name = name;
    this.tvMeetingMemberHost = tvMeetingMemberHost;
    this.tvSuffix = tvSuffix;
  }

  @Override
  @NonNull
  public PrivateChatSelectMemberUserItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateChatMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the layout's own layout_ attributes into layout
    // params, and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateChatMemberSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to the parent,
    // while the adding is left to the lines below.
    View root = inflater.inflate(R.layout.item_private_chat_member_select, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateChatMemberSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // Lookups here search below the row, so the avatar, check mark, name, host label and suffix
      // must all be its descendants.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.itemChecked;
      ImageView itemChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvMeetingMemberHost;
      TextView tvMeetingMemberHost = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMemberHost == null) {
        break missingId;
      }

      id = R.id.tvSuffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      // The root must be a PrivateChatSelectMemberUserItemView. This cast fails with
      // ClassCastException only after all five children were found.
      return new ItemPrivateChatMemberSelectBinding((PrivateChatSelectMemberUserItemView) rootView, avatar, itemChecked,
          name, tvMeetingMemberHost, tvSuffix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
