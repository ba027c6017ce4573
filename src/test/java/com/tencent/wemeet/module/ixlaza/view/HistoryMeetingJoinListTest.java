/*
 * Routes to the join-list dialog page and takes the first child of the content frame as the view.
 * Two join times are pushed into its view model, and the view is measured and laid out at 1080 by
 * 1920 so the RecyclerView creates rows. The test checks the row count and one duration. It then
 * waits past the click throttle, clicks the binding's confirm button, and checks the last action.
 */
package com.tencent.wemeet.module.ixlaza.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.ixlaza.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * A past meeting's join times (the join-list dialog): the times the core pushes show as rows, and the
 * confirm button sends its action to the view model.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryMeetingJoinListTest {
    @Test
    public void pushedJoinTimesShowAsRowsAndConfirmSendsTheAction() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/history/join_meeting_list_dialog");
        // The join-list view is the first child of the activity's content frame.
        HistoryMeetingJoinListView view = (HistoryMeetingJoinListView)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        // Two rows: 10:00 for 30 min and 11:00 for 5 min.
        vm.setProp(422291, Arrays.asList(row("10:00", "30 min"), row("11:00", "5 min")));
        shadowOf(getMainLooper()).idle();
        // Exact measure specs give the RecyclerView a fixed size; without measure and layout it
        // attaches no children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        RecyclerView list = view.findViewById(R.id.joinListRecyclerView);
        // getChildCount counts attached rows, so it equals the item count only while both rows fit
        // in the laid-out height.
        assertEquals(2, list.getChildCount());
        // The second row shows the second entry's duration.
        assertEquals("5 min", ((TextView) list.getChildAt(1).findViewById(R.id.tvItemDuration)).getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the button's click throttle
        // The confirm button is reached through the view's binding rather than by id.
        view.getBinding().confirm.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(758376, actions.get(actions.size() - 1).action);
    }

    /**
     * Builds one join-time entry under the two field keys the view reads: begin time and duration.
     */
    private static Map<String, Object> row(String time, String duration) {
        Map<String, Object> m = new HashMap<>();
        m.put("HistoryMeetingJoinedTimeInfoJoinedTimeInfoListFields_kStringJoinedTimeInfoItemBeginTime", time);
        m.put("HistoryMeetingJoinedTimeInfoJoinedTimeInfoListFields_kStringJoinedTimeInfoItemDurationTime", duration);
        return m;
    }
}
