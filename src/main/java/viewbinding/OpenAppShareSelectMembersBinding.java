/*
 * Binds the select-members screen layout, rooted in a ConstraintLayout, to typed fields. These
 * cover its header, its two buttons, the title, the search container, the selected count and the
 * expand text. inflate creates the layout without attaching it, adds it to the parent only when
 * asked, and then binds the inflated root itself, so getRoot returns the new layout and not the
 * parent. bind looks up seven ids in order and throws naming the first one that is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class OpenAppShareSelectMembersBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.ImageView btnGoBack;
    @NonNull
    public final android.widget.FrameLayout headerView;
    @NonNull
    public final com.tencent.wemeet.module.member.view.openappshare.SearchMembersContainerView
        searchMembersContainer;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Typed as the custom SelectMembersCountView, and bind casts to it, so the layout must declare
     * that class, or a subclass, under this id.
     */
    @NonNull
    public final com.tencent.wemeet.module.member.view.openappshare.SelectMembersCountView tvCount;
    @NonNull
    public final android.widget.TextView tvExpandSelected;

    private OpenAppShareSelectMembersBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.Button btnConfirm, @NonNull android.widget.ImageView btnGoBack,
            @NonNull android.widget.FrameLayout headerView,
            @NonNull
                    com.tencent.wemeet.module.member.view.openappshare.SearchMembersContainerView
                searchMembersContainer,
            @NonNull android.widget.TextView title,
            @NonNull com.tencent.wemeet.module.member.view.openappshare.SelectMembersCountView
                tvCount,
            @NonNull android.widget.TextView tvExpandSelected) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnGoBack = btnGoBack;
        this.headerView = headerView;
        this.searchMembersContainer = searchMembersContainer;
        this.title = title;
        this.tvCount = tvCount;
        this.tvExpandSelected = tvExpandSelected;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenAppShareSelectMembersBinding bind(@NonNull android.view.View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookup order decides which id is reported. With title and tvCount both missing, id holds
        // R.id.title when the break happens, because title is checked first.
        missingId: {
            id = com.tencent.wemeet.module.member.R.id.btnConfirm;
            android.widget.Button btnConfirm = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.btnGoBack;
            android.widget.ImageView btnGoBack = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnGoBack == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.headerView;
            android.widget.FrameLayout headerView = (android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.searchMembersContainer;
            com.tencent.wemeet.module.member.view.openappshare.SearchMembersContainerView
                    searchMembersContainer = (com.tencent.wemeet.module.member.view.openappshare.SearchMembersContainerView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchMembersContainer == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.title;
            android.widget.TextView title = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.tvCount;
            com.tencent.wemeet.module.member.view.openappshare.SelectMembersCountView tvCount =
                    (com.tencent.wemeet.module.member.view.openappshare.SelectMembersCountView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.tvExpandSelected;
            android.widget.TextView tvExpandSelected = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvExpandSelected == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after all lookups pass. A root of another
            // type throws ClassCastException here instead of the missing-view error.
            return new OpenAppShareSelectMembersBinding(
                    (androidx.constraintlayout.widget.ConstraintLayout) rootView, btnConfirm,
                    btnGoBack, headerView, searchMembersContainer, title, tvCount, tvExpandSelected);
        }
        // id still holds the last value assigned, which is the id whose lookup returned null.
        android.content.res.Resources res = rootView.getResources();
        String name = res.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static OpenAppShareSelectMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops inflate from attaching, so root is the layout's own top view and
        // parent only supplies layout parameters. parent may be null when nothing is to be
        // attached.
        android.view.View root = inflater
                .inflate(com.tencent.wemeet.module.member.R.layout
                                .open_app_share_select_members_root_view, parent, false);
        // Attaching is done by hand after inflation. With attachToParent true, parent must be
        // non-null or the addView call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds root, so getRoot on the result is the inflated ConstraintLayout, whether or not it
        // was added to parent.
        return OpenAppShareSelectMembersBinding.bind(root);
    }
}
