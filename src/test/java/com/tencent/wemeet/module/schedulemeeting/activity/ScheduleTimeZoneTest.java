/*
 * Checks time zone handling on the schedule screen. It pushes the shared times from
 * ScheduleActivityTest, then a zone list with its first entry selected, and reads the begin-time
 * row's text. It then pushes a new selected index, checks the begin row and the zone row, clicks
 * done, and looks up the newest zone action and schedule request. Every property push is followed
 * by idling the main looper so the rows are updated before their text is read.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleRefactorView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Schedule a meeting, time zone rule: the screen shows the begin time in the zone picked from the
 * core's list (2027-01-15 08:00 UTC is 16:00 in Beijing, 03:00 in New York), hands the picked zone
 * to the core, and the schedule request carries that zone's id.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTimeZoneTest {
    @Test
    public void pickedTimeZoneSetsTheShownTimeAndTheRequestsZone() throws Exception {
        AppStart.acceptPrivacy();
        ScheduleActivity activity = AppStart.route("wemeet://page/premeeting/schedule");
        ScheduleRefactorView view = activity.findViewById(R.id.viewScheduleRefactor);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        // BEGIN is the 08:00 UTC instant named in the class comment, so only the picked zone
        // changes the clock text.
        vm.setProp(560720, ScheduleActivityTest.dateInfo());
        Map<String, Object> zones = new HashMap<>();
        zones.put("show", true);
        // Index 0 selects Beijing, UTC+8, which is why the first check expects 16:00.
        zones.put("select_index", 0);
        zones.put("list", Arrays.asList(zone("Asia/Shanghai", "Beijing"), zone("America/New_York", "New York")));
        vm.setProp(560734, zones);
        shadowOf(getMainLooper()).idle();
        WMTableItem begin = activity.findViewById(R.id.wmMeetingBeginTime);
        // Only the end of the text is compared, so any date part before the time does not matter.
        assertTrue(begin.getDescText().toString().endsWith("16:00"));

        // Selecting index 1, New York, which is UTC-5 in January, moves the same instant to 03:00.
        vm.setProp(560824, 1);
        shadowOf(getMainLooper()).idle();
        assertTrue(begin.getDescText().toString().endsWith("03:00"));
        assertEquals("New York", ((WMTableItem) activity.findViewById(R.id.clZoneTime)).getDescText().toString());
        activity.findViewById(R.id.rightContainer).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // The picked zone reaches the core as its own action, whose params map carries the zone
        // id.
        assertEquals("America/New_York", ((Map<?, ?>) ScheduleActivityTest.last(actions, 1296279).params).get("id"));
        Map<?, ?> schedule = (Map<?, ?>) ScheduleActivityTest.last(actions, 273408789).params;
        assertEquals("America/New_York", schedule.get("time_zone_id"));
        // The begin time is sent unchanged in epoch seconds; the zone changes only what is shown
        // and the id sent alongside it.
        assertEquals(ScheduleActivityTest.BEGIN, ((Number) schedule.get("begin_time")).longValue());
    }

    /**
     * Builds one entry of the core's zone list: the id that is sent and the label shown in the
     * zone row.
     */
    private static Map<String, Object> zone(String id, String desc) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", id);
        m.put("desc", desc);
        return m;
    }
}
