/*
 * Routes to the past-meetings list and pushes prop 1128355126 with visible true and the tip text.
 * It finds the bubble as the latest PopupWindow Robolectric recorded for the application. It
 * checks the bubble's text, clicks its close view, and expects action 729854260 as the newest one.
 */
package com.tencent.wemeet.module.historicalmeetings.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Past meetings: the core's sync tip shows its text in a bubble, and closing it reaches the core. */
@RunWith(RobolectricTestRunner.class)
public class HistoryMeetingSyncTipsTest {
    @Test
    public void syncTipShowsAndClosingReachesTheCore() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/history/meeting_list");
        HistoryMeetingView view = AppStart.find(activity.getWindow().getDecorView(), HistoryMeetingView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);
        vm.setProp(1128355126, Map.of("visible", true, "content", "Meetings from other devices synced"));
        // Idling first lets the posted work run, so the popup lookup below sees the bubble this
        // push produced.
        shadowOf(getMainLooper()).idle();

        // getLatestPopupWindow returns the most recently shown popup, so any other popup shown
        // after the push would be picked instead.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertEquals("Meetings from other devices synced", ((TextView) content.findViewById(R.id.tvContent)).getText().toString());
        content.findViewById(R.id.close).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(729854260, AppStart.last(vm).action);
    }
}
