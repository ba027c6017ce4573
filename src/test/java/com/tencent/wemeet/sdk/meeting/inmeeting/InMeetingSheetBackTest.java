/*
 * Opens the meeting on its chat page through child_view_page and presses back once. chatShown
 * counts a UserListChattingFragment only while it is added and not hidden, so removing or hiding
 * the fragment both make it false. After the press the activity must not be finishing.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.wemeet.module.chat.activity.UserListChattingFragment;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In-meeting chat: back closes the chat sheet and the meeting screen stays. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingSheetBackTest {
    private static boolean chatShown(FragmentActivity meeting) {
        // The scan covers every fragment in the support manager, so any visible chat fragment
        // counts.
        for (Fragment f : meeting.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserListChattingFragment && f.isAdded() && !f.isHidden()) return true;
        }
        return false;
    }

    @Test
    public void backClosesTheChatSheetNotTheMeeting() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.newMap();
        params.set("child_view_page", "chatting");
        FragmentActivity meeting = AppStart.route("wemeet://page/inmeeting", params);
        // Idling lets the pending fragment transactions commit before the fragment list is read.
        shadowOf(getMainLooper()).idle();
        assertTrue(chatShown(meeting));

        meeting.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertFalse(chatShown(meeting));
        assertFalse(meeting.isFinishing());
    }
}
