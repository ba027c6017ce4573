/*
 * Holds typed references to five child views of a ConstraintLayout root so callers can reach them
 * without searching again. The static bind method looks up each child under the given root in a
 * fixed order. Only when every lookup succeeds does it build the binding through the private
 * constructor, and getRoot returns that same root. The first child not found ends the lookups and
 * raises an exception naming its resource.
 */
package appbox.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.appbox.R;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The type Vote icon binding.
 */
public final class VoteIconBinding implements ViewBinding {
    /**
     * The view passed to bind, after the cast, kept so getRoot can return it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Iv.
     */
    @NonNull
    public final ImageView iv;

    /**
     * The Limit free.
     */
    @NonNull
    public final TextView limitFreeTv;

    /**
     * The Name.
     */
    @NonNull
    public final TextView nameTv;

    /**
     * The New icon.
     */
    @NonNull
    public final ImageView newIcon;

    /**
     * The Un read count.
     */
    @NonNull
    public final TextView unReadCount;

    /**
     * Private, so instances come only from bind, where every argument has already been checked as
     * non-null.
     */
    private VoteIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv, @NonNull TextView limitFreeTv,
            @NonNull TextView nameTv, @NonNull ImageView newIcon, @NonNull TextView unReadCount) {
        this.rootView = rootView;
        this.iv = iv;
        this.limitFreeTv = limitFreeTv;
        this.nameTv = nameTv;
        this.newIcon = newIcon;
        this.unReadCount = unReadCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Bind vote icon binding.
     *
     * @param rootView the root view
     * @return the vote icon binding
     */
    @NonNull
    public static VoteIconBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was not found, so the code after the block can report it.
        missingId:
        {
            // The lookups run in this order, so if several children are missing, the first one in
            // this sequence is the one reported.
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.limitFreeTv;
            TextView limitFreeTv = ViewBindings.findChildViewById(rootView, id);
            if (limitFreeTv == null) {
                break missingId;
            }

            id = R.id.nameTV;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.newIcon;
            ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
            if (newIcon == null) {
                break missingId;
            }

            id = R.id.unReadCount;
            TextView unReadCount = ViewBindings.findChildViewById(rootView, id);
            if (unReadCount == null) {
                break missingId;
            }

            // The root must be a VoteIconView (appbox's or vote's, both ConstraintLayouts), or the
            // cast throws after all five children were found.
            return new VoteIconBinding((ConstraintLayout) rootView, iv, limitFreeTv, nameTv, newIcon, unReadCount);
        }
        // This is reached only through a break. getResourceName turns the numeric id into its
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
