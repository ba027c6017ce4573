/*
 * View binding for the brush bubble window layout, whose root is an NXViewStub and which exposes
 * no child views; inflate builds the layout and hands its root to bind, which only checks the root
 * and casts it.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.nxui.NXViewStub;

public final class BrushBubbleWindowBinding implements ViewBinding {
    @NonNull
    private final NXViewStub rootView;

    private BrushBubbleWindowBinding(@NonNull NXViewStub rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NXViewStub getRoot() {
        return rootView;
    }

    @NonNull
    public static BrushBubbleWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, with parent only supplying layout parameters; attaching happens
        // explicitly below, and only when asked for.
        View root = inflater.inflate(R.layout.layout_brush_bubble_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrushBubbleWindowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not an NXViewStub.
        return new BrushBubbleWindowBinding((NXViewStub) rootView);
    }
}
