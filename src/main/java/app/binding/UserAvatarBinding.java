/*
 * Binds the user avatar layout's two CircularImageView fields, the avatar and a corp icon, and its
 * AppCompatTextView default avatar to typed fields. inflate places the layout's views into a
 * required parent and binds that parent as root; bind can also wrap an existing tree. Lookups run
 * in a fixed order and the first missing id is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.CircularImageView;

import androidx.viewbinding.ViewBindings;

public final class UserAvatarBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final CircularImageView avatarCircle;

  @NonNull public final CircularImageView corpIconCircle;

  @NonNull public final AppCompatTextView defaultAvatar;

  private UserAvatarBinding(@NonNull View rootView, @NonNull CircularImageView avatarCircle,
      @NonNull CircularImageView corpIconCircle, @NonNull AppCompatTextView defaultAvatar) {
    this.rootView = rootView;
    this.avatarCircle = avatarCircle;
    this.corpIconCircle = corpIconCircle;
    this.defaultAvatar = defaultAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Rejects a null parent before inflation with message parent, since the layout is always
    // attached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_user_avatar, parent);
    // The parent is passed as root because the inflated views were added into it, so it is the
    // view getRoot later returns.
    return bind(parent);
  }

  @NonNull
  public static UserAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatarCircle;
      CircularImageView avatarCircle = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarCircle == null) {
        break missingId;
      }

      id = R.id.corpIconCircle;
      CircularImageView corpIconCircle = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (corpIconCircle == null) {
        break missingId;
      }

      id = R.id.defaultAvatar;
      // A view with this id must be an AppCompatTextView or subclass; any other TextView makes the
      // cast throw ClassCastException.
      AppCompatTextView defaultAvatar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultAvatar == null) {
        break missingId;
      }

      return new UserAvatarBinding(rootView, avatarCircle, corpIconCircle, defaultAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
