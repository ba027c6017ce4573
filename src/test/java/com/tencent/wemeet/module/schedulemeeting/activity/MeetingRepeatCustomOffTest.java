/*
 * Routes to the repeat setting page with two rules, rule 1 selected and custom repeat turned off,
 * then lays the page out. It checks that the list holds exactly the two rules and that the custom
 * row and its description are not shown.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;

import java.util.Arrays;

import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Scheduling, repeat rule, where the core offers no custom repeat: the page lists the rules only,
 * without the "custom" row (whose tap the page listens to only when custom repeat is offered).
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingRepeatCustomOffTest {
    @Test
    public void noCustomRowWhenCustomRepeatIsNotOffered() throws Exception {
        AppStart.acceptPrivacy();
        // The route takes its parameters as Variant values, built here from Kotlin pairs.
        Variant.Map params = Variant.CREATOR.ofMap(
                new Pair<>("rule_list", Variant.CREATOR.ofList(Arrays.asList(
                        Variant.CREATOR.ofMap(new Pair<>("rule_type", 1), new Pair<>("rule_title", "Every day")),
                        Variant.CREATOR.ofMap(new Pair<>("rule_type", 2), new Pair<>("rule_title", "Every week"))))),
                new Pair<>("selected_rule_type", 1),
                new Pair<>("recurring_custom_enabled", false));
        MeetingRepeatFrequencyChooseActivity activity =
                AppStart.route("wemeet://page/period_meeting_recurring_setting", params);
        // Layout is needed before counting, because a recycler view has no children until it is
        // laid out.
        AppStart.layOut(activity.getWindow().getDecorView());

        RecyclerView rules = activity.findViewById(R.id.rlRepeatFrequencyList);
        // getChildCount counts laid-out rows, so 2 means one row per rule and no extra row.
        assertEquals(2, rules.getChildCount());
        // isShown is false when the view or any ancestor is not visible, so this holds whether the
        // row itself or its parent is hidden.
        assertFalse(activity.findViewById(R.id.clCustomRepeat).isShown());
        assertFalse(activity.findViewById(R.id.tvCustomRepeatDesc).isShown());
    }
}
