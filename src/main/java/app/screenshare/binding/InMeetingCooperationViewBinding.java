/*
 * Binds the in-meeting cooperation panel: a ConstraintLayout root that also serves as the
 * container field, a whiteboard toolbar, a toolbar more-view and a clear-menu view. inflate builds
 * the layout detached, attaches it to parent only on request and hands the root to bind. bind
 * finds the three children in order and, if any is absent, throws naming the first missing id.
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
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingCooperationToolbarMoreView;
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardToolbar;
import com.tencent.wemeet.module.screenshare.view.whiteboard.WhiteBoardToolbarClearMenuView;

public final class InMeetingCooperationViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WhiteBoardToolbarClearMenuView clearMenuView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final InMeetingWhiteBoardToolbar cooperationToolbar;

    @NonNull
    public final InMeetingCooperationToolbarMoreView moreView;

    /**
     * Parameter order differs from the lookup order in bind, so arguments must be matched by role,
     * not by the order they were found in.
     */
    private InMeetingCooperationViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull WhiteBoardToolbarClearMenuView whiteBoardToolbarClearMenuView,
            @NonNull ConstraintLayout container, @NonNull InMeetingWhiteBoardToolbar cooperationToolbar,
            @NonNull InMeetingCooperationToolbarMoreView inMeetingCooperationToolbarMoreView) {
        this.rootView = rootView;
        this.clearMenuView = whiteBoardToolbarClearMenuView;
        this.container = container;
        this.cooperationToolbar = cooperationToolbar;
        this.moreView = inMeetingCooperationToolbarMoreView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InMeetingCooperationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.panel_in_meeting_cooperation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InMeetingCooperationViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is the root itself, taken by cast rather than looked up, because
            // ViewBindings.findChildViewById searches only the root's children and never matches
            // the root; a root that is not a ConstraintLayout throws ClassCastException here,
            // before any lookup.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // If any lookup below fails, control breaks out with id set to that lookup's id; for
            // example, a missing clear-menu view yields a message naming
            // whiteBoardToolbarClearMenuView.
            id = R.id.cooperationToolbar;
            InMeetingWhiteBoardToolbar cooperationToolbar = ViewBindings.findChildViewById(rootView, id);
            if (cooperationToolbar == null) {
                break missingId;
            }

            id = R.id.inMeetingCooperationToolbarMoreView;
            InMeetingCooperationToolbarMoreView inMeetingCooperationToolbarMoreView = ViewBindings.findChildViewById(
                rootView, id);
            if (inMeetingCooperationToolbarMoreView == null) {
                break missingId;
            }

            id = R.id.whiteBoardToolbarClearMenuView;
            WhiteBoardToolbarClearMenuView clearMenuView = ViewBindings.findChildViewById(rootView, id);
            if (clearMenuView == null) {
                break missingId;
            }

            // container and the first constructor argument are the same object.
            return new InMeetingCooperationViewBinding((ConstraintLayout) rootView, clearMenuView, container, cooperationToolbar, inMeetingCooperationToolbarMoreView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
