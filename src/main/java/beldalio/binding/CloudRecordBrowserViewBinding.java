/*
 * Wraps a layout whose root is itself a CloudRecordBrowserView, so the binding holds no child
 * references and bind only checks for null and casts the root.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;
import com.tencent.wemeet.module.beldalio.view.CloudRecordBrowserView;

public final class CloudRecordBrowserViewBinding implements ViewBinding {
    private final CloudRecordBrowserView rootView;

    private CloudRecordBrowserViewBinding(CloudRecordBrowserView rootView) {
        this.rootView = rootView;
    }

    @Override
    public CloudRecordBrowserView getRoot() {
        return rootView;
    }

    public static CloudRecordBrowserViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since the root is then added to it.
     */
    public static CloudRecordBrowserViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.wm_quick_record_cloud_record_browser_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CloudRecordBrowserViewBinding bind(View rootView) {
        // Casting null never fails in Java, so without this check a null root would produce a
        // binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CloudRecordBrowserViewBinding((CloudRecordBrowserView) rootView);
    }
}
