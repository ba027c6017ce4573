/*
 * Binds a layout whose root is a RecordDetailWebView, exposing it both as webView and through
 * getRoot; bind only checks for null and casts, so no child lookup can fail.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;
import com.tencent.wemeet.module.beldalio.activity.RecordDetailWebView;

public final class RecordDetailWebViewBinding implements ViewBinding {
    private final RecordDetailWebView rootView;

    public final RecordDetailWebView webView;

    private RecordDetailWebViewBinding(RecordDetailWebView rootView, RecordDetailWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public RecordDetailWebView getRoot() {
        return rootView;
    }

    public static RecordDetailWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached, with parent supplying layout parameters, then added to
     * parent if attachToParent is true, which needs a non-null parent.
     */
    public static RecordDetailWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.wm_quick_record_detail_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecordDetailWebViewBinding bind(View rootView) {
        // Casting null never fails in Java, so without this check a null root would yield a
        // binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecordDetailWebView webView = (RecordDetailWebView) rootView;

        return new RecordDetailWebViewBinding((RecordDetailWebView) rootView, webView);
    }
}
