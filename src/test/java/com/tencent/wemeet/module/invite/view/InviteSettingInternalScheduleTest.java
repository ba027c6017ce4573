/*
 * Routes to the schedule screen and creates the invite-settings extension in it. It hands the
 * resulting item to the schedule view model as its child list, then gets the extension view and
 * its view model. It pushes a selector state with editable false, waits past the click throttle,
 * taps the host title, and checks that no action was recorded.
 */
package com.tencent.wemeet.module.invite.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.modules.InviteModuleRuntime;
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleRefactorView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Schedule a meeting, invite settings: a host row the core marks as not editable does not open the host selector when tapped. */
@RunWith(RobolectricTestRunner.class)
public class InviteSettingInternalScheduleTest {
    @Test
    public void aNonEditableHostRowIgnoresTaps() throws Exception {
        AppStart.acceptPrivacy();
        ScheduleActivity activity = AppStart.route("wemeet://page/premeeting/schedule");
        // The schedule view is looked up with the schedule module's own R class.
        ScheduleRefactorView schedule = activity.findViewById(
                com.tencent.wemeet.module.schedulemeeting.R.id.viewScheduleRefactor);
        // The same string serves as both arguments of createExtension.
        String id = "extension:invite.setting_internal_schedule";
        // The returned map is the item form of the extension that the schedule view model accepts.
        Map<String, Object> item = AppStart.createExtension(InviteModuleRuntime.INSTANCE, id, id, schedule);
        AppStart.vm(schedule).setProp(537923584, Collections.singletonList(item)); // the screen's children
        // The view is read back from the item only after the list is pushed.
        InviteSettingInternalViewSchedule view = AppStart.extensionView(item);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);

        // Type 1, content frame visible and editable false are pushed together in one map.
        vm.setProp(596042, Map.of("InviteSettingInternalSelectorSwitchesFields_kIntegerType", 1,
                "InviteSettingInternalSelectorSwitchesFields_kBooleanContentFrameVisible", true,
                "InviteSettingInternalSelectorSwitchesFields_kBooleanEditable", false));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the row's click throttle
        // Counts actions before the tap, so any actions recorded earlier do not matter.
        int before = vm.getActions().size();
        AppStart.tap(view.findViewById(R.id.titleHosts));
        // An unchanged count means the tap sent nothing.
        assertEquals(before, vm.getActions().size());
    }
}
