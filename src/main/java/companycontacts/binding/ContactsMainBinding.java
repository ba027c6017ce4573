/*
 * Binds the main contacts screen layout: a ConstraintLayout root holding an ArchListView, three
 * tip views inside a tips container, a search bar with its text, and an invite icon, eight
 * required children in all. bind looks up each child by id in declaration order and leaves at the
 * first missing one to throw a NullPointerException with its resource name. Only when all eight
 * are present does it cast the root and build the instance, whose fields never change. Each id
 * must hold a view of the declared class; a view of another type there fails with a
 * ClassCastException at assignment, not the missing-view error.
 */
package companycontacts.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.ArchListView;
import com.tencent.wemeet.module.companycontacts.view.ArchUpgradeTipsView;
import com.tencent.wemeet.module.companycontacts.view.NewJoinMembersTipView;
import com.tencent.wemeet.module.companycontacts.view.SelectContactsTipView;

import androidx.viewbinding.ViewBindings;

public final class ContactsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArchListView archListView;

  @NonNull
  public final ArchUpgradeTipsView archUpgradeTipsView;

  @NonNull
  public final ConstraintLayout clSearchBar;

  /**
   * Filled from R.id.iv_invite, the only snake_case id among this layout's lookups.
   */
  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final NewJoinMembersTipView newJoinMembersTipView;

  @NonNull
  public final SelectContactsTipView selectContactsTipView;

  @NonNull
  public final ConstraintLayout tipsContainer;

  @NonNull
  public final TextView tvSearchContacts;

  /**
   * Private; bind calls it only after all eight lookups succeed, so no field is ever null.
   */
  private ContactsMainBinding(@NonNull ConstraintLayout rootView, @NonNull ArchListView archListView,
      @NonNull ArchUpgradeTipsView archUpgradeTipsView, @NonNull ConstraintLayout clSearchBar,
      @NonNull ImageView ivInvite, @NonNull NewJoinMembersTipView newJoinMembersTipView,
      @NonNull SelectContactsTipView selectContactsTipView, @NonNull ConstraintLayout tipsContainer,
      @NonNull TextView tvSearchContacts) {
    this.rootView = rootView;
    this.archListView = archListView;
    this.archUpgradeTipsView = archUpgradeTipsView;
    this.clSearchBar = clSearchBar;
    this.ivInvite = ivInvite;
    this.newJoinMembersTipView = newJoinMembersTipView;
    this.selectContactsTipView = selectContactsTipView;
    this.tipsContainer = tipsContainer;
    this.tvSearchContacts = tvSearchContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsMainBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress for the error message after a break.
    int id;
    missingId: {
      id = R.id.archListView;
      // findChildViewById infers its return type from the variable, so the cast to ArchListView is
      // unchecked inside the call and takes effect at this assignment.
      ArchListView archListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (archListView == null) {
        break missingId;
      }

      id = R.id.archUpgradeTipsView;
      ArchUpgradeTipsView archUpgradeTipsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (archUpgradeTipsView == null) {
        break missingId;
      }

      id = R.id.clSearchBar;
      ConstraintLayout clSearchBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.newJoinMembersTipView;
      NewJoinMembersTipView newJoinMembersTipView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newJoinMembersTipView == null) {
        break missingId;
      }

      id = R.id.selectContactsTipView;
      SelectContactsTipView selectContactsTipView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectContactsTipView == null) {
        break missingId;
      }

      id = R.id.tipsContainer;
      ConstraintLayout tipsContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.tvSearchContacts;
      TextView tvSearchContacts = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContacts == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root of the wrong type can
      // raise a ClassCastException.
      return new ContactsMainBinding((ConstraintLayout) rootView, archListView, archUpgradeTipsView, clSearchBar,
          ivInvite, newJoinMembersTipView, selectContactsTipView, tipsContainer, tvSearchContacts);
    }
    // Names the first missing view in lookup order, for example archUpgradeTipsView when the list
    // view was found but that tip view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
