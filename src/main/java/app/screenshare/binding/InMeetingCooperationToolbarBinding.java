/*
 * Binds the in-meeting cooperation toolbar layout: a ConstraintLayout root that holds a
 * BrushBubbleWindow, its RadiusShadowLayout container, an inner ConstraintLayout and that layout's
 * RadiusShadowLayout container. inflate creates the layout detached, adds it to parent only when
 * asked, then passes the root to bind. bind resolves the four children one after another and
 * throws on the first absent one, so a binding never holds a null view.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.whiteboard.BrushBubbleWindow;
import com.tencent.wemeet.sdk.base.widget.RadiusShadowLayout;

public final class InMeetingCooperationToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BrushBubbleWindow brushBubbleWindow;

    @NonNull
    public final RadiusShadowLayout bubbleWindowContainer;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final RadiusShadowLayout layoutRootContainer;

    private InMeetingCooperationToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull BrushBubbleWindow brushBubbleWindow,
            @NonNull RadiusShadowLayout bubbleWindowContainer, @NonNull ConstraintLayout layoutRoot,
            @NonNull RadiusShadowLayout layoutRootContainer) {
        this.rootView = rootView;
        this.brushBubbleWindow = brushBubbleWindow;
        this.bubbleWindowContainer = bubbleWindowContainer;
        this.layoutRoot = layoutRoot;
        this.layoutRootContainer = layoutRootContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InMeetingCooperationToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, while parent, when given,
        // still supplies layout parameters for it; with attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.panel_in_meeting_cooperation_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InMeetingCooperationToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this fixed order; a missing view breaks out to the error path with id
        // left at that view's id, so the exception names the first absent view. For example, if
        // bubbleWindow and bubbleWindowContainer are found but layoutRoot is not, the message ends
        // with the resource name of layoutRoot.
        missingId: {
            // The field brushBubbleWindow is filled from the id bubbleWindow.
            id = R.id.bubbleWindow;
            BrushBubbleWindow brushBubbleWindow = ViewBindings.findChildViewById(rootView, id);
            if (brushBubbleWindow == null) {
                break missingId;
            }

            id = R.id.bubbleWindowContainer;
            RadiusShadowLayout bubbleWindowContainer = ViewBindings.findChildViewById(rootView, id);
            if (bubbleWindowContainer == null) {
                break missingId;
            }

            id = R.id.layoutRoot;
            ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.layoutRootContainer;
            RadiusShadowLayout layoutRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutRootContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new InMeetingCooperationToolbarBinding((ConstraintLayout) rootView, brushBubbleWindow,
                    bubbleWindowContainer, layoutRoot, layoutRootContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
