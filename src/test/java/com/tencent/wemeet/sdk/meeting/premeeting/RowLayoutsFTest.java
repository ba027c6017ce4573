/*
 * Opens the repeat-until page with one "End on date" rule and a selected date between its bounds.
 * It lays out the rule list, clicks the first row and idles so the date picker dialog opens. Then
 * it inspects that dialog's tree: the submit button's parent bar must also hold the cancel button
 * but neither the wheel container nor a stub. The year wheel must sit directly in the picker's one
 * timepicker container.
 */
package com.tencent.wemeet.sdk.meeting.premeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import java.util.Arrays;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Repeat until a date: the date picker's top bar holds its buttons, not a second wheel container or stub. */
@RunWith(RobolectricTestRunner.class)
public class RowLayoutsFTest {
    @Test
    public void datePickerTopBarHoldsButtonsAndTheWheelsFillTheirContainer() throws Exception {
        AppStart.acceptPrivacy();
        // One rule of type 0 titled "End on date" is offered, with selected type 1 and selected
        // date 2000. The date lies inside the limits 1000 to 3000.
        Variant.Map params = Variant.CREATOR.ofMap(
                new Pair<>("rule_list", Variant.CREATOR.ofList(Arrays.asList(
                        Variant.CREATOR.ofMap(new Pair<>("rule_type", 0), new Pair<>("rule_title", "End on date"))))),
                new Pair<>("selected_rule_type", 1), new Pair<>("selected_date", 2000L),
                new Pair<>("rule_limit_min_date", 1000L), new Pair<>("rule_limit_max_date", 3000L));
        Activity activity = AppStart.route("wemeet://page/period_meeting_until_setting", params);
        RecyclerView rules = activity.findViewById(R.id.rlFinishRepeatList);
        // The layout pass makes the RecyclerView create its first row, so getChildAt(0) below is
        // not null.
        AppStart.layOut(rules);
        rules.getChildAt(0).performClick(); // "End on date", the meeting's date within the bounds
        // Idling runs whatever the click posted, so the picker dialog exists before
        // getLatestDialog is read.
        shadowOf(getMainLooper()).idle();
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The top bar is defined here as the submit button's parent, and the checks below are
        // scoped to it.
        ViewGroup topBar = (ViewGroup) picker.findViewById(R.id.btnSubmit).getParent();
        assertNotNull(topBar.findViewById(R.id.btnCancel));
        assertNull(topBar.findViewById(R.id.timepicker)); // the wheels' container is the picker's own
        assertNull(topBar.findViewById(R.id.topBarStub));
        // assertSame holds only if the timepicker found anywhere in the dialog is the year wheel's
        // direct parent. Together with the top-bar check, the wheels live in one container outside
        // the bar.
        assertSame(picker.findViewById(R.id.timepicker), picker.findViewById(R.id.year).getParent());
    }
}
