package ixlaza.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a document cell with a summary header, icon, title, creator, creation time and
 * empty-state text. The root must be a ConstraintLayout.
 */
public final class DocItemBinding implements ViewBinding {
    /**
     * The view corresponding to this binding.
     * @see #getRoot()
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * The view with the ID {@code cellHeader}.
     *
     * @see SummaryHeaderBinding
     */
    @NonNull
    public final SummaryHeaderBinding cellHeader;

    /**
     * The view with the ID {@code docCreateName}.
     */
    @NonNull
    public final android.widget.TextView createName;

    /**
     * The view with the ID {@code docCreateTime}.
     */
    @NonNull
    public final android.widget.TextView createTime;

    /**
     * The view with the ID {@code docIcon}.
     */
    @NonNull
    public final android.widget.ImageView icon;

    /**
     * The view with the ID {@code docTitle}.
     */
    @NonNull
    public final android.widget.TextView title;

    /**
     * The view with the ID {@code emptyDocDesc}.
     */
    @NonNull
    public final android.widget.TextView emptyDesc;

    /**
     * Four TextView parameters are passed positionally: createName, createTime, title and
     * emptyDesc. Keep the call in bind in the same order.
     */
    private DocItemBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull SummaryHeaderBinding cellHeader, @NonNull android.widget.TextView createName,
            @NonNull android.widget.TextView createTime, @NonNull android.widget.ImageView icon,
            @NonNull android.widget.TextView title, @NonNull android.widget.TextView emptyDesc) {
        this.root = root;
        this.cellHeader = cellHeader;
        this.createName = createName;
        this.createTime = createTime;
        this.icon = icon;
        this.title = title;
        this.emptyDesc = emptyDesc;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds to the views inside {@code rootView}.
     */
    @NonNull
    public static DocItemBinding bind(@NonNull android.view.View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The order is cellHeader, docCreateName, docCreateTime, docIcon, docTitle, emptyDocDesc.
        // Only the first missing ID is reported.
        missingId: {
            id = R.id.cellHeader;
            View cellHeader = ViewBindings.findChildViewById(rootView, id);
            if (cellHeader == null) {
                break missingId;
            }
            // The nested header bind can throw before the document views are looked up.
            SummaryHeaderBinding cellHeaderBinding = SummaryHeaderBinding.bind(cellHeader);

            id = R.id.docCreateName;
            android.widget.TextView createName = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (createName == null) {
                break missingId;
            }

            id = R.id.docCreateTime;
            android.widget.TextView createTime = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (createTime == null) {
                break missingId;
            }

            id = R.id.docIcon;
            android.widget.ImageView icon = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.docTitle;
            android.widget.TextView title = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.emptyDocDesc;
            // This uses the imported TextView. It is the same class as the fully qualified
            // android.widget.TextView used above.
            TextView emptyDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyDesc == null) {
                break missingId;
            }

            // The root is cast only after all six children are found.
            return new DocItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cellHeaderBinding,
                    createName, createTime, icon, title, emptyDesc);
        }
        // This is reached only through a break, so id names the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
