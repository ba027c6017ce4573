/*
 * Routes to the historical meeting record list and takes the content frame's first child as the
 * list view. It pushes a map with two records and has_more false. After the view is measured and
 * laid out at 1080 by 1920, the RecyclerView must hold two rows, and the second card must show its
 * title, start time and bottom title. Clicking that card must record an action whose params carry
 * index 1 and that record's title.
 */
package com.tencent.wemeet.module.beldalio.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.beldalio.R;
import com.tencent.wemeet.module.beldalio.view.MeetlogListView;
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
 * The meeting-log record list: the records the core pushes show as cards (title, start time, status), and a tap on a
 * card sends that record, with its row index, to the list's view model.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetlogListActivityTest {
    @Test
    public void pushedRecordsShowAsCardsAndATapSendsTheRecord() throws Exception {
        AppStart.acceptPrivacy();
        MeetlogListActivity activity = AppStart.route("wemeet://page/quick_record/historical_meeting_subpage");
        // Assumes the list view is the content frame's first child; any other child makes this
        // cast throw.
        MeetlogListView view = (MeetlogListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        Map<String, Object> data = new HashMap<>();
        data.put("data_list", Arrays.asList(record("Weekly sync", "12/13 10:00"), record("Design review", "12/14 15:00")));
        data.put("has_more", false);
        // data_list holds the two records, and has_more false marks the end of the list.
        vm.setProp(748713, data);
        shadowOf(getMainLooper()).idle();
        // The view is measured and laid out by hand so the RecyclerView creates its rows before
        // they are counted.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);

        RecyclerView list = activity.findViewById(R.id.meetlog_list);
        assertEquals(2, list.getChildCount());
        // Row 1 holds the second record. The list_item view inside it is both clicked and read for
        // its texts.
        View card = list.getChildAt(1).findViewById(R.id.list_item);
        assertEquals("Design review", ((TextView) card.findViewById(R.id.record_title)).getText().toString());
        assertEquals("12/14 15:00", ((TextView) card.findViewById(R.id.date_info)).getText().toString());
        // The status text shows record_bottom_title, which record sets to Finished for every
        // entry.
        assertEquals("Finished", ((TextView) card.findViewById(R.id.process_status)).getText().toString());

        card.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action open = actions.get(actions.size() - 1);
        assertEquals(642981, open.action);
        // The index may arrive as any Number type, so it is narrowed with intValue before the
        // comparison.
        assertEquals(1, ((Number) ((Map<?, ?>) open.params).get("index")).intValue());
        assertEquals("Design review", ((Map<?, ?>) open.params).get("record_title"));
    }

    /**
     * Builds one record map with a fixed set of fields. Only the title and start time vary; the
     * rest stay constant, for example status 7, type 0 and duration 01:02:03.
     */
    private static Map<String, Object> record(String title, String start) {
        Map<String, Object> m = new HashMap<>();
        m.put("record_title", title);
        m.put("record_start_time", start);
        m.put("record_bottom_title", "Finished");
        m.put("record_totoal_time", "01:02:03");
        m.put("record_status", 7);
        m.put("record_type", 0);
        m.put("url", "");
        m.put("cover_cache_key", "");
        m.put("permission_tip", "");
        m.put("is_allow_permission_visible", false);
        m.put("permission_arrow_visible", false);
        m.put("access_btn_enable", true);
        m.put("play_video_enable", true);
        m.put("copy_link_enable", true);
        m.put("copy_link_visible", false);
        m.put("show_more", false);
        return m;
    }
}
