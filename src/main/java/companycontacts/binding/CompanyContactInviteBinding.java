/*
 * Inflates a layout whose root is a CompanyContactInviteView and wraps that root without looking
 * up any child views. The one-argument inflate delegates with no parent and no attaching, and bind
 * only null-checks the view and casts it.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.activity.CompanyContactInviteView;

public final class CompanyContactInviteBinding implements ViewBinding {
  @NonNull
  private final CompanyContactInviteView rootView;

  private CompanyContactInviteBinding(@NonNull CompanyContactInviteView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CompanyContactInviteView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyContactInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyContactInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attachToRoot is false; the view is
    // added by hand below, so root is always the inflated view itself.
    View root = inflater.inflate(R.layout.wm_company_contacts_activity_contact_invite, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyContactInviteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a CompanyContactInviteView.
    return new CompanyContactInviteBinding((CompanyContactInviteView) rootView);
  }
}
