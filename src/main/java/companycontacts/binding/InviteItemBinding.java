/*
 * Wraps a view that is already an InviteItemView. There is no inflate method, so the caller must
 * create the view first. bind null-checks it, casts it, and stores it as both the root and the
 * inviteItemView field.
 */
package companycontacts.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.view.InviteItemView;

public final class InviteItemBinding implements ViewBinding {
  @NonNull
  private final InviteItemView rootView;

  @NonNull
  public final InviteItemView inviteItemView;

  private InviteItemBinding(@NonNull InviteItemView rootView,
      @NonNull InviteItemView inviteItemView) {
    this.rootView = rootView;
    this.inviteItemView = inviteItemView;
  }

  @Override
  @NonNull
  public InviteItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any other view type; no children are looked up.
    InviteItemView inviteItemView = (InviteItemView) rootView;

    return new InviteItemBinding((InviteItemView) rootView, inviteItemView);
  }
}
