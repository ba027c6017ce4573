/*
 * Wraps the floating hands-up layout, whose root must be a ConstraintLayout and which exposes no
 * child views. inflate builds the layout without attaching it, adds it to parent only when asked,
 * and binds the inflated root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

public final class FloatingHandsUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FloatingHandsUpBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingHandsUpBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params while leaving the decision to attach to
        // the flag below.
        View root = inflater.inflate(R.layout.layout_floating_hands_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return from(root);
    }

    @NonNull
    public static FloatingHandsUpBinding from(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with a ClassCastException.
        return new FloatingHandsUpBinding((ConstraintLayout) rootView);
    }
}
