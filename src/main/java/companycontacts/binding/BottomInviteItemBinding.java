/*
 * Binds the layout wm_company_contacts_bottom_invite_item_view to its one required child, an
 * AvatarBorderView with id avatarView. inflate adds the layout's views under the given parent and
 * binds against that parent, so the parent becomes the root. bind can also be called on a view
 * that already holds the layout. If the avatar view cannot be found, bind throws a
 * NullPointerException that names its resource id.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.sdk.meeting.AvatarBorderView;

import androidx.viewbinding.ViewBindings;

public final class BottomInviteItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarBorderView avatarView;

  private BottomInviteItemBinding(@NonNull View rootView,
      @NonNull AvatarBorderView avatarView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Both the two-argument inflate call and bind need a real container, so a null parent fails at
    // once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The returned view is parent itself, so only parent is
    // passed on to bind.
    inflater.inflate(R.layout.wm_company_contacts_bottom_invite_item_view, parent);
    return BottomInviteItemBinding.bind(parent);
  }

  @NonNull
  public static BottomInviteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarView;
      // A view of another class under this id throws ClassCastException at this assignment.
      AvatarBorderView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      return new BottomInviteItemBinding(rootView, avatarView);
    }
    // Reached only when the avatarView lookup returned null; id still holds R.id.avatarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
