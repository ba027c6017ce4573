/*
 * Binds a layout whose root is a WhiteBoardView and exposes that same view as whiteBoard. inflate
 * creates the layout detached, adds it to parent only when asked, and passes the root to bind.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmboard.sdk.view.WhiteBoardView;
import com.tencent.wemeet.module.screenshare.R;

public final class InMeetingWhiteBoardViewBinding implements ViewBinding {
    @NonNull
    private final WhiteBoardView rootView;

    @NonNull
    public final WhiteBoardView whiteBoard;

    private InMeetingWhiteBoardViewBinding(@NonNull WhiteBoardView rootView, @NonNull WhiteBoardView whiteBoard) {
        this.rootView = rootView;
        this.whiteBoard = whiteBoard;
    }

    @Override
    @NonNull
    public WhiteBoardView getRoot() {
        return rootView;
    }

    @NonNull
    public static InMeetingWhiteBoardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.panel_in_meeting_white_board_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InMeetingWhiteBoardViewBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException naming rootView, rather than later at
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done: whiteBoard is the root cast to WhiteBoardView, so getRoot() and
        // whiteBoard return the same object, and a root of any other type throws
        // ClassCastException here.
        WhiteBoardView whiteBoard = (WhiteBoardView) rootView;

        return new InMeetingWhiteBoardViewBinding((WhiteBoardView) rootView, whiteBoard
        );
    }
}
