/*
 * Binds a ConstraintLayout panel that holds five action views of one class, one per field, each
 * found by an id matching the field name. Only bind creates an instance, looking up each action
 * view under the root in a fixed order. The first missing one ends binding with a
 * NullPointerException carrying its resource name. A successful bind therefore returns a binding
 * whose five fields are all non-null.
 */
package schedule.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.WeChatPrivateMeetActionView;

public final class WeChatPrivateMeetActionsBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout for getRoot. The cast that fills it happens only when the
     * constructor is called at the end of bind.
     */
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull WeChatPrivateMeetActionView mActionMeetingAddCalendar;

    public final @NonNull WeChatPrivateMeetActionView mActionViewMeetingMinutes;

    public final @NonNull WeChatPrivateMeetActionView mCancelMeeting;

    public final @NonNull WeChatPrivateMeetActionView mDeleteMeeting;

    public final @NonNull WeChatPrivateMeetActionView mEditMeeting;

    private WeChatPrivateMeetActionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull WeChatPrivateMeetActionView mActionMeetingAddCalendar,
            @NonNull WeChatPrivateMeetActionView mActionViewMeetingMinutes,
            @NonNull WeChatPrivateMeetActionView mCancelMeeting,
            @NonNull WeChatPrivateMeetActionView mDeleteMeeting,
            @NonNull WeChatPrivateMeetActionView mEditMeeting) {
        this.rootView = rootView;
        this.mActionMeetingAddCalendar = mActionMeetingAddCalendar;
        this.mActionViewMeetingMinutes = mActionViewMeetingMinutes;
        this.mCancelMeeting = mCancelMeeting;
        this.mDeleteMeeting = mDeleteMeeting;
        this.mEditMeeting = mEditMeeting;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull WeChatPrivateMeetActionsBinding bind(@NonNull View rootView) {
        int id;
        // If a view is found under one of these ids but is of another class, its assignment throws
        // ClassCastException rather than the missing-id exception.
        missingId: {
            // id tracks the lookup in progress. If the first two actions resolve but
            // mCancelMeeting returns null, control breaks out with id equal to
            // R.id.mCancelMeeting, and the two views already found are dropped.
            id = R.id.mActionMeetingAddCalendar;
            WeChatPrivateMeetActionView mActionMeetingAddCalendar =
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mActionMeetingAddCalendar == null) {
                break missingId;
            }

            id = R.id.mActionViewMeetingMinutes;
            WeChatPrivateMeetActionView mActionViewMeetingMinutes =
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mActionViewMeetingMinutes == null) {
                break missingId;
            }

            id = R.id.mCancelMeeting;
            WeChatPrivateMeetActionView mCancelMeeting = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mCancelMeeting == null) {
                break missingId;
            }

            id = R.id.mDeleteMeeting;
            WeChatPrivateMeetActionView mDeleteMeeting = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mDeleteMeeting == null) {
                break missingId;
            }

            id = R.id.mEditMeeting;
            WeChatPrivateMeetActionView mEditMeeting = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mEditMeeting == null) {
                break missingId;
            }

            // The root cast happens only once all five actions are found, so a root that is not a
            // ConstraintLayout but has every child present throws ClassCastException here.
            return new WeChatPrivateMeetActionsBinding((ConstraintLayout) rootView,
                    mActionMeetingAddCalendar, mActionViewMeetingMinutes, mCancelMeeting,
                    mDeleteMeeting, mEditMeeting);
        }
        // getResourceName gives the package:type/entry form of the last id tried, so the message
        // names the missing action.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
