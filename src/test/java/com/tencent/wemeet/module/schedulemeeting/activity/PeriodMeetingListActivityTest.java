/*
 * Routes to the occurrence list screen, reads its view model through the Robolectric shadow, and
 * checks the request the screen sends when it opens. It then pushes the meeting's info and checks
 * the title, and taps more. Last, it pushes a flag and a list of two header rows and three plain
 * rows, and checks the adapter's count and titles.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.PeriodMeetingListView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import androidx.recyclerview.widget.RecyclerView;
import com.tencent.wemeet.module.schedulemeeting.view.PeriodListAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * A repeat meeting's list of occurrences: the screen asks for the meeting's info, shows the info
 * the core sends, its more button asks for the edit and cancel choices, and the list drops header
 * rows, titling the rows below each.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodMeetingListActivityTest {
    @Test
    public void showsTheRepeatMeetingMoreAsksForItsActionsAndRowsAreGroupedUnderHeaders() throws Exception {
        AppStart.acceptPrivacy();
        PeriodMeetingListActivity activity = AppStart.route("wemeet://page/period_meeting_list");
        PeriodMeetingListView view = (PeriodMeetingListView)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        // Right after routing, before any push, the screen's request is already the last action.
        assertEquals(926315, vm.getActions().get(vm.getActions().size() - 1).action);

        Map<String, Object> info = new HashMap<>();
        info.put("subject", "Weekly sync");
        info.put("recurring_rule_text", "Every week");
        info.put("until_rule_text", "Ends after 5 times");
        info.put("time_zone_text", "");
        info.put("more_button_hidden", false);
        vm.setProp(1075999, info);
        // Idling lets the pushed info reach the views before the title is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Weekly sync", ((TextView) activity.findViewById(R.id.tvPeriodListTitle)).getText().toString());

        activity.findViewById(R.id.ivPeriodListMore).performClick();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(862731, actions.get(actions.size() - 1).action);

        // Header rows (type 0) are dropped; each row below one carries its title.
        vm.setProp(216090, false);
        // Five rows: the May header, two rows, the June header and one row. Dropping the headers
        // leaves three, so adapter position 1 is the second May row and position 2 is the June
        // row, giving the titles May and June.
        vm.setProp(1092966, Arrays.asList(row(0, "May"), row(1, ""), row(1, ""), row(0, "June"), row(1, "")));
        shadowOf(getMainLooper()).idle();

        PeriodListAdapter adapter = (PeriodListAdapter)
                ((RecyclerView) activity.findViewById(R.id.listPeriodListInfoList)).getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals("May", adapter.getTitle(1));
        assertEquals("June", adapter.getTitle(2));
    }

    /**
     * Builds one row map: type 0 marks a header whose title goes to the rows after it, and the
     * plain rows here pass an empty title.
     */
    private static Map<String, Object> row(int type, String title) {
        Map<String, Object> m = new HashMap<>();
        m.put("type", type);
        m.put("title", title);
        m.put("subtitle", "");
        return m;
    }
}
