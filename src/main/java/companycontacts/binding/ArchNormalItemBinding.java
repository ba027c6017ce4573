/*
 * Wraps the layout wm_company_contacts_arch_normal_item_view so that its eleven child views can be
 * used as typed fields instead of repeated lookups. There are two ways to get a binding. inflate
 * puts the layout under a parent and binds against that parent, so the parent becomes the root.
 * bind works on any view that already holds the layout. bind looks up each id in a fixed order and
 * builds the object only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first id it could not find. All fields are final and set once, so a binding never
 * changes which views it points at.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.view.EllipsizeTextView;

import androidx.viewbinding.ViewBindings;

public final class ArchNormalItemBinding implements ViewBinding {
  /**
   * Root of the binding: for inflate this is the parent that was passed in, and for bind it is
   * whatever view was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarShadow;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout clContactsItemInfo;

  @NonNull
  public final FrameLayout flIconContainer;

  @NonNull
  public final ImageView ivEnterDept;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvActivateStatus;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final EllipsizeTextView tvJobTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to create a binding, and bind checks every field for null
   * before calling this.
   */
  private ArchNormalItemBinding(@NonNull View rootView, @NonNull ImageView avatarShadow,
      @NonNull AvatarView avatarView, @NonNull ConstraintLayout clContactsItemInfo,
      @NonNull FrameLayout flIconContainer, @NonNull ImageView ivEnterDept,
      @NonNull ImageView ivFolder, @NonNull ImageView ivSelect, @NonNull TextView tvActivateStatus,
      @NonNull TextView tvDept, @NonNull EllipsizeTextView tvJobTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarShadow = avatarShadow;
    this.avatarView = avatarView;
    this.clContactsItemInfo = clContactsItemInfo;
    this.flIconContainer = flIconContainer;
    this.ivEnterDept = ivEnterDept;
    this.ivFolder = ivFolder;
    this.ivSelect = ivSelect;
    this.tvActivateStatus = tvActivateStatus;
    this.tvDept = tvDept;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are added directly under parent and the lookups run against parent, so
   * getRoot returns the caller's own container rather than a newly created view.
   */
  @NonNull
  public static ArchNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of later inside the inflater or
    // the lookups.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument call attaches the inflated views to it and returns
    // parent itself, which is why the result is not kept.
    inflater.inflate(R.layout.wm_company_contacts_arch_normal_item_view, parent);
    return ArchNormalItemBinding.bind(parent);
  }

  @NonNull
  public static ArchNormalItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when a lookup breaks out, the error message
    // names exactly the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path. When every lookup
    // succeeds, the method returns from inside the block, so the two lines after it run only on
    // failure.
    missingId: {
      id = R.id.avatarShadow;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared type, so a view of a different class under this id throws ClassCastException
      // instead of the missing-id error.
      ImageView avatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (avatarShadow == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.clContactsItemInfo;
      ConstraintLayout clContactsItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (clContactsItemInfo == null) {
        break missingId;
      }

      id = R.id.flIconContainer;
      FrameLayout flIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIconContainer == null) {
        break missingId;
      }

      id = R.id.ivEnterDept;
      ImageView ivEnterDept = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterDept == null) {
        break missingId;
      }

      id = R.id.ivFolder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvActivateStatus;
      TextView tvActivateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateStatus == null) {
        break missingId;
      }

      id = R.id.tvDept;
      TextView tvDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      EllipsizeTextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ArchNormalItemBinding(rootView, avatarShadow, avatarView, clContactsItemInfo,
          flIconContainer, ivEnterDept, ivFolder, ivSelect, tvActivateStatus, tvDept, tvJobTitle,
          tvName);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. For
    // example, a layout without tvDept passes the first eight lookups, and then the message ends
    // in "id/tvDept".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
