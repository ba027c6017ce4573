/*
 * Opens the repeat-until page with two rules and a selected date of 5000, which lies outside the
 * rule's bounds of 1000 to 3000. It lays out the rule list and taps row 0, the "End on date" rule.
 * It then checks that the view model's newest action carries that rule type, and that the latest
 * dialog contains the date-error string from the resources.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.MeetingFinishRepeatView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/**
 * Scheduling, repeat until: picking "ends on a date" while the meeting's date lies outside the
 * rule's date bounds shows the date error instead of the picker, and still sends the rule type.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingFinishRepeatActivityTest {
    @Test
    public void untilDateOutsideTheBoundsShowsTheDateError() throws Exception {
        AppStart.acceptPrivacy();
        // The bounds are chosen so the selected date is outside them: 5000 is greater than the
        // maximum of 3000.
        Variant.Map params = Variant.CREATOR.ofMap(
                new Pair<>("rule_list", Variant.CREATOR.ofList(Arrays.asList(
                        Variant.CREATOR.ofMap(new Pair<>("rule_type", 0), new Pair<>("rule_title", "End on date")),
                        Variant.CREATOR.ofMap(new Pair<>("rule_type", 1), new Pair<>("rule_title", "End after times"))))),
                new Pair<>("selected_rule_type", 1),
                new Pair<>("selected_date", 5000L),
                new Pair<>("rule_limit_min_date", 1000L),
                new Pair<>("rule_limit_max_date", 3000L));
        // The Variant map goes in as route params, and the page builds its rule list and date
        // bounds from it.
        MeetingFinishRepeatActivity activity = AppStart.route("wemeet://page/period_meeting_until_setting", params);
        MeetingFinishRepeatView view = (MeetingFinishRepeatView)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        RecyclerView rules = activity.findViewById(R.id.rlFinishRepeatList);
        // A measure and layout make the RecyclerView create its rows, so getChildAt(0) is not
        // null.
        layOut(rules);

        // Row 0 is the first rule, with rule_type 0.
        rules.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action last = actions.get(actions.size() - 1);
        assertEquals(934238, last.action);
        // The params are a plain number, not a map, so the value is the tapped row's rule type, 0.
        assertEquals(0, ((Number) last.params).intValue());
        // The error is looked up through ShadowDialog.getLatestDialog, so the test expects it to
        // appear as a dialog.
        Dialog toast = ShadowDialog.getLatestDialog();
        String error = activity.getString(R.string.period_repeat_date_exception);
        assertTrue(hasText(toast.getWindow().getDecorView(), error));
    }

    /**
     * Depth-first search of the view tree that returns true at the first TextView whose text
     * equals the given string; contentEquals compares a String with any CharSequence, including
     * styled text.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Measures at an exact 1080×1920 and lays out at that size; unlike MemberListTest it does not
     * idle, so it only works for rows the adapter already has.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
