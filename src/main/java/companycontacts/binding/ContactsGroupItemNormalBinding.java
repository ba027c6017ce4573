/*
 * Binds the layout wm_company_contacts_new_contacts_group_item_normal_view to its eight children.
 * These are a content container, a menu container, an avatar, a sender icon and four text views
 * for delete, name, reason and status. inflate adds the layout under the given parent and binds
 * against that parent. bind looks up each id in field order, returns a binding only when all are
 * found, and otherwise throws a NullPointerException naming the first missing id.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.sdk.meeting.AvatarBorderView;

import androidx.viewbinding.ViewBindings;

public final class ContactsGroupItemNormalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout itemContentView;

  @NonNull
  public final LinearLayout itemMenuView;

  @NonNull
  public final AvatarBorderView ivAvatar;

  @NonNull
  public final ImageView ivSender;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reachable only through bind, which guarantees that none of these arguments is null.
   */
  private ContactsGroupItemNormalBinding(@NonNull View rootView,
      @NonNull ConstraintLayout itemContentView, @NonNull LinearLayout itemMenuView,
      @NonNull AvatarBorderView ivAvatar, @NonNull ImageView ivSender, @NonNull TextView tvDelete,
      @NonNull TextView tvName, @NonNull TextView tvReason, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.itemContentView = itemContentView;
    this.itemMenuView = itemMenuView;
    this.ivAvatar = ivAvatar;
    this.ivSender = ivSender;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The binding's root is the parent passed in, because the inflated views are attached to it and
   * bind runs against it.
   */
  @NonNull
  public static ContactsGroupItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the two calls below, which need a container, and names the argument in the exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent; the call returns parent, so the result is not stored.
    inflater.inflate(R.layout.wm_company_contacts_new_contacts_group_item_normal_view, parent);
    return ContactsGroupItemNormalBinding.bind(parent);
  }

  @NonNull
  public static ContactsGroupItemNormalBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that a break leaves it holding the id that was not found.
    int id;
    // Breaking out of this labelled block skips the return and falls into the error path below; a
    // complete run returns from inside the block.
    missingId: {
      id = R.id.itemContentView;
      ConstraintLayout itemContentView = ViewBindings.findChildViewById(rootView, id);
      if (itemContentView == null) {
        break missingId;
      }

      id = R.id.itemMenuView;
      LinearLayout itemMenuView = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The result is cast to AvatarBorderView, so another view class with this id throws
      // ClassCastException rather than reporting a missing view.
      AvatarBorderView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSender;
      ImageView ivSender = ViewBindings.findChildViewById(rootView, id);
      if (ivSender == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ContactsGroupItemNormalBinding(rootView, itemContentView, itemMenuView, ivAvatar,
          ivSender, tvDelete, tvName, tvReason, tvStatus);
    }
    // Example: if tvReason is absent, the first six lookups succeed, id is R.id.tvReason, and the
    // message ends in "id/tvReason".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
