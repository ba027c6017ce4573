/*
 * Wraps the webcore_pay_browser_view layout, whose root is itself a PayBrowserView with no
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
import com.tencent.wemeet.components.webcore.view.PayBrowserView;

public final class PayBrowserViewBinding implements ViewBinding {
    @NonNull
    private final PayBrowserView rootView;

    private PayBrowserViewBinding(@NonNull PayBrowserView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PayBrowserView getRoot() {
        return rootView;
    }

    @NonNull
    public static PayBrowserViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params, so the root's layout_* attributes
        // do not apply until it is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayBrowserViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent. The
        // view is added only when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.webcore_pay_browser_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayBrowserViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless rootView is a PayBrowserView.
        return new PayBrowserViewBinding((PayBrowserView) rootView);
    }
}
