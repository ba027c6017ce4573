/*
 * Wraps a layout whose root is itself a CompanyContactsView, so the same instance is exposed as
 * getRoot() and as contactsView. inflate builds the view without attaching it, adds it to parent
 * only when asked, and then binds it.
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

public final class CompanyContactsExtensionBinding implements ViewBinding {
    @NonNull
    private final CompanyContactsView rootView;

    @NonNull
    public final CompanyContactsView contactsView;

    private CompanyContactsExtensionBinding(
            @NonNull CompanyContactsView rootView,
            @NonNull CompanyContactsView contactsView
    ) {
        this.rootView = rootView;
        this.contactsView = contactsView;
    }

    @Override
    @NonNull
    public CompanyContactsView getRoot() {
        return rootView;
    }

    @NonNull
    public static CompanyContactsExtensionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from parent. The addView call below then decides whether to attach.
        View root = inflater.inflate(R.layout.wm_company_contacts_extension_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CompanyContactsExtensionBinding.bind(root);
    }

    @NonNull
    public static CompanyContactsExtensionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast directly, with no child lookup. A root of any other type throws
        // ClassCastException here.
        CompanyContactsView contactsView = (CompanyContactsView) rootView;

        return new CompanyContactsExtensionBinding((CompanyContactsView) rootView, contactsView);
    }
}
