/*
 * Inflates the video view layout into a given parent and binds that parent as root, exposing its
 * single SingleVideoViewWrapper child. The same parent object is both the inflate target and the
 * binding root, so getRoot returns the caller's ViewGroup.
 */
package app.component2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.nxui.component.R;
import com.tencent.wemeet.nxui.component.SingleVideoViewWrapper;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for the wm_video_view layout, inflated into its parent.
 */
@SuppressWarnings("all")
public final class VideoWrapperBinding implements ViewBinding {

    @NonNull
    private final View root;

    /**
     * Looked up under id wrapper; bind throws before construction if it is missing, so this field
     * is never null.
     */
    @NonNull
    public final SingleVideoViewWrapper wrapper;

    private VideoWrapperBinding(@NonNull View root, @NonNull SingleVideoViewWrapper wrapper) {
        this.root = root;
        this.wrapper = wrapper;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VideoWrapperBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent here is what lets bind(parent) find the wrapper child right after.
        inflater.inflate(R.layout.wm_video_view, parent);
        return bind(parent);
    }

    @NonNull
    public static VideoWrapperBinding bind(@NonNull View rootView) {
        final int id;
        // missing resource IDs will be reported below
        SingleVideoViewWrapper wrapper = (SingleVideoViewWrapper) ViewBindings.findChildViewById(rootView, id = R.id.wrapper);
        if (wrapper == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new VideoWrapperBinding(rootView, wrapper);
    }
}
