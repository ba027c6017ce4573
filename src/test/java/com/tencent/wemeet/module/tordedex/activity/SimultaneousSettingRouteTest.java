/*
 * Opens the meeting page, then navigates to two interpretation setting schemes through the app's
 * router service. Each resulting DialogFragment is looked up in the meeting's fragment manager by
 * a tag equal to its scheme. The plain setting scheme must give a showing
 * SimultaneousTranslatorSettingFragment whose settingView has a view model. The AI scheme must
 * give a showing AiTordeDexSettingFragment.
 */
package com.tencent.wemeet.module.tordedex.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;

import com.tencent.wemeet.module.tordedex.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.wmp.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Simultaneous interpretation: the core's setting routes open their sheets over the meeting, the interpreter settings with its setting view. */
@RunWith(RobolectricTestRunner.class)
public class SimultaneousSettingRouteTest {
    @Test
    public void theSettingRoutesOpenTheirSheetsOverTheMeeting() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity meeting = AppStart.route("wemeet://page/inmeeting");

        DialogFragment setting = open(meeting, "wemeet://page/simultaneous/setting");
        // The type check and the showing check share one assertTrue, so a null lookup also fails
        // here, because instanceof is false for null.
        assertTrue(setting instanceof SimultaneousTranslatorSettingFragment && setting.getDialog().isShowing());
        assertNotNull(AppStart.vm(setting.requireView().findViewById(R.id.settingView)));

        DialogFragment ai = open(meeting, "wemeet://page/ai_simultaneous/setting");
        assertTrue(ai instanceof AiTordeDexSettingFragment && ai.getDialog().isShowing());
    }

    /**
     * Navigates with a null Variant map and the default action flag, then idles the main looper so
     * the fragment transaction commits before lookup. The result is null if nothing was added
     * under a tag equal to the scheme.
     */
    private static DialogFragment open(InMeetingActivity meeting, String scheme) {
        ModuleRuntime.Companion.getApp().getRouterService().navigate(scheme, Variant.CREATOR.getNULLPTR().asMap(),
                Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
        return (DialogFragment) meeting.getSupportFragmentManager().findFragmentByTag(scheme);
    }
}
