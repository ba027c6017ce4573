/*
 * Binds the view_pstn_search_contacts layout, whose root is a PSTNSearchContactsView, to its
 * search EditText, its header, a SearchContactsListView and a TextView. Both inflate overloads
 * create the tree detached, optionally add it to a parent, and pass the root to bind. bind looks
 * up the four children by ID and then casts the root to PSTNSearchContactsView. A missing child
 * throws with its resource name, and a root of another type throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.inmeeting.PSTNSearchContactsView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchContactsListView;
import androidx.viewbinding.ViewBindings;

public final class ViewPstnSearchContactsBinding implements ViewBinding {
  /**
   * Typed as the custom root view so that getRoot returns it without a cast by the caller.
   */
  @NonNull
  private final PSTNSearchContactsView rootView;

  @NonNull
  public final EditText etSearchContactsSearch;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final SearchContactsListView searchContactsList;

  @NonNull
  public final TextView tvSearchContactsEmpty;

  private ViewPstnSearchContactsBinding(@NonNull PSTNSearchContactsView rootView, @NonNull EditText etSearchContactsSearch, @NonNull HeaderView headerView, @NonNull SearchContactsListView searchContactsList, @NonNull TextView tvSearchContactsEmpty) {
    this.rootView = rootView;
    this.etSearchContactsSearch = etSearchContactsSearch;
    this.headerView = headerView;
    this.searchContactsList = searchContactsList;
    this.tvSearchContactsEmpty = tvSearchContactsEmpty;
  }

  @Override
  @NonNull
  public PSTNSearchContactsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPstnSearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent there are no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPstnSearchContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_pstn_search_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPstnSearchContactsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID for the error message.
    int id;
    missingId: {
      id = R.id.etSearchContactsSearch;
      EditText etSearchContactsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContactsSearch == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.searchContactsList;
      SearchContactsListView searchContactsList = ViewBindings.findChildViewById(rootView, id);
      if (searchContactsList == null) {
        break missingId;
      }

      id = R.id.tvSearchContactsEmpty;
      TextView tvSearchContactsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContactsEmpty == null) {
        break missingId;
      }

      // The cast happens only after all four lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ViewPstnSearchContactsBinding((PSTNSearchContactsView) rootView, etSearchContactsSearch, headerView, searchContactsList, tvSearchContactsEmpty);
    }
    // Reached only through a break; a missing searchContactsList gives a message ending in
    // id/searchContactsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
