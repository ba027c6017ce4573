/*
 * Inflates a layout whose root is a CompanyContactsView and exposes that root twice: through
 * getRoot and through the public companyContactsView field. inflate first optionally attaches the
 * view to a parent, then hands it to bind, which null-checks and casts.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.CompanyContactsView;

public final class CompanyContactsBinding implements ViewBinding {
  @NonNull
  private final CompanyContactsView rootView;

  @NonNull
  public final CompanyContactsView companyContactsView;

  private CompanyContactsBinding(@NonNull CompanyContactsView rootView,
      @NonNull CompanyContactsView companyContactsView) {
    this.rootView = rootView;
    this.companyContactsView = companyContactsView;
  }

  @Override
  @NonNull
  public CompanyContactsView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; adding the view to it is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.wm_company_contacts_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyContactsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast and the one in the constructor call act on the same view, so both fields end up
    // identical.
    CompanyContactsView companyContactsView = (CompanyContactsView) rootView;

    return new CompanyContactsBinding((CompanyContactsView) rootView, companyContactsView);
  }
}
