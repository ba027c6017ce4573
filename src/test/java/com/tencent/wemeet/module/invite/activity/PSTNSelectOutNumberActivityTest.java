/*
 * Routes to the pick-outgoing-number screen and pushes two numbers into its view model. It lays
 * the window out so the list creates its rows, then checks that a row tap and the done button each
 * record the expected action. AppStart.last reads the most recent action after each click.
 */
package com.tencent.wemeet.module.invite.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.InviteSchemeDefine;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone invite, choosing the number that calls out: a tapped row sends its number, done sends the choice. */
@RunWith(RobolectricTestRunner.class)
public class PSTNSelectOutNumberActivityTest {
    /**
     * Builds one list entry in the shape the screen reads: the number, a color name and whether it
     * is already selected.
     */
    private static Map<String, Object> number(String number, boolean selected) {
        Map<String, Object> m = new HashMap<>();
        m.put("number", number);
        m.put("color", "wm_color_primary");
        m.put("is_selected", selected);
        return m;
    }

    @Test
    public void tappedRowSendsItsNumberAndDoneSendsTheChoice() throws Exception {
        AppStart.acceptPrivacy();
        PSTNSelectOutNumberActivity activity = AppStart.route(InviteSchemeDefine.SCHEME_PSTN_SELECT_OUT_NUMBER);
        PSTNSelectOutNumberView view = AppStart.find(activity.getWindow().getDecorView(), PSTNSelectOutNumberView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);
        // Only the first number is marked selected, so the tap below picks a number that was not
        // chosen before.
        vm.setProp(193712, Arrays.asList(number("+86 755 1111", true), number("+852 2222", false)));
        // Without a layout pass the RecyclerView creates no children, and getChildAt would return
        // null.
        AppStart.layOut(activity.getWindow().getDecorView());
        RecyclerView list = activity.findViewById(R.id.rvOutNumbers);
        assertEquals(2, list.getAdapter().getItemCount());

        // Taps the second row, "+852 2222".
        AppStart.tap(list.getChildAt(1));
        // The toString form checks the action id and the tapped number in one comparison.
        assertEquals("Action(883825, +852 2222)", AppStart.last(vm).toString());
        // The right-hand container of the title bar acts as the done button.
        activity.findViewById(R.id.rightContainer).performClick();
        assertEquals(300092, AppStart.last(vm).action);
    }
}
