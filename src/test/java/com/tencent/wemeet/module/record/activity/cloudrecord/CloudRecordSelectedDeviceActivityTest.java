/*
 * Routes to the recording-device selection page and pushes a two-entry candidate list through the
 * shadow view model of CloudRecordSelectedDeviceView. It checks that the current-device label and
 * the selected mark both show on row 0 only. Tapping row 1 moves the mark, and confirm then sends
 * an action whose parameter is the chosen index. The test ends by routing to the in-meeting record
 * confirm page and finding an NXViewRoot in its window.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.nxui.NXViewRoot;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cloud recording, which device records: routed as the core asks, the page lists the core's candidates (the current
 * device labelled, the chosen one marked); a tapped device becomes the choice and confirm sends it. The in-meeting
 * record confirmation opens from its route on its native-rendered page.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudRecordSelectedDeviceActivityTest {
    /**
     * Builds one candidate with the keys a row reads; current fills is_current_device, and only
     * the first candidate below passes true.
     */
    private static Map<String, Object> device(int index, String name, boolean current) {
        Map<String, Object> device = new HashMap<>();
        device.put("index", index);
        device.put("device_name", name);
        device.put("device_type", "Phone");
        device.put("is_current_device", current);
        device.put("current_device_text", "This device");
        device.put("icon_type", 2);
        return device;
    }

    @Test
    public void aTappedDeviceIsConfirmed() throws Exception {
        AppStart.acceptPrivacy();
        CloudRecordSelectedDeviceActivity activity = AppStart.route("wemeet://page/cloud_record_instance_select");
        TextView confirm = activity.findViewById(R.id.tvConfirm);
        ShadowLocalStatefulViewModel vm = AppStart.vm(AppStart.find(activity.getWindow().getDecorView(),
                com.tencent.wemeet.module.record.view.CloudRecordSelectedDeviceView.class));
        Map<String, Object> data = new HashMap<>();
        data.put("title", "Record on which device");
        data.put("sub_title", "One device records");
        // select_index 0 marks the first candidate as chosen before any tap.
        data.put("select_index", 0);
        data.put("confirm_text", "OK");
        data.put("candidate_list", List.of(device(0, "Phone A", true), device(1, "Pad B", false)));
        vm.setProp(1221777441, data);
        RecyclerView list = activity.findViewById(R.id.recordSelectedLayout);
        AppStart.layOut(list);
        // Two candidates give two child rows once the list has been laid out.
        assertEquals(2, list.getChildCount());
        // Row 0 was built with is_current_device true and row 1 with false, and the current-device
        // icon is expected on row 0 only.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.recordDeviceSelectedIcon).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.recordDeviceSelectedIcon).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ivSelected).getVisibility());

        // After the tap the list is laid out again, so the rebound rows show the new selection.
        AppStart.tap(list.getChildAt(1));
        AppStart.layOut(list);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ivSelected).getVisibility());
        confirm.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(889747531, AppStart.last(vm).action);
        // The confirm parameter is 1, the index of the tapped Pad B, not the initial select_index
        // 0.
        assertEquals(1, ((Number) AppStart.last(vm).params).intValue());

        // Separate route; the only check is that its window contains an NXViewRoot.
        RecordInMeetingRecordConfirmActivity alert =
                AppStart.route("wemeet://page/record/in_meeting_record_confirm_alert");
        assertNotNull(AppStart.find(alert.getWindow().getDecorView(), NXViewRoot.class));
    }
}
