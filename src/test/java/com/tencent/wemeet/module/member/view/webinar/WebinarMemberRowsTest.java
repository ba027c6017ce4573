/*
 * Drives the webinar member sheet inside an in-meeting activity and checks that data pushed
 * through the shadow view models of three lists comes out as the expected row classes. The test
 * opens the sheet and then feeds the attendee list, the panelist list and the search results in
 * turn. It lays out each list before searching for rows, because a RecyclerView only creates item
 * views during layout. The TYPE key and the group helper build the maps these lists read.
 */
package com.tencent.wemeet.module.member.view.webinar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.wemeet.module.member.view.webinar.search.WebinarAttendeeSearchItemView;
import com.tencent.wemeet.module.member.view.webinar.search.WebinarSearchResultRecyclerView;
import com.tencent.wemeet.module.member.view.webinar.search.WebinarSearchResultView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Webinar members: the attendees, panelists and search results the core pushes show as their member rows. */
@RunWith(RobolectricTestRunner.class)
public class WebinarMemberRowsTest {
    /**
     * Key of the item-type field in a panelist entry; the entries below give it different values
     * and are expected to come out as different row classes.
     */
    private static final String TYPE = "WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoType";

    @Test
    public void pushedMembersShowAsMemberRows() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity meeting = AppStart.route("wemeet://page/inmeeting");
        WebinarUserListFragment.Companion.show(meeting);
        // show only schedules the fragment transaction; running pending transactions here creates
        // its view, so the requireView call below does not throw IllegalStateException.
        meeting.getSupportFragmentManager().executePendingTransactions();
        var sheet = meeting.getSupportFragmentManager().findFragmentByTag("wemeet://page/inmeeting/webinar_members")
                .requireView();
        WebinarAttendeeRecyclerView attendees = AppStart.find(sheet, WebinarAttendeeRecyclerView.class);
        // as the core does when the list binds: its texts before its rows
        AppStart.vm(attendees).setProp(737352,
                Map.of("WebinarAttendeeListBaseUiDataFields_kStringLoadMoreWording", "More"));
        // Idling runs the work the wording push posted to the main looper before the row count is
        // set.
        shadowOf(getMainLooper()).idle();
        AppStart.vm(attendees).setProp(156771, 1);
        // Rows exist only after a layout pass, so the list is laid out before an item view is
        // searched for.
        AppStart.layOut(attendees);
        assertNotNull(AppStart.find(attendees, WebinarAttendeeItemView.class));
        WebinarPanelistsRecyclerView panelists = AppStart.find(sheet, WebinarPanelistsRecyclerView.class);
        // Three entries, two with the type key and one with a virtual user count, matching the
        // three row classes asserted next.
        AppStart.vm(panelists).setProp(1088777, Arrays.asList(Map.of(TYPE, 1), Map.of(TYPE, 0), Map.of("has_virtual_user_count", 2)));
        AppStart.layOut(panelists);
        assertNotNull(AppStart.find(panelists, WebinarPanelistItemView.class));
        assertNotNull(AppStart.find(panelists, WebinarSelfAttendeeItemView.class));
        assertNotNull(AppStart.find(panelists, WebinarPanelistVirtualGroupItemView.class));
        WebinarSearchResultView search = AppStart.find(sheet, WebinarSearchResultView.class);
        AppStart.vm(search).setProp(179720, Arrays.asList(group(0), group(1))); // panelists, then attendees
        WebinarSearchResultRecyclerView results = AppStart.find(search, WebinarSearchResultRecyclerView.class);
        AppStart.layOut(results);
        assertNotNull(AppStart.find(results, WebinarPanelistItemView.class));
        assertNotNull(AppStart.find(results, WebinarAttendeeSearchItemView.class));
    }

    /**
     * Builds one search result group whose result list holds a single element, so each group
     * should give exactly one row of its type.
     */
    private static Map<String, Object> group(int type) {
        return Map.of("type", type, "result_list", Arrays.asList(type));
    }
}
