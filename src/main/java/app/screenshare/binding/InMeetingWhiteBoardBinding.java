/*
 * Binds the in-meeting whiteboard panel: an edit-button frame, an NXViewStub bound from
 * clWhiteBoardExitPortraitRect, a toolbar more-view, a page frame, the whiteboard toolbar and the
 * whiteboard view container. inflate merges the layout's content into the given parent, so the
 * binding's root is that parent, and bind then finds the six children beneath it. Because the root
 * can be any View, bind casts nothing and only checks that every child is present, throwing with
 * the first missing id otherwise.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardToolbar;
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardToolbarMoreView;
import com.tencent.wemeet.module.screenshare.view.whiteboard.WhiteBoardViewContainer;
import com.tencent.wemeet.nxui.NXViewStub;

public final class InMeetingWhiteBoardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout editButtonLayout;

    @NonNull
    public final NXViewStub exitPortraitRect;

    @NonNull
    public final InMeetingWhiteBoardToolbarMoreView moreView;

    @NonNull
    public final FrameLayout pageLayout;

    @NonNull
    public final InMeetingWhiteBoardToolbar toolbar;

    @NonNull
    public final WhiteBoardViewContainer whiteBoardContainer;

    /**
     * Constructor arguments follow the field order, not the lookup order used in bind.
     */
    private InMeetingWhiteBoardBinding(@NonNull View rootView, @NonNull FrameLayout editButtonLayout,
            @NonNull NXViewStub exitPortraitRect,
            @NonNull InMeetingWhiteBoardToolbarMoreView inMeetingWhiteBoardToolbarMoreView,
            @NonNull FrameLayout pageLayout, @NonNull InMeetingWhiteBoardToolbar toolbar,
            @NonNull WhiteBoardViewContainer whiteBoardContainer) {
        this.rootView = rootView;
        this.editButtonLayout = editButtonLayout;
        this.exitPortraitRect = exitPortraitRect;
        this.moreView = inMeetingWhiteBoardToolbarMoreView;
        this.pageLayout = pageLayout;
        this.toolbar = toolbar;
        this.whiteBoardContainer = whiteBoardContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required because the layout is attached to it directly; the null check turns a
     * missing parent into a NullPointerException named parent before anything is inflated.
     */
    @NonNull
    public static InMeetingWhiteBoardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the content to parent and returns parent; the return value is
        // ignored and parent is bound instead, so calling inflate twice on the same parent adds
        // the content twice.
        inflater.inflate(R.layout.panel_in_meeting_white_board, parent);
        return bind(parent);
    }

    @NonNull
    public static InMeetingWhiteBoardBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups run in a fixed order, and the first that returns null breaks out with id
        // naming it. For example, with btnWhiteBoardEdit and clWhiteBoardExitPortraitRect present
        // but inMeetingWhiteBoardToolbarMoreView absent, the exception names
        // inMeetingWhiteBoardToolbarMoreView and the later views are never looked up.
        missingId: {
            id = R.id.btnWhiteBoardEdit;
            FrameLayout editButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (editButtonLayout == null) {
                break missingId;
            }

            id = R.id.clWhiteBoardExitPortraitRect;
            NXViewStub exitPortraitRect = ViewBindings.findChildViewById(rootView, id);
            if (exitPortraitRect == null) {
                break missingId;
            }

            id = R.id.inMeetingWhiteBoardToolbarMoreView;
            InMeetingWhiteBoardToolbarMoreView inMeetingWhiteBoardToolbarMoreView = ViewBindings.findChildViewById(
                rootView, id);
            if (inMeetingWhiteBoardToolbarMoreView == null) {
                break missingId;
            }

            id = R.id.layoutWhiteBoardPage;
            FrameLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageLayout == null) {
                break missingId;
            }

            id = R.id.wbToolbar;
            InMeetingWhiteBoardToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.whiteBoardViewContainer;
            WhiteBoardViewContainer whiteBoardContainer = ViewBindings.findChildViewById(rootView, id);
            if (whiteBoardContainer == null) {
                break missingId;
            }

            return new InMeetingWhiteBoardBinding(rootView, editButtonLayout, exitPortraitRect, inMeetingWhiteBoardToolbarMoreView, pageLayout, toolbar, whiteBoardContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
