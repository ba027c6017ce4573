/*
 * Opens the in-meeting screen on its chat page and checks that the private-chat tips, unread tips
 * and back group are GONE and the back title is not shown. It then opens the meeting notice
 * through the router; the notice appears as a tagged fragment inside the same activity once the
 * looper idles. Its empty text and edit button start hidden. One info prop, saying the user can
 * edit and no content exists, must show both without further idling.
 */
package com.tencent.wemeet.sdk.meeting.premeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.view.View;
import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.wmp.Constant;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Meeting chat and notice open with tips, private-chat header, empty text and edit button hidden; the notice's show on its info. */
@RunWith(RobolectricTestRunner.class)
public class SurfaceStartViewsBTest {
    @Test
    public void sheetViewsWaitForTheirProps() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.newMap();
        // The "chatting" child page makes the in-meeting activity open on its chat view.
        params.set("child_view_page", "chatting");
        InMeetingActivity meeting = AppStart.route("wemeet://page/inmeeting", params);
        AppStart.assertVisibility(View.GONE, meeting.getWindow().getDecorView(), R.id.privateChatStateTips, R.id.chatFullUnReadTips, R.id.backGroup);
        // isShown is false when the view or any of its ancestors is not visible, so this passes
        // whether the title is hidden itself or through a parent.
        assertFalse(meeting.findViewById(R.id.chatBackTitle).isShown());
        // Navigating through the router service, rather than AppStart.route, opens the notice
        // inside the running meeting activity. The idle that follows lets the fragment be added.
        ModuleRuntime.Companion.getApp().getRouterService().navigate("wemeet://page/meeting_notice",
                Variant.CREATOR.getNULLPTR().asMap(), Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
        // requireView throws if the fragment has no view yet, so the tag lookup and the idle above
        // must both have succeeded.
        View notice = meeting.getSupportFragmentManager().findFragmentByTag("chatting_notice_fragment").requireView();
        View empty = notice.findViewById(R.id.tvNoticeEmpty), edit = notice.findViewById(R.id.editBtn);
        // Both views must be hidden: the assertion fails if either one is VISIBLE.
        assertFalse(empty.getVisibility() == View.VISIBLE || edit.getVisibility() == View.VISIBLE);
        // The info says the user is not editing but may edit, and that the notice has no content,
        // with an empty content array. These are the values under which both the empty text and
        // the edit button appear.
        Map<String, Object> info = new HashMap<>();
        info.put("MeetingNoticeMeetingNoticeInfoFields_kBooleanIsEdit", false);
        info.put("MeetingNoticeMeetingNoticeInfoFields_kBooleanCanEdit", true);
        info.put("MeetingNoticeMeetingNoticeInfoFields_kBooleanHaveNoticeContent", false);
        info.put("MeetingNoticeMeetingNoticeInfoFields_kArrayNoticeContent", Collections.emptyList());
        // The prop goes to the view model found through the empty text's parent. Both views are
        // read right after, with no idle.
        AppStart.vm(empty.getParent()).setProp(415870, info);
        assertTrue(empty.getVisibility() == View.VISIBLE && edit.getVisibility() == View.VISIBLE);
    }
}
