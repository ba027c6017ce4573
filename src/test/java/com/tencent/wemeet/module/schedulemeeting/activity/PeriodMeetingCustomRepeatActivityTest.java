/*
 * Drives the custom-repeat screen under Robolectric: it routes to the screen with a parameter map
 * shaped like the core's input, then searches the window for the repeat view to reach its shadowed
 * view model. It turns the step and frequency wheels, ticks a weekday row and clicks the header's
 * right container. The shadow records every action the view sends, and the test reads the newest
 * one to check the rule's step, frequency and checked states. The main looper is idled after the
 * wheel changes and after the click so that posted UI work runs before the next step reads state.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.module.periodmeeting.view.PeriodMeetingCustomRepeatView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.base.widget.wheel.view.WheelView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Scheduling, custom repeat: the wheel picks "every 2 weeks", a weekday row is ticked, and the
 * header's done sends the whole rule with those values.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodMeetingCustomRepeatActivityTest {
    @Test
    public void doneSendsThePickedStepFrequencyAndWeekdays() throws Exception {
        AppStart.acceptPrivacy();
        // Starting state: step 1 and frequency 0 are selected and only Mon is checked. Each list
        // entry pairs a value with its label, so wheel index 1 picks the second entry, which is
        // step 2 or frequency 1.
        Variant.Map params = Variant.CREATOR.ofMap(
                new Pair<>("step_list", Variant.CREATOR.ofList(Arrays.asList(
                        Variant.CREATOR.ofMap(new Pair<>("step", 1), new Pair<>("content", "1")),
                        Variant.CREATOR.ofMap(new Pair<>("step", 2), new Pair<>("content", "2"))))),
                new Pair<>("frequency_list", Variant.CREATOR.ofList(Arrays.asList(
                        Variant.CREATOR.ofMap(new Pair<>("frequency", 0), new Pair<>("content", "day")),
                        Variant.CREATOR.ofMap(new Pair<>("frequency", 1), new Pair<>("content", "week"))))),
                new Pair<>("recurring_custom_week_checked_text_list", Variant.CREATOR.ofList(Arrays.asList(
                        "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"))),
                new Pair<>("recurring_custom_week_checked_list", Variant.CREATOR.ofList(Arrays.asList(
                        true, false, false, false, false, false, false))),
                new Pair<>("default_recurring_custom_week_checked_index", 0),
                new Pair<>("recurring_step", 1),
                new Pair<>("recurring_frequency", 0));
        PeriodMeetingCustomRepeatActivity activity =
                AppStart.route("wemeet://page/period_meeting_custom_repeat_setting", params);
        PeriodMeetingCustomRepeatView view = findRepeatView(activity.getWindow().getDecorView());
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        WheelView step = activity.findViewById(R.id.stepWheel);
        // Setting the item is followed by onItemSelected, so the selection is delivered the way a
        // user's scroll would deliver it.
        step.setCurrentItem(1);
        step.onItemSelected();
        WheelView frequency = activity.findViewById(R.id.frequencyWheel);
        frequency.setCurrentItem(1);
        frequency.onItemSelected();
        // Runs any work the wheel selections posted to the main looper before the weekday list is
        // laid out.
        shadowOf(getMainLooper()).idle();
        RecyclerView days = activity.findViewById(R.id.itemList);
        // A RecyclerView has no child rows until it is measured and laid out. A fixed 1080 by 1920
        // pass creates them so that getChildAt can find one.
        layOut(days);
        // Row 2 is Wed. Ticking it on top of the preset Mon gives true, false, true, false, false,
        // false, false.
        days.getChildAt(2).performClick();
        // The base module's header right container acts as done.
        activity.findViewById(com.tencent.wemeet.module.base.R.id.rightContainer).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Done is the last thing sent, so it is read from the end of the recorded list.
        ShadowLocalStatefulViewModel.Action done = actions.get(actions.size() - 1);
        assertEquals(197085, done.action);
        Map<?, ?> rule = (Map<?, ?>) done.params;
        // Wheel index 1 picked the second step entry, which carries step 2.
        assertEquals(2, ((Number) rule.get("recurring_step")).intValue());
        assertEquals(1, ((Number) rule.get("recurring_frequency")).intValue());
        assertEquals(Arrays.asList(true, false, true, false, false, false, false),
                rule.get("recurring_checked_states"));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first
     * PeriodMeetingCustomRepeatView found, or null when the subtree has none.
     */
    private static PeriodMeetingCustomRepeatView findRepeatView(View v) {
        if (v instanceof PeriodMeetingCustomRepeatView) return (PeriodMeetingCustomRepeatView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                PeriodMeetingCustomRepeatView found = findRepeatView(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Forces an exact 1080 by 1920 measure and layout, so the view creates and places its children
     * without a real window pass.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
