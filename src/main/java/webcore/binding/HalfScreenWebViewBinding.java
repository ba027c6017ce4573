/*
 * Binds the wm_webcore_activity_half_screen_webview layout: a FrameLayout root holding a
 * CommonBrowserContainerView with ID flContainer. The root is exposed both through getRoot and
 * through the frame field, which are the same object. The container is the only view found by ID,
 * and a missing container throws a NullPointerException naming flContainer.
 */
package webcore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webcore.R;
import com.tencent.wemeet.components.webcore.view.CommonBrowserContainerView;

public final class HalfScreenWebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CommonBrowserContainerView container;

    /**
     * Same object as rootView. It is kept as a named field so callers can reach the root frame
     * without going through getRoot.
     */
    @NonNull
    public final FrameLayout frame;

    private HalfScreenWebViewBinding(@NonNull FrameLayout rootView,
                                     @NonNull CommonBrowserContainerView container, @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.container = container;
        this.frame = frame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HalfScreenWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HalfScreenWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent. The
        // view is added only when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.wm_webcore_activity_half_screen_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HalfScreenWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // findChildViewById searches beneath rootView only, so the root itself is never
            // returned, even if it carries this ID.
            id = R.id.flContainer;
            CommonBrowserContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                // The root is cast to FrameLayout only after flContainer is found. A root of
                // another type therefore passes the lookup and then throws ClassCastException.
                FrameLayout frame = (FrameLayout) rootView;
                return new HalfScreenWebViewBinding((FrameLayout) rootView, container, frame);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
