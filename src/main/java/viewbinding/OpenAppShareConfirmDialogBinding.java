/*
 * Binds the views of the open-app share confirm dialog layout to typed fields, so callers reach
 * them without their own lookups. The layout's root must be a ConstraintLayout. bind is the only
 * way in: it looks up nine child views by id in a fixed order, stops at the first one not found
 * and throws an exception naming that id. Only when all nine are present does it build the
 * binding. No inflate method is offered here, so the caller inflates the layout and passes its
 * root to bind.
 */
package viewbinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OpenAppShareConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.ImageView ivAppIcon;
    @NonNull
    public final android.widget.LinearLayout llOpenAppContainer;
    @NonNull
    public final com.tencent.wemeet.module.member.view.openappshare.ConfirmDialogMembersRecyclerView
        membersRecyclerView;
    @NonNull
    public final android.widget.TextView tvAppDesc;
    @NonNull
    public final android.widget.TextView tvAppName;
    @NonNull
    public final android.widget.TextView tvAppTitle;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * non-null.
     */
    private OpenAppShareConfirmDialogBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.Button btnCancel, @NonNull android.widget.Button btnConfirm,
            @NonNull android.widget.ImageView ivAppIcon,
            @NonNull android.widget.LinearLayout llOpenAppContainer,
            @NonNull
                    com.tencent.wemeet.module.member.view.openappshare.ConfirmDialogMembersRecyclerView
                membersRecyclerView,
            @NonNull android.widget.TextView tvAppDesc, @NonNull android.widget.TextView tvAppName,
            @NonNull android.widget.TextView tvAppTitle, @NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivAppIcon = ivAppIcon;
        this.llOpenAppContainer = llOpenAppContainer;
        this.membersRecyclerView = membersRecyclerView;
        this.tvAppDesc = tvAppDesc;
        this.tvAppName = tvAppName;
        this.tvAppTitle = tvAppTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenAppShareConfirmDialogBinding bind(@NonNull android.view.View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step stores the id in id before looking it up, so when a lookup returns null the
        // break leaves id naming exactly that view. For example, if btnCancel is found but
        // btnConfirm is not, id still holds R.id.btnConfirm when control reaches the throw, and
        // the later ids are never looked up.
        missingId: {
            id = com.tencent.wemeet.module.member.R.id.btnCancel;
            android.widget.Button btnCancel = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.btnConfirm;
            android.widget.Button btnConfirm = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.ivAppIcon;
            android.widget.ImageView ivAppIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.llOpenAppContainer;
            android.widget.LinearLayout llOpenAppContainer = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llOpenAppContainer == null) {
                break missingId;
            }

            // The cast assumes the view under this id is a ConfirmDialogMembersRecyclerView. A
            // view of another class under that id fails with ClassCastException rather than the
            // missing-view error.
            id = com.tencent.wemeet.module.member.R.id.membersRecyclerView;
            com.tencent.wemeet.module.member.view.openappshare.ConfirmDialogMembersRecyclerView
                    membersRecyclerView = (com.tencent.wemeet.module.member.view.openappshare.ConfirmDialogMembersRecyclerView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (membersRecyclerView == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.tvAppDesc;
            android.widget.TextView tvAppDesc = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAppDesc == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.tvAppName;
            android.widget.TextView tvAppName = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.tvAppTitle;
            android.widget.TextView tvAppTitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAppTitle == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.tvTitle;
            android.widget.TextView tvTitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine views were found. The cast of rootView to
            // ConstraintLayout fails with ClassCastException if the layout's root is of another
            // type.
            return new OpenAppShareConfirmDialogBinding(
                    (androidx.constraintlayout.widget.ConstraintLayout) rootView, btnCancel,
                    btnConfirm, ivAppIcon, llOpenAppContainer, membersRecyclerView, tvAppDesc,
                    tvAppName, tvAppTitle, tvTitle);
        }
        // Reached only by a break. It turns the numeric id into its full resource name (package,
        // type and entry), so the exception message identifies which view is missing instead of
        // giving a bare number.
        android.content.res.Resources res = rootView.getResources();
        String name = res.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
