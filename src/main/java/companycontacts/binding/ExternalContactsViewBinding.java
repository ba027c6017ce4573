/*
 * Wraps a layout whose root is itself a CompanyContactsExternalContactsView, exposing one instance
 * as both getRoot() and externalContactsView. There is no inflate here: callers create the view
 * and pass it to bind, which checks for null, casts and wraps.
 */
package companycontacts.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.view.CompanyContactsExternalContactsView;

public final class ExternalContactsViewBinding implements ViewBinding {
    @NonNull
    private final CompanyContactsExternalContactsView rootView;

    @NonNull
    public final CompanyContactsExternalContactsView externalContactsView;

    private ExternalContactsViewBinding(
            @NonNull CompanyContactsExternalContactsView rootView,
            @NonNull CompanyContactsExternalContactsView externalContactsView
    ) {
        this.rootView = rootView;
        this.externalContactsView = externalContactsView;
    }

    @Override
    @NonNull
    public CompanyContactsExternalContactsView getRoot() {
        return rootView;
    }

    @NonNull
    public static ExternalContactsViewBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so a null argument is caught here and reported with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException for any other root class. No child lookup happens, so
        // no missing-ID error can occur.
        CompanyContactsExternalContactsView externalContactsView = (CompanyContactsExternalContactsView) rootView;

        return new ExternalContactsViewBinding((CompanyContactsExternalContactsView) rootView,
                externalContactsView);
    }
}
