/*
 * Has three module runtimes each create one schedule-setting row and gives all three to the
 * schedule page as its children in a single push. Each row is then driven through its own view
 * model: found from the map createExtension returned, given its labels or state, checked on screen
 * and clicked, and its newest action is read. The record row shows that style 1 swaps the plain
 * switch for the choice row. R here is the record module's, so unqualified ids belong to it, while
 * schedule and uikit ids are written out in full.
 */
package com.tencent.wemeet.module.schedulemeeting.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.appbox.modules.AppboxModuleRuntime;
import com.tencent.wemeet.module.appbox.view.VoteScheduleSettingView;
import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.modules.RecordModuleRuntime;
import com.tencent.wemeet.module.record.view.AutoRecordScheduleSettingView;
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity;
import com.tencent.wemeet.module.settings.modules.SettingsModuleRuntime;
import com.tencent.wemeet.module.settings.view.AnonymousMeetingScheduleSettingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Schedule a meeting, advanced options: the core has the settings, appbox and record modules create
 * their schedule-setting rows and places them in the schedule screen; each row shows what its view
 * model pushes and sends the user's choice back.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleSettingExtensionsTest {
    @Test
    public void settingRowsShowAndSend() throws Exception {
        AppStart.acceptPrivacy();
        ScheduleActivity activity = AppStart.route("wemeet://page/premeeting/schedule");
        ScheduleRefactorView schedule = activity.findViewById(
                com.tencent.wemeet.module.schedulemeeting.R.id.viewScheduleRefactor);
        // Each id string serves as both the extension id and the name; createExtension returns the
        // map the page takes as a child entry.
        String anonymousId = "extension:settings.anonymous_meeting_schedule_setting";
        Map<String, Object> anonymous = AppStart.createExtension(SettingsModuleRuntime.INSTANCE, anonymousId, anonymousId, schedule);
        String voteId = "extension:vote.schedule_setting";
        Map<String, Object> vote = AppStart.createExtension(AppboxModuleRuntime.INSTANCE, voteId, voteId, schedule);
        String recordId = "extension:record.auto_record_schedule_setting";
        Map<String, Object> record = AppStart.createExtension(RecordModuleRuntime.INSTANCE, recordId, recordId, schedule);
        // All three rows go in one list, in this order, and a one-second idle lets them attach
        // before their view models are used.
        AppStart.vm(schedule).setProp(537923584, Arrays.asList(anonymous, vote, record)); // the screen's children
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        AnonymousMeetingScheduleSettingView anonymousRow = AppStart.extensionView(anonymous);
        ShadowLocalStatefulViewModel anonymousVm = AppStart.vm(anonymousRow);
        Map<String, Object> ui = new HashMap<>();
        ui.put("text_anonymous_meeting", "Anonymous meeting");
        ui.put("is_anonymous", false);
        ui.put("anonymous_meeting_hint_tips", "Names are hidden");
        // Prop 0 carries the anonymous row's texts and its off state.
        anonymousVm.setProp(0, ui);
        assertEquals("Anonymous meeting", title(anonymousRow));
        // The pushed is_anonymous is false, so the click turns the switch on and the action
        // carries true.
        anonymousRow.getSwitch().performClick(); // the user turns it on
        assertEquals(503245214, AppStart.last(anonymousVm).action);
        assertEquals(true, AppStart.last(anonymousVm).params);

        VoteScheduleSettingView voteRow = AppStart.extensionView(vote);
        ShadowLocalStatefulViewModel voteVm = AppStart.vm(voteRow);
        // The vote row's first action, recorded on attach before any click, must be 44560582;
        // get(0) throws if the row sent nothing.
        assertEquals(44560582, voteVm.getActions().get(0).action); // asked for on attach
        Map<String, Object> labels = new HashMap<>();
        labels.put("vote_label", "Vote");
        labels.put("vote_msg", "Add a vote");
        voteVm.setProp(565643038, labels);
        assertEquals("Vote", title(voteRow));
        // The row's first child takes the click; its action is then the newest one.
        voteRow.getChildAt(0).performClick();
        assertEquals(708785133, AppStart.last(voteVm).action);

        // style 1: the row with the record choice replaces the plain switch
        AutoRecordScheduleSettingView recordRow = AppStart.extensionView(record);
        ShadowLocalStatefulViewModel recordVm = AppStart.vm(recordRow);
        Map<String, Object> auto = new HashMap<>();
        auto.put("auto_record_style", 1);
        auto.put("auto_record_first_item_enable", true);
        auto.put("auto_record_show", true);
        auto.put("auto_record_text", "Auto record");
        auto.put("record_desc", "Cloud");
        auto.put("auto_record_tips_text", "");
        auto.put("auto_record_tips_show", false);
        // With auto_record_style 1, record_desc shows on the right of rlAutoRecord, and the switch
        // layout is hidden.
        recordVm.setProp(619644462, auto);
        assertEquals("Cloud", ((TextView) recordRow.findViewById(R.id.tvAutoRecordRightContent)).getText().toString());
        assertEquals(View.VISIBLE, recordRow.findViewById(R.id.rlAutoRecord).getVisibility());
        assertEquals(View.GONE, recordRow.findViewById(R.id.clAutoReocrdSwitch).getVisibility());
        // rlAutoRecord is the clickable choice row in style 1.
        recordRow.findViewById(R.id.rlAutoRecord).performClick();
        assertEquals(352868971, AppStart.last(recordVm).action);
    }

    /**
     * Reads the uikit title text that both the anonymous row and the vote row use.
     */
    private static String title(View row) {
        TextView title = row.findViewById(com.tencent.wemeet.uikit.R.id.tvContentTitle);
        return title.getText().toString();
    }
}
