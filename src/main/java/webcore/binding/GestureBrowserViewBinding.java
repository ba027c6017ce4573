/*
 * Wraps the webcore_gesture_browser_view layout, whose root is itself a GestureBrowserView with no
 * children bound by ID, so bind only checks the root for null and casts it.
 */
package webcore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webcore.R;
import com.tencent.wemeet.components.webcore.view.GestureBrowserView;

public final class GestureBrowserViewBinding implements ViewBinding {
    @NonNull
    private final GestureBrowserView rootView;

    private GestureBrowserViewBinding(@NonNull GestureBrowserView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GestureBrowserView getRoot() {
        return rootView;
    }

    @NonNull
    public static GestureBrowserViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params, so the root's layout_* attributes
        // do not take effect until the view is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GestureBrowserViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent. The
        // view is added only when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.webcore_gesture_browser_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GestureBrowserViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless rootView is a GestureBrowserView.
        return new GestureBrowserViewBinding((GestureBrowserView) rootView);
    }
}
