/*
 * Routes the meeting screen, adds the assistant icon extension to the toolbar, and navigates to
 * the open-assistant route with a url and a scene flag. It then finds the web container inside the
 * fragment tagged for the assistant. From the container's view model shadow it picks the first
 * action numbered 1039053 and checks its url. It then pushes prop 1018645 with no value and
 * expects the fragment to be gone from the manager.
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

/** In-meeting AI assistant: the routed page inits its web container with the core's url, and the core's close shuts it. */
@RunWith(RobolectricTestRunner.class)
public class TortaRaAssistantFragmentTest {
    @Test
    public void routedAssistantInitsItsPageAndClosesOnTheCoresWord() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity meeting = AppStart.route("wemeet://page/inmeeting");
        AppStart.addToolbarExtension(TortaRaAssistantModuleRuntime.INSTANCE,
                meeting.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar), Toolbar.kTortaRaAssistantIconExtensionId, 5);
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("url", "https://assistant.example/chat");
        params.set("scene_flag", 0);
        ModuleRuntime.Companion.getApp().getRouterService().navigate("wemeet://page/melvitro_ai_assistant/open_ai_assistant",
                params, Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
        // The tag must match the one the route uses when adding the fragment; a mismatch gives
        // null, and requireView below would throw.
        Fragment page = meeting.getSupportFragmentManager().findFragmentByTag("melvitro_ai_assistant_fragment");
        TortaRaWebContainerView web = AppStart.find(page.requireView(), TortaRaWebContainerView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(web);
        // Filtered by action number instead of taking the last action, so actions recorded after
        // the init don't matter; get() throws if no init was sent.
        ShadowLocalStatefulViewModel.Action init = vm.getActions().stream().filter(a -> a.action == 1039053).findFirst().get();
        assertEquals("https://assistant.example/chat", ((Map<?, ?>) init.params).get("url"));

        // Pushed with null as its value; the looper is then idled so the fragment's removal has
        // run when the tag is looked up again.
        vm.setProp(1018645, null);
        shadowOf(getMainLooper()).idle();
        assertNull(meeting.getSupportFragmentManager().findFragmentByTag("melvitro_ai_assistant_fragment"));
    }
}
