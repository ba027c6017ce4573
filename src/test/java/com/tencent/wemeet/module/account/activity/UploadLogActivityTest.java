/*
 * Checks the upload-log page through a recording view-model shadow. The test builds a start time
 * of 09:00 today and an end two hours later, both in epoch seconds. It pushes them with the
 * editing labels inside a state map, then checks the rendered labels and the HH:mm times. After
 * typing a description and pressing upload, it expects one upload action whose params echo the
 * description and both times. Pushed keys and sent keys use different field-name prefixes.
 */
package com.tencent.wemeet.module.account.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.UploadLogView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import com.tencent.wemeet.uikit.widget.box.WMTextField;
import com.tencent.wemeet.uikit.widget.table.WMExpandTableItem;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Upload log: the core's editing state shows its labels and time range; the typed description and
 * the upload button send the upload action with the text and the range in seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadLogActivityTest {
    @Test
    public void uploadSendsTheTypedDescriptionAndThePushedRange() throws Exception {
        AppStart.acceptPrivacy();
        UploadLogActivity activity = AppStart.route("wemeet://page/upload_log");
        // This page's view has its own id, so no parent lookup is needed.
        UploadLogView view = activity.findViewById(R.id.uploadLogView);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        // Today's date in the default time zone with the time set to 09:00:00.000, so the start
        // time shows as "09:00".
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 9);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // Dividing by 1000 turns milliseconds into the seconds the fields carry. Milliseconds were
        // zeroed above, so nothing is lost.
        long startSec = start.getTimeInMillis() / 1000L;
        // 2 × 3600 = 7200 s later, which shows as "11:00".
        long endSec = startSec + 2 * 3600;
        Map<String, Object> data = new HashMap<>();
        // Each pushed key is this prefix plus a field name.
        String f = "ActiveUploadLogStateEditingFields_";
        data.put(f + "kStringEditingInfoDateLabel", "Date");
        data.put(f + "kStringEditingInfoStartLabel", "Start");
        data.put(f + "kStringEditingInfoEndLabel", "End");
        data.put(f + "kStringEditingInfoQuestionLabel", "Problem");
        data.put(f + "kIntegerEditingInfoStartTime", startSec);
        data.put(f + "kIntegerEditingInfoEndTime", endSec);
        data.put(f + "kStringEditingInfoWording", "Pick when it happened");
        data.put(f + "kStringEditingInfoQuestionWording", "Describe the problem");
        data.put(f + "kIntegerEditingInfoQuestionCharLimit", 200);
        data.put(f + "kStringEditingInfoUploadBtn", "Upload");
        // The fields go under "data", next to a "state" code, and the pair is pushed as a single
        // prop.
        Map<String, Object> state = new HashMap<>();
        state.put("state", 2);
        state.put("data", data);
        vm.setProp(android.R.attr.theme, state);
        shadowOf(getMainLooper()).idle();

        WMExpandTableItem startItem = activity.findViewById(R.id.startTimeItem);
        WMExpandTableItem endItem = activity.findViewById(R.id.endTimeItem);
        TextView submit = activity.findViewById(R.id.submitButton);
        assertEquals("Start", startItem.getTableTitleText().toString());
        // The seconds pushed above come back formatted as local hours and minutes.
        assertEquals("09:00", startItem.getDescText().toString());
        assertEquals("11:00", endItem.getDescText().toString());
        assertEquals("Problem", ((TextView) activity.findViewById(R.id.questionLabel)).getText().toString());
        assertEquals("Upload", submit.getText().toString());

        WMTextField question = activity.findViewById(R.id.questionInput);
        // The text goes into the inner EditText of the text field, which the upload reads.
        question.getEditText().setText("Video froze after sharing");
        submit.performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action upload = actions.get(actions.size() - 1);
        assertEquals(694037, upload.action);
        Map<?, ?> params = (Map<?, ?>) upload.params;
        // Sent params use a prefix different from the pushed fields' prefix.
        String u = "ActiveUploadLogClickUploadOnStateEditingFields_";
        assertEquals("Video froze after sharing", params.get(u + "kStringUploadInfoDescription"));
        // Reading through Number compares as long whatever boxed numeric type the params hold.
        assertEquals(startSec, ((Number) params.get(u + "kIntegerUploadInfoStartTime")).longValue());
        assertEquals(endSec, ((Number) params.get(u + "kIntegerUploadInfoEndTime")).longValue());
    }
}
