/*
 * Binds the contacts header bar. It holds a title, back and close icons, a customer service icon,
 * a new-meeting label, a row of operation buttons, and a corp area with an icon, a status icon and
 * a name. inflate attaches the layout's content to a required parent and binds against that
 * parent, making it the root. bind resolves eleven children in a fixed order and returns a full
 * binding, or throws naming the first absent ID.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;

import androidx.viewbinding.ViewBindings;

public final class HeaderBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clHeadBar;

    @NonNull
    public final ConstraintLayout corpView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCorp;

    @NonNull
    public final ImageView ivCorpStatus;

    @NonNull
    public final ImageView ivCustomerService;

    @NonNull
    public final TextView tvCorpName;

    @NonNull
    public final TextView tvHeadTitle;

    @NonNull
    public final TextView tvNewMeeting;

    @NonNull
    public final LinearLayout viewOperateBtns;

    private HeaderBarBinding(
            @NonNull View rootView,
            @NonNull ConstraintLayout clHeadBar,
            @NonNull ConstraintLayout corpView,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivCorp,
            @NonNull ImageView ivCorpStatus,
            @NonNull ImageView ivCustomerService,
            @NonNull TextView tvCorpName,
            @NonNull TextView tvHeadTitle,
            @NonNull TextView tvNewMeeting,
            @NonNull LinearLayout viewOperateBtns
    ) {
        this.rootView = rootView;
        this.clHeadBar = clHeadBar;
        this.corpView = corpView;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivCorp = ivCorp;
        this.ivCorpStatus = ivCorpStatus;
        this.ivCustomerService = ivCustomerService;
        this.tvCorpName = tvCorpName;
        this.tvHeadTitle = tvHeadTitle;
        this.tvNewMeeting = tvNewMeeting;
        this.viewOperateBtns = viewOperateBtns;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {

        // A null parent fails here with the message "parent", because the content is inflated into
        // it and it becomes the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this call attaches the content. The returned view is not used,
        // and bind works on parent.
        inflater.inflate(R.layout.wm_company_contacts_header_bar_view, parent);
        return HeaderBarBinding.bind(parent);
    }

    @NonNull
    public static HeaderBarBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when a break exits the block it names the view that
        // was missing.
        missingId:
        {
            id = R.id.clHeadBar;
            // The cast throws ClassCastException if a view with this ID has a different class.
            // Only absence leads to the missing-ID exception below.
            ConstraintLayout clHeadBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHeadBar == null) {
                break missingId;
            }

            // The corp IDs use underscore names (corp_view, iv_corp, iv_corp_status, tv_corp_name)
            // while the other IDs and all fields are camel case. Match the layout by these exact
            // IDs.
            id = R.id.corp_view;
            ConstraintLayout corpView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (corpView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_corp;
            ImageView ivCorp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCorp == null) {
                break missingId;
            }

            id = R.id.iv_corp_status;
            ImageView ivCorpStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCorpStatus == null) {
                break missingId;
            }

            id = R.id.ivCustomerService;
            ImageView ivCustomerService = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerService == null) {
                break missingId;
            }

            id = R.id.tv_corp_name;
            TextView tvCorpName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCorpName == null) {
                break missingId;
            }

            id = R.id.tvHeadTitle;
            TextView tvHeadTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeadTitle == null) {
                break missingId;
            }

            id = R.id.tvNewMeeting;
            TextView tvNewMeeting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewMeeting == null) {
                break missingId;
            }

            id = R.id.viewOperateBtns;
            LinearLayout viewOperateBtns = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewOperateBtns == null) {
                break missingId;
            }

            // This is reached only when all eleven lookups returned views, so every @NonNull field
            // is filled.
            return new HeaderBarBinding(
                    rootView,
                    clHeadBar,
                    corpView,
                    ivBack,
                    ivClose,
                    ivCorp,
                    ivCorpStatus,
                    ivCustomerService,
                    tvCorpName,
                    tvHeadTitle,
                    tvNewMeeting,
                    viewOperateBtns
            );
        }
        // For example, if clHeadBar, corp_view, ivBack and ivClose are found but iv_corp is not,
        // id is R.id.iv_corp and the six later lookups are skipped. The message is "Missing
        // required view with ID: " followed by a name in package:id/iv_corp form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
