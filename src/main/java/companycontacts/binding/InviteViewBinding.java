/*
 * Inflates a layout whose root is an InviteView and exposes it both as the root and as the
 * inviteView field, which hold the same object. Callers can inflate without a parent, or with one
 * and choose whether to attach; either way bind does the null check and the cast.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.InviteView;

public final class InviteViewBinding implements ViewBinding {
  @NonNull
  private final InviteView rootView;

  @NonNull
  public final InviteView inviteView;

  private InviteViewBinding(@NonNull InviteView rootView, @NonNull InviteView inviteView) {
    this.rootView = rootView;
    this.inviteView = inviteView;
  }

  @Override
  @NonNull
  public InviteView getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the InviteView itself, which bind
    // then casts; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.wm_company_contacts_invite_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    InviteView inviteView = (InviteView) rootView;

    return new InviteViewBinding((InviteView) rootView, inviteView);
  }
}
