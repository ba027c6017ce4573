/*
 * Wraps the views of an inflated browser layout so callers reach them as typed fields instead of
 * repeated ID lookups: a web view, a WebViewNavBar header, a progress bar and a load-failure
 * panel. inflate adds the layout's children directly to the given parent and then passes that
 * parent to bind. bind locates each required child and throws with the missing ID's resource name
 * if any is absent. The load-failure panel gets its own binding, built from the view found under
 * wvLoadFailed.
 */
package webcore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webcore.R;
import com.tencent.wemeet.components.webcore.view.BaseWebView;
import com.tencent.wemeet.components.webcore.view.WebViewNavBar;
import com.tencent.wemeet.sdk.base.widget.progressbar.WebProgressBar;

public final class AppboxInnerBrowserBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final BaseWebView webView;

    @NonNull
    public final WebViewNavBar headerView;

    @NonNull
    public final WebProgressBar progressBar;

    /**
     * Binding for the children of the wvLoadFailed view, created in bind only after that view is
     * found.
     */
    @NonNull
    public final LoadFailedViewBinding loadFailedBinding;

    private AppboxInnerBrowserBinding(@NonNull View rootView, @NonNull BaseWebView webView,
                                      @NonNull WebViewNavBar headerView, @NonNull WebProgressBar progressBar,
                                      @NonNull LoadFailedViewBinding loadFailedBinding) {
        this.rootView = rootView;
        this.webView = webView;
        this.headerView = headerView;
        this.progressBar = progressBar;
        this.loadFailedBinding = loadFailedBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // The layout is a <merge>, so it is inflated straight into the parent.
    @NonNull
    public static AppboxInnerBrowserBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so a null parent is rejected here
        // with a plain message rather than failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.wm_webcore_appbox_inner_browser_view, parent);
        // The merged children now sit inside parent, so parent itself is the root for the lookups
        // and is what getRoot returns.
        return bind(parent);
    }

    @NonNull
    public static AppboxInnerBrowserBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so when any lookup returns null the block exits
        // with id naming that view; for example, a missing webHeaderView leaves id at
        // R.id.webHeaderView and skips the remaining checks.
        missingId:
        {
            id = R.id.baseWebView;
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                id = R.id.webHeaderView;
                WebViewNavBar headerView = ViewBindings.findChildViewById(rootView, id);
                if (headerView != null) {
                    id = R.id.webProgressBar;
                    WebProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.wvLoadFailed;
                        View wvLoadFailed = ViewBindings.findChildViewById(rootView, id);
                        if (wvLoadFailed != null) {
                            LoadFailedViewBinding loadFailedBinding = LoadFailedViewBinding.bind(wvLoadFailed);
                            return new AppboxInnerBrowserBinding(rootView, webView, headerView,
                                    progressBar, loadFailedBinding);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
