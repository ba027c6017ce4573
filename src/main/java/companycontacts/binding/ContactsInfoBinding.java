/*
 * Wraps the contacts info layout, whose root is itself a ContactsInfoView, and exposes that one
 * instance as both getRoot() and contactsInfoView. The one-argument inflate forwards to the
 * three-argument form with no parent. That form inflates detached, attaches only on request and
 * then binds the result.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.ContactsInfoView;

public final class ContactsInfoBinding implements ViewBinding {
    @NonNull
    private final ContactsInfoView rootView;

    @NonNull
    public final ContactsInfoView contactsInfoView;

    private ContactsInfoBinding(
            @NonNull ContactsInfoView rootView,
            @NonNull ContactsInfoView contactsInfoView
    ) {
        this.rootView = rootView;
        this.contactsInfoView = contactsInfoView;
    }

    @Override
    @NonNull
    public ContactsInfoView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root gets no layout params derived from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactsInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that the addView below controls attachment. parent, when present,
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.wm_company_contacts_info_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ContactsInfoBinding.bind(root);
    }

    @NonNull
    public static ContactsInfoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is used as is. If the layout's root is not a ContactsInfoView, this cast throws
        // ClassCastException.
        ContactsInfoView contactsInfoView = (ContactsInfoView) rootView;

        return new ContactsInfoBinding((ContactsInfoView) rootView, contactsInfoView);
    }
}
