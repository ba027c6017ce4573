/*
 * Binds the wm_webcore_activity_main_common_browser layout. Its FrameLayout root is exposed both
 * by getRoot and by the container field as the same object, and no child is looked up by ID.
 */
package webcore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webcore.R;

public final class MainCommonBrowserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView. It is offered under this name so callers can add content to the
     * root frame.
     */
    @NonNull
    public final FrameLayout container;

    private MainCommonBrowserBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainCommonBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params, so the root's layout_* attributes
        // are ignored until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainCommonBrowserBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent. The
        // view is added only when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.wm_webcore_activity_main_common_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainCommonBrowserBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the root is a FrameLayout.
        FrameLayout container = (FrameLayout) rootView;

        return new MainCommonBrowserBinding((FrameLayout) rootView, container);
    }
}
