/*
 * Opens the schedule screen from an intent that carries the modify extras and a meeting item. It
 * checks the action that hands the meeting to the core, the header title and the prefilled topic.
 * It then pushes the times, edits the topic and presses done. Each check reads the newest recorded
 * action with a given id through ScheduleActivityTest.last, so a later call with the same id would
 * replace an earlier one.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Schedule, edit a meeting: opened as the meeting's details open it, the page shows the meeting, hands it to the core, and done sends a modify (not a new schedule) with the edited topic. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityEditTest {
    @Test
    public void editModeShowsTheMeetingAndDoneSendsTheModify() throws Exception {
        AppStart.acceptPrivacy();
        Map<String, Object> item = new HashMap<>();
        item.put("meeting_id", 4242L);
        item.put("subject", "Weekly sync");
        item.put("password", "");
        // The meeting item travels as a Variant built from the map, so the page sees meeting_id
        // 4242 both as a plain extra and inside the item.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScheduleActivity.class)
                .putExtra("schedule_modify", true).putExtra("meeting_id", 4242L)
                .putExtra("modify_type", "normal").putExtra("modify_type_period_from", "home")
                .putExtra("meetingItem", Variant.CREATOR.ofMap(item).getVariant());
        // setup() runs create, start and resume, so the page has already sent its hand-over action
        // before the looper is idled.
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel vm = AppStart.vm(activity.findViewById(R.id.viewScheduleRefactor));
        Map<?, ?> handed = (Map<?, ?>) ScheduleActivityTest.last(vm.getActions(), 680462956).params;
        // For the "normal" modify type opened from "home", modify_scene is expected to be 0, and
        // the item's subject must reach the core unchanged.
        assertEquals(0, ((Number) handed.get("modify_scene")).intValue());
        assertEquals("Weekly sync", ((Map<?, ?>) handed.get("meeting_item")).get("subject"));
        assertEquals(activity.getString(com.tencent.wemeet.module.base.R.string.schedule_modify),
                ((TextView) activity.findViewById(com.tencent.wemeet.module.base.R.id.tvMiddle)).getText().toString());
        EditText subject = activity.findViewById(R.id.etScheduleSubject);
        assertEquals("Weekly sync", subject.getText().toString());

        // The times are pushed before done is pressed, as in the plain schedule flow, so the page
        // has them when it builds the request.
        vm.setProp(560720, ScheduleActivityTest.dateInfo());
        shadowOf(getMainLooper()).idle();
        subject.setText("Weekly sync (moved)");
        // rightContainer is the header's done area; in edit mode the action read back is
        // 461105376, not the schedule action 273408789 that ScheduleActivityTest checks.
        activity.findViewById(com.tencent.wemeet.module.base.R.id.rightContainer).performClick();
        shadowOf(getMainLooper()).idle();
        Map<?, ?> modify = (Map<?, ?>) ScheduleActivityTest.last(vm.getActions(), 461105376).params;
        assertEquals("Weekly sync (moved)", modify.get("subject"));
        // With these intent extras, modify_from is expected to be 2.
        assertEquals(2, ((Number) modify.get("modify_from")).intValue());
    }
}
