/*
 * Routes to the Rooms meeting settings page, then navigates the router to the function guide with
 * a map of guide texts. The guide fragment is found by its route string as tag, and its title is
 * checked against the pushed main title. Its two link texts are then clicked. Each click's action
 * lands on the settings view's view model, not on a view model of the guide's own.
 */
package com.tencent.wemeet.module.screenshare.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.activity.RoomsMeetingSettingActivity;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cast to Rooms, function guide: the routed guide shows the core's texts and its links ask the settings view model. */
@RunWith(RobolectricTestRunner.class)
public class RoomsCastGuideFragmentTest {
    @Test
    public void guideLinksReachTheSettingsViewModel() throws Exception {
        AppStart.acceptPrivacy();
        RoomsMeetingSettingActivity activity = AppStart.route("wemeet://page/rooms_meeting_setting");
        // Only the texts the guide reads are set; keys not set here are not exercised.
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("InputRoomsCodeFunctionGuideInfoFields_kStringMainTitle", "Cast from Rooms");
        params.set("InputRoomsCodeFunctionGuideInfoFields_kStringSoftwareInstallationMethod", "Install");
        params.set("InputRoomsCodeFunctionGuideInfoFields_kStringIntroduceTitle", "Introduction");
        params.set("InputRoomsCodeFunctionGuideInfoFields_kStringGoToTheOfficialWebsiteBefore", "Go to ");
        params.set("InputRoomsCodeFunctionGuideInfoFields_kStringGoToTheOfficialWebsiteLink", "site");
        params.set("InputRoomsCodeFunctionGuideInfoFields_kStringGoToTheOfficialWebsiteAfter", ".");
        // The default router flag is used; the fragment that opens is tagged with the same route
        // string.
        ModuleRuntime.Companion.getApp().getRouterService().navigate("wemeet://page/rooms_function_guide", params,
                Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        // Idling first lets the fragment transaction run, since requireView throws if the fragment
        // has no view yet.
        shadowOf(getMainLooper()).idle();
        View guide = activity.getSupportFragmentManager().findFragmentByTag("wemeet://page/rooms_function_guide").requireView();
        assertEquals("Cast from Rooms", ((TextView) guide.findViewById(R.id.titleDes)).getText().toString());
        // The settings view's view model, looked up after the guide opened, is where both links
        // report.
        ShadowLocalStatefulViewModel vm = AppStart.vm(activity.findViewById(R.id.roomsMeetingSettingView));

        guide.findViewById(R.id.tvRoomsGuideDesc).performClick();
        ShadowLocalStatefulViewModel.Action install = AppStart.last(vm);
        assertEquals(539116, install.action);
        // The install link tags its request with "from" = "cast_guide".
        assertEquals("cast_guide", ((Map<?, ?>) install.params).get("from"));
        guide.findViewById(R.id.tvRoomsGuideDesc2).performClick();
        // The second link sends a different action, 992653; its params are not checked.
        assertEquals(992653, AppStart.last(vm).action);
    }
}
