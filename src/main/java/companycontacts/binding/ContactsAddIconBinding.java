/*
 * Gives typed access to the add-contact icon, the invite container and the title of a layout
 * rooted at a ConstraintLayout. bind looks up the three children by id, stops at the first missing
 * one with a NullPointerException naming its resource, and casts the root only after all three are
 * found.
 */
package companycontacts.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;

import androidx.viewbinding.ViewBindings;

public final class ContactsAddIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addContactIcon;

  @NonNull
  public final LinearLayout inviteView;

  @NonNull
  public final TextView tvTitle;

  private ContactsAddIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addContactIcon,
      @NonNull LinearLayout inviteView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addContactIcon = addContactIcon;
    this.inviteView = inviteView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsAddIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here are snake_case while the fields are camelCase. The pairing is fixed only in
      // these lookups, for example R.id.add_contact_icon fills addContactIcon.
      id = R.id.add_contact_icon;
      ImageView addContactIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addContactIcon == null) {
        break missingId;
      }

      id = R.id.invite_view;
      LinearLayout inviteView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inviteView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed in is not a ConstraintLayout, even when all
      // three children were found.
      return new ContactsAddIconBinding((ConstraintLayout) rootView, addContactIcon, inviteView, tvTitle);
    }
    // The id still holds the failed lookup, so a missing invite_view is reported by name and
    // tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
