/*
 * Drives the past-meeting details page through its view model. The test routes to the page and
 * pushes one summary cell, as a list of maps under prop 881960627. It lays the page out at a fixed
 * size so the RecyclerView binds its rows, then checks the cell's header views. Last, it checks
 * that a click reports the cell's id back to the view model.
 */
package com.tencent.wemeet.module.historicalmeetings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A past meeting's details page: the AI summary cell shows the header the core pushes, and a tap on it opens the summary. */
@RunWith(RobolectricTestRunner.class)
public class HistoryMeetingAiSummaryCellTest {
    /**
     * Prefix shared by every header field key; each key below is this prefix plus a field name,
     * e.g. HEADER + "kStringCellHeaderCellTitle".
     */
    private static final String HEADER = "HistoryMeetingDetailCellHeaderFields_";

    @Test
    public void summaryCellShowsItsHeaderAndATapSendsItsId() throws Exception {
        AppStart.acceptPrivacy();
        HistoryMeetingDetailInfoActivity activity = AppStart.route("wemeet://page/history/meeting_info");
        // The page's root view is the first child of the content frame, and the view model is
        // reached through that view.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);

        Map<String, Object> header = new HashMap<>();
        header.put(HEADER + "kStringCellHeaderCellTitle", "AI summary");
        header.put(HEADER + "kStringCellHeaderCellTotalNumber", "3");
        header.put(HEADER + "kStringCellHeaderCellDesc", "Key points");
        header.put(HEADER + "kBooleanCellHeaderShowRightArrow", true);
        Map<String, Object> summary = new HashMap<>();
        // The cell id 15 is what the click must echo back in its params.
        summary.put("id", 15);
        // The header fields sit in their own map nested under "header", not merged into the cell
        // map.
        summary.put("header", header);
        vm.setProp(881960627, Collections.singletonList(summary));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // also past the click throttle
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // 1080x1920 pass getChildAt(0) below would return null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);

        View cell = ((RecyclerView) view.findViewById(R.id.historyMeetingDetailListBefore)).getChildAt(0);
        assertEquals("AI summary", ((TextView) cell.findViewById(R.id.headerTitle)).getText().toString());
        assertEquals("3", ((TextView) cell.findViewById(R.id.headerNumber)).getText().toString());
        // No tag field was pushed in the header, so the tag view is expected to be hidden.
        assertEquals(View.GONE, cell.findViewById(R.id.headerTag).getVisibility());

        cell.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(37613319, AppStart.last(vm).action);
        // The id is read through Number, so the check passes whatever integer type the recorded
        // params map holds for the pushed 15.
        assertEquals(15, ((Number) ((Map<?, ?>) AppStart.last(vm).params).get("id")).intValue());
    }
}
