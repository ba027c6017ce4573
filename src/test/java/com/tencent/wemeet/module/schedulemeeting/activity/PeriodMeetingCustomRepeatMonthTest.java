/*
 * Opens the custom repeat page with step 1 and frequency 2, lays out the day grid and checks that
 * it holds 31 items. A tap on the third child must then send one action with its zero-based index
 * and a checked flag.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.module.periodmeeting.view.PeriodMeetingCustomRepeatView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Map;

import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scheduling, custom repeat by month: the day grid shows the month's days, and a tapped day is ticked and reported. */
@RunWith(RobolectricTestRunner.class)
public class PeriodMeetingCustomRepeatMonthTest {
    @Test
    public void aTappedDayOfTheMonthIsTickedAndReported() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/period_meeting_custom_repeat_setting",
                Variant.CREATOR.ofMap(new Pair<>("recurring_step", 1), new Pair<>("recurring_frequency", 2)));
        // The repeat view is found by its type in the decor tree; its view model records the tap.
        ShadowLocalStatefulViewModel vm = AppStart.vm(AppStart.find(activity.getWindow().getDecorView(), PeriodMeetingCustomRepeatView.class));
        RecyclerView days = activity.findViewById(R.id.itemList);
        // Laying out only the grid is enough for getChildAt to return day views.
        AppStart.layOut(days);
        assertEquals(31, days.getAdapter().getItemCount());
        // The grid has just been laid out and not scrolled, so child index 2 is also adapter
        // position 2, the third day.
        days.getChildAt(2).performClick();
        ShadowLocalStatefulViewModel.Action tick = AppStart.last(vm);
        assertEquals(353777, tick.action);
        // The index arrives as a long, so 2L is expected.
        assertEquals(Map.of("index", 2L, "checked", true), tick.params);
    }
}
