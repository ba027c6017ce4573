/*
 * Checks the in-meeting AI assistant settings. The test pushes a full UI map under one prop, with
 * both switches on and every who-can-use choice shown. It checks the bound titles and that the
 * permission panel is visible. It then clicks the record switch's inner button and expects exactly
 * one new action with value 0, and the panel hidden. Every UI key is the F prefix plus a field
 * name.
 */
package com.tencent.wemeet.module.appbox.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.AIHelperMeetingSettingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * AI assistant settings in a meeting: the core's settings show; turning the recording authorisation
 * off sends it as 0 and hides who-can-use, which the panel shows only while both switches are on.
 */
@RunWith(RobolectricTestRunner.class)
public class AIHelperInMeetingSettingActivityTest {
    /**
     * Shared prefix of every pushed UI key.
     */
    private static final String F = "AssistantInterfaceUiDataFields_";

    @Test
    public void turningTheFunctionOffSendsZeroAndHidesWhoCanUse() throws Exception {
        AppStart.acceptPrivacy();
        AIHelperInMeetingSettingActivity activity =
                AppStart.route("wemeet://page/assistant_setting_in_meeting_setting");
        AIHelperMeetingSettingView view = activity.findViewById(R.id.viewAiHelperSetting);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        Map<String, Object> ui = new HashMap<>();
        ui.put(F + "kStringInterfaceTitle", "AI assistant");
        ui.put(F + "kStringCanUseCheckbox", "Allow the assistant");
        // Together with the function switch on below, this keeps the who-can-use panel visible at
        // the start.
        ui.put(F + "kBooleanCanUseCheckboxSwitch", true);
        ui.put(F + "kBooleanCanUseCheckboxShow", true);
        ui.put(F + "kStringUseFunctionCheckbox", "Use meeting content");
        ui.put(F + "kBooleanUseFunctionCheckboxSwitch", true);
        ui.put(F + "kBooleanUseFunctionShow", true);
        ui.put(F + "kStringWhoCanUseTitle", "Who can use it");
        ui.put(F + "kBooleanWhoCanShow", true);
        ui.put(F + "kStringOnlyHostCheckbox", "Host only");
        ui.put(F + "kBooleanOnlyHostCheckboxShow", true);
        ui.put(F + "kBooleanOnlyHostCheckboxSwitch", false);
        ui.put(F + "kStringApprovedMemberCheckbox", "Approved members");
        ui.put(F + "kBooleanApprovedMemberCheckboxShow", true);
        ui.put(F + "kBooleanApprovedMemberCheckboxSwitch", false);
        ui.put(F + "kStringAllMemberCheckbox", "Everyone");
        ui.put(F + "kBooleanAllMemberCheckboxShow", true);
        // Only the everyone choice is on, so the permission text shows "Everyone".
        ui.put(F + "kBooleanAllMemberCheckboxSwitch", true);
        vm.setProp(705254, ui);
        shadowOf(getMainLooper()).idle();

        assertEquals("Use meeting content", ((TextView) activity.findViewById(R.id.tvRecordTitle)).getText().toString());
        assertEquals("Everyone", ((TextView) activity.findViewById(R.id.tvPermissionInHost)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewRecordPermission).getVisibility());
        // Snapshot of the count, so the actions recorded by routing and binding are left out of
        // the check below.
        int before = vm.getActions().size();

        // Clicks the switch widget's inner button, which is found by its id from the UI kit's
        // resources.
        view.binding.recordSwitch.findViewById(com.tencent.wemeet.uikit.R.id.sbDynamic).performClick();
        shadowOf(getMainLooper()).idle();

        // Only the actions recorded since the snapshot; on failure the message prints them.
        List<ShadowLocalStatefulViewModel.Action> sent = vm.getActions().subList(before, vm.getActions().size());
        assertEquals(sent.toString(), 1, sent.size());
        assertEquals(893275, sent.get(0).action);
        // The switch's new state is sent as a number, and 0 means off.
        assertEquals(0, ((Number) sent.get(0).params).intValue());
        // One switch is now off, so the panel that needs both switches on is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.viewRecordPermission).getVisibility());
    }
}
