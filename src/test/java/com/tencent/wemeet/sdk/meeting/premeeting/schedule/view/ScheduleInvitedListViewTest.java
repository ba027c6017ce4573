/*
 * Builds a ScheduleInvitedListView directly under a plain Application, with no page routing. The
 * test registers a listener that collects selected positions, feeds the list one invitee in edit
 * mode 1, and lays it out. It then checks the first row's view tree: the nickname appears in
 * exactly one view, and that view sits inside the first child of the swipe menu layout. A click on
 * that content must report position 0 to onItemSelected.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.Variant;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Schedule, invitees: each invitee row shows the invitee once, inside the content that swipes aside for delete, and in select mode a tap on the row asks to select it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleInvitedListViewTest {
    @Test
    public void rowShowsTheInviteeOnceAndATapSelectsIt() {
        // An empty Robolectric attribute set lets the view be constructed as if inflated, with no
        // layout file.
        ScheduleInvitedListView list = new ScheduleInvitedListView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        List<Integer> selected = new ArrayList<>();
        // Only selections are recorded, so a click routed to deselect or delete would leave the
        // list empty and fail the final check.
        list.setUserItemListener(new ScheduleInvitedListView.UserItemListener() {
            public void onItemDeselected(int position) {}
            public void onItemDeleted(int position) {}
            public void onItemSelected(int position) { selected.add(position); }
        });
        Variant.Map invitee = Variant.CREATOR.newMap();
        invitee.set("nickname", "Alice");
        invitee.set("department", "Design");
        // select_status 0 is the invitee's state before the tap; the tap is expected to ask for
        // selection, not deselection.
        invitee.set("select_status", 0);
        list.setEditMode(1);
        list.updateData(List.of(invitee));
        AppStart.layOut(list);

        View row = list.getChildAt(0);
        ArrayList<View> names = new ArrayList<>();
        // findViewsWithText matches on contained text, ignoring case. A single match rules out a
        // second copy of the name anywhere in the row.
        row.findViewsWithText(names, "Alice", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, names.size());
        View name = row.findViewById(R.id.tvSearchContactsName);
        assertEquals("Alice", ((TextView) name).getText().toString());
        View content = ((ViewGroup) row.findViewById(R.id.swipeMenuLayout)).getChildAt(0);
        assertEquals(R.id.swipeContent, content.getId());
        while (name != content && name.getParent() instanceof View) name = (View) name.getParent();
        // The walk up from the name stops at the swipe content only if the name lies inside it;
        // otherwise it climbs to the top of the tree and this check fails.
        assertSame(content, name);
        row.findViewById(R.id.swipeContent).performClick();
        // Idling runs anything the click posted to the main looper before the selection list is
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(0), selected);
    }
}
