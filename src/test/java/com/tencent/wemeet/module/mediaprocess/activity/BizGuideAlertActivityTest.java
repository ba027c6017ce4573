/*
 * The test routes to the pay-guide page and reaches the guide view through the confirm text's
 * parent, then extracts its shadowed view model. It pushes one map holding all six guide fields as
 * a property. After idling it checks each text view, clicks confirm and checks the newest recorded
 * action. Last it routes to the setting page and checks only that this activity is not finishing.
 */
package com.tencent.wemeet.module.mediaprocess.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.view.BizGuideAlertView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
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
 * Scheduled meeting's virtual background, pay guide: the guide the core fills shows its texts, and
 * its confirm button answers the core. The background setting page itself opens from its route:
 * the module's browser page.
 */
@RunWith(RobolectricTestRunner.class)
public class BizGuideAlertActivityTest {
    @Test
    public void guideShowsTheCoresTextsAndConfirmAnswersIt() throws Exception {
        AppStart.acceptPrivacy();
        BizGuideAlertActivity activity = AppStart.route("wemeet://page/schedule_meeting_virtual_bkg_setting_pay_guide");
        TextView confirm = activity.findViewById(R.id.tvConfirm);
        BizGuideAlertView guide = (BizGuideAlertView) confirm.getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(guide));

        // Every guide field key is set, with the picture URL left empty; only the five text fields
        // are asserted afterwards.
        Map<String, Object> ui = new HashMap<>();
        ui.put("ScheduleVirtualBkgPayGuideUIDataFields_kStringTitle", "Custom backgrounds");
        ui.put("ScheduleVirtualBkgPayGuideUIDataFields_kStringIntroductionText", "Set one background for all");
        ui.put("ScheduleVirtualBkgPayGuideUIDataFields_kStringBannerContent", "Business edition");
        ui.put("ScheduleVirtualBkgPayGuideUIDataFields_kStringConfirmText", "Upgrade");
        ui.put("ScheduleVirtualBkgPayGuideUIDataFields_kStringCancelText", "Later");
        ui.put("ScheduleVirtualBkgPayGuideUIDataFields_kStringPicUrl", "");
        vm.setProp(620119, ui);
        // Runs queued work and any posts due within one second before the texts are read, not only
        // what is queued right now.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Custom backgrounds", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Set one background for all", ((TextView) activity.findViewById(R.id.tvSubTitle)).getText().toString());
        assertEquals("Business edition", ((TextView) activity.findViewById(R.id.tvGuide)).getText().toString());
        assertEquals("Later", ((TextView) activity.findViewById(R.id.tvCancel)).getText().toString());
        // ConfirmText lands on the confirm view and CancelText on the cancel view; the two strings
        // differ, so a swap would fail one of the two assertions.
        assertEquals("Upgrade", confirm.getText().toString());

        confirm.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // The click's action id is read after idling, as the newest action the view model
        // recorded.
        assertEquals(102164, actions.get(actions.size() - 1).action);

        // Routed with no parameters; privacy was already accepted at the start of the test.
        ScheduleMeetingVirtualBgBrowserActivity setting =
                AppStart.route("wemeet://page/schedule_meeting_virtual_bkg_setting");
        assertFalse(setting.isFinishing()); // its browser view joins once the web process's binder connects (README)
    }
}
