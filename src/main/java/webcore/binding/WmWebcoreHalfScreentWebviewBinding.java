/*
 * Wraps a layout whose root view is a HalfScreenWebView: the inflate methods build the view from
 * the layout resource, optionally add it to a parent, and pass it to bind, which casts it and
 * keeps it as the root that getRoot returns.
 */
package webcore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webcore.R;
import com.tencent.wemeet.components.webcore.activity.HalfScreenWebView;

/**
 * 半屏web页面 HalfScreenWebView
 * */
public final class WmWebcoreHalfScreentWebviewBinding implements ViewBinding {
    @NonNull
    private final HalfScreenWebView rootView;

    private WmWebcoreHalfScreentWebviewBinding(@NonNull HalfScreenWebView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public HalfScreenWebView getRoot() {
        return rootView;
    }

    @NonNull
    public static WmWebcoreHalfScreentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmWebcoreHalfScreentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the view is added at most once, by the explicit
        // addView below.
        View root = inflater.inflate(R.layout.wm_webcore_half_screent_webview, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmWebcoreHalfScreentWebviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the given view is a HalfScreenWebView.
        return new WmWebcoreHalfScreentWebviewBinding((HalfScreenWebView) rootView);
    }
}
