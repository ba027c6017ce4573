/*
 * Gives typed access to a view that is itself a BottomInviteItemView. bind performs no child
 * lookups: it casts the given view and stores that same object as both the root and itemView.
 */
package companycontacts.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.view.BottomInviteItemView;

public final class BottomInviteItemViewBinding implements ViewBinding {
  @NonNull
  private final BottomInviteItemView rootView;

  @NonNull
  public final BottomInviteItemView itemView;

  private BottomInviteItemViewBinding(@NonNull BottomInviteItemView rootView,
      @NonNull BottomInviteItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public BottomInviteItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomInviteItemViewBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast silently, so it is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a BottomInviteItemView throws ClassCastException here.
    BottomInviteItemView itemView = (BottomInviteItemView) rootView;

    return new BottomInviteItemViewBinding((BottomInviteItemView) rootView, itemView);
  }
}
