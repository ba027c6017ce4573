/*
 * Gives typed access to the country chooser screen, whose root is a ChooseCountyView. Its parts
 * are a country list, an empty-state view, a header, a search field with its divider, a list
 * container and an index side bar. The inflate overloads create choose_county as a detached root,
 * optionally add it to a parent, and hand it to bind. bind resolves seven children in a fixed
 * order, then casts the root to ChooseCountyView before building the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.module.companycontacts.view.CompanyContactsExternalContactsEmptyView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.inmeeting.ChooseCountyView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.countrylist.SideBar;
import androidx.viewbinding.ViewBindings;

public final class ChooseCountyBinding implements ViewBinding {
  @NonNull
  private final ChooseCountyView rootView;

  @NonNull
  public final ListView countryListView;

  @NonNull
  public final CompanyContactsExternalContactsEmptyView emptyView;

  @NonNull
  public final HeaderView headerView;

  /**
   * inputDivider and listLayout are kept as plain Views, so only generic View calls apply to them
   * without a cast.
   */
  @NonNull
  public final View inputDivider;

  @NonNull
  public final View listLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SideBar sideBar;

  private ChooseCountyBinding(@NonNull ChooseCountyView rootView, @NonNull ListView countryListView, @NonNull CompanyContactsExternalContactsEmptyView emptyView, @NonNull HeaderView headerView, @NonNull View inputDivider, @NonNull View listLayout, @NonNull EditText searchInput, @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.countryListView = countryListView;
    this.emptyView = emptyView;
    this.headerView = headerView;
    this.inputDivider = inputDivider;
    this.listLayout = listLayout;
    this.searchInput = searchInput;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public ChooseCountyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCountyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCountyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_county, parent, false);
    // When attaching, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCountyBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup. If countryListView is found but emptyView is not, the
    // break leaves id at R.id.emptyView. The message then reports that name, and the remaining
    // five lookups are skipped.
    int id;
    missingId: {
      id = R.id.countryListView;
      ListView countryListView = ViewBindings.findChildViewById(rootView, id);
      if (countryListView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      CompanyContactsExternalContactsEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.inputDivider;
      View inputDivider = ViewBindings.findChildViewById(rootView, id);
      if (inputDivider == null) {
        break missingId;
      }

      id = R.id.listLayout;
      View listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // A root that is not a ChooseCountyView passes every lookup but fails this cast with
      // ClassCastException.
      return new ChooseCountyBinding((ChooseCountyView) rootView, countryListView, emptyView, headerView, inputDivider, listLayout, searchInput, sideBar);
    }
    // The numeric id is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
