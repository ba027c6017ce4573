/*
 * Opens the repeat-rule page with two rules, type 2 selected and custom enabled, then lays out the
 * rule list. It checks the titles and that only the selected row shows its check icon. A click on
 * the custom row must record its action. Picks, registered on the default EventBus just before row
 * 0 is tapped, collects the DurationValue posted for that pick, and the activity must then be
 * finishing.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DurationValue;
import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.MeetingRepeatFrequencySettingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Scheduling, repeat rule: the rules handed to the page are listed with the chosen one checked;
 * "custom" asks the core for the custom page, and picking a rule hands its type back and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingRepeatFrequencyChooseActivityTest {
    /**
     * An EventBus subscriber that appends the duration of each DurationValue it receives, in the
     * order received, so one pick gives a list of one value.
     */
    public static class Picks {
        final List<Long> types = new ArrayList<>();

        @Subscribe
        public void on(DurationValue value) {
            // On this page the duration carries the picked rule's type, so picking "Every day"
            // adds 1.
            types.add(value.getDuration());
        }
    }

    @Test
    public void listsTheRulesAndHandsBackThePickedOne() throws Exception {
        AppStart.acceptPrivacy();
        // selected_rule_type 2 matches the second rule, which is the row expected to show the
        // check icon.
        Variant.Map params = Variant.CREATOR.ofMap(
                new Pair<>("rule_list", Variant.CREATOR.ofList(Arrays.asList(
                        Variant.CREATOR.ofMap(new Pair<>("rule_type", 1), new Pair<>("rule_title", "Every day")),
                        Variant.CREATOR.ofMap(new Pair<>("rule_type", 2), new Pair<>("rule_title", "Every week"))))),
                new Pair<>("selected_rule_type", 2),
                new Pair<>("recurring_custom_enabled", true),
                new Pair<>("text_period_meeting_custom", "Custom"));
        MeetingRepeatFrequencyChooseActivity activity =
                AppStart.route("wemeet://page/period_meeting_recurring_setting", params);
        MeetingRepeatFrequencySettingView view = (MeetingRepeatFrequencySettingView)
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        RecyclerView rules = activity.findViewById(R.id.rlRepeatFrequencyList);
        // Without this measure and layout the RecyclerView would have no children to count or tap.
        layOut(rules);

        assertEquals(2, rules.getChildCount());
        assertEquals("Every day", ((TextView) rules.getChildAt(0).findViewById(R.id.tvRepeatFrequencyTitle)).getText().toString());
        assertEquals(View.GONE, rules.getChildAt(0).findViewById(R.id.ivRepeatFrequency).getVisibility());
        // The check icon is GONE on row 0 (type 1) and VISIBLE on row 1 (type 2), the selected
        // type.
        assertEquals(View.VISIBLE, rules.getChildAt(1).findViewById(R.id.ivRepeatFrequency).getVisibility());

        // a tap comes later than the 300 ms click throttle after the screen opens
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.clCustomRepeat).performClick();
        // The actions are read right after the click with no idle, so the custom action is
        // recorded synchronously inside performClick.
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(313849, actions.get(actions.size() - 1).action);

        Picks picks = new Picks();
        // Registering only now means that events posted before this point are not collected.
        EventBus.getDefault().register(picks);
        rules.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        // Exactly one event, holding rule type 1 from row 0.
        assertEquals(Arrays.asList(1L), picks.types);
        assertTrue(activity.isFinishing());
    }

    /**
     * Measures at an exact 1080×1920 and lays out at that size so that the rows exist; it does not
     * idle the looper.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
