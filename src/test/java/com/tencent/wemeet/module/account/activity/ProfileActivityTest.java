/*
 * Checks the profile page against a recording view-model shadow. Routing alone must already have
 * recorded a first action. The test pushes a header and one group of rows under a single prop,
 * lays the menu out so its rows have bounds, taps the second row with raw touch events, and
 * expects that row's action id to be recorded last. The helpers build row maps, synthesise the tap
 * and force a fixed-size layout.
 */
package com.tencent.wemeet.module.account.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.MenuView;
import com.tencent.wemeet.module.account.view.ProfileView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Profile: the core's user info shows in the header and rows; a row click sends the row's action. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @Test
    public void showsTheNicknameAndSendsTheClickedRowsAction() throws Exception {
        AppStart.acceptPrivacy();
        ProfileActivity activity = AppStart.route("wemeet://page/profile");
        // The profile view is found as the parent of the menu container.
        ProfileView view = (ProfileView) activity.findViewById(R.id.menus).getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        // The first recorded action comes from opening the page, before any prop is pushed.
        assertEquals(399241959, vm.getActions().get(0).action);

        Map<String, Object> header = new HashMap<>();
        header.put("nick_name", "Alice");
        header.put("can_click", true);
        header.put("nick_name_can_click", true);
        header.put("nick_name_color", "wm_color_text_primary");
        header.put("corp_name_color", "wm_color_text_primary");
        Map<String, Object> data = new HashMap<>();
        data.put("header", header);
        // "list" is a list of groups, each a list of rows. Here one group holds two rows, so child
        // index 1 of the menu is the row with action id 222.
        data.put("list", Collections.singletonList(Arrays.asList(
                row(4, "Email", "alice@example.com", 111), row(6, "Account and security", "", 222))));
        vm.setProp(690323684, data);
        shadowOf(getMainLooper()).idle();
        MenuView menus = activity.findViewById(R.id.menus);
        // Without measure and layout the rows have zero size, and the touch at (10, 10) would fall
        // outside them.
        layOut(menus);

        assertEquals("Alice", ((TextView) activity.findViewById(R.id.tvProfileNickname)).getText().toString());
        // Taps the second row, whose action id is 222 and is asserted below.
        tap(menus.getChildAt(1));
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(222, actions.get(actions.size() - 1).action);
    }

    /**
     * Builds one clickable row. Its action id is nested under "action" as {"action_id": id}, and
     * that id is what a tap records.
     */
    private static Map<String, Object> row(int cellType, String title, String text, int actionId) {
        Map<String, Object> m = new HashMap<>();
        m.put("cell_type", cellType);
        m.put("title", title);
        m.put("text", text);
        m.put("can_click", true);
        m.put("action", Collections.singletonMap("action_id", actionId));
        return m;
    }

    /** The rows take clicks as touch gestures, not as click listeners. */
    private static void tap(View row) {
        // Both events share this down time. The up comes 50 ms after the down at the same point,
        // so the two read as one short tap rather than a move or a long press.
        long now = android.os.SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * Forces an exact 1080×1920 measure and a layout at the origin, so child bounds exist without
     * a window.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
