/*
 * Binds the main company contacts layout. It covers the header bar, the safety view, the fragment
 * container and the bottom invite bar, plus a loading animation view and a load-failure panel with
 * tip text and a retry button. inflate attaches the layout's content to a required parent and
 * binds against that parent, so the parent is the root. bind looks up all nine children in a fixed
 * order. It either builds the full binding or throws, naming the first absent ID, so there is
 * never a partial binding.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.BottomInviteListView;
import com.tencent.wemeet.module.companycontacts.view.ContactsHeaderBarView;
import com.tencent.wemeet.module.companycontacts.view.ContactsSafetyView;

import androidx.viewbinding.ViewBindings;

public final class CompanyContactsViewBinding implements ViewBinding {
    /**
     * This is the parent given to inflate, or the view given to bind. It is not one of the nine
     * looked-up children.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button btRetry;

    @NonNull
    public final BottomInviteListView clBottomBar;

    @NonNull
    public final ConstraintLayout contactsContainer;

    @NonNull
    public final ContactsHeaderBarView contactsHeaderBarView;

    @NonNull
    public final ContactsSafetyView contactsSafetyView;

    @NonNull
    public final FrameLayout flFragmentContainer;

    @NonNull
    public final WemeetPAGView ivLoading;

    @NonNull
    public final LinearLayout loadFailedParent;

    @NonNull
    public final TextView tvFailedTips;

    private CompanyContactsViewBinding(
            @NonNull View rootView,
            @NonNull Button btRetry,
            @NonNull BottomInviteListView clBottomBar,
            @NonNull ConstraintLayout contactsContainer,
            @NonNull ContactsHeaderBarView contactsHeaderBarView,
            @NonNull ContactsSafetyView contactsSafetyView,
            @NonNull FrameLayout flFragmentContainer,
            @NonNull WemeetPAGView ivLoading,
            @NonNull LinearLayout loadFailedParent,
            @NonNull TextView tvFailedTips
    ) {
        this.rootView = rootView;
        this.btRetry = btRetry;
        this.clBottomBar = clBottomBar;
        this.contactsContainer = contactsContainer;
        this.contactsHeaderBarView = contactsHeaderBarView;
        this.contactsSafetyView = contactsSafetyView;
        this.flFragmentContainer = flFragmentContainer;
        this.ivLoading = ivLoading;
        this.loadFailedParent = loadFailedParent;
        this.tvFailedTips = tvFailedTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompanyContactsViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {

        // A null parent is rejected with the message "parent", because the content is inflated
        // into it and it becomes the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent. The result is not kept, and
        // bind is pointed at parent.
        inflater.inflate(R.layout.wm_company_contacts_view, parent);
        return CompanyContactsViewBinding.bind(parent);
    }

    @NonNull
    public static CompanyContactsViewBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before searching. When a break leaves the block, id still names
        // the view that was not found, and no later lookup runs.
        missingId:
        {
            id = R.id.btRetry;
            Button btRetry = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btRetry == null) {
                break missingId;
            }

            id = R.id.clBottomBar;
            // Each cast covers a view that exists but has another class, which throws
            // ClassCastException. The missing-ID message below covers only views that are absent.
            BottomInviteListView clBottomBar = (BottomInviteListView) ViewBindings.findChildViewById(rootView, id);
            if (clBottomBar == null) {
                break missingId;
            }

            id = R.id.contactsContainer;
            ConstraintLayout contactsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contactsContainer == null) {
                break missingId;
            }

            id = R.id.contactsHeaderBarView;
            ContactsHeaderBarView contactsHeaderBarView =
                    (ContactsHeaderBarView) ViewBindings.findChildViewById(rootView, id);
            if (contactsHeaderBarView == null) {
                break missingId;
            }

            id = R.id.contactsSafetyView;
            ContactsSafetyView contactsSafetyView = (ContactsSafetyView) ViewBindings.findChildViewById(rootView, id);
            if (contactsSafetyView == null) {
                break missingId;
            }

            id = R.id.flFragmentContainer;
            FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flFragmentContainer == null) {
                break missingId;
            }

            // The field is ivLoading but the lookup uses the lowercase ID ivloading. When editing
            // the layout, keep that exact ID.
            id = R.id.ivloading;
            WemeetPAGView ivLoading = (WemeetPAGView) ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.loadFailedParent;
            LinearLayout loadFailedParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadFailedParent == null) {
                break missingId;
            }

            id = R.id.tvFailedTips;
            TextView tvFailedTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFailedTips == null) {
                break missingId;
            }

            // This is reached only when all nine lookups returned non-null, so every @NonNull
            // field holds a real view.
            return new CompanyContactsViewBinding(
                    rootView,
                    btRetry,
                    clBottomBar,
                    contactsContainer,
                    contactsHeaderBarView,
                    contactsSafetyView,
                    flFragmentContainer,
                    ivLoading,
                    loadFailedParent,
                    tvFailedTips
            );
        }
        // For example, if btRetry, clBottomBar and contactsContainer are found but
        // contactsHeaderBarView is not, id is R.id.contactsHeaderBarView and the five later
        // lookups are skipped. The message is "Missing required view with ID: " followed by a name
        // in package:id/contactsHeaderBarView form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
