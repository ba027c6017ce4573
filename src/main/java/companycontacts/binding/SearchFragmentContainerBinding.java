/*
 * Binds an existing FrameLayout to its one child SearchFragmentView, which has the id
 * searchFragmentView. There is no inflate method, so callers must already hold the view hierarchy.
 * The child lookup runs before the root is cast. A missing child is therefore reported as a
 * NullPointerException naming the id, even when the root is not a FrameLayout.
 */
package companycontacts.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.SearchFragmentView;

import androidx.viewbinding.ViewBindings;

public final class SearchFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchFragmentView searchFragmentView;

  private SearchFragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull SearchFragmentView searchFragmentView) {
    this.rootView = rootView;
    this.searchFragmentView = searchFragmentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so the error path can name it if the lookup fails.
      id = R.id.searchFragmentView;
      SearchFragmentView searchFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new SearchFragmentContainerBinding((FrameLayout) rootView, searchFragmentView);
    }
    // Reached only when no SearchFragmentView was found under searchFragmentView; the message ends
    // in "id/searchFragmentView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
