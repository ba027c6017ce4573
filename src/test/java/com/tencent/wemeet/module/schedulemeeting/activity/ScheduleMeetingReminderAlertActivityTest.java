/*
 * Places a settings-module row in the schedule page and gives it a title, then pushes a reminder
 * that names the row's extension id. Once the page scrolls to the row and starts the alert, the
 * alert is built from that intent, its texts are checked and its button is clicked. The page is
 * then handed a cancelled result to show it reports the close. The row must exist and carry its
 * title before the reminder arrives, because the alert's content_title is that row's text.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleRefactorView;
import com.tencent.wemeet.module.settings.modules.SettingsModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Schedule a meeting, reminders: the core's reminder for a setting row opens the reminder bubble titled as that row; its button closes it and the schedule page tells the core. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMeetingReminderAlertActivityTest {
    @Test
    public void theCoresReminderShowsOnTheRowAndClosingIsReported() throws Exception {
        AppStart.acceptPrivacy();
        ScheduleActivity schedule = AppStart.route("wemeet://page/premeeting/schedule");
        ScheduleRefactorView view = schedule.findViewById(R.id.viewScheduleRefactor);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);
        // The same string serves as both ids for createExtension and as the reminder's
        // extension_id; the two must match for the alert to take its title from this row.
        String id = "extension:settings.anonymous_meeting_schedule_setting";
        Map<String, Object> row = AppStart.createExtension(SettingsModuleRuntime.INSTANCE, id, id, view);
        vm.setProp(537923584, Collections.singletonList(row)); // the screen's children
        // Prop 0 on the row's own view model gives the row its text_anonymous_meeting title.
        AppStart.vm(AppStart.extensionView(row)).setProp(0, Collections.singletonMap("text_anonymous_meeting", "Anonymous meeting"));
        Map<String, Object> remind = new HashMap<>();
        remind.put("visible", true);
        remind.put("extension_id", id);
        remind.put("content_text", "Names stay hidden");
        remind.put("confirm_button_text", "Got it");
        vm.setProp(560820, remind);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // after the scroll to the row
        Intent intent = shadowOf(schedule).getNextStartedActivity();
        assertEquals(ScheduleMeetingReminderAlertActivity.class.getName(), intent.getComponent().getClassName());
        ScheduleMeetingReminderAlertActivity alert = Robolectric.buildActivity(ScheduleMeetingReminderAlertActivity.class, intent).setup().get();
        assertEquals("Anonymous meeting", intent.getStringExtra("content_title"));
        assertEquals("Names stay hidden", ((TextView) alert.findViewById(R.id.tvReminderItemAlertTips)).getText().toString());
        TextView button = alert.findViewById(R.id.tvReminderItemIknown);
        assertEquals("Got it", button.getText().toString());
        button.performClick();
        // The button only finishes the alert, and no result reaches the page by itself, so
        // receiveResult hands RESULT_CANCELED with no data back to the schedule page.
        assertTrue(alert.isFinishing());
        shadowOf(schedule).receiveResult(intent, Activity.RESULT_CANCELED, null);
        // After the result arrives, the page's newest action must be 560815.
        assertEquals(560815, AppStart.last(vm).action);
    }
}
