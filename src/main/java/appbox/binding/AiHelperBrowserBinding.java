package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.AiHelperBrowserView;

/**
 * The type Ai helper browser binding.
 */
public final class AiHelperBrowserBinding implements ViewBinding {
    /**
     * No child ids are bound; the binding only wraps the root.
     */
    @NonNull
    private final AiHelperBrowserView rootView;

    private AiHelperBrowserBinding(@NonNull AiHelperBrowserView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AiHelperBrowserView getRoot() {
        return rootView;
    }

    /**
     * Inflate ai helper browser binding.
     *
     * @param inflater the inflater
     * @return the ai helper browser binding
     */
    @NonNull
    public static AiHelperBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate ai helper browser binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the ai helper browser binding
     */
    @NonNull
    public static AiHelperBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added below only if attachToParent is true.
        View root = inflater.inflate(R.layout.wm_appbox_aihelper_browser_view, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind ai helper browser binding.
     *
     * @param rootView the root view
     * @return the ai helper browser binding
     */
    @NonNull
    public static AiHelperBrowserBinding bind(@NonNull View rootView) {
        // Without this check null would pass the cast below and the binding would hold a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not an AiHelperBrowserView.
        return new AiHelperBrowserBinding((AiHelperBrowserView) rootView);
    }
}
