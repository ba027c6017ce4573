/*
 * Opens the details screen for meeting 4242 and pushes a finished state carrying the meeting item.
 * It then walks the more menu: the header's right button sends a request, the pushed item list
 * appears in a dialog, and a tap on the cancel row is sent back. A pushed edit answer must start
 * the schedule screen with the modify flag. A cancel pushed first as in progress and then as done
 * must show the success text and send one more request.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Schedule, edit and cancel a meeting from its details: more's choices go to the core; its edit push opens the schedule page in edit mode, a finished cancel toasts and reloads. */
@RunWith(RobolectricTestRunner.class)
public class MeetingDetailInfoEditCancelTest {
    @Test
    public void moreChoicesReachTheCoreAndEditAndCancelFollowItsAnswers() throws Exception {
        AppStart.acceptPrivacy();
        MeetingDetailInfoActivity activity = AppStart.route("wemeet://page/premeeting/meetinginfo", Variant.CREATOR.ofMap(map("meeting_id", 4242L)));
        // The content root's first child is the screen's view; its view model records the actions
        // checked below.
        ShadowLocalStatefulViewModel vm = AppStart.vm(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The theme attribute id is used as the prop id for the screen's state pushes; state 2
        // marks a finished request, here the one carrying the meeting item.
        vm.setProp(android.R.attr.theme, map("state", 2, "data", map("action", 153876684, "meeting_item", map("meeting_id", 4242L, "meeting_type", 0, "subject", "Sync", "meeting_creator_avatar_info", map()))));
        shadowOf(getMainLooper()).idle();
        // The more button sits inside the header view, so it is searched from there, with its id
        // taken from the base module's R.
        activity.findViewById(R.id.detailInfoHeaderView).findViewById(com.tencent.wemeet.module.base.R.id.ivRight).performClick();
        assertEquals(206662126, AppStart.last(vm).action);
        // The menu's items: the cancel item is marked destructive and enabled.
        vm.setProp(260407, map("items", java.util.Arrays.asList(map("title", "Edit"), map("title", "Cancel meeting", "destructive", true, "enable", true))));
        shadowOf(getMainLooper()).idle();
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        // Rows are found by their text in the tree of the latest dialog shown.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, "Cancel meeting", View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent()).performClick(); // the button's row holds the listener
        assertEquals(433900027, AppStart.last(vm).action);
        // A true edit answer makes the screen start the schedule page.
        vm.setProp(260408, true);
        shadowOf(getMainLooper()).idle();
        android.content.Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), edit.getComponent().getClassName());
        // The modify extra defaults to false, so only a launch in edit mode passes.
        assertTrue(edit.getBooleanExtra("schedule_modify", false));
        vm.setProp(android.R.attr.theme, map("state", 1, "data", map("action", 129559577))); // the cancel is on its way
        shadowOf(getMainLooper()).idle();
        vm.setProp(android.R.attr.theme, map("state", 2, "data", map("action", 129559577))); // and done
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.schedule_succ_cancel_meeting_success), // the toast: a dialog on an activity
                AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).getText().toString());
        // After a finished cancel, the last action carries the same id that the first pushed state
        // carried.
        assertEquals(153876684, AppStart.last(vm).action);
    }

    /**
     * Builds a map from alternating keys and values, so map("a", 1, "b", 2) gives {a=1, b=2}. No
     * arguments give an empty map. An odd count throws ArrayIndexOutOfBoundsException on the last
     * key, and a key that is not a String throws ClassCastException.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
