/*
 * Opens the in-meeting screen, attaches the appbox third-party app extension to its main
 * container, and pushes a guide-tip map into the extension's view model. The tip map wraps a
 * nested data map that holds the title and the button text. After the main looper runs, the newest
 * popup window must show both texts. Clicking its confirm button and running the looper again must
 * leave a given action as the view model's last one.
 */
package com.tencent.wemeet.module.appbox.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.modules.AppboxModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A third-party app open in the meeting: the core's guide tip shows its title and button; the button tells the view model. */
@RunWith(RobolectricTestRunner.class)
public class ThirdAppGuideTipTest {
    @Test
    public void theGuideTipShowsAndItsButtonReachesTheViewModel() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        View container = activity.findViewById(com.tencent.wemeet.sdk.R.id.mainContainer);
        // The extension view is created by the appbox runtime and attached to the main container.
        // Its view model is reached through AppStart.vm for every prop and check below.
        WebThirdAppInmeetingView app = AppStart.addContainerExtension(AppboxModuleRuntime.INSTANCE, container,
                "extension:appbox.third_part_app");

        AppStart.vm(app).setProp(106095, null); // the app's page, its title reset
        Map<String, Object> data = new HashMap<>();
        data.put("WebAppVmHoldOnQuateZoTipsFields_kStringTitle", "Keep the app open");
        data.put("WebAppVmHoldOnQuateZoTipsFields_kStringBtnText", "Got it");
        Map<String, Object> tip = new HashMap<>();
        tip.put("WebAppVmOpenAppGuideTipsUIDataFields_kBooleanVisible", true);
        tip.put("WebAppVmOpenAppGuideTipsUIDataFields_kPtrData", data);
        // The outer map carries the visible flag and wraps the data map built above.
        AppStart.vm(app).setProp(584905, tip);
        // Runs the pending main-looper tasks so the popup is shown before it is looked up.
        shadowOf(getMainLooper()).idle();

        // Takes the most recently created popup, so a popup opened later in setup would be the one
        // inspected instead.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertEquals("Keep the app open", ((TextView) content.findViewById(R.id.tvTipsTitle)).getText().toString());
        TextView button = content.findViewById(R.id.btnConfirm);
        assertEquals("Got it", button.getText().toString());
        button.performClick();
        // Lets work posted by the click run before the last action is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(358066, AppStart.last(AppStart.vm(app)).action);
    }
}
