/*
 * Binds the external invite layout, which has a button label and a tip text. inflate attaches the
 * content to a required parent and binds against that parent, so the parent becomes the root. bind
 * finds both children or throws, naming the first absent ID.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;

import androidx.viewbinding.ViewBindings;

public final class ExternalInviteBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView externalButton;

    @NonNull
    public final TextView externalTvTips;

    private ExternalInviteBinding(
            @NonNull View rootView,
            @NonNull TextView externalButton,
            @NonNull TextView externalTvTips
    ) {
        this.rootView = rootView;
        this.externalButton = externalButton;
        this.externalTvTips = externalTvTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExternalInviteBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {

        // The parent is required because the layout content is added to it and it is the binding's
        // root. Null fails with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This attaches the content to parent because parent is non-null, which is why parent
        // rather than the returned view is bound.
        inflater.inflate(R.layout.wm_company_contacts_external_invite_view, parent);
        return ExternalInviteBinding.bind(parent);
    }

    @NonNull
    public static ExternalInviteBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break out of this block leaves id
        // pointing at the missing view.
        missingId:
        {
            id = R.id.external_button;
            TextView externalButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (externalButton == null) {
                break missingId;
            }

            id = R.id.external_tv_tips;
            TextView externalTvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (externalTvTips == null) {
                break missingId;
            }

            return new ExternalInviteBinding(rootView, externalButton, externalTvTips);
        }
        // For example, if external_button is found but external_tv_tips is not, id is
        // R.id.external_tv_tips and the message ends with its name in package:id/external_tv_tips
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
