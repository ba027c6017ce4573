/*
 * Wraps the meeting-detail layout, whose root is itself a MeetingInfoRefactorView, so getRoot and
 * the public view field both return that one object. Both inflate overloads end in bind, and
 * callers can also pass an existing root straight to bind.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.MeetingInfoRefactorView;

public final class ActivityMeetingDetailInfoBinding implements ViewBinding {
    private final @NonNull MeetingInfoRefactorView rootView;

    public final @NonNull MeetingInfoRefactorView view;

    private ActivityMeetingDetailInfoBinding(@NonNull MeetingInfoRefactorView rootView,
            @NonNull MeetingInfoRefactorView view) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    public @NonNull MeetingInfoRefactorView getRoot() {
        return rootView;
    }

    public static @NonNull ActivityMeetingDetailInfoBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached, so the inflater never adds it to parent itself.
     * When attaching is asked for, it is done afterwards with addView, and that needs a non-null
     * parent.
     */
    public static @NonNull ActivityMeetingDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_meeting_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityMeetingDetailInfoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed here, so this cast is the only check, and a root of any other
        // type throws ClassCastException.
        MeetingInfoRefactorView view = (MeetingInfoRefactorView) rootView;

        return new ActivityMeetingDetailInfoBinding((MeetingInfoRefactorView) rootView, view);
    }
}
