/*
 * Gives typed access to the avatar, delete button, name container and two text views of the
 * open_app_share_selected_member_item layout. bind finds each by ID under a root and throws with
 * the resource name of the first one missing. inflate adds the layout's views to a supplied parent
 * and binds against that parent, so getRoot returns the parent rather than a view from the layout.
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

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

import androidx.viewbinding.ViewBindings;

public final class SelectedMemberItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private SelectedMemberItemBinding(@NonNull View rootView, @NonNull AvatarView avatar,
      @NonNull ImageView btnDelete, @NonNull LinearLayout nameLayout,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnDelete = btnDelete;
    this.nameLayout = nameLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedMemberItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several fields are read from IDs with other names: avatar from avatarView, nameLayout from
      // llName and subtitle from subTitle.
      id = R.id.avatarView;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // subTitle and title are distinct IDs that both resolve to TextView, so swapping them would
      // still compile.
      id = R.id.subTitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SelectedMemberItemBinding(rootView, avatar, btnDelete, nameLayout, subtitle,
          title);
    }
    // id is the first ID not found, e.g. R.id.btnDelete when the avatar exists but the delete
    // button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectedMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching with a non-null root places the views under parent, which bind then searches.
    inflater.inflate(R.layout.open_app_share_selected_member_item, parent);
    return bind(parent);
  }
}
