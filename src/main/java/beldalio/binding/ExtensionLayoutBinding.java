/*
 * Binds a layout whose root is a LinearLayout with no required children; extensionLayout and
 * getRoot both refer to that same root. Only the three-argument inflate exists, so callers always
 * choose the parent and whether to attach.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;

public final class ExtensionLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout extensionLayout;

    private ExtensionLayoutBinding(LinearLayout rootView, LinearLayout extensionLayout) {
        this.rootView = rootView;
        this.extensionLayout = extensionLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ExtensionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wm_quick_record_meetlog_after_meeting_extension_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExtensionLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as the extensionLayout field, so no ID lookup can fail here; a root
        // that is not a LinearLayout throws ClassCastException.
        LinearLayout extensionLayout = (LinearLayout) rootView;

        return new ExtensionLayoutBinding((LinearLayout) rootView, extensionLayout);
    }
}
