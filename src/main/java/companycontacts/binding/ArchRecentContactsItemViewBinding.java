/*
 * Gives typed access to a view that is itself an ArchRecentContactsItemView. There is no inflate
 * method and there are no child lookups: bind casts the existing view and stores the same object
 * as both getRoot and itemView.
 */
package companycontacts.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.view.ArchRecentContactsItemView;

public final class ArchRecentContactsItemViewBinding implements ViewBinding {
  @NonNull
  private final ArchRecentContactsItemView rootView;

  @NonNull
  public final ArchRecentContactsItemView itemView;

  private ArchRecentContactsItemViewBinding(@NonNull ArchRecentContactsItemView rootView,
      @NonNull ArchRecentContactsItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ArchRecentContactsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchRecentContactsItemViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below unchanged and be stored as both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not an ArchRecentContactsItemView.
    ArchRecentContactsItemView itemView = (ArchRecentContactsItemView) rootView;

    return new ArchRecentContactsItemViewBinding((ArchRecentContactsItemView) rootView, itemView);
  }
}
