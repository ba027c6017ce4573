/*
 * Creates the AI summary status extension in the in-meeting float container and drives it through
 * its view model. A UI map supplies the start button's text, and an icon-type property moves the
 * view between the stopped and recording states. The looper is idled after each push so the view
 * reflects it. When stopped, the start button is visible with the pushed text, the check button is
 * gone, and a tap records one action. After the switch to recording the two visibilities swap, and
 * a tap on check records a different action.
 */
package com.tencent.wemeet.module.aisummary.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.aisummary.R;
import com.tencent.wemeet.module.aisummary.modules.AiSummaryModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingFloatContainer;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AI summaries in a meeting: the core has the module create its status view in the float container;
 * while stopped the start button shows and starts the summary, and once recording the check button
 * replaces it and opens the summary.
 */
@RunWith(RobolectricTestRunner.class)
public class AiSummaryStatusViewTest {
    @Test
    public void startWhileStoppedAndCheckWhileRecording() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        AiSummaryStatusView status = AppStart.addContainerExtension(AiSummaryModuleRuntime.INSTANCE,
                activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer),
                InMeetingFloatContainer.kAiSummaryStatusExtensionId);
        ShadowLocalStatefulViewModel vm = AppStart.vm(status);

        Map<String, Object> ui = new HashMap<>();
        ui.put("AISummaryStatusAiSummaryStatusUIDataFields_kStringAiSummaryUIDataLeftBtnText", "Start AI summary");
        vm.setProp(1024894, ui);
        // The view gets the enum's integer from getValue(), not the enum itself.
        vm.setProp(108875, TopBarIconType.kIconTypeStopped.getValue());
        shadowOf(getMainLooper()).idle();

        TextView start = status.findViewById(R.id.aiSummaryStart);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals("Start AI summary", start.getText().toString());
        assertEquals(View.GONE, status.findViewById(R.id.aiSummaryBtnCheck).getVisibility());
        start.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(481654, AppStart.last(AppStart.vm(status)).action);

        // Only the icon type changes. The UI map pushed earlier stays, and the start reference
        // held from before is reused to check that it now hides.
        vm.setProp(108875, TopBarIconType.kIconTypeRecording.getValue());
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, start.getVisibility());
        View check = status.findViewById(R.id.aiSummaryBtnCheck);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(610658, AppStart.last(AppStart.vm(status)).action);
    }
}
