/*
 * Routes to the cooperation settings page and pushes a permission map into its view model. It
 * checks that the map's values show on the allow-others switch and its row. It then flips two
 * other switches and reads the action each one last sent to the same view model.
 */
package com.tencent.wemeet.module.screenshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Whiteboard cooperation settings, routed as the core asks for them: the core's permissions show on the switches
 * (a locked switch passes taps to its row), and the user's switches reach the core.
 */
@RunWith(RobolectricTestRunner.class)
public class CooperationSettingActivityTest {
    @Test
    public void permissionsShowAndSwitchesReachTheCore() throws Exception {
        AppStart.acceptPrivacy();
        CooperationSettingActivity activity = AppStart.route("wemeet://page/inmeeting/cooperation_setting");
        ShadowLocalStatefulViewModel vm = AppStart.vm(activity.findViewById(R.id.cooperationSettingView));
        Map<String, Object> info = new HashMap<>();
        // Allowed, but not enabled: the switch shows checked yet locked, while the row stays
        // visible.
        info.put("CooperationSettingCooperationPermissionInfoFields_kBooleanAllowOtherCooperation", true);
        info.put("CooperationSettingCooperationPermissionInfoFields_kBooleanShowCooperationName", false);
        info.put("CooperationSettingCooperationPermissionInfoFields_kBooleanAllowOtherCooperationEnable", false);
        info.put("CooperationSettingCooperationPermissionInfoFields_kBooleanAllowOtherCooperationVisible", true);
        vm.setProp(440829, info);
        CheckBox allowOthers = activity.findViewById(R.id.allowOtherCooperationSwitch);
        // Checked and disabled switch, enabled row: taps land on the row rather than the switch.
        assertTrue(allowOthers.isChecked());
        assertFalse(allowOthers.isEnabled());
        assertTrue(activity.findViewById(R.id.allowOtherCooperationLayout).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.allowOtherCooperationLayout).getVisibility());

        ((CheckBox) activity.findViewById(R.id.switchCooperationEdit)).setChecked(true);
        assertEquals(199345, AppStart.last(vm).action);
        // The params are the bare new boolean, not a map.
        assertEquals(true, AppStart.last(vm).params);
        ((CheckBox) activity.findViewById(R.id.switchOtherEdit)).setChecked(true);
        // The other-edit switch sends its own action; its params are not checked here.
        assertEquals(704687, AppStart.last(vm).action);
    }
}
