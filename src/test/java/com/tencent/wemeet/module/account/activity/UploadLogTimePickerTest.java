package com.tencent.wemeet.module.account.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.UploadLogTimerPicker;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.uikit.widget.table.WMExpandTableItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Upload log: the start-time row opens the time picker (its wheels in its layout); submitting shows the picked time in the row. */
@RunWith(RobolectricTestRunner.class)
public class UploadLogTimePickerTest {
    @Test
    public void startTimeRowOpensThePickerAndTakesItsHour() throws Exception {
        AppStart.acceptPrivacy();
        UploadLogActivity activity = AppStart.route("wemeet://page/upload_log");
        WMExpandTableItem startItem = activity.findViewById(R.id.startTimeItem);
        startItem.performClick();
        shadowOf(getMainLooper()).idle();

        UploadLogTimerPicker picker = AppStart.find(activity.getWindow().getDecorView(), UploadLogTimerPicker.class);
        assertNotNull(picker);
        picker.findViewById(com.tencent.wemeet.module.base.R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();
        // the row's start (the day's start until the core pushes one) comes back from the picker's wheels
        assertEquals("00:00", startItem.getDescText().toString());
    }
}
