/*
 * Binds the webview common container layout by inflating it straight into a caller-supplied parent
 * and then looking up its four required children under that parent. The binding's root is the
 * parent itself rather than a view created by inflation, so getRoot returns the caller's
 * container.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.appbox.R;

/**
 * The type Webview common container binding.
 */
public final class WebviewCommonContainerBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind wraps any view without a cast; only the child lookups can fail.
     */
    @NonNull
    private final View rootView;

    /**
     * The Cooperation container.
     */
    @NonNull
    public final LinearLayout cooperationContainer;

    /**
     * The Place holder.
     */
    @NonNull
    public final View placeHolder;

    /**
     * The Translucent full screen container.
     */
    @NonNull
    public final FrameLayout translucentFullScreenContainer;

    /**
     * The Web view common container.
     */
    @NonNull
    public final FrameLayout webViewCommonContainer;

    private WebviewCommonContainerBinding(@NonNull View rootView,
            @NonNull LinearLayout cooperationContainer,
            @NonNull View placeHolder,
            @NonNull FrameLayout translucentFullScreenContainer,
            @NonNull FrameLayout webViewCommonContainer) {
        this.rootView = rootView;
        this.cooperationContainer = cooperationContainer;
        this.placeHolder = placeHolder;
        this.translucentFullScreenContainer = translucentFullScreenContainer;
        this.webViewCommonContainer = webViewCommonContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflate webview common container binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @return the webview common container binding
     */
    @NonNull
    public static WebviewCommonContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A parent is mandatory: the layout is inflated into it and it becomes the binding's root,
        // so null is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated content to parent;
        // its return value, which is parent, is not needed.
        inflater.inflate(R.layout.webview_common_container, parent);
        // Binding parent rather than the inflated view means the lookups search all of parent's
        // children, including any it held before this call.
        return bind(parent);
    }

    /**
     * Bind webview common container binding.
     *
     * @param rootView the root view
     * @return the webview common container binding
     */
    @NonNull
    public static WebviewCommonContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cooperationContainer;
            LinearLayout cooperationContainer = ViewBindings.findChildViewById(rootView, id);
            if (cooperationContainer == null) {
                break missingId;
            }

            id = R.id.placeHolder;
            View placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = R.id.translucentFullScreenContainer;
            FrameLayout translucentFullScreenContainer = ViewBindings.findChildViewById(rootView, id);
            if (translucentFullScreenContainer == null) {
                break missingId;
            }

            id = R.id.webViewCommonContainer;
            FrameLayout webViewCommonContainer = ViewBindings.findChildViewById(rootView, id);
            if (webViewCommonContainer == null) {
                break missingId;
            }

            // No root cast is needed here, so once the four children are found construction cannot
            // fail.
            return new WebviewCommonContainerBinding(rootView, cooperationContainer, placeHolder,
                    translucentFullScreenContainer, webViewCommonContainer);
        }
        // id names the first failed lookup, for example R.id.placeHolder when cooperationContainer
        // was found but placeHolder was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
