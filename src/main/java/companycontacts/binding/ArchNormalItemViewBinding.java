/*
 * Gives typed access to a view that is itself an ArchNormalItemView, with no child lookups. bind
 * casts the given view and stores it as both the root and itemView, so both always refer to the
 * same object.
 */
package companycontacts.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.view.ArchNormalItemView;

public final class ArchNormalItemViewBinding implements ViewBinding {
  @NonNull
  private final ArchNormalItemView rootView;

  @NonNull
  public final ArchNormalItemView itemView;

  private ArchNormalItemViewBinding(@NonNull ArchNormalItemView rootView,
      @NonNull ArchNormalItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ArchNormalItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchNormalItemViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so null is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class throws ClassCastException here.
    ArchNormalItemView itemView = (ArchNormalItemView) rootView;

    return new ArchNormalItemViewBinding((ArchNormalItemView) rootView, itemView);
  }
}
