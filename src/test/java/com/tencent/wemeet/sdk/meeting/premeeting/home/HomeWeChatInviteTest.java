/*
 * Accepts privacy, asks the router for home and builds HomeActivity step by step from the recorded
 * start intent. The meeting tab is added through the tab view's view model before the first
 * layout, then created as an extension and shown. A prop on the application view model then
 * carries a WeChat invite link with its meeting code and id. After idling, the activity-id view
 * inside the home meeting view must have recorded action 359761, whose params carry that same
 * meeting code.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.AppInitializer;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeMainView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeTabView;
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

/** A WeChat mini-program invite link the core parses while home shows makes home ask for the meeting's activity id. */
@RunWith(RobolectricTestRunner.class)
public class HomeWeChatInviteTest {
    /**
     * Used both as the extension's view type and as its id when the extension is created.
     */
    private static final String TAB = "app:extension:home_meeting";
    @Test
    public void homeAsksForTheActivityIdOfTheInvitedMeeting() throws Exception {
        // acceptPrivacy returns the application, whose shadow is read further down for the next
        // started activity.
        var application = AppStart.acceptPrivacy();
        // Navigating records a start intent for home rather than building the activity. The idle
        // lets that intent be recorded before it is read.
        ModuleRuntime.Companion.getApp().getRouterService().navigate("wemeet://page/home",
                Variant.CREATOR.getNULLPTR().asMap(), Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
        // as HomeMainViewTest: the core adds the meeting tab before the first layout, then shows it
        ActivityController<HomeActivity> launch = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(application).getNextStartedActivity()).create().start().postCreate(null).resume();
        // The idle after resume lets the activity's posted setup run before the tab view is looked
        // up.
        shadowOf(getMainLooper()).idle();
        HomeTabView tabs = launch.get().findViewById(R.id.tabView);
        // The map is copied into a HashMap because Map.of is immutable, and the "propertites"
        // entry is added on the next line.
        Map<String, Object> add = new HashMap<>(Map.of("extension_id", TAB, "insert_index", 0));
        add.put("propertites", Map.of("tab_name", "Meetings", "tab_style_type", 0,
                "tab_icon_path_select", "asset://image/home_meeting_extension_icon_select",
                "tab_icon_path_normal", "asset://image/home_meeting_extension_icon_normal"));
        // The tab is added before launch.visible(), so it reaches the tab view before the screen's
        // first layout.
        AppStart.vm(tabs).setProp(537927680, add);
        launch.visible();
        // createExtension builds the meeting extension inside the tab view and returns the map
        // that the show prop then receives.
        Map<String, Object> tab = AppStart.createExtension(ModuleRuntime.Companion.getApp(), TAB, TAB, tabs);
        AppStart.vm(tabs).setProp(537927682, tab);
        shadowOf(getMainLooper()).idle();
        // extensionView takes the built HomeMainView out of that same map, and the invite's action
        // is later sought under it.
        HomeMainView main = AppStart.extensionView(tab);
        ((ShadowLocalStatefulViewModel) Shadow.extract(AppInitializer.INSTANCE.getApplicationVm())).setProp(1879048196, Map.of(
                "scheme_url", "wemeet2://page/invite/wechat", "meeting_code", "123456789", "meeting_id", 42L));
        // The idle lets the home view react to the application-level prop before any action is
        // read.
        shadowOf(getMainLooper()).idle();
        // The latest action recorded by the view model of the activity-id view found under the
        // home meeting view.
        ShadowLocalStatefulViewModel.Action ask =
                AppStart.last(AppStart.vm(AppStart.find(main, WeChatMiniProgramActivityIdView.class)));
        // The request must carry the meeting code parsed from the link, "123456789", in its params
        // map.
        assertEquals(359761, ask.action);
        assertEquals("123456789", ((Map<?, ?>) ask.params).get("meeting_code"));
    }
}
