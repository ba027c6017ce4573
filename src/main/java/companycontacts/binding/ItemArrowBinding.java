/*
 * Binds a row layout with a title, a data text, a description text and an arrow image under a
 * ConstraintLayout root. Only bind is offered, so the caller inflates the row and passes its root.
 * bind looks up the four children in order and returns a complete binding, or throws naming the
 * first absent ID.
 */
package companycontacts.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;

import androidx.viewbinding.ViewBindings;

public final class ItemArrowBinding implements ViewBinding {
    /**
     * The root is typed as ConstraintLayout, so getRoot returns it without a cast at the call
     * site.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvDescData;

    @NonNull
    public final TextView tvTitle;

    private ItemArrowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivArrow,
            @NonNull TextView tvData,
            @NonNull TextView tvDescData,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvData = tvData;
        this.tvDescData = tvDescData;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArrowBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it naming the first view that was
        // not found.
        missingId:
        {
            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tvData;
            TextView tvData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tvDescData;
            TextView tvDescData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescData == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast of the root to ConstraintLayout happens only here, after all four children
            // are found. A root of another class throws ClassCastException.
            return new ItemArrowBinding((ConstraintLayout) rootView, ivArrow, tvData, tvDescData, tvTitle);
        }
        // For example, if ivArrow and tvData are found but tvDescData is not, id is
        // R.id.tvDescData, tvTitle is never searched, and the message ends with
        // package:id/tvDescData.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
