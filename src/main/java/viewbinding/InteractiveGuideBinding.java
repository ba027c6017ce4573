/*
 * Wraps a layout that is a single InteractiveGuideParentView with no bound children; bind only
 * rejects null and casts the root.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.view.interactive.InteractiveGuideParentView;

/** ViewBinding for a layout consisting of a single InteractiveGuideParentView. */
public final class InteractiveGuideBinding implements ViewBinding {
    @NonNull
    private final InteractiveGuideParentView rootView;

    private InteractiveGuideBinding(@NonNull InteractiveGuideParentView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public InteractiveGuideParentView getRoot() {
        return rootView;
    }

    @NonNull
    public static InteractiveGuideBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so null is rejected explicitly. Any other view
        // type fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new InteractiveGuideBinding((InteractiveGuideParentView) rootView);
    }

}
