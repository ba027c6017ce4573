/*
 * Inflates a layout whose root is a CompanyContactManageView and wraps only that root. Both
 * inflate overloads end in bind, which checks for null and casts; no children are searched, so
 * nothing can be reported missing.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.activity.CompanyContactManageView;

public final class CompanyContactManageBinding implements ViewBinding {
  @NonNull
  private final CompanyContactManageView rootView;

  private CompanyContactManageBinding(@NonNull CompanyContactManageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CompanyContactManageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyContactManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyContactManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so inflate returns the new
    // view rather than the parent, and bind gets the right object.
    View root = inflater.inflate(R.layout.wm_company_contacts_activity_contact_manage, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyContactManageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type fails here with ClassCastException.
    return new CompanyContactManageBinding((CompanyContactManageView) rootView);
  }
}
