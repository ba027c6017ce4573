package com.tencent.wemeet.sdk.meeting.inmeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.tencent.wemeet.module.member.R.id.*;

import android.view.View;
import android.widget.TextView;
import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.member.view.UserListMeetingFragment;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The meeting's chat panel and member sheet open with their tips, hints, other-mode title bar and
 * host-only buttons hidden; the waiting room's "show more" button shows when its core asks.
 */
@RunWith(RobolectricTestRunner.class)
public class SurfaceStartViewsATest {
    @Test
    public void sheetsOpenWithoutUnaskedViews() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.newMap(); // the meeting opened onto its chat panel
        params.set("child_view_page", "chatting");
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting", params);
        // chatBack: the private chat's title bar, not the group chat's
        AppStart.assertShown(false, activity.getWindow().getDecorView(), R.id.chatFullUnReadTips, R.id.privateChatStateTips, R.id.receiverHint, R.id.receiverUserAvatar, R.id.chatBack);
        UserListMeetingFragment.Companion.show((BaseBottomSheetFragment.BottomSheetHost) activity, 0, null);
        shadowOf(getMainLooper()).idle();
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("dialog_meeting_users").requireView();
        assertEquals(View.GONE, sheet.findViewById(userListMeetingSetting).getVisibility());
        AppStart.assertVisibility(View.INVISIBLE, sheet, hostControlBtnContainer, memberControlBtnContainer);
        View more = sheet.findViewById(llShowMoreMembers);
        assertEquals(View.GONE, more.getVisibility());
        HashMap<String, Object> button = new HashMap<>(); // the waiting room's unshown members
        button.put("show", true);
        button.put("content", "3 more waiting");
        AppStart.vm(sheet.findViewById(userListViewContainer)).setProp(1072125791, button);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("3 more waiting", ((TextView) more.findViewById(tvShowMoreMembersText)).getText().toString());
    }
}
