package ixlaza.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.module.historicalmeetings.view.ChatRecordItemView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a summary header plus two chat record item views under a ConstraintLayout root.
 */
public final class RecordItemsBinding implements ViewBinding {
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
     * The view with the ID {@code recordItem1}.
     */
    @NonNull
    public final ChatRecordItemView recordItem1;

    /**
     * The view with the ID {@code recordItem2}.
     */
    @NonNull
    public final ChatRecordItemView recordItem2;

    /**
     * recordItem1 and recordItem2 share a type. Their argument order in bind decides which view
     * each field holds.
     */
    private RecordItemsBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull SummaryHeaderBinding cellHeader,
            @NonNull ChatRecordItemView recordItem1, @NonNull ChatRecordItemView recordItem2) {
        this.root = root;
        this.cellHeader = cellHeader;
        this.recordItem1 = recordItem1;
        this.recordItem2 = recordItem2;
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
    public static RecordItemsBinding bind(@NonNull android.view.View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The order is cellHeader, recordItem1, recordItem2. Only the first missing ID is
        // reported.
        missingId: {
            id = R.id.cellHeader;
            View cellHeader = ViewBindings.findChildViewById(rootView, id);
            if (cellHeader == null) {
                break missingId;
            }
            // The nested header bind can throw on its own before recordItem1 is looked up.
            SummaryHeaderBinding cellHeaderBinding = SummaryHeaderBinding.bind(cellHeader);

            id = R.id.recordItem1;
            ChatRecordItemView recordItem1 = (ChatRecordItemView) ViewBindings.findChildViewById(rootView, id);
            if (recordItem1 == null) {
                break missingId;
            }

            id = R.id.recordItem2;
            ChatRecordItemView recordItem2 = (ChatRecordItemView) ViewBindings.findChildViewById(rootView, id);
            if (recordItem2 == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a root of the wrong type
            // surfaces here.
            return new RecordItemsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cellHeaderBinding,
                    recordItem1, recordItem2);
        }
        // This is reached only through a break, so id names the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
