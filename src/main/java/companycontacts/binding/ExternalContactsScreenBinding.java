/*
 * Binds the external contacts screen. The layout has a header with back, invite, title and
 * selected-count views, a search bar with its text, the contacts RecyclerView and an empty-state
 * view. inflate attaches the layout's content to a required parent and binds against that parent,
 * which becomes the root. bind resolves nine children in a fixed order and returns a complete
 * binding, or throws naming the first absent ID.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.CompanyContactsExternalContactsEmptyView;

import androidx.viewbinding.ViewBindings;

public final class ExternalContactsScreenBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CompanyContactsExternalContactsEmptyView emptyView;

    @NonNull
    public final RecyclerView externalContactsList;

    @NonNull
    public final ConstraintLayout headerView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivInvite;

    @NonNull
    public final ConstraintLayout searchView;

    @NonNull
    public final TextView tvSearchContacts;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final TextView tvTitle;

    private ExternalContactsScreenBinding(
            @NonNull View rootView,
            @NonNull CompanyContactsExternalContactsEmptyView emptyView,
            @NonNull RecyclerView externalContactsList,
            @NonNull ConstraintLayout headerView,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivInvite,
            @NonNull ConstraintLayout searchView,
            @NonNull TextView tvSearchContacts,
            @NonNull TextView tvSelected,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.externalContactsList = externalContactsList;
        this.headerView = headerView;
        this.ivBack = ivBack;
        this.ivInvite = ivInvite;
        this.searchView = searchView;
        this.tvSearchContacts = tvSearchContacts;
        this.tvSelected = tvSelected;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExternalContactsScreenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {

        // A null parent is refused with the message "parent", because the content is inflated
        // directly into it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A non-null parent makes this call attach the content. bind is then run on parent, not on
        // the returned view.
        inflater.inflate(R.layout.wm_company_contacts_external_contacts_view, parent);
        return ExternalContactsScreenBinding.bind(parent);
    }

    @NonNull
    public static ExternalContactsScreenBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so after a break it names the missing view used in the
        // message below.
        missingId:
        {
            id = R.id.emptyView;
            // A view found under this ID but of another class throws ClassCastException, not the
            // missing-ID exception.
            CompanyContactsExternalContactsEmptyView emptyView =
                    (CompanyContactsExternalContactsEmptyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.externalContactsList;
            RecyclerView externalContactsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (externalContactsList == null) {
                break missingId;
            }

            id = R.id.headerView;
            ConstraintLayout headerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            // From here the IDs mix underscore names (iv_back, iv_invite, tv_selected, tv_title)
            // with camel-case ones (searchView, tvSearchContacts), while every field is camel
            // case.
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_invite;
            ImageView ivInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInvite == null) {
                break missingId;
            }

            id = R.id.searchView;
            ConstraintLayout searchView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tvSearchContacts;
            TextView tvSearchContacts = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearchContacts == null) {
                break missingId;
            }

            id = R.id.tv_selected;
            TextView tvSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This runs only after all nine lookups succeeded, so no field is left null.
            return new ExternalContactsScreenBinding(rootView, emptyView, externalContactsList,
                    headerView, ivBack, ivInvite, searchView, tvSearchContacts, tvSelected, tvTitle);
        }
        // For example, if the first six views are found but tvSearchContacts is not, id is
        // R.id.tvSearchContacts and tv_selected and tv_title are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
