/*
 * Wraps the guide dialog layout, whose root is a CardView, and exposes its animation view, two
 * images and three text views. inflate creates the layout and optionally attaches it, then hands
 * the new root to bind. bind looks up the six children by id in order and throws naming the first
 * one it cannot find.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import com.tencent.wemeet.module.appbox.R;

/**
 * The type Ai helper guide dialog binding.
 */
public final class AiHelperGuideDialogBinding implements ViewBinding {
    /**
     * Kept as CardView, the type the root is cast to in bind, so getRoot returns it without a
     * further cast.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The Guide pag view.
     */
    @NonNull
    public final WemeetPAGView guidePagView;

    /**
     * The Iv close.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * The Iv guide.
     */
    @NonNull
    public final ImageView ivGuide;

    /**
     * The Tv content.
     */
    @NonNull
    public final TextView tvContent;

    /**
     * The Tv open.
     */
    @NonNull
    public final TextView tvOpen;

    /**
     * The Tv title.
     */
    @NonNull
    public final TextView tvTitle;

    private AiHelperGuideDialogBinding(@NonNull CardView rootView,
            @NonNull WemeetPAGView guidePagView, @NonNull ImageView ivClose,
            @NonNull ImageView ivGuide, @NonNull TextView tvContent,
            @NonNull TextView tvOpen, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.guidePagView = guidePagView;
        this.ivClose = ivClose;
        this.ivGuide = ivGuide;
        this.tvContent = tvContent;
        this.tvOpen = tvOpen;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflate ai helper guide dialog binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the ai helper guide dialog binding
     */
    @NonNull
    public static AiHelperGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // parameters here; the view is added separately below.
        View root = inflater.inflate(R.layout.wm_appbox_aihelper_guide_dialog, parent, false);
        if (attachToParent) {
            // With attachToParent true and parent null this addView call throws
            // NullPointerException, so a parent is required whenever attaching.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws even though the view may already
        // have been added to parent.
        return bind(root);
    }

    /**
     * Bind ai helper guide dialog binding.
     *
     * @param rootView the root view
     * @return the ai helper guide dialog binding
     */
    @NonNull
    public static AiHelperGuideDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id is guidePAGView while the field is guidePagView; the field name differs in
            // case from the resource entry.
            id = R.id.guidePAGView;
            // Cast to WemeetPAGView at this assignment, so the id must be on that class or a
            // subclass, else ClassCastException.
            WemeetPAGView guidePagView = ViewBindings.findChildViewById(rootView, id);
            if (guidePagView == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivGuide;
            ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvOpen;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to CardView only after all six children are found, so the layout's
            // root element must be a CardView.
            return new AiHelperGuideDialogBinding((CardView) rootView, guidePagView, ivClose, ivGuide,
                    tvContent, tvOpen, tvTitle);
        }
        // Reached only by a break; id still holds the failed lookup, for example R.id.tvOpen if
        // the first four were found but tvOpen was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
