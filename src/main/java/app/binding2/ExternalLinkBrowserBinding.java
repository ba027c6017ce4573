/*
 * Wraps a layout whose root is itself an ExternalLinkBrowserView and has no child views to look
 * up, so bind only checks for null and casts.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.activityguide.ExternalLinkBrowserView;

public final class ExternalLinkBrowserBinding implements ViewBinding {
    private final ExternalLinkBrowserView rootView;

    private ExternalLinkBrowserBinding(ExternalLinkBrowserView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ExternalLinkBrowserView getRoot() {
        return rootView;
    }

    public static ExternalLinkBrowserBinding bind(View rootView) {
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with a ClassCastException.
        return new ExternalLinkBrowserBinding((ExternalLinkBrowserView) rootView);
    }

    public static ExternalLinkBrowserBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ExternalLinkBrowserBinding inflateAttached(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater use parent for layout parameters
        // without attaching; attaching happens below only on request, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.external_link_browser_view, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }
}
