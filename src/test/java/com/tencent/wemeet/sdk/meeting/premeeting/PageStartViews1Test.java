/*
 * Opens the past-meetings list, the in-meeting member picker and the live recordings list in turn.
 * It checks that their listed views are GONE straight after routing, before any prop arrives. Then
 * it sets a single prop on the live recordings page and checks that the empty view turns visible.
 */
package com.tencent.wemeet.sdk.meeting.premeeting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pages open with their empty states, edit bars, search mantles and failure views hidden; the live
 * recordings' empty view shows when its core says the list is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class PageStartViews1Test {
    @Test
    public void viewsWaitForTheirProps() throws Exception {
        AppStart.acceptPrivacy();
        Activity history = AppStart.route("wemeet://page/history/meeting_list");
        // All six views are checked on the decor view right after the page opens, so no core data
        // has reached them yet.
        AppStart.assertVisibility(View.GONE, history.getWindow().getDecorView(), R.id.bottom_content, R.id.emptyLayout,
                R.id.historyMeetingMantle, R.id.layoutHistoryMeetingEmptyPicTip, R.id.tvHistoryMeetingSearchEmpty, R.id.layoutSearchLoading);
        Activity members = AppStart.route("wemeet://page/inmeeting/member/select_members");
        AppStart.assertVisibility(View.GONE, members.getWindow().getDecorView(), R.id.llFailedView, R.id.llLoadingView, R.id.tvExpandSelected);

        Activity records = AppStart.route("wemeet://page/live_record_list");
        View empty = records.findViewById(R.id.layoutEmptyView);
        assertEquals(View.GONE, empty.getVisibility());
        Map<String, Object> data = new HashMap<>();
        // The two entries ask for the empty view to be visible and give it its text.
        data.put("LiveRecordListMobileEmptyDataFields_kBooleanIsVisible", true);
        data.put("LiveRecordListMobileEmptyDataFields_kStringText", "No live recordings");
        // The prop goes to the view model found through the empty layout's parent. Visibility is
        // read right after, with no looper idle, so the change must be applied inside setProp
        // itself.
        AppStart.vm(empty.getParent()).setProp(1009785, data);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
