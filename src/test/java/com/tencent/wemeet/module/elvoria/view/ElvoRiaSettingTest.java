/*
 * Opens the quick meeting settings page, takes the setting view as the content frame's first
 * child, and taps the video switch. It then checks that the view model's last action carries both
 * switch values: video now on, and the personal meeting id switch still off.
 */
package com.tencent.wemeet.module.elvoria.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Quick meeting settings: a tap on the video switch turns it on and sends both switch values to the
 * view model.
 */
@RunWith(RobolectricTestRunner.class)
public class ElvoRiaSettingTest {
    @Test
    public void tappingTheVideoSwitchSendsBothSwitchValues() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/quick_meeting_setting");
        // The cast relies on the setting view being the content frame's first child.
        ElvoRiaSettingView view = (ElvoRiaSettingView)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The view model is taken from the view and unwrapped to its shadow, which records the
        // actions sent to it.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        activity.findViewById(com.tencent.wemeet.module.elvoria.R.id.switchVideo).performClick();
        // Idling lets anything the switch change posted reach the view model before the actions
        // are read.
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action last = actions.get(actions.size() - 1);
        assertEquals(983300069, last.action);
        Map<?, ?> params = (Map<?, ?>) last.params;
        assertTrue((Boolean) params.get("enable_video"));
        // assertEquals with false needs the Boolean false itself, so a null or missing key fails
        // the assertion instead of throwing.
        assertEquals(false, params.get("enable_personal_meeting_id"));
    }
}
