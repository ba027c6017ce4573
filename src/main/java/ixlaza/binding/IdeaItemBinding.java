package ixlaza.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for an idea cell with a summary header, a content text and an image. The root must be a
 * ConstraintLayout.
 */
public final class IdeaItemBinding implements ViewBinding {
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
     * The view with the ID {@code ideaContent}.
     */
    @NonNull
    public final android.widget.TextView content;

    /**
     * The view with the ID {@code ideaImage}.
     */
    @NonNull
    public final android.widget.ImageView image;

    private IdeaItemBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull SummaryHeaderBinding cellHeader, @NonNull android.widget.TextView content,
            @NonNull android.widget.ImageView image) {
        this.root = root;
        this.cellHeader = cellHeader;
        this.content = content;
        this.image = image;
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
    public static IdeaItemBinding bind(@NonNull android.view.View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The order is cellHeader, ideaContent, ideaImage. Only the first missing ID is reported.
        missingId: {
            id = R.id.cellHeader;
            View cellHeader = ViewBindings.findChildViewById(rootView, id);
            if (cellHeader == null) {
                break missingId;
            }
            // The nested header bind can throw before ideaContent is looked up.
            SummaryHeaderBinding cellHeaderBinding = SummaryHeaderBinding.bind(cellHeader);

            id = R.id.ideaContent;
            android.widget.TextView content = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ideaImage;
            android.widget.ImageView image = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root is cast only after all children are found.
            return new IdeaItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cellHeaderBinding,
                    content, image);
        }
        // This is reached only through a break, so id names the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
