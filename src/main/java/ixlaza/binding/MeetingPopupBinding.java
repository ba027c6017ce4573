package ixlaza.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a popup with a ConstraintLayout root, two image views and three text views. All five
 * children are required.
 */
public final class MeetingPopupBinding implements ViewBinding {
    /**
     * The view corresponding to this binding.
     * @see #getRoot()
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * The view with the ID {@code ivBg}.
     */
    @NonNull
    public final android.widget.ImageView background;

    /**
     * The view with the ID {@code ivClose}.
     */
    @NonNull
    public final android.widget.ImageView close;

    /**
     * The view with the ID {@code tvContent}.
     */
    @NonNull
    public final android.widget.TextView content;

    /**
     * The view with the ID {@code tvSync}.
     */
    @NonNull
    public final android.widget.TextView sync;

    /**
     * The view with the ID {@code tvTitle}.
     */
    @NonNull
    public final android.widget.TextView title;

    /**
     * The two ImageView parameters and the three TextView parameters share types. Swapping
     * arguments in the call inside bind would still compile but wire the wrong views.
     */
    private MeetingPopupBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull android.widget.ImageView background, @NonNull android.widget.ImageView close,
            @NonNull android.widget.TextView content, @NonNull android.widget.TextView sync,
            @NonNull android.widget.TextView title) {
        this.root = root;
        this.background = background;
        this.close = close;
        this.content = content;
        this.sync = sync;
        this.title = title;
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
    public static MeetingPopupBinding bind(@NonNull android.view.View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Children are checked in the order ivBg, ivClose, tvContent, tvSync, tvTitle. When
        // several are missing, only the first in that order is named.
        missingId: {
            id = R.id.ivBg;
            android.widget.ImageView background = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.ivClose;
            android.widget.ImageView close = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.tvContent;
            android.widget.TextView content = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tvSync;
            android.widget.TextView sync = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (sync == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            android.widget.TextView title = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A root that is not a
            // ConstraintLayout therefore fails here with a ClassCastException, and only when
            // nothing is missing.
            return new MeetingPopupBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, background,
                    close, content, sync, title);
        }
        // This is reached only through a break, so id names the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // The error message is the full resource name of the missing view, taken from the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
