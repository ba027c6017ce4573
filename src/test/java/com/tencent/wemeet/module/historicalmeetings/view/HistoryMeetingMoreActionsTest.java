/*
 * Routes to the past-meetings list, finds its HistoryMeetingView, and pushes a sheet description
 * under prop 408317741: visible, a title and two items with types 0 and 1. The sheet appears as a
 * fragment tagged "historical_meeting_list_more". After layout the test checks the title, the two
 * rows and the second row's label, then clicks that row and expects action 760979292.
 */
package com.tencent.wemeet.module.historicalmeetings.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Past meetings: the core's more-actions sheet lists its options, one title a row, and a tapped option reaches the core. */
@RunWith(RobolectricTestRunner.class)
public class HistoryMeetingMoreActionsTest {
    @Test
    public void sheetListsOptionsAndTheSyncOptionReachesTheCore() throws Exception {
        AppStart.acceptPrivacy();
        FragmentActivity activity = AppStart.route("wemeet://page/history/meeting_list");
        ShadowLocalStatefulViewModel vm = AppStart.vm(AppStart.find(activity.getWindow().getDecorView(), HistoryMeetingView.class));
        // The order of the items list gives the row order, so "Sync" is the row at index 1.
        vm.setProp(408317741, Map.of("visible", true, "title", "More",
                "items", List.of(Map.of("title", "Manage", "type", 0), Map.of("title", "Sync", "type", 1))));
        // Idling runs the work the push posted to the main looper, so the fragment lookup below
        // can find the sheet.
        shadowOf(getMainLooper()).idle();

        View sheet = activity.getSupportFragmentManager().findFragmentByTag("historical_meeting_list_more").getView();
        AppStart.layOut(sheet);
        assertEquals("More", ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = sheet.findViewById(R.id.actionList);
        assertEquals(2, list.getChildCount());
        View sync = list.getChildAt(1);
        assertEquals("Sync", ((TextView) sync.findViewById(R.id.tvTitle)).getText().toString());
        // The row layout has no ivClose view, so findViewById returns null for it.
        assertNull(sync.findViewById(R.id.ivClose));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the rows' 300 ms click throttle
        sync.performClick();
        assertEquals(760979292, AppStart.last(vm).action);
    }
}
