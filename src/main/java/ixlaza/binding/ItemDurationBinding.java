package ixlaza.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a ConstraintLayout root holding a duration text and a join-time text. The root view
 * must itself be a ConstraintLayout, or bind fails with a ClassCastException.
 */
public final class ItemDurationBinding implements ViewBinding {
    /**
     * The view corresponding to this binding.
     * @see #getRoot()
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * The root {@code ConstraintLayout} itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    /**
     * The view with the ID {@code tvItemDuration}.
     */
    @NonNull
    public final android.widget.TextView duration;

    /**
     * The view with the ID {@code tvItemJoinTime}.
     */
    @NonNull
    public final android.widget.TextView joinTime;

    private ItemDurationBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout layout,
            @NonNull android.widget.TextView duration, @NonNull android.widget.TextView joinTime) {
        // The root and the layout field are the same object, because bind passes the root view for
        // both.
        this.root = root;
        this.layout = layout;
        this.duration = duration;
        this.joinTime = joinTime;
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
    public static ItemDurationBinding bind(@NonNull android.view.View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The label lets any failed lookup jump straight to the error path with id still holding
        // the ID that failed.
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type fails here before a
            // missing child is reported.
            androidx.constraintlayout.widget.ConstraintLayout layout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.tvItemDuration;
            android.widget.TextView duration = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.tvItemJoinTime;
            android.widget.TextView joinTime = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (joinTime == null) {
                break missingId;
            }

            // The layout is passed twice on purpose: it fills both the root and the public layout
            // field.
            return new ItemDurationBinding(layout, layout, duration, joinTime);
        }
        // This is reached only through a break, so id is always the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never get a
        // partly bound result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
