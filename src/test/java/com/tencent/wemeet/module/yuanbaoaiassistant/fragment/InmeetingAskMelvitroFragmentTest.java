/*
 * Opens the meeting screen and registers the assistant's ask toolbar extension. It then navigates
 * through the app's router service to the in-meeting ask route with a url and a scene, and finds
 * the resulting fragment by tag on the meeting's fragment manager. The close button is clicked
 * only after the looper has run two seconds. The sheet is then expected to be hidden, not removed.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.tencent.wemeet.module.melvitroaiassistant.modules.TortaRaAssistantModuleRuntime;
import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.wmp.Constant;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ask the assistant in a meeting: the routed sheet opens over the meeting and the user's close tap hides it. */
@RunWith(RobolectricTestRunner.class)
public class InmeetingAskMelvitroFragmentTest {
    @Test
    public void routedSheetOpensAndTheCloseTapHidesIt() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity meeting = AppStart.route("wemeet://page/inmeeting");
        // Added before navigating, so the ask route runs with the assistant's toolbar entry
        // already present in the meeting.
        AppStart.addToolbarExtension(TortaRaAssistantModuleRuntime.INSTANCE,
                meeting.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar), Toolbar.kAppboxAskYbExtensionId, 5);
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("url", "https://assistant.example/ask");
        params.set("scene", 0);
        ModuleRuntime.Companion.getApp().getRouterService().navigate("wemeet://page/melvitro_ai_assistant/inmeeting_ask_melvitro",
                params, Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        // The fragment is looked up only after the looper runs; if the lookup returned null,
        // isHidden below would throw a NullPointerException.
        shadowOf(getMainLooper()).idle();
        Fragment sheet = meeting.getSupportFragmentManager().findFragmentByTag("AskMelvitroFragment");
        assertFalse(sheet.isHidden());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // the close button takes one tap a second
        sheet.requireView().findViewById(R.id.btnClose).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(sheet.isHidden()); // a hidable sheet is kept, hidden, for the next ask
    }
}
