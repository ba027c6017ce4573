/*
 * Wraps the wm_webcore_back_aware_web_view layout, whose root is itself a BackAwareWebView with no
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
import com.tencent.wemeet.components.webcore.view.BackAwareWebView;

public final class BackAwareWebViewBinding implements ViewBinding {
    @NonNull
    private final BackAwareWebView rootView;

    private BackAwareWebViewBinding(@NonNull BackAwareWebView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BackAwareWebView getRoot() {
        return rootView;
    }

    @NonNull
    public static BackAwareWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params, so layout_* attributes on the
        // root do not apply until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackAwareWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent. The
        // view is added by hand only when attachToParent is true, and that path needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.wm_webcore_back_aware_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackAwareWebViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless rootView is a BackAwareWebView.
        return new BackAwareWebViewBinding((BackAwareWebView) rootView);
    }
}
