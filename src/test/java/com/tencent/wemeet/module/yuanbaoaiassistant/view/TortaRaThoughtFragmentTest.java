/*
 * Routes the meeting screen, adds the assistant icon extension and keeps the returned icon view.
 * It then navigates to the personal-thought route with a url, scene flag 1 and thought source 2.
 * Three things are checked across the thought fragment, its web container and the icon. The
 * container's init action carries scene flag 0, a pushed close prop removes the fragment, and the
 * icon's view model then receives an action naming the thought as its source and repeating the
 * routed thought source.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.tencent.wemeet.module.melvitroaiassistant.modules.TortaRaAssistantModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AI assistant's personal thought: closed by the core to open the summary, it hands its source back to the assistant icon. */
@RunWith(RobolectricTestRunner.class)
public class TortaRaThoughtFragmentTest {
    @Test
    public void closedThoughtReportsItsSourceToTheAssistantIcon() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity meeting = AppStart.route("wemeet://page/inmeeting");
        // The icon is kept because the last assertions read what its view model receives after the
        // thought page closes.
        TortaRaAssistantIconView icon = AppStart.addToolbarExtension(TortaRaAssistantModuleRuntime.INSTANCE,
                meeting.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar), Toolbar.kTortaRaAssistantIconExtensionId, 5);
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("url", "https://assistant.example/thought");
        params.set("scene_flag", 1);
        // This value must reappear as thought_source in the icon's final action, so changing it
        // here means changing the expected 2 below.
        params.set("thought_source", 2);
        ModuleRuntime.Companion.getApp().getRouterService().navigate(
                "wemeet://page/melvitro_ai_assistant/open_ai_assistant_personal_thought",
                params, Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
        Fragment thought = meeting.getSupportFragmentManager().findFragmentByTag("melvitro_ai_thought_fragment");
        TortaRaWebContainerView web = AppStart.find(thought.requireView(), TortaRaWebContainerView.class);
        ShadowLocalStatefulViewModel.Action init = AppStart.vm(web).getActions().stream()
                .filter(a -> a.action == 1039053).findFirst().get();
        // Read through Number and compared as a long, so the check holds whichever boxed integer
        // type the params carry; the 1 routed above is not what arrives.
        assertEquals(0L, ((Number) ((Map<?, ?>) init.params).get("scene_flag")).longValue()); // the thought page always opens as scene 0

        AppStart.vm(web).setProp(571849, null);
        shadowOf(getMainLooper()).idle();
        assertNull(meeting.getSupportFragmentManager().findFragmentByTag("melvitro_ai_thought_fragment"));
        // Read right after the idle, so this is the newest action on the icon once the fragment is
        // gone.
        ShadowLocalStatefulViewModel.Action back = AppStart.last(AppStart.vm(icon));
        assertEquals(196935, back.action);
        assertEquals("ai_thought", ((Map<?, ?>) back.params).get("from_src"));
        assertEquals(2L, ((Number) ((Map<?, ?>) back.params).get("thought_source")).longValue());
    }
}
