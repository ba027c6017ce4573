/*
 * Wraps a layout whose root is a PrivateAdMgtView and that has no bound children, so the binding
 * holds only that root. inflate creates the view, optionally adds it to a parent, and hands it to
 * bind. bind checks for null and casts.
 */
package webcore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webcore.R;
import com.tencent.wemeet.components.webcore.view.PrivateAdMgtView;

/**
 * 私有广告管理浏览器View
 * */
public final class PrivateAdMgtViewBinding implements ViewBinding {
    @NonNull
    private final PrivateAdMgtView rootView;

    private PrivateAdMgtViewBinding(@NonNull PrivateAdMgtView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PrivateAdMgtView getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivateAdMgtViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the result is detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivateAdMgtViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params without attaching; attachment happens below,
        // and only when requested.
        View root = inflater.inflate(R.layout.wm_webcore_private_ad_mgt_browser_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivateAdMgtViewBinding bind(@NonNull View rootView) {
        // Gives the message "rootView" instead of failing later in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a PrivateAdMgtView.
        return new PrivateAdMgtViewBinding((PrivateAdMgtView) rootView);
    }
}
