/*
 * Routes to the schedule page and has the screen-share module create its watermark row, pushed as
 * the schedule's only child. The row's view model gets the watermark state. The test checks the
 * label, then turns the switch on and sees the choice sent. A row tap asks for the watermark page
 * carrying the current type, and the screenshot switch sends its own choice.
 */
package com.tencent.wemeet.module.screenshare.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleRefactorView;
import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.modules.ScreenShareModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screen share watermark, set when scheduling: the row shows the core's texts, its switch sends the choice, a tap asks for the watermark page with the current state. */
@RunWith(RobolectricTestRunner.class)
public class WaterMarkScheduleSettingViewTest {
    @Test
    public void switchAndRowSendTheWatermarkChoice() throws Exception {
        AppStart.acceptPrivacy();
        ScheduleActivity activity = AppStart.route("wemeet://page/premeeting/schedule");
        ScheduleRefactorView schedule = activity.findViewById(com.tencent.wemeet.module.schedulemeeting.R.id.viewScheduleRefactor);
        String id = "extension:screen_share.water_mark_schedule_setting";
        // The same id serves as both extension id and type, with the schedule view as parent.
        Map<String, Object> item = AppStart.createExtension(ScreenShareModuleRuntime.INSTANCE, id, id, schedule);
        AppStart.vm(schedule).setProp(537923584, Collections.singletonList(item)); // the screen's children
        // One second on the main looper lets the child be built before the row is read from the
        // item.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        WaterMarkScheduleSettingView row = AppStart.extensionView(item);
        ShadowLocalStatefulViewModel vm = AppStart.vm(row);
        Map<String, Object> ui = new HashMap<>();
        ui.put("text_watermark", "Screen share watermark");
        ui.put("watermark_type", 1);
        // The watermark starts off, so the first switch click turns it on.
        ui.put("watermark", false);
        // These three fields are the whole state the row gets; the type 1 set here comes back in
        // the row tap.
        vm.setProp(490425099, ui);
        shadowOf(getMainLooper()).idle();
        assertEquals("Screen share watermark", ((TextView) row.findViewById(R.id.tvLabelEnableWatermark)).getText().toString());
        CheckBox sw = row.findViewById(R.id.scheduleEnableWatermark);
        assertEquals(View.VISIBLE, sw.getVisibility()); // no watermark types: a plain switch
        sw.performClick(); // the user turns it on
        assertEquals(232481837, AppStart.last(vm).action);
        // The params are the new boolean alone, true after the click from false.
        assertEquals(true, AppStart.last(vm).params);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the row's click throttle
        row.performClick();
        // The switch click does not count against the row's throttle; the row tap sends 239639411.
        assertEquals(239639411, AppStart.last(vm).action);
        // The type is read through Number, so any boxed numeric type from the map passes.
        assertEquals(1, ((Number) ((Map<?, ?>) AppStart.last(vm).params).get("watermark_type")).intValue());

        row.findViewById(R.id.scheduleEnableNotesScreenShot).performClick(); // the user turns screenshots on
        assertEquals(104900630, AppStart.last(vm).action);
        // The screenshot switch also sends a bare boolean, under its own action.
        assertEquals(true, AppStart.last(vm).params);
    }
}
