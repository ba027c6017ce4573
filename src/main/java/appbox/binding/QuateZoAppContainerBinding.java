package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.QuateZoAppContainerView;

/**
 * The type After meeting app container binding.
 */
public final class QuateZoAppContainerBinding implements ViewBinding {
    /**
     * The layout has no children with ids, so the binding holds only the root.
     */
    @NonNull
    private final QuateZoAppContainerView rootView;

    private QuateZoAppContainerBinding(@NonNull QuateZoAppContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public QuateZoAppContainerView getRoot() {
        return rootView;
    }

    /**
     * Inflate after meeting app container binding.
     *
     * @param inflater the inflater
     * @return the after meeting app container binding
     */
    @NonNull
    public static QuateZoAppContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout params of the root are not resolved against any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate after meeting app container binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the after meeting app container binding
     */
    @NonNull
    public static QuateZoAppContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the root is returned, and then added by hand only
        // when asked.
        View root = inflater.inflate(R.layout.wm_appbox_after_meeting_app_activity, parent, false);
        // When attachToParent is true, parent must not be null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind after meeting app container binding.
     *
     * @param rootView the root view
     * @return the after meeting app container binding
     */
    @NonNull
    public static QuateZoAppContainerBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException named rootView, since the cast below
        // would let null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the inflated root is not an QuateZoAppContainerView.
        return new QuateZoAppContainerBinding((QuateZoAppContainerView) rootView);
    }
}
