/*
 * Wraps a layout whose root is itself an InteractiveAnimPlayerContainer. bind does no child
 * lookups; it only rejects null and casts the root.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.view.InteractiveAnimPlayerContainer;

/** ViewBinding for a layout consisting of a single InteractiveAnimPlayerContainer. */
public final class InteractiveAnimPlayerContainerBinding implements ViewBinding {
    @NonNull
    private final InteractiveAnimPlayerContainer rootView;

    /**
     * Same object as rootView, because the layout's single view serves as both root and content.
     */
    @NonNull
    public final InteractiveAnimPlayerContainer container;

    private InteractiveAnimPlayerContainerBinding(@NonNull InteractiveAnimPlayerContainer rootView, @NonNull InteractiveAnimPlayerContainer container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public InteractiveAnimPlayerContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static InteractiveAnimPlayerContainerBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced, so a null root becomes an NPE naming the parameter. A root of
        // any other type throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new InteractiveAnimPlayerContainerBinding((InteractiveAnimPlayerContainer) rootView, (InteractiveAnimPlayerContainer) rootView);
    }

}
