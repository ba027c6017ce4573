/*
 * Binds the ringing activity layout, whose root view is the RingingView itself, so root and
 * ringingView are the same object. inflate creates the layout with no parent, inflateWithParent
 * can add it to one, and bind only casts and wraps.
 */
package app.ringing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.ring.R;
import com.tencent.wemeet.module.ring.view.RingingView;

/**
 * ViewBinding for the ring_activity_ringing layout.
 * The root view is itself the {@link RingingView}.
 */
@SuppressWarnings("all")
public final class RingingBinding implements ViewBinding {

    private final RingingView root;

    public final RingingView ringingView;

    private RingingBinding(RingingView root, RingingView ringingView) {
        this.root = root;
        this.ringingView = ringingView;
    }

    @Override
    public @NonNull RingingView getRoot() {
        return root;
    }

    public static @NonNull RingingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's XML layout params are not resolved against
        // any parent.
        return inflateWithParent(inflater, null, false);
    }

    public static @NonNull RingingBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so the flag alone controls attachment;
        // attachToParent true needs a non-null parent.
        final View view = inflater.inflate(R.layout.ring_activity_ringing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static @NonNull RingingBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException here.
        final RingingView rv = (RingingView) view;
        return new RingingBinding(rv, rv);
    }
}
