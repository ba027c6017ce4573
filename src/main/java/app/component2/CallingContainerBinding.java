/*
 * Inflates the calling container layout straight into a caller-supplied parent and wraps that
 * parent as the binding's root. No child views are looked up, so getRoot returns the parent itself
 * rather than a view the layout created.
 */
package app.component2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.nxui.component.R;

/**
 * ViewBinding for the calling_container_layout_view layout, inflated into its parent.
 */
@SuppressWarnings("all")
public final class CallingContainerBinding implements ViewBinding {

    @NonNull
    private final View root;

    private CallingContainerBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CallingContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent and returns nothing useful
        // here; calling inflate twice on one parent adds the layout's views twice.
        inflater.inflate(R.layout.calling_container_layout_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CallingContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CallingContainerBinding(rootView);
    }
}
