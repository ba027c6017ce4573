/*
 * Opens the past-meetings screen by its route and plays the core by pushing one data map onto the
 * screen's view model. It checks the rows that appear, the open action a tapped card sends, and
 * the query the search field sends to its separate view model. The meeting helper builds one
 * meeting entry with every field the row shows. Two small helpers read the last action and lay the
 * view out.
 */
package com.tencent.wemeet.module.historicalmeetings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingSearchView;
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingView;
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
 * Past meetings: the meetings the core pushes show as rows (group entries do not), a tapped row asks for that meeting's
 * details by its item index, and the search field's text goes to the search view model.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryMeetingActivityTest {
    @Test
    public void pushedMeetingsShowAsRowsATapOpensOneAndTypingSearches() throws Exception {
        AppStart.acceptPrivacy();
        HistoryMeetingActivity activity = AppStart.route("wemeet://page/history/meeting_list");
        HistoryMeetingView view = activity.findViewById(R.id.viewHistoryMeeting);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        Map<String, Object> data = new HashMap<>();
        // A group entry (item_type 0) carries the group's selection state and is no row.
        Map<String, Object> group = new HashMap<>();
        group.put("item_type", 0);
        group.put("item_index", 0);
        group.put("item_selected", 1);
        // Of the three entries, only the two with item_type 1 become rows, so the list shows two
        // children. The second child is the meeting built with index 1.
        data.put("meeting_list", Arrays.asList(group, meeting(0, "Weekly sync"), meeting(1, "Design review")));
        // Besides the list, the map holds the edit, delete, select-all, state and empty-list
        // fields. Edit mode is off and no_item is false.
        data.put("is_edit", false);
        data.put("delete_text", "Delete");
        data.put("delete_enable", false);
        data.put("is_selected_all", false);
        data.put("state", 0);
        data.put("no_item", false);
        data.put("no_item_text", "");
        vm.setProp(57413317, data);
        shadowOf(getMainLooper()).idle();
        // The view is laid out at a fixed size so the RecyclerView creates its children before
        // they are counted.
        layOut(view);

        RecyclerView list = activity.findViewById(R.id.rvHistoryMeetingList);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("Design review", ((TextView) second.findViewById(R.id.tvTitle)).getText().toString());

        // The click goes to the card view inside the row, not to the row's root view.
        second.findViewById(R.id.historyCardView).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action open = last(vm.getActions());
        assertEquals(635113918, open.action);
        // The open action carries the meeting's own item_index, 1 for the second row. The value is
        // compared through intValue because only its being a Number is assumed.
        assertEquals(1, ((Number) ((Map<?, ?>) open.params).get("item_index")).intValue());

        HistoryMeetingSearchView search = activity.findViewById(R.id.layoutHistoryMeetingSearch);
        ShadowLocalStatefulViewModel searchVm = Shadow.extract(MVVMViewKt.getViewModel(search));
        // The search field must take focus before text is typed into it.
        assertTrue(search.getBinding().etHistoryMeetingSearch.requestFocus());
        search.getBinding().etHistoryMeetingSearch.setText("review");
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> searchActions = searchVm.getActions();
        ShadowLocalStatefulViewModel.Action query = last(searchActions);
        assertEquals(787942, query.action);
        // The search action's params is the typed string itself, not a map.
        assertEquals("review", query.params);
    }

    /**
     * Builds a meeting entry with item_type 1 under group 0. The masked code ends with the index,
     * so each meeting differs; index 1 gives "123 456 781".
     */
    private static Map<String, Object> meeting(int index, String subject) {
        Map<String, Object> m = new HashMap<>();
        m.put("item_type", 1);
        m.put("item_index", index);
        m.put("group_index", 0);
        m.put("item_selected", 1);
        m.put("line_type", 0);
        m.put("meeting_subject", subject);
        m.put("meeting_code_by_mask", "123 456 78" + index);
        m.put("meeting_time_text", "10:00-11:00");
        m.put("meeting_creator", "Ann");
        m.put("meeting_type_flags_visible", false);
        m.put("meeting_type_flags_text", "");
        m.put("meeting_type_visible", false);
        m.put("meeting_type_text", "");
        m.put("meeting_date", "12/13");
        m.put("meeting_year", "2026");
        return m;
    }

    private static ShadowLocalStatefulViewModel.Action last(List<ShadowLocalStatefulViewModel.Action> actions) {
        // Throws IndexOutOfBoundsException when no action was recorded.
        return actions.get(actions.size() - 1);
    }

    private static void layOut(View v) {
        // Fixed EXACTLY specs of 1080 by 1920, then a matching layout.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
