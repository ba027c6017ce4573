/*
 * Gives typed access to a view that is itself a SearchItemView. bind performs no child lookups: it
 * casts the given view and stores the same object as both getRoot and itemView.
 */
package companycontacts.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.view.SearchItemView;

public final class SearchItemViewBinding implements ViewBinding {
  @NonNull
  private final SearchItemView rootView;

  @NonNull
  public final SearchItemView itemView;

  private SearchItemViewBinding(@NonNull SearchItemView rootView,
      @NonNull SearchItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public SearchItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemViewBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so it is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other view class throws ClassCastException here.
    SearchItemView itemView = (SearchItemView) rootView;

    return new SearchItemViewBinding((SearchItemView) rootView, itemView);
  }
}
