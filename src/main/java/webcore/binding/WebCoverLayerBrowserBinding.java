/*
 * Wraps a layout whose root is a WebCoverLayerBrowserView and that has no bound children, so the
 * binding holds only that root. inflate creates the view, optionally adds it to a parent, and
 * passes it to bind. bind checks for null and casts.
 */
package webcore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webcore.R;
import com.tencent.wemeet.components.webcore.view.WebCoverLayerBrowserView;

/**
 * 网页覆盖层浏览器View
 * */
public final class WebCoverLayerBrowserBinding implements ViewBinding {
    @NonNull
    private final WebCoverLayerBrowserView rootView;

    private WebCoverLayerBrowserBinding(@NonNull WebCoverLayerBrowserView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public WebCoverLayerBrowserView getRoot() {
        return rootView;
    }

    @NonNull
    public static WebCoverLayerBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller receives a detached root to place itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebCoverLayerBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params without attaching; addView below runs only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.wm_webcore_web_cover_layer_browser_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebCoverLayerBrowserBinding bind(@NonNull View rootView) {
        // Gives the explicit message "rootView" before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a WebCoverLayerBrowserView.
        return new WebCoverLayerBrowserBinding((WebCoverLayerBrowserView) rootView);
    }
}
