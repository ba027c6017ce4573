/*
 * Inflates the whole-caption page layout, optionally attaches it to a parent, and wraps its root.
 * bind does no child lookups; it only checks the root for null and casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.caption.R;
import com.tencent.wemeet.module.caption.view.WholeCaptionBrowserView;

/**
 * Binding of the whole-caption web page (wm_caption_whole_caption_webview_activity), whose root is
 * the caption browser view and the only view bound.
 */
public final class ConnectedEvent implements ViewBinding {
    @NonNull
    private final WholeCaptionBrowserView rootView;

    private ConnectedEvent(@NonNull WholeCaptionBrowserView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public WholeCaptionBrowserView getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectedEvent inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectedEvent inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.wm_caption_whole_caption_webview_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectedEvent bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so this check is what makes a null root fail immediately.
        // Without it the result would be a binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a WholeCaptionBrowserView throws ClassCastException here.
        return new ConnectedEvent((WholeCaptionBrowserView) rootView);
    }
}
