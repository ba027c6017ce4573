/*
 * Binds the eight views of the search-members panel layout to typed fields. inflate inflates the
 * layout straight into the given parent and then binds the parent itself, so the parent becomes
 * the binding's root and must contain every required id afterwards. bind can also be used on its
 * own for a tree that is already inflated. Lookups run in a fixed order, and the first id not
 * found is reported through a NullPointerException.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OpenAppShareSearchMembersBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;
    @NonNull
    public final android.widget.Button btnReload;
    @NonNull
    public final android.widget.ImageView ivErrorIcon;
    @NonNull
    public final android.widget.LinearLayout llFailedView;
    /**
     * Typed as FrameLayout, so the layout must declare this id on a FrameLayout or a subclass for
     * the cast in bind to succeed.
     */
    @NonNull
    public final android.widget.FrameLayout llLoadingView;
    @NonNull
    public final com.tencent.wemeet.module.member.view.openappshare.SelectMembersRecyclerView
        membersRecyclerView;
    @NonNull
    public final android.widget.TextView tvSubTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.tencent.wemeet.module.member.view.openappshare.SearchMembersInputView
        userSearchBar;

    private OpenAppShareSearchMembersBinding(@NonNull android.view.View rootView,
            @NonNull android.widget.Button btnReload, @NonNull android.widget.ImageView ivErrorIcon,
            @NonNull android.widget.LinearLayout llFailedView,
            @NonNull android.widget.FrameLayout llLoadingView,
            @NonNull com.tencent.wemeet.module.member.view.openappshare.SelectMembersRecyclerView
                membersRecyclerView,
            @NonNull android.widget.TextView tvSubTitle, @NonNull android.widget.TextView tvTitle,
            @NonNull com.tencent.wemeet.module.member.view.openappshare.SearchMembersInputView
                userSearchBar) {
        this.rootView = rootView;
        this.btnReload = btnReload;
        this.ivErrorIcon = ivErrorIcon;
        this.llFailedView = llFailedView;
        this.llLoadingView = llLoadingView;
        this.membersRecyclerView = membersRecyclerView;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.userSearchBar = userSearchBar;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenAppShareSearchMembersBinding bind(@NonNull android.view.View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Views are checked in the order btnReload, ivErrorIcon, llFailedView, llLoadingView,
        // membersRecyclerView, tvSubTitle, tvTitle, userSearchBar. When two are missing, only the
        // earlier one is reported. For example, with both tvTitle and userSearchBar absent, the
        // message names tvTitle.
        missingId: {
            id = com.tencent.wemeet.module.member.R.id.btnReload;
            android.widget.Button btnReload = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnReload == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.ivErrorIcon;
            android.widget.ImageView ivErrorIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivErrorIcon == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.llFailedView;
            android.widget.LinearLayout llFailedView = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llFailedView == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.llLoadingView;
            android.widget.FrameLayout llLoadingView = (android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llLoadingView == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.membersRecyclerView;
            com.tencent.wemeet.module.member.view.openappshare.SelectMembersRecyclerView
                    membersRecyclerView = (com.tencent.wemeet.module.member.view.openappshare.SelectMembersRecyclerView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (membersRecyclerView == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.tvSubTitle;
            android.widget.TextView tvSubTitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.tvTitle;
            android.widget.TextView tvTitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.userSearchBar;
            com.tencent.wemeet.module.member.view.openappshare.SearchMembersInputView userSearchBar =
                    (com.tencent.wemeet.module.member.view.openappshare.SearchMembersInputView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (userSearchBar == null) {
                break missingId;
            }

            // rootView is passed through without a cast, so any View that holds these children can
            // serve as the root.
            return new OpenAppShareSearchMembersBinding(rootView, btnReload, ivErrorIcon,
                    llFailedView, llLoadingView, membersRecyclerView, tvSubTitle, tvTitle,
                    userSearchBar);
        }
        // Converts the failing id to its package:type/entry resource name for the message. A bare
        // integer id could not be matched to a view in the layout by reading the message alone.
        android.content.res.Resources res = rootView.getResources();
        String name = res.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static OpenAppShareSearchMembersBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because it is both the inflation target and the root that bind
        // searches. A null parent fails here, with the message "parent", before anything is
        // inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so they are part of
        // parent's tree before bind runs.
        inflater.inflate(
                com.tencent.wemeet.module.member.R.layout
                        .open_app_share_search_members_container_view,
                parent);
        // Binds parent, not a separate inflated view, so getRoot on the result returns the
        // caller's own container.
        return OpenAppShareSearchMembersBinding.bind(parent);
    }
}
