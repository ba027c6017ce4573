/*
 * Binds a snack-style progress bar: a message text, a progress bar, a close image, and a spacer.
 * inflate attaches the layout's content to a given parent and binds that parent, so getRoot
 * returns the parent. bind can also be called on an existing hierarchy. Lookups run in the order
 * closeImage, progressBar, singleLineBottomSpace, tvMessage. The first missing id throws a
 * NullPointerException that names it.
 */
package webcore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webcore.R;

/**
 * Snack样式进度条
 * */
public final class SnackProgressBarBinding implements ViewBinding {
    /**
     * The parent from inflate, or any view given to bind; it is not cast, so its type is
     * unconstrained.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A Space is bound like the other children, so its absence also stops binding.
     */
    @NonNull
    public final Space singleLineBottomSpace;

    @NonNull
    public final TextView tvMessage;

    private SnackProgressBarBinding(@NonNull View rootView, @NonNull ImageView closeImage,
            @NonNull ProgressBar progressBar, @NonNull Space singleLineBottomSpace,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.progressBar = progressBar;
        this.singleLineBottomSpace = singleLineBottomSpace;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SnackProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Gives a clear "parent" message before inflating, since binding depends on the content
        // being attached to parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the content to parent; the returned view is not kept because bind searches
        // parent.
        inflater.inflate(R.layout.wm_webcore_snack_progress_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static SnackProgressBarBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id set, so the message names the first child that
        // was missing.
        missingId: {
            id = R.id.closeImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.singleLineBottomSpace;
            Space singleLineBottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (singleLineBottomSpace == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Reached only when all four children are present.
            return new SnackProgressBarBinding(rootView, closeImage, progressBar, singleLineBottomSpace, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
