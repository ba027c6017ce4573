/*
 * Binds a layout whose root is itself the new-contacts group item view, so bind has no children to
 * look up and both fields point to the same object.
 */
package companycontacts.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.view.CompanyContactsNewContactsGroupItemView;

public final class GroupItemBinding implements ViewBinding {
  @NonNull
  private final CompanyContactsNewContactsGroupItemView rootView;

  @NonNull
  public final CompanyContactsNewContactsGroupItemView itemView;

  private GroupItemBinding(@NonNull CompanyContactsNewContactsGroupItemView rootView,
      @NonNull CompanyContactsNewContactsGroupItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public CompanyContactsNewContactsGroupItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException with the message rootView. A non-null view
    // of any other type fails the cast below with a ClassCastException.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    } else {
        var view = (CompanyContactsNewContactsGroupItemView) rootView;
        // Root and itemView are the same instance, so either field reaches the same view.
        return new GroupItemBinding(view, view);
    }
  }
}
