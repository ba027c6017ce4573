/*
 * Gives typed access to six required children of a row layout. inflate merges the layout straight
 * into a caller-supplied parent and then binds that parent, so the binding's root is the parent
 * itself rather than a newly created view. bind can also be called on its own for a view that
 * already contains the children. On either path, a missing child ends in a NullPointerException
 * naming its resource, and the root is kept as a plain View, so any container type is accepted.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class InMeetingUserInviteItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionIv;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView subActionIv;

  @NonNull
  public final TextView tvInviteState;

  @NonNull
  public final TextView userNameText;

  private InMeetingUserInviteItemBinding(@NonNull View rootView, @NonNull ImageView actionIv,
      @NonNull LinearLayout actionLayout, @NonNull AvatarView avatarView,
      @NonNull ImageView subActionIv, @NonNull TextView tvInviteState,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.actionIv = actionIv;
    this.actionLayout = actionLayout;
    this.avatarView = avatarView;
    this.subActionIv = subActionIv;
    this.tvInviteState = tvInviteState;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InMeetingUserInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time. This explicit test makes a null parent
    // fail fast with the message "parent" instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is dropped
    // because the lookup below starts from parent, and getRoot will later return parent.
    inflater.inflate(R.layout.in_meeting_user_invite_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InMeetingUserInviteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first null one ends the block with id still set to its
      // ID. If both actionIv and tvUserName are absent, the error names actionIv only.
      id = R.id.actionIv;
      ImageView actionIv = ViewBindings.findChildViewById(rootView, id);
      if (actionIv == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The avatar is read from ivAvatar and the user name below from tvUserName. Those IDs, not
      // the field names, are what appear in an error.
      id = R.id.ivAvatar;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.subActionIv;
      ImageView subActionIv = ViewBindings.findChildViewById(rootView, id);
      if (subActionIv == null) {
        break missingId;
      }

      id = R.id.tvInviteState;
      TextView tvInviteState = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteState == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new InMeetingUserInviteItemBinding(rootView, actionIv, actionLayout, avatarView,
          subActionIv, tvInviteState, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
