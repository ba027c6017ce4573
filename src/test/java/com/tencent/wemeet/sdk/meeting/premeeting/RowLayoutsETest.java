/*
 * Opens a past meeting's details and pushes a one-item list into the detail view's view model.
 * After idling and a layout pass, the list holds exactly one cell. That cell's tip carries the
 * pushed text, and it has no plain title or content views. Clicking the tip must leave action 27
 * as the view model's latest recorded action.
 */
package com.tencent.wemeet.sdk.meeting.premeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A past meeting's details: the report cell holds its own tip, not the plain cells' title and content, and a tap on the tip reaches the core. */
@RunWith(RobolectricTestRunner.class)
public class RowLayoutsETest {
    @Test
    public void reportCellHoldsOnlyItsTip() throws Exception {
        AppStart.acceptPrivacy();
        // The content frame's first child is cast to HistoryMeetingInfoView, so the cast fails if
        // the page's root view is of any other type.
        HistoryMeetingInfoView view = (HistoryMeetingInfoView) ((ViewGroup) AppStart.<android.app.Activity>route(
                "wemeet://page/history/meeting_info").findViewById(android.R.id.content)).getChildAt(0);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);
        // One map with id 32 and a report text yields one item, which is why exactly one cell is
        // expected below.
        vm.setProp(881960627, List.of(Map.of("id", 32, "report_text", "Report this meeting")));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // also past the tip's click throttle
        // RecyclerView creates its child views during layout, so without this pass getChildCount
        // would stay at 0.
        AppStart.layOut(view);
        RecyclerView list = view.findViewById(R.id.historyMeetingDetailListBefore);
        assertEquals(1, list.getChildCount());
        View cell = list.getChildAt(0);
        TextView tip = cell.findViewById(R.id.tvReport);
        assertEquals("Report this meeting", tip.getText().toString());
        // Null, not hidden: the report cell's layout must not contain the plain cells' title and
        // content at all.
        assertNull(cell.findViewById(R.id.historyMeetingTitle));
        assertNull(cell.findViewById(R.id.historyMeetingContent));
        tip.performClick();
        // AppStart.last gives the most recent action the view model recorded, so the tip click
        // must be the last thing that sent one.
        assertEquals(27, AppStart.last(vm).action);
    }
}
