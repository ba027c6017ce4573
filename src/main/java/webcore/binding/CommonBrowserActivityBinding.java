/*
 * Binds the webcore_activity_common_browser layout, whose root is a CommonBrowserContainerView and
 * which has no children looked up by ID. The root is exposed both through getRoot and through the
 * container field, and both refer to the same object.
 */
package webcore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webcore.R;
import com.tencent.wemeet.components.webcore.view.CommonBrowserContainerView;

public final class CommonBrowserActivityBinding implements ViewBinding {
    @NonNull
    private final CommonBrowserContainerView rootView;

    @NonNull
    public final CommonBrowserContainerView container;

    private CommonBrowserActivityBinding(@NonNull CommonBrowserContainerView rootView,
                                         @NonNull CommonBrowserContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public CommonBrowserContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take layout params from parent.
        // The view is added only when attachToParent is true, which then needs a non-null parent.
        // The single-argument overload passes null, so the root's layout_* attributes are not
        // applied there.
        View root = inflater.inflate(R.layout.webcore_activity_common_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonBrowserActivityBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the root is a CommonBrowserContainerView.
        CommonBrowserContainerView container = (CommonBrowserContainerView) rootView;

        return new CommonBrowserActivityBinding((CommonBrowserContainerView) rootView, container);
    }
}
