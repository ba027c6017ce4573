/*
 * Opens settings, then navigates to the Bluetooth guide route twice through the router service,
 * idling after each, and counts guide fragments to check that the second request adds none. The
 * fragment is then found by the route string used as its tag. Its dialog must be showing and
 * cancelable on a touch outside.
 */
package com.tencent.wemeet.module.settings.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import com.tencent.wemeet.module.settings.activity.SettingActivity;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.wmp.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings' Bluetooth authorisation guide: routed over settings it shows once, however often the core asks, and a tap outside closes it. */
@RunWith(RobolectricTestRunner.class)
public class SettingBleAuthorizeGuideFragmentTest {
    /**
     * The route string also serves as the fragment tag looked up below.
     */
    private static final String GUIDE = "wemeet://page/settings_ble_authorized_guide";

    @Test
    public void guideShowsOnceAndClosesOnATapOutside() throws Exception {
        AppStart.acceptPrivacy();
        SettingActivity activity = AppStart.route("wemeet://page/setting");
        // Two identical requests; the count below expects one guide fragment, not two.
        for (int i = 0; i < 2; i++) {
            ModuleRuntime.Companion.getApp().getRouterService().navigate(GUIDE, Variant.CREATOR.getNULLPTR().asMap(),
                    Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
            shadowOf(getMainLooper()).idle();
        }
        long guides = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingBleAuthorizeGuideFragment).count();
        assertEquals(1, guides);
        // The guide must be added under the route as its tag; otherwise findFragmentByTag returns
        // null and the getDialog call throws.
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(GUIDE)).getDialog();
        assertTrue(dialog.isShowing());
        // The shadow's cancel-on-touch-outside flag stands in for actually tapping outside the
        // dialog.
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
    }
}
