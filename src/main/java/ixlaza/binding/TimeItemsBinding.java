package ixlaza.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for two nested TitledIconItemBinding rows under a ConstraintLayout root.
 */
public final class TimeItemsBinding implements ViewBinding {
    /**
     * The view corresponding to this binding.
     * @see #getRoot()
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * The view with the ID {@code elapsedItem}.
     *
     * @see TitledIconItemBinding
     */
    @NonNull
    public final TitledIconItemBinding elapsedItem;

    /**
     * The view with the ID {@code joinItem}.
     *
     * @see TitledIconItemBinding
     */
    @NonNull
    public final TitledIconItemBinding joinItem;

    /**
     * Both nested bindings share a type. Swapping elapsedItem and joinItem in the call inside bind
     * would compile silently.
     */
    private TimeItemsBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull TitledIconItemBinding elapsedItem, @NonNull TitledIconItemBinding joinItem) {
        this.root = root;
        this.elapsedItem = elapsedItem;
        this.joinItem = joinItem;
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
    public static TimeItemsBinding bind(@NonNull android.view.View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The order is elapsedItem, then joinItem. Each nested bind runs right after its lookup
        // and may throw first.
        missingId: {
            id = R.id.elapsedItem;
            View elapsedItem = ViewBindings.findChildViewById(rootView, id);
            if (elapsedItem == null) {
                break missingId;
            }
            TitledIconItemBinding elapsedItemBinding = TitledIconItemBinding.bind(elapsedItem);

            id = R.id.joinItem;
            View joinItem = ViewBindings.findChildViewById(rootView, id);
            if (joinItem == null) {
                break missingId;
            }
            TitledIconItemBinding joinItemBinding = TitledIconItemBinding.bind(joinItem);

            // The root is cast only after both rows are bound.
            return new TimeItemsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, elapsedItemBinding,
                    joinItemBinding);
        }
        // This is reached only through a break, so id names the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
