/*
 * Binds the empty-state layout for external contacts: an image, a tip text, a reload label and an
 * invite view. inflate attaches the layout's content to a required parent and binds against that
 * parent, so the parent becomes the root. bind resolves the four children in a fixed order and
 * returns a complete binding, or throws with the resource name of the first absent child.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.NewContactsInviteView;

import androidx.viewbinding.ViewBindings;

public final class ExternalContactsEmptyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final NewContactsInviteView contactInviteView;

    @NonNull
    public final ImageView externalEmptyImage;

    @NonNull
    public final TextView externalTvTips;

    @NonNull
    public final TextView reloadButton;

    private ExternalContactsEmptyBinding(
            @NonNull View rootView,
            @NonNull NewContactsInviteView contactInviteView,
            @NonNull ImageView externalEmptyImage,
            @NonNull TextView externalTvTips,
            @NonNull TextView reloadButton
    ) {
        this.rootView = rootView;
        this.contactInviteView = contactInviteView;
        this.externalEmptyImage = externalEmptyImage;
        this.externalTvTips = externalTvTips;
        this.reloadButton = reloadButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExternalContactsEmptyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {

        // The parent must be non-null because it receives the content and serves as the binding's
        // root. Null fails with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, this call attaches the content to it. The returned view is
        // dropped, and parent is bound instead.
        inflater.inflate(R.layout.wm_company_contacts_external_contacts_empty_view, parent);
        return ExternalContactsEmptyBinding.bind(parent);
    }

    @NonNull
    public static ExternalContactsEmptyBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so a break leaves it naming the view that was
        // missing. The throw below relies on this.
        missingId:
        {
            id = R.id.contactInviteView;
            NewContactsInviteView contactInviteView =
                    (NewContactsInviteView) ViewBindings.findChildViewById(rootView, id);
            if (contactInviteView == null) {
                break missingId;
            }

            // The next three IDs are underscore names, while the fields use camel case. Match the
            // layout by ID, not by field name.
            id = R.id.external_empty_image;
            ImageView externalEmptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (externalEmptyImage == null) {
                break missingId;
            }

            id = R.id.external_tv_tips;
            TextView externalTvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (externalTvTips == null) {
                break missingId;
            }

            id = R.id.reload_button;
            TextView reloadButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reloadButton == null) {
                break missingId;
            }

            return new ExternalContactsEmptyBinding(rootView, contactInviteView, externalEmptyImage,
                    externalTvTips, reloadButton);
        }
        // For example, if contactInviteView is found but external_empty_image is not, id is
        // R.id.external_empty_image and the tips and reload lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
