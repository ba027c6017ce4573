/*
 * Routes to the Rooms settings page and navigates to the introduction route with a title and a
 * skip text. It finds the fragment by the route string and checks that the title shows. It then
 * taps skip after the click throttle and checks that no fragment with that tag remains.
 */
package com.tencent.wemeet.module.screenshare.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.activity.RoomsMeetingSettingActivity;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.wmp.Constant;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cast to Rooms, function introduction: the routed sheet shows the core's texts; the user's skip closes it. */
@RunWith(RobolectricTestRunner.class)
public class RoomsCastIntroduceFragmentTest {
    /**
     * Serves both as the router target and as the tag the fragment is looked up by.
     */
    private static final String INTRO = "wemeet://page/rooms_function_introduced";

    @Test
    public void skipClosesTheIntroduction() throws Exception {
        AppStart.acceptPrivacy();
        RoomsMeetingSettingActivity activity = AppStart.route("wemeet://page/rooms_meeting_setting");
        Variant.Map params = Variant.CREATOR.ofMap();
        // The jump-button title is pushed but not asserted; only the main title is.
        params.set("InputRoomsCodeCommonNewGuideTipsFields_kStringMainTitle", "New: cast to Rooms");
        params.set("InputRoomsCodeCommonNewGuideTipsFields_kStringJumpButtonTitle", "Skip");
        ModuleRuntime.Companion.getApp().getRouterService().navigate(INTRO, params,
                Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        // The navigation commits on the looper, so the fragment is not present before this idle.
        shadowOf(getMainLooper()).idle();
        // looked up in the whole sheet, as the user sees it: one introduction, one skip button
        View intro = activity.getSupportFragmentManager().findFragmentByTag(INTRO).requireView();
        assertEquals("New: cast to Rooms", ((TextView) intro.findViewById(R.id.titleDesNew)).getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // the skip button takes one tap a second
        intro.findViewById(R.id.btvJump).performClick();
        // Removal is also queued, so the looper is idled again before the tag is checked.
        shadowOf(getMainLooper()).idle();
        // Null means the fragment manager dropped the fragment, not just hid its view.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(INTRO));
    }
}
