/*
 * Opens the cloud-record list from its route and pushes two records to the view model of the
 * list's parent view. The second record is marked as transcoding. After laying out the
 * RecyclerView, the test taps each row with a real down/up touch pair. The action count must not
 * change for the transcoding row, and must grow by exactly one for the other row, whose params
 * carry that record's share id and path.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.HistoryCloudRecordView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Cloud recording, the meeting's recordings: the records the core lists show as rows; tapping a record
 * asks the core to open it by its share id and path, while a record still transcoding sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryCloudRecordActivityTest {
    /**
     * F prefixes every record key and every key read from the action params, so the record maps
     * and the assertions use the same field names.
     */
    private static final String F = "HistoricalCloudRecordRecordListFields_";

    @Test
    public void tappingARecordOpensItAndATranscodingOneIsIgnored() throws Exception {
        AppStart.acceptPrivacy();
        HistoryCloudRecordActivity activity = AppStart.route("wemeet://page/history/cloud_record_list");
        // The view model belongs to HistoryCloudRecordView, which is found as the parent of
        // cloudRecordView rather than by an id of its own.
        HistoryCloudRecordView view = (HistoryCloudRecordView) activity.findViewById(R.id.cloudRecordView).getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        // Two records under one prop: "Weekly sync" with id s1 is not transcoding, and "Review"
        // with id s2 is transcoding.
        vm.setProp(413506, Arrays.asList(record("Weekly sync", "s1", false), record("Review", "s2", true)));
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.cloudRecordRecyclerView);
        // Without an explicit measure and layout the RecyclerView has no children, and
        // getChildCount would be 0 instead of 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("Weekly sync", ((TextView) list.getChildAt(0).findViewById(R.id.theme)).getText().toString());

        // The count taken before the taps is the baseline, so actions sent while the screen starts
        // do not affect the checks.
        int before = vm.getActions().size();
        // Row 1 is the transcoding record, and tapping it must leave the count at the baseline.
        tap(list.getChildAt(1));
        assertEquals(before, vm.getActions().size());
        tap(list.getChildAt(0));
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action open = actions.get(actions.size() - 1);
        // Exactly one new action; for example, a baseline of 3 must become 4.
        assertEquals(before + 1, actions.size());
        assertEquals(212221, open.action);
        assertEquals("s1", ((Map<?, ?>) open.params).get(F + "kStringCloudRecordShareId"));
        // The path expected for s1 is "/record/s1", as built by record.
        assertEquals("/record/s1", ((Map<?, ?>) open.params).get(F + "kStringCloudRecordSharePath"));
    }

    /**
     * Sends ACTION_DOWN and then ACTION_UP 10 ms later at (10, 10) through dispatchTouchEvent, so
     * the row's own touch handling sees a full press. Idling then runs any click work that the up
     * event posts to the main looper.
     */
    private static void tap(View row) {
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Builds one record map; the share path is derived from the share id, so "s1" gives
     * "/record/s1".
     */
    private static Map<String, Object> record(String title, String shareId, boolean transcoding) {
        Map<String, Object> m = new HashMap<>();
        m.put(F + "kBooleanCloudRecordIsMoreTips", false);
        m.put(F + "kStringCloudRecordTitle", title);
        m.put(F + "kStringCloudRecordContent", "Recorded");
        m.put(F + "kStringCloudRecordTime", "10:00");
        m.put(F + "kBooleanCloudRecordIsTranscoding", transcoding);
        m.put(F + "kBooleanCloudRecordShowUiState", false);
        m.put(F + "kBooleanCloudRecordTipsEnableClick", false);
        m.put(F + "kStringCloudRecordShareId", shareId);
        m.put(F + "kStringCloudRecordSharePath", "/record/" + shareId);
        return m;
    }
}
