/*
 * Accepts privacy, routes to the profile page and long-presses the name row, then reads the newest
 * popup window Robolectric recorded. The copy item must be visible, and the chat menu's list and
 * arrow must not exist anywhere in that popup's view tree.
 */
package com.tencent.wemeet.sdk.meeting.premeeting;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The profile's name row, long-pressed, opens its copy menu without the chat menu's list and arrows. */
@RunWith(RobolectricTestRunner.class)
public class DialogStartViewsCTest {
    @Test
    public void nameRowOpensItsCopyMenuAlone() throws Exception {
        AppStart.acceptPrivacy();
        Activity profile = AppStart.route("wemeet://page/profile");
        profile.findViewById(R.id.clProfileNameItem).performLongClick();
        // getLatestPopupWindow returns the most recently shown popup, so the long press must be
        // the last thing to open one before this line.
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppStart.assertVisibility(View.VISIBLE, menu, R.id.tvCopy);
        // assertNull rather than a GONE check: the chat menu's views must not be inflated into
        // this menu at all.
        assertNull(menu.findViewById(R.id.chatMenuList));
        assertNull(menu.findViewById(R.id.chatMsgMenuArrow));
    }
}
