package com.tencent.wemeet.sdk.meeting.premeeting.home.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.Service;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewRefTable;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeActivity;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.shadows.ShadowService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

/**
 * Home, meeting view: the core has the app module build the home screen's meeting tab (an
 * extension view) and adds it to the tab bar; the meeting view shows the past-meetings entry the
 * core pushes, and clicking that entry sends the open-history action.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMainViewTest {
    private static final String HOME_MEETING = "app:extension:home_meeting";

    @Test
    public void theMeetingTabShowsThePushedHistoryEntryAndItsClickOpensHistory() throws Exception {
        Application app = AppStart.acceptPrivacy();
        ModuleRuntime.Companion.getApp().getRouterService().navigate("wemeet://page/home",
                Variant.CREATOR.getNULLPTR().asMap(), Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // built in steps (not AppStart.route): the core's tabs arrive before the screen's first layout
        ActivityController<HomeActivity> launch = Robolectric.buildActivity(HomeActivity.class, next)
                .create().start().postCreate(null).resume();
        shadowOf(getMainLooper()).idle();
        HomeTabView tabs = launch.get().findViewById(R.id.tabView);

        // the core adds the meeting tab while the home screen attaches
        Map<String, Object> properties = new HashMap<>();
        properties.put("tab_name", "Meetings");
        properties.put("tab_icon_path_select", "asset://image/home_meeting_extension_icon_select");
        properties.put("tab_icon_path_normal", "asset://image/home_meeting_extension_icon_normal");
        properties.put("tab_style_type", 0);
        Map<String, Object> tab = new HashMap<>();
        tab.put("propertites", properties);
        tab.put("extension_id", HOME_MEETING);
        tab.put("insert_index", 0);
        ShadowLocalStatefulViewModel tabsVm = Shadow.extract(MVVMViewKt.getViewModel(tabs));
        tabsVm.setProp(537927680, tab);
        launch.visible();
        shadowOf(getMainLooper()).idle();

        // the shown page has no view yet: the tab view asks the core to build the meeting tab
        List<ShadowLocalStatefulViewModel.Action> asked = tabsVm.getActions();
        ShadowLocalStatefulViewModel.Action build = asked.get(asked.size() - 1);
        assertEquals(android.R.attr.label, build.action);
        assertEquals(HOME_MEETING, ((Map<?, ?>) build.params).get("extension_id"));
        // the core has the app module create that extension inside the tab view, then shows it
        Map<String, Object> create = new HashMap<>();
        create.put("view_type", HOME_MEETING);
        create.put("extension_id", HOME_MEETING);
        create.put("parent_view", GlobalViewRefTable.INSTANCE.getRef(tabs));
        Service extensions = extensionService(ModuleRuntime.Companion.getApp());
        ShadowService.publish(extensions, 0, create);
        shadowOf(getMainLooper()).idle();
        List<ShadowService.Call> created = ShadowService.getCalls(extensions);
        Map<?, ?> answer = (Map<?, ?>) created.get(created.size() - 1).params;
        Map<String, Object> show = new HashMap<>();
        show.put("extension_id", HOME_MEETING);
        show.put("view", answer.get("view"));
        tabsVm.setProp(537927682, show);
        shadowOf(getMainLooper()).idle();
        HomeMainView main = AppStart.find(tabs, HomeMainView.class);
        assertNotNull(main);

        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(main));
        Map<String, Object> history = new HashMap<>();
        history.put("visible", true);
        history.put("title", "Past meetings");
        vm.setProp(480209, history);
        shadowOf(getMainLooper()).idle();

        View entry = main.findViewById(R.id.llHistoryMeeting);
        assertEquals(View.VISIBLE, entry.getVisibility());
        assertEquals("Past meetings", ((TextView) main.findViewById(R.id.tvHistoryMeeting)).getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the entry's click throttle
        entry.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(21, actions.get(actions.size() - 1).action);

        // the core pushes its whole tab list twice: the built meeting tab and a tab it has not built yet
        Map<String, Object> meeting = new HashMap<>(tab);
        meeting.put("view", answer.get("view"));
        Map<String, Object> pending = new HashMap<>();
        pending.put("propertites", properties);
        pending.put("extension_id", "app:extension:home_pending");
        ViewGroup pager = tabs.findViewById(R.id.viewPager);
        tabsVm.setProp(537923584, java.util.Arrays.asList(meeting, pending));
        shadowOf(getMainLooper()).idle();
        int pages = pager.getChildCount();
        tabsVm.setProp(537923584, java.util.Arrays.asList(meeting, pending));
        shadowOf(getMainLooper()).idle();
        assertEquals("pager pages after the same tab list is pushed again", pages, pager.getChildCount());
    }

    private static Service extensionService(ModuleRuntime runtime) throws Exception {
        Field f = ModuleRuntime.class.getDeclaredField("mExtensionViewService");
        f.setAccessible(true);
        Object service = f.get(runtime);
        Field n = service.getClass().getDeclaredField("nativeExtensionViewService");
        n.setAccessible(true);
        return (Service) n.get(service);
    }
}
