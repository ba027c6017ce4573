/*
 * Opens the in-meeting screen, has the appbox runtime add the web-app extension to the toolbar
 * module view, and checks that the toolbar is its parent. It then pushes a map of title, icon URL
 * and red-dot path into the button's own view model and checks the title text. It waits two
 * seconds of looper time and clicks. The expected action must be the last one recorded.
 */
package com.tencent.wemeet.module.appbox.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.modules.AppboxModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingToolbarModuleView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * The meeting toolbar's third-party app button: the core has the app box create the
 * "extension:tool_box_app.web_app_icon" view in the toolbar; the pushed title shows on it, and a
 * click asks the view model to open the app panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolboxWebAppToolbarTest {
    @Test
    public void webAppButtonShowsItsTitleAndClickOpensTheAppPanel() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingToolbarModuleView toolbar = activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar);
        ToolboxWebAppView button = AppStart.addToolbarExtension(AppboxModuleRuntime.INSTANCE, toolbar,
                Toolbar.kWebAppExtensionId, 4);
        assertEquals(toolbar, button.getParent());

        // The view model is read from the button itself and unwrapped to its Robolectric shadow,
        // which records props and actions for the checks.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(button));
        Map<String, Object> data = new HashMap<>();
        data.put("title", "Apps");
        data.put("icon_url", "");
        data.put("red_dot_path", "toolbar.web_app");
        vm.setProp(948035914, data);
        // The title is checked right after setProp with no looper idle in between, so it must be
        // applied synchronously.
        assertEquals("Apps", ((TextView) button.findViewById(R.id.tv)).getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click throttle
        button.performClick();
        // Runs work posted by the click before the recorded actions are read.
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Only the newest action is compared, so actions recorded during setup do not affect the
        // result.
        assertEquals(590981049, actions.get(actions.size() - 1).action);
    }
}
