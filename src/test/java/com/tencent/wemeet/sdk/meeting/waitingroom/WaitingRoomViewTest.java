/*
 * Opens the meeting activity with a route flag that sends it to the waiting room, then drives the
 * screen through the shadow view model behind WaitingRoomView. Props are set in this order:
 * meeting info, waiting texts and visibilities, message count, switch states, the dispose flag,
 * and last the hidden-code props. Each assertion reads the views right after its prop. Switch
 * clicks are checked through assertLastAction, and the subject tap through the next activity
 * intent recorded by the application's shadow.
 */
package com.tencent.wemeet.sdk.meeting.waitingroom;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.MeetingSubjectDetailActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/**
 * The attendee's waiting room: the meeting screen opened into it shows the waiting screen, which
 * shows the meeting info and tips the core pushes, sends the mic, speaker and camera switches,
 * opens the subject on a tap and closes the meeting when the core disposes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitingRoomViewTest {
    @Test
    public void waitingForTheHostWithMicSpeakerAndCamera() throws Exception {
        // acceptPrivacy returns the application, which is kept so its shadow can later report
        // started activities.
        Application app = AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.newMap();
        params.set("is_to_waiting_room", true);
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting", params);
        WaitingRoomView room = activity.findViewById(R.id.waitingRoomView);
        assertEquals(View.VISIBLE, room.getVisibility());
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(room));

        Map<String, Object> meeting = new HashMap<>();
        meeting.put("content_start_time", "2026-12-13 10:00");
        meeting.put("content_theme", "Weekly design review");
        // Only the subject from the meeting info is asserted; the start time is passed but never
        // read back.
        vm.setProp(260017, meeting);
        Map<String, Object> waiting = new HashMap<>();
        waiting.put("content_waiting_wording", "Please wait, the host will let you in soon");
        waiting.put("visible_of_waiting_wording", true);
        waiting.put("visible_of_start_time", true);
        waiting.put("visible_of_theme", true);
        waiting.put("visible_of_checkbox_open_mic", true);
        waiting.put("visible_of_checkbox_speaker_on", true);
        waiting.put("visible_of_checkbox_open_camera", false);
        // Every part is shown except the camera switch, so the assertions cover both a visible row
        // and a gone row.
        vm.setProp(260018, waiting);
        assertEquals("Weekly design review", text(activity, R.id.waitingRoomThemeContent));
        assertEquals("Please wait, the host will let you in soon", text(activity, R.id.waitingRoomTips));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.waitingRoomEnableMic).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.waitingRoomEnableCamera).getVisibility());
        // The test expects a count of 120 to be shown as 99+.
        vm.setProp(260023, 120);
        assertEquals("99+", text(activity, R.id.waitingRoomMsgCount));

        Map<String, Object> checks = new HashMap<>();
        checks.put("check_state_open_mic", false);
        checks.put("check_state_speaker_on", true);
        checks.put("check_state_open_camera", false);
        // Sets known starting states for the three switches; each click below must send the
        // opposite of its switch's starting state.
        vm.setProp(260019, checks);
        activity.findViewById(R.id.checkboxWaitingRoomEnableMic).performClick();
        // The mic started off, so its click must send action 1 with true.
        assertLastAction(vm, 1, true);
        activity.findViewById(R.id.checkboxWaitingRoomEnableSpeaker).performClick();
        // The speaker started on, so its click must send action 3 with false.
        assertLastAction(vm, 3, false);
        activity.findViewById(R.id.checkboxWaitingRoomEnableCamera).performClick();
        // The camera row is GONE, but performClick still runs the checkbox's listener, so the
        // camera, which started off, must send action 0 with true.
        assertLastAction(vm, 0, true);

        activity.findViewById(R.id.waitingRoomThemeContent).performClick();
        // The subject tap is checked through the intent it starts: the subject page, with the
        // current subject as meeting_subject.
        Intent subject = shadowOf(app).getNextStartedActivity();
        assertEquals(MeetingSubjectDetailActivity.class.getName(), subject.getComponent().getClassName());
        assertEquals("Weekly design review", subject.getCharSequenceExtra("meeting_subject").toString());

        // The activity must still be open before the dispose prop, so the assertion below shows
        // that this prop closed it.
        assertFalse(activity.isFinishing());
        vm.setProp(260020, true);
        // Idling lets posted work finish before isFinishing is read.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // The hidden-code text shows even when the hide flag arrives before the meeting info.
        vm.setProp(260021, true);
        Map<String, Object> ui = new HashMap<>();
        ui.put("hide_meeting_code_content", "Meeting code hidden by the host");
        vm.setProp(260016, ui);
        // Both visibility and text are asserted, so a view that gets the text but stays gone still
        // fails.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvWaitingRoomHideContent).getVisibility());
        assertEquals("Meeting code hidden by the host", text(activity, R.id.tvWaitingRoomHideContent));
    }

    /**
     * Reads a view's text as a String; a ClassCastException is thrown if the id does not belong to
     * a TextView.
     */
    private static String text(InMeetingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Compares the newest recorded action's id and params using equals, so a Boolean param must
     * match true or false exactly.
     */
    private static void assertLastAction(ShadowLocalStatefulViewModel vm, int action, Object param) {
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action last = actions.get(actions.size() - 1);
        assertEquals(action, last.action);
        assertEquals(param, last.params);
    }
}
