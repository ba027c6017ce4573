/*
 * Wraps a layout that is a single ViewStub. bind rejects null and casts the root, and both fields
 * refer to that same stub.
 */
package viewbinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for a layout consisting of a single ViewStub. */
public final class ViewStubBinding implements ViewBinding {
    @NonNull
    private final ViewStub rootView;

    @NonNull
    public final ViewStub stub;

    private ViewStubBinding(@NonNull ViewStub rootView, @NonNull ViewStub stub) {
        this.rootView = rootView;
        this.stub = stub;
    }

    @Override
    @NonNull
    public ViewStub getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStubBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced, so null is rejected here; a root that is not a ViewStub throws
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewStubBinding((ViewStub) rootView, (ViewStub) rootView);
    }

}
