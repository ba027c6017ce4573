/*
 * Opens the meeting page by its scheme after privacy is accepted, finds the top panel in the
 * window, and pushes a device map into the panel's view model. The main looper is drained after
 * the push and again after the click, so the sheet can show and then close before each check. The
 * sheet is read back as the latest dialog Robolectric recorded.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.base.widget.dialog.SpeakerSelectDialog;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Meeting top panel, audio output: the core's device list opens the device sheet, the current device marked; choosing a row closes it. */
@RunWith(RobolectricTestRunner.class)
public class AudioDeviceDialogTest {
    @Test
    public void theDeviceSheetOpensOverTheMeetingAndClosesOnAChoice() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingTopPanel panel = AppStart.find(activity.getWindow().getDecorView(), InMeetingTopPanel.class);

        Map<String, Object> devices = new HashMap<>();
        devices.put("bluetooth_name", "Buds");
        devices.put("headset_name", "Headset");
        devices.put("speaker_name", "Speaker");
        devices.put("earphone_name", "");
        devices.put("current_device", 4);
        // The map holds one name per output device plus the current device; the sheet is only
        // looked for after the idle that follows.
        AppStart.vm(panel).setProp(260219, devices);
        shadowOf(getMainLooper()).idle();

        // getLatestDialog returns the most recently shown dialog, so any dialog shown after the
        // sheet would be read here instead.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof SpeakerSelectDialog && sheet.isShowing());
        // The Bluetooth row must show the "bluetooth_name" value pushed above.
        assertEquals("Buds", ((TextView) sheet.findViewById(R.id.txtBlueTooth)).getText().toString());
        // Clicking the speaker row is the choice; whether the sheet closed is checked only after
        // the looper drains.
        sheet.findViewById(R.id.speaker).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(sheet.isShowing());
    }
}
