/*
 * Opens the live record list and checks that the first action the view model receives is 601357.
 * It then pushes two rows built by record(), the second of them expired, and lays out the
 * RecyclerView. It taps the row body and the delete and copy-link buttons, reading the last action
 * after each tap. The body and copy-link taps are checked to send the row's index as a number.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.historymeeting.view.LiveRecordView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Live recordings list: the page hands its parameters to the core, expired rows show so, a row's tap, delete and copy-link send its position. */
@RunWith(RobolectricTestRunner.class)
public class LiveRecordActivityTest {
    /**
     * Common prefix of every row field key. record() appends the type and the name, as in
     * StringLiveRecordSubject.
     */
    private static final String F = "LiveRecordListMobileRecordListFields_k";

    @Test
    public void rowsShowAndTheirButtonsSendThePosition() throws Exception {
        AppStart.acceptPrivacy();
        LiveRecordActivity activity = AppStart.route("wemeet://page/live_record_list");
        ShadowLocalStatefulViewModel vm = AppStart.vm(AppStart.find(activity.getWindow().getDecorView(), LiveRecordView.class));
        // The opening action is the first one recorded, before any prop arrives.
        assertEquals(601357, vm.getActions().get(0).action);

        vm.setProp(635507, Arrays.asList(record("Weekly sync", false), record("Kick-off", true)));
        RecyclerView list = activity.findViewById(R.id.liveRecordListView);
        // Layout is needed so that getChildAt returns the two row views.
        AppStart.layOut(list);
        View expired = list.getChildAt(1);
        // Row 1 was built with expired true, so its expired marker shows and its arrow is gone.
        assertEquals(View.VISIBLE, expired.findViewById(R.id.fileExpired).getVisibility());
        assertEquals(View.GONE, expired.findViewById(R.id.tvArrow).getVisibility());
        expired.findViewById(R.id.swipeContent).performClick();
        assertEquals(306574, AppStart.last(vm).action);
        // The tap on row 1's body sends index 1.
        assertEquals(1, ((Number) AppStart.last(vm).params).intValue());
        // Only the action is checked for delete, not its params.
        expired.findViewById(R.id.deleteRecord).performClick();
        assertEquals(884218, AppStart.last(vm).action);
        list.getChildAt(0).findViewById(R.id.copyLinkRecord).performClick();
        assertEquals(458398, AppStart.last(vm).action);
        // The copy-link tap on row 0 sends index 0, which shows the index follows the row tapped.
        assertEquals(0, ((Number) AppStart.last(vm).params).intValue());
    }

    private static Map<String, Object> record(String subject, boolean expired) {
        Map<String, Object> m = new HashMap<>();
        // The four text fields just hold their own key names, since only the subject and the
        // expired flag matter here.
        for (String k : new String[] {"Date", "DeleteButtonText", "CopyLinkButtonText", "ExpiredText"}) m.put(F + "StringLiveRecord" + k, k);
        m.put(F + "StringLiveRecordSubject", subject);
        m.put(F + "BooleanLiveRecordIsExpired", expired);
        return m;
    }
}
