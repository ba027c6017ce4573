/*
 * Binds the in-meeting browser view: a BaseWebView plus two included sub-layouts, one for a load
 * failure and one for load progress. Each sub-layout is wrapped in its own binding. inflate merges
 * the layout into a parent and binds that parent. bind finds the web view, then each included
 * root, and hands each root to the nested binding's own bind. Any missing top-level id throws a
 * NullPointerException naming it.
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

/**
 * 会上内置浏览器View
 * */
public final class InMeetingInnerBrowserBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final BaseWebView webView;

    /**
     * A nested binding rather than a raw view, so callers reach the failure layout's children
     * through it.
     */
    @NonNull
    public final LoadFailedViewBinding loadFailedView;

    @NonNull
    public final ProgressContentBinding loadProgressView;

    private InMeetingInnerBrowserBinding(@NonNull View rootView, @NonNull BaseWebView webView,
            @NonNull LoadFailedViewBinding loadFailedView,
            @NonNull ProgressContentBinding loadProgressView) {
        this.rootView = rootView;
        this.webView = webView;
        this.loadFailedView = loadFailedView;
        this.loadProgressView = loadProgressView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InMeetingInnerBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            // Fails with the message "parent" before inflating, since the content is attached to
            // parent and bound from it.
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.wm_webcore_in_meeting_inner_browser_view, parent);
        return bind(parent);
    }

    @NonNull
    public static InMeetingInnerBrowserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.baseWebView;
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.wvLoadFailed;
            // Only the root of the included layout is looked up here; its children are resolved by
            // the nested bind below.
            View wvLoadFailed = ViewBindings.findChildViewById(rootView, id);
            if (wvLoadFailed == null) {
                break missingId;
            }
            // Runs only after wvLoadFailed was found. The nested binding's lookups happen at this
            // point, before wvLoadProgress is checked.
            LoadFailedViewBinding binding_wvLoadFailed = LoadFailedViewBinding.bind(wvLoadFailed);

            id = R.id.wvLoadProgress;
            View wvLoadProgress = ViewBindings.findChildViewById(rootView, id);
            if (wvLoadProgress == null) {
                break missingId;
            }
            // ProgressContentBinding.bind casts this view to ConstraintLayout and requires
            // progressBar and tvContent inside it. If either is absent, it throws with that inner
            // id.
            ProgressContentBinding binding_wvLoadProgress = ProgressContentBinding.bind(wvLoadProgress);

            // The root is passed without a cast, so any View holding these ids is accepted.
            return new InMeetingInnerBrowserBinding(rootView, webView, binding_wvLoadFailed, binding_wvLoadProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
