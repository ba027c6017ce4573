/*
 * Tests the host settings list under Robolectric. A pushed list of two rows binds after an idle
 * and a layout. A click on the first row's switch records action 4 with that row's id, title and
 * checked state. Real touch taps on the second row's switch are then counted before and after prop
 * 170025 is set to true. The only output read is the action list of the one shared shadow view
 * model, and taps are spaced by looper time.
 */
package com.tencent.wemeet.module.member.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserListHostSettingRecyclerView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * In-meeting settings: the host's setting rows the core pushes show in the list, and tapping a
 * row's switch hands that row (its id and the state it showed) to the view model.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingMoreSettingsActivityTest {
    @Test
    public void tappingASwitchSendsItsRow() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingMoreSettingsActivity activity = AppStart.route("wemeet://page/inmeeting/more/settings");
        UserListHostSettingRecyclerView list = activity.findViewById(R.id.safetySettingList);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(list));

        // Row ids 3 and 7. Only the second row starts checked, which the switch check below relies
        // on.
        vm.setProp(170029, Arrays.asList(row(3, "Lock meeting", false), row(7, "Allow unmute", true)));
        shadowOf(getMainLooper()).idle();
        layOut(list);

        assertEquals(2, list.getChildCount());
        View unmute = list.getChildAt(1);
        assertEquals("Allow unmute", ((TextView) unmute.findViewById(R.id.title)).getText().toString());
        CheckBox sw = unmute.findViewById(R.id.sw);
        // sw belongs to row 1, id 7, and is reused by the touch taps further down.
        assertEquals(true, sw.isChecked());

        list.getChildAt(0).findViewById(R.id.sw).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action toggle = actions.get(actions.size() - 1);
        assertEquals(4, toggle.action);
        Map<?, ?> params = (Map<?, ?>) toggle.params;
        assertEquals(3, ((Number) params.get("id")).intValue());
        assertEquals("Lock meeting", params.get("title"));
        // checked is false, the value row 3 was built with, even though the click was on its
        // switch.
        assertEquals(false, params.get("checked"));

        // A real finger tap (touch events) on a switch reaches the view model before the core
        // sends 170025, and is blocked once 170025 says the host is hidden.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Counted after the idle, so only actions from the next tap are compared.
        int before = vm.getActions().size();
        tap(sw);
        assertEquals(before + 1, vm.getActions().size());
        // get(before) is the first action the tap added, and its id must be 7, the row sw sits in.
        Map<?, ?> tapped = (Map<?, ?>) vm.getActions().get(before).params;
        assertEquals(7, ((Number) tapped.get("id")).intValue());
        // After prop 170025 is true, the same tap must leave the count at before + 1.
        vm.setProp(170025, true);
        shadowOf(getMainLooper()).idle();
        tap(sw);
        assertEquals(before + 1, vm.getActions().size());
    }

    /**
     * Sends DOWN and UP at point (5, 5) inside the view, sharing one downTime and 50 ms apart, so
     * the view sees a single tap.
     */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets the pressed state clear
    }

    /**
     * Fixed 1080x1920 EXACTLY specs, so both rows are laid out and become children.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * One setting row; item_style 0 is the style the switch rows here use.
     */
    private static Map<String, Object> row(int id, String title, boolean checked) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", id);
        m.put("title", title);
        m.put("checked", checked);
        m.put("item_style", 0);
        return m;
    }
}
