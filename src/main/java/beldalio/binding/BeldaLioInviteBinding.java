/*
 * Inflates the wm_quick_record_activity_invite layout and binds its required child views to typed,
 * final fields on one object. Both inflate overloads end in bind, which looks the children up by
 * ID in a fixed order and stops at the first one missing. A binding is therefore either complete
 * or never created.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import com.tencent.wemeet.module.beldalio.R;

import androidx.viewbinding.ViewBindings;

public final class BeldaLioInviteBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout container;

    public final LinearLayout loadingLayout;

    public final WemeetPAGView loadingView;

    public final LinearLayout loadingViewParent;

    /**
     * Not looked up by ID: bind sets it to the root view itself, so it is the same object that
     * getRoot returns.
     */
    public final ConstraintLayout rootLayout;

    public final View touchView;

    private BeldaLioInviteBinding(
            ConstraintLayout rootView,
            FrameLayout container,
            LinearLayout loadingLayout,
            WemeetPAGView loadingView,
            LinearLayout loadingViewParent,
            ConstraintLayout rootLayout,
            View touchView
    ) {
        this.rootView = rootView;
        this.container = container;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.loadingViewParent = loadingViewParent;
        this.rootLayout = rootLayout;
        this.touchView = touchView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BeldaLioInviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the root by hand when attachToParent is true; parent must be non-null in that case or
     * addView throws.
     */
    public static BeldaLioInviteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wm_quick_record_activity_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BeldaLioInviteBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
        // view that was not found; e.g. if loading_view is absent, container and loading_layout
        // are found, the third lookup breaks, and the message names loading_view.
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.loading_view;
            WemeetPAGView loadingView = (WemeetPAGView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.loading_view_parent;
            LinearLayout loadingViewParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingViewParent == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a root of another type throws
            // ClassCastException here.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.touch_view;
            View touchView = ViewBindings.findChildViewById(rootView, id);
            if (touchView == null) {
                break missingId;
            }

            return new BeldaLioInviteBinding((ConstraintLayout) rootView, container, loadingLayout,
                    loadingView, loadingViewParent, rootLayout, touchView);
        }
        // Turns the numeric ID into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
