/*
 * Binds the six required views of one invite list item: an avatar and its shadow, a delete icon,
 * and text views for name, job title and activation status. inflate adds the item layout into a
 * caller-supplied parent and binds against that parent, which becomes the root. bind on its own
 * works on a hierarchy that is already inflated. Lookups run in a fixed order, and the first
 * missing id aborts with a NullPointerException naming it.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

import androidx.viewbinding.ViewBindings;

public final class InviteItemViewBinding implements ViewBinding {
  /**
   * A plain View because, through inflate, it is the supplied parent rather than a view the layout
   * creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarShadow;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvActivateStatus;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Private; instances come only from bind once all six views are found.
   */
  private InviteItemViewBinding(@NonNull View rootView, @NonNull ImageView avatarShadow,
      @NonNull AvatarView avatarView, @NonNull ImageView ivDelete, @NonNull TextView tvActivateStatus,
      @NonNull TextView tvJobTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarShadow = avatarShadow;
    this.avatarView = avatarView;
    this.ivDelete = ivDelete;
    this.tvActivateStatus = tvActivateStatus;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Rejects a null parent before inflating, with the message parent. The two-argument inflate
   * attaches the item's views to viewGroup, so the parent itself is what bind searches and keeps
   * as root.
   */
  public static InviteItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    if (viewGroup == null) {
      throw new NullPointerException("parent");
    } else {
      layoutInflater.inflate(R.layout.wm_company_contacts_invite_item_view, viewGroup);
      return bind(viewGroup);
    }
  }

  @NonNull
  public static InviteItemViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.avatarShadow;
      // Returns null rather than throwing when the id is not found below rootView; each result is
      // tested before moving on.
      ImageView avatarShadow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarShadow == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvActivateStatus;
      TextView tvActivateStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvActivateStatus == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // No cast is needed since the root is kept as a plain View, so any view containing all six
      // children is accepted.
      return new InviteItemViewBinding(rootView, avatarShadow, avatarView, ivDelete, tvActivateStatus, tvJobTitle,
          tvName);
    }
    // Reports only the first absent view in lookup order; if avatarView is missing, ivDelete and
    // the rest are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
