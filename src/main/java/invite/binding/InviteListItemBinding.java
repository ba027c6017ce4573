/*
 * Gives typed access to one invite list row: an avatar, a contact name text, a role text and a
 * divider. inflate adds the row's views to a required parent and binds that parent as root. bind
 * finds the four children in the order divider, ivAvatar, tvRoleText, tvSearchContactsName and
 * throws on the first one absent, naming its id.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.sdk.meeting.AvatarBorderView;

import androidx.viewbinding.ViewBindings;

public final class InviteListItemBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final AvatarBorderView avatar;

  /**
   * Typed as a plain View, so any view type carrying the divider id satisfies the lookup.
   */
  @NonNull public final View divider;

  @NonNull public final TextView contactsName;

  @NonNull public final TextView roleText;

  /**
   * Parameters follow the lookup order, divider first, not the field declaration order.
   */
  private InviteListItemBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull AvatarBorderView avatar, @NonNull TextView roleText,
      @NonNull TextView contactsName) {
    this.rootView = rootView;
    this.divider = divider;
    this.avatar = avatar;
    this.roleText = roleText;
    this.contactsName = contactsName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is refused because the row's views must be added to it for bind to search
    // them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.invite_list_item, parent);
    return InviteListItemBinding.bind(parent);
  }

  @NonNull
  public static InviteListItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarBorderView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tvRoleText;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      // The name text comes from id tvSearchContactsName, and an error for it reports that id
      // rather than the field name.
      id = R.id.tvSearchContactsName;
      TextView contactsName = ViewBindings.findChildViewById(rootView, id);
      if (contactsName == null) {
        break missingId;
      }

      return new InviteListItemBinding(rootView, divider, avatar, roleText, contactsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
