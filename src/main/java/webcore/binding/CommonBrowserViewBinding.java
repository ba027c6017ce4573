/*
 * Gives typed access to the views of a fuller browser layout: the web view, back and forward
 * buttons, a white content background, two progress indicators and a frame, two ViewStubs, a
 * WebViewNavBar header, a load-failure panel, and a toolbar with a companion view. inflate merges
 * the layout into the given parent and then passes that parent to bind, which looks up the
 * children in a fixed order. All thirteen IDs must resolve. The first one found missing stops the
 * search, and its resource name goes into the thrown exception. The load-failure panel is wrapped
 * in its own binding.
 */
package webcore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webcore.R;
import com.tencent.wemeet.components.webcore.view.BaseWebView;
import com.tencent.wemeet.components.webcore.view.WebViewNavBar;
import com.tencent.wemeet.sdk.base.widget.progressbar.WebProgressBar;

public final class CommonBrowserViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final BaseWebView webView;

    @NonNull
    public final ImageView goBackButton;

    @NonNull
    public final ImageView goForwardButton;

    @NonNull
    public final View contentWhiteBg;

    /**
     * A plain ProgressBar found under R.id.transCiclerProgressBar, separate from the
     * WebProgressBar held in webProgressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Holds the ViewStub itself, not its content; the stub's layout is inflated only when a caller
     * calls inflate on it, after which the stub leaves the hierarchy while this field still points
     * at it.
     */
    @NonNull
    public final ViewStub advertisementStub;

    @NonNull
    public final ViewStub floatingLayoutStub;

    @NonNull
    public final WebViewNavBar headerView;

    @NonNull
    public final WebProgressBar webProgressBar;

    @NonNull
    public final FrameLayout progressBarLayout;

    @NonNull
    public final LoadFailedViewBinding loadFailedBinding;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Looked up as a plain View from wvToolbarCopy; unlike toolbar, no particular layout type is
     * required of it.
     */
    @NonNull
    public final View toolbarCopy;

    private CommonBrowserViewBinding(@NonNull View rootView, @NonNull BaseWebView webView,
                                     @NonNull ImageView goBackButton, @NonNull ImageView goForwardButton,
                                     @NonNull View contentWhiteBg, @NonNull ProgressBar progressBar,
                                     @NonNull ViewStub advertisementStub, @NonNull ViewStub floatingLayoutStub,
                                     @NonNull WebViewNavBar headerView, @NonNull WebProgressBar webProgressBar,
                                     @NonNull FrameLayout progressBarLayout,
                                     @NonNull LoadFailedViewBinding loadFailedBinding,
                                     @NonNull ConstraintLayout toolbar, @NonNull View toolbarCopy) {
        this.rootView = rootView;
        this.webView = webView;
        this.goBackButton = goBackButton;
        this.goForwardButton = goForwardButton;
        this.contentWhiteBg = contentWhiteBg;
        this.progressBar = progressBar;
        this.advertisementStub = advertisementStub;
        this.floatingLayoutStub = floatingLayoutStub;
        this.headerView = headerView;
        this.webProgressBar = webProgressBar;
        this.progressBarLayout = progressBarLayout;
        this.loadFailedBinding = loadFailedBinding;
        this.toolbar = toolbar;
        this.toolbarCopy = toolbarCopy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // The layout is a <merge>, so it is inflated straight into the parent.
    @NonNull
    public static CommonBrowserViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
        // @NonNull is only a hint; this check turns a null parent into an exception named "parent"
        // before the inflater is reached.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.webcore_common_browser_view, parent);
        // The merged views now live directly in parent, so parent is the root that bind searches
        // from and the one getRoot returns.
        return bind(parent);
    }

    @NonNull
    public static CommonBrowserViewBinding bind(@NonNull View rootView) {
        int id;
        // In this labelled block, each successful lookup nests one level deeper, and any null
        // falls through to the code after the block with id still set to the ID that failed.
        missingId:
        {
            // findChildViewById searches below rootView and returns null when nothing matches, so
            // each result is tested before moving on. The order decides the message: if both
            // btnGoForward and wvToolbar are absent, only btnGoForward is reported, because the
            // search stops there.
            id = R.id.baseWebView;
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                id = R.id.btnGoBack;
                ImageView goBackButton = ViewBindings.findChildViewById(rootView, id);
                if (goBackButton != null) {
                    id = R.id.btnGoForward;
                    ImageView goForwardButton = ViewBindings.findChildViewById(rootView, id);
                    if (goForwardButton != null) {
                        id = R.id.contentWhiteBg;
                        View contentWhiteBg = ViewBindings.findChildViewById(rootView, id);
                        if (contentWhiteBg != null) {
                            id = R.id.transCiclerProgressBar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = R.id.viewStubAdvertisementView;
                                ViewStub advertisementStub = ViewBindings.findChildViewById(rootView, id);
                                if (advertisementStub != null) {
                                    id = R.id.viewStubWebFloatingLayout;
                                    ViewStub floatingLayoutStub = ViewBindings.findChildViewById(rootView, id);
                                    if (floatingLayoutStub != null) {
                                        id = R.id.webHeaderView;
                                        WebViewNavBar headerView = ViewBindings.findChildViewById(rootView, id);
                                        if (headerView != null) {
                                            id = R.id.webProgressBar;
                                            WebProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
                                            if (webProgressBar != null) {
                                                id = R.id.webProgressBarLayout;
                                                FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (progressBarLayout != null) {
                                                    id = R.id.wvLoadFailed;
                                                    View wvLoadFailed = ViewBindings.findChildViewById(rootView, id);
                                                    if (wvLoadFailed != null) {
                                                        // The nested binding is built here, before toolbar
                                                        // and toolbarCopy are checked; if either of those is
                                                        // missing, this object is discarded when the
                                                        // exception is thrown.
                                                        LoadFailedViewBinding loadFailedBinding = LoadFailedViewBinding.bind(wvLoadFailed);
                                                        id = R.id.wvToolbar;
                                                        ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            id = R.id.wvToolbarCopy;
                                                            View toolbarCopy = ViewBindings.findChildViewById(rootView, id);
                                                            if (toolbarCopy != null) {
                                                                return new CommonBrowserViewBinding(rootView, webView, goBackButton,
                                                                        goForwardButton, contentWhiteBg, progressBar, advertisementStub,
                                                                        floatingLayoutStub, headerView, webProgressBar, progressBarLayout,
                                                                        loadFailedBinding, toolbar, toolbarCopy);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the view that was not found rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
