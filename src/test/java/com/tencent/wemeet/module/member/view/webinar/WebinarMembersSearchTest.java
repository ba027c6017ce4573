/*
 * Checks that the webinar member sheet hides its banner list and tab container while the search
 * result view's shadow view model reports results as shown. It also checks that the tabs come back
 * once that flag turns false. As in the member-row test, the sheet is opened and the attendee list
 * is given its wording before the flag is toggled.
 */
package com.tencent.wemeet.module.member.view.webinar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.webinar.search.WebinarSearchResultView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Webinar members: while the core shows search results, the sheet hides its banners and tabs; they come back when the results close. */
@RunWith(RobolectricTestRunner.class)
public class WebinarMembersSearchTest {
    @Test
    public void searchResultsHideTheBannersAndTabs() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity meeting = AppStart.route("wemeet://page/inmeeting");
        WebinarUserListFragment.Companion.show(meeting);
        // Commits the show transaction now, so the fragment and its view can be looked up by tag
        // straight away.
        meeting.getSupportFragmentManager().executePendingTransactions();
        WebinarAttendeeRecyclerView list = AppStart.find(meeting.getSupportFragmentManager()
                .findFragmentByTag("wemeet://page/inmeeting/webinar_members").requireView(), WebinarAttendeeRecyclerView.class);
        // as the core does when the list binds: its texts before its rows
        AppStart.vm(list).setProp(737352,
                Collections.singletonMap("WebinarAttendeeListBaseUiDataFields_kStringLoadMoreWording", "More"));
        shadowOf(getMainLooper()).idle();
        // The sheet root is fetched again after idling, and the visibility checks run against it.
        View sheet = meeting.getSupportFragmentManager().findFragmentByTag("wemeet://page/inmeeting/webinar_members").requireView();
        WebinarSearchResultView results = AppStart.find(sheet, WebinarSearchResultView.class);

        // No idle follows this push, so the assertions expect the banners and tabs to be hidden
        // during the setProp call itself.
        AppStart.vm(results).setProp(778800, true);
        assertEquals(View.GONE, sheet.findViewById(R.id.webinarBannerList).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.webinarTabsContainer).getVisibility());

        // On the way back only the tab container is checked.
        AppStart.vm(results).setProp(778800, false);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.webinarTabsContainer).getVisibility());
    }
}
