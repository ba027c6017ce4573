/*
 * Holds typed references to the eight views of the layout
 * wm_company_contacts_new_contacts_group_view. These are a head bar with back and menu icons and a
 * title, a list, an empty view, a loading container and a progress bar. bind looks them up in
 * field order and returns a binding only when all eight are found. The first one not found ends
 * bind with a NullPointerException naming its id, and no partial binding is ever returned. inflate
 * places the layout under the given parent and binds against that parent, so callers hold their
 * own container as the root.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.CompanyContactsExternalContactsEmptyView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.MeetingRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ContactsGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clHeadBar;

  @NonNull
  public final CompanyContactsExternalContactsEmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final MeetingRecyclerView newContactsGroupListView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHeadTitle;

  /**
   * Private, so every instance comes from bind with all eight views already checked as non-null.
   */
  private ContactsGroupBinding(@NonNull View rootView, @NonNull ConstraintLayout clHeadBar,
      @NonNull CompanyContactsExternalContactsEmptyView emptyView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMenu, @NonNull FrameLayout loadingView,
      @NonNull MeetingRecyclerView newContactsGroupListView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.clHeadBar = clHeadBar;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.loadingView = loadingView;
    this.newContactsGroupListView = newContactsGroupListView;
    this.progressBar = progressBar;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Use this when the layout's views should sit directly in an existing container; the binding's
   * root is that container, not a new view.
   */
  @NonNull
  public static ContactsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null early with the message "parent", because the inflate call and bind below both
    // depend on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to parent and returns parent, so the return value carries
    // nothing new and is dropped.
    inflater.inflate(R.layout.wm_company_contacts_new_contacts_group_view, parent);
    return ContactsGroupBinding.bind(parent);
  }

  @NonNull
  public static ContactsGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name the view that failed.
    int id;
    // Each failed lookup breaks out of this labelled block. Only a full run reaches the return
    // inside, so the lines after the block handle failure only.
    missingId: {
      id = R.id.clHeadBar;
      ConstraintLayout clHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (clHeadBar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The generic lookup is cast to CompanyContactsExternalContactsEmptyView, so a different
      // view class at emptyView throws ClassCastException instead of the missing-id error.
      CompanyContactsExternalContactsEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.newContactsGroupListView;
      MeetingRecyclerView newContactsGroupListView = ViewBindings.findChildViewById(rootView, id);
      if (newContactsGroupListView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // All eight lookups have returned non-null views at this point.
      return new ContactsGroupBinding(rootView, clHeadBar, emptyView, ivBack, ivMenu, loadingView,
          newContactsGroupListView, progressBar, tvHeadTitle);
    }
    // Resolves the id to a name of the form package:type/entry. For example, if progressBar is
    // absent, the six lookups before it succeed and the message ends in "id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
