/*
 * Routes to the Rooms settings page and pushes a tip into the device list's view model. It checks
 * that the latest popup window shows the tip's text. It then grants the two Bluetooth permissions
 * and pushes a permission request into the permissions view. The view must answer its view model
 * with an allowed result.
 */
package com.tencent.wemeet.module.screenshare.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rooms screen share: the core's start-scanning tip shows its text in a bubble over the device list. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShareScanTipsTest {
    /**
     * Two parts share one activity: the tip bubble first, then the permission answer.
     */
    @Test
    public void scanningTipShowsTheCoresText() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/rooms_meeting_setting");
        ScreenShareDeviceRecyclerContainerView list =
                AppStart.find(activity.getWindow().getDecorView(), ScreenShareDeviceRecyclerContainerView.class);
        // The tip shows only with tips_show true; tips_content is the text expected in the bubble.
        AppStart.vm(list).setProp(456369, Map.of("tips_show", true, "tips_content", "Searching for nearby Rooms"));
        // A global layout pass is dispatched by hand and the looper idled before the popup is
        // read.
        list.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(getMainLooper()).idle();

        // The application's latest popup window is taken as the bubble, so any popup opened after
        // it would be read instead.
        TextView tips = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.screenShareScanTipsTextView);
        assertEquals("Searching for nearby Rooms", tips.getText().toString());

        // Bluetooth already allowed: the core's Bluetooth permission request is answered as allowed.
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        ScreenShareDevicesRequestPermissionsView permissions =
                AppStart.find(activity.getWindow().getDecorView(), ScreenShareDevicesRequestPermissionsView.class);
        AppStart.vm(permissions).setProp(193798,
                Map.of("ScreenShareScanDevicesPermissionViewModelRequestPermissionFields_kIntegerPermissionType", 10024));
        shadowOf(getMainLooper()).idle();
        // Filtering on 341923 over all recorded actions, not the last one, tolerates other actions
        // sent around the result.
        ShadowLocalStatefulViewModel.Action result = AppStart.vm(permissions).getActions().stream()
                .filter(a -> a.action == 341923).findFirst().orElse(null);
        assertNotNull("no permission result reached the view model", result);
        // True follows from the grant above; without it the flag would be expected false or the
        // request would go to the system.
        assertEquals(true, ((Map<?, ?>) result.params)
                .get("ScreenShareScanDevicesPermissionViewModelRequestPermissionResultFields_kBooleanIsAllowed"));
    }
}
