/*
 * Checks the meeting-room setting inside the schedule screen under Robolectric. One extension is
 * created from each module runtime for the schedule view, and both are pushed as the screen's
 * children in slot order. After the looper idles, the meeting-room extension's view must be
 * attached. Text set into its location field must then appear as the newest action of that view's
 * own model, with the text under "location".
 */
package com.tencent.wemeet.module.meetingroom.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tencent.wemeet.module.meetingroom.R;
import com.tencent.wemeet.module.meetingroom.modules.MeetingRoomModuleRuntime;
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity;
import com.tencent.wemeet.module.schedulemeeting.modules.ScheduleMeetingModuleRuntime;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleRefactorView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Schedule a meeting, meeting-room part: the core has the meeting-room module create its setting
 * row and places it in the schedule screen's meeting-room slot; the location the user types goes
 * to the core.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMeetingRoomSettingViewTest {
    @Test
    public void typedLocationIsSent() throws Exception {
        AppStart.acceptPrivacy();
        ScheduleActivity activity = AppStart.route("wemeet://page/premeeting/schedule");
        ScheduleRefactorView schedule = activity.findViewById(
                com.tencent.wemeet.module.schedulemeeting.R.id.viewScheduleRefactor);
        // the schedule screen's slots in order: the promotion card, then the meeting-room setting
        Map<String, Object> card = AppStart.createExtension(ScheduleMeetingModuleRuntime.INSTANCE,
                "extension:app.schedule_meeting.promotion_card", "extension:app.schedule_meeting.promotion_card", schedule);
        // The same id is passed as both string arguments of createExtension, as the promotion card
        // does above.
        String id = "extension:meeting_room.meeting_room_schedule_setting";
        Map<String, Object> room = AppStart.createExtension(MeetingRoomModuleRuntime.INSTANCE, id, id, schedule);
        // Both extension maps go out in one prop, so the screen receives its children together and
        // in list order.
        AppStart.vm(schedule).setProp(537923584, Arrays.asList(card, room)); // the screen's children
        shadowOf(getMainLooper()).idle();
        ScheduleMeetingRoomSettingView view = AppStart.extensionView(room);
        // A null parent would mean the schedule screen never placed the meeting-room view in its
        // slot.
        assertNotNull(view.getParent());

        ((EditText) view.findViewById(R.id.etScheduleLocation)).setText("Room 5F-02");
        // Idling lets any work posted by the text change run before the actions are read.
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = AppStart.vm(view).getActions();
        // Only the newest action of the meeting-room view's model is checked; that model is
        // separate from the schedule view's.
        ShadowLocalStatefulViewModel.Action typed = actions.get(actions.size() - 1);
        assertEquals(186715662, typed.action);
        assertEquals("Room 5F-02", ((Map<?, ?>) typed.params).get("location"));
    }
}
