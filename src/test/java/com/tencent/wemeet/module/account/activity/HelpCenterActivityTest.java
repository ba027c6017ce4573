/*
 * Drives the profile's help row from the core's data to an opened help center. The test pushes a
 * list holding one row into the profile view's model, lays the menu out at a fixed 1080 by 1920
 * size, and taps the row with a down and up touch pair. It then checks the last action the model
 * received, the extras on the started intent, and that a HelpCenterActivity built from that same
 * intent is not finishing.
 */
package com.tencent.wemeet.module.account.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.MenuView;
import com.tencent.wemeet.module.account.view.ProfileView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Help: the profile's help row reports the tap and opens the help center on the row's docs address; the page stays up. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {
    @Test
    public void theHelpRowOpensTheHelpCenterOnItsAddress() throws Exception {
        AppStart.acceptPrivacy();
        ProfileActivity profile = AppStart.route("wemeet://page/profile");
        // The model belongs to the ProfileView that is the menus' parent; its shadow lets the test
        // push props and read recorded actions.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(
                (ProfileView) profile.findViewById(R.id.menus).getParent()));
        Map<String, Object> help = new HashMap<>();
        help.put("cell_type", 14);
        help.put("title", "Help"); help.put("url", "https://example.com/help");
        help.put("can_click", true);
        // The list is nested twice: an outer list holding one inner list with the single help row
        // map.
        vm.setProp(690323684, Collections.singletonMap("list",
                Collections.singletonList(Collections.singletonList(help))));
        shadowOf(getMainLooper()).idle(); // the core's rows: one, the help row
        MenuView menus = profile.findViewById(R.id.menus);
        // Measures and lays out the menu at 1080 by 1920 so its rows have real bounds before they
        // are touched.
        menus.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menus.layout(0, 0, 1080, 1920);
        View row = menus.getChildAt(0); // rows take taps as touch gestures
        // The up follows the down by 50 ms at the same point, so the pair is one short tap.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(getMainLooper()).idle();
        // The last recorded action is the row tap reported to the core.
        assertEquals(1051364376, vm.getActions().get(vm.getActions().size() - 1).action);
        Intent opened = shadowOf(profile).getNextStartedActivity();
        assertEquals(HelpCenterActivity.class.getName(), opened.getComponent().getClassName());
        // The row's url travels as docs_list_url and its title as subject.
        assertEquals("https://example.com/help", opened.getStringExtra("docs_list_url"));
        assertEquals("Help", opened.getCharSequenceExtra("subject").toString());
        // Starting the help center from the very intent the profile sent shows those extras are
        // enough for it to stay up.
        HelpCenterActivity page = Robolectric.buildActivity(HelpCenterActivity.class, opened).setup().get();
        shadowOf(getMainLooper()).idle();
        assertFalse(page.isFinishing());
    }
}
