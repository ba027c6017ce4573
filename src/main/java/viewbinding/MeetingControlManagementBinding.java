/*
 * Wraps a layout that is one MeetingControlManagementView with no bound children. bind only
 * rejects null and casts the root, which getRoot then returns with its concrete type.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.view.MeetingControlManagementView;

/** ViewBinding for a layout consisting of a single MeetingControlManagementView. */
public final class MeetingControlManagementBinding implements ViewBinding {
    @NonNull
    private final MeetingControlManagementView rootView;

    private MeetingControlManagementBinding(@NonNull MeetingControlManagementView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MeetingControlManagementView getRoot() {
        return rootView;
    }

    @NonNull
    public static MeetingControlManagementBinding bind(@NonNull View rootView) {
        // The check is explicit because @NonNull is not enforced at run time. A root of a
        // different view type throws ClassCastException at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new MeetingControlManagementBinding((MeetingControlManagementView) rootView);
    }

}
