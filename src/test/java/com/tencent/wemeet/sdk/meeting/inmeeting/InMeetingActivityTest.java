/*
 * Opens the meeting screen through its route and drives it by setting props on the shadow view
 * models of its views. The in-meeting prop makes the toolbar clickable. The exit button's click is
 * recorded as an action on the toolbar's view model, and the dispose prop finishes the activity.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc.RProp;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingToolbarModuleView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * The meeting screen: it opens from its route, shows its toolbar once the core says the user is in
 * the meeting, asks the toolbar's view model to leave on the exit button, and closes when the core
 * disposes it.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingActivityTest {
    @Test
    public void leavingTheMeetingFromTheTopPanel() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        // The toolbar sits inside the meeting view, so walking up from it reaches the view whose
        // view model holds the meeting props.
        InMeetingView meeting = findMeetingView(activity.findViewById(R.id.rlInMeetingToolBar));
        InMeetingToolbarModuleView toolbar = activity.findViewById(R.id.rlInMeetingToolBar);
        // Shadow.extract gives the shadow of the view model, which applies props set here and
        // records the actions the view sends.
        ShadowLocalStatefulViewModel meetingVm = Shadow.extract(MVVMViewKt.getViewModel(meeting));

        meetingVm.setProp(RProp.InMeetingVm_kInMeeting, true);
        assertTrue(toolbar.isClickable());

        activity.findViewById(R.id.btnInMeetingExit).performClick();
        // Idling runs the click's posted work before the recorded actions are read.
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions =
                ((ShadowLocalStatefulViewModel) Shadow.extract(MVVMViewKt.getViewModel(toolbar))).getActions();
        assertEquals(18, actions.get(actions.size() - 1).action);

        // The activity is not finishing until the dispose prop is set. The finish follows the prop
        // with no looper idle in between.
        assertFalse(activity.isFinishing());
        meetingVm.setProp(RProp.InMeetingVm_kDisposeInMeetingView, true);
        assertTrue(activity.isFinishing());
    }

    /**
     * Walks up the parents until it reaches an InMeetingView. The start view must lie under one,
     * or the walk reaches a null or non-View parent and throws.
     */
    private static InMeetingView findMeetingView(View v) {
        while (!(v instanceof InMeetingView)) v = (View) v.getParent();
        return (InMeetingView) v;
    }
}
