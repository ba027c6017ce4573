/*
 * Wraps one existing view as a binding without child lookups. bind rejects null with a
 * NullPointerException and stores the same object as both the root and the view field.
 */
package meeting.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final View view;

    private RootBinding(
        @NonNull View root,
        @NonNull View view
    ) {
        this.root = root;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RootBinding bind(@NonNull View view) {
        // Annotations are not enforced at runtime, so this check is what rejects null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new RootBinding(
            view,
            view
        );
    }
}
