/*
 * Runs the in-meeting settings screen through four steps on one activity. The steps are the
 * actions sent on open, a switch toggle on a row pushed as a grouped list, the tag icon's tips
 * popover, and the BLE guide fragment, which is opened through the router and closed by a pushed
 * false. A last push asks to flash an item id the list does not contain, and the screen must stay
 * open with the list attached. Every check reads the settings list's view model through
 * AppStart.last or its recorded actions.
 */
package com.tencent.wemeet.module.settings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.fragment.SettingBleAuthorizeGuideFragment;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In-meeting settings: resuming reports the notification state, a switch row and a row's tag tips reach the core, and the core closes the BLE guide. */
@RunWith(RobolectricTestRunner.class)
public class SettingInMeetingActivityTest {
    @Test
    public void resumeSwitchAndBleGuide() throws Exception {
        AppStart.acceptPrivacy();
        SettingInMeetingActivity activity = AppStart.route("wemeet://page/inmeeting/setting_for_mobile");
        RecyclerView list = activity.findViewById(R.id.allSetting);
        ShadowLocalStatefulViewModel vm = AppStart.vm(list);
        // On open, the notification report is second to last and carries true here, with a
        // different action last; the indexes from the end depend on that order.
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(318869981, actions.get(actions.size() - 2).action);
        assertEquals(true, actions.get(actions.size() - 2).params);
        assertEquals(874860187, AppStart.last(vm).action);

        // One group titled Audio holding one switch item with id 45; after layout, that item's row
        // is read as child 1.
        vm.setProp(640767447, Arrays.asList(Map.of("group_id", 1, "group_title", "Audio", "list",
                Arrays.asList(Map.of("id", 45, "type", 100901, "title", "Mute on join", "checked", false, "is_support", true,
                        "tag_icon_scene_path", "pro", "tag_icon_tips_data", Map.of("pay_content", "Upgrade"))))));
        AppStart.layOut(list);
        // Clicking the inner switch sends the toggle with the item's id inside its params map.
        list.getChildAt(1).findViewById(com.tencent.wemeet.uikit.R.id.sbDynamic).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(181223446, AppStart.last(vm).action);
        assertEquals(45, ((Number) ((Map<?, ?>) AppStart.last(vm).params).get("id")).intValue());

        // the tag icon's tips popover: its action goes to the settings' view model
        AppStart.vm(list.getChildAt(1).findViewById(com.tencent.wemeet.app.R.id.tagIconView)).setProp(754457, null);
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.tencent.wemeet.app.R.id.tvGuide).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1036828, AppStart.last(vm).action);
        assertEquals("Upgrade", ((Map<?, ?>) AppStart.last(vm).params).get("pay_content"));

        // The guide is opened through the router service with a null Variant map and the default
        // flag.
        ModuleRuntime.Companion.getApp().getRouterService().navigate("wemeet://page/inmeeting_settings_ble_authorized_guide",
                Variant.CREATOR.getNULLPTR().asMap(), Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SettingBleAuthorizeGuideFragment));
        // Pushing false removes the guide fragment from the activity's fragment manager.
        vm.setProp(572043308, false);
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SettingBleAuthorizeGuideFragment));

        // a request to flash a row that is not in the list leaves the settings screen open
        vm.setProp(337449698, Map.of("flash_item_id", 999));
        shadowOf(getMainLooper()).idle();
        // Both must hold: the activity is not finishing and the list is still attached to a
        // window.
        assertTrue(!activity.isFinishing() && list.isAttachedToWindow());
    }
}
