/*
 * Routes to the in-meeting page and attaches three extensions to its float container. The bullet
 * comments come through the chat module's container extension, and the internal meeting info and
 * assistant status come through createExtension in the invite and appbox modules. Right after
 * creation, before any prop arrives, their banners, avatar, member row and record expand view must
 * be hidden. Setting prop 1095526 on the bullet view model, with a count of 3 and a tips string,
 * must then show the new-message layout with that text.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import com.tencent.wemeet.module.appbox.modules.AppboxModuleRuntime;
import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.modules.ChatModuleRuntime;
import com.tencent.wemeet.module.invite.modules.InviteModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingFloatContainer;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Meeting extensions open with their banners, masks, tips and data rows hidden; the bullet
 * comments' unread banner shows when its core reports unread messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionStartViewsATest {
    @Test
    public void extensionPromptsWaitForTheirProps() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        View float_ = activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer);
        View bullets = AppStart.addContainerExtension(ChatModuleRuntime.INSTANCE, float_, InMeetingFloatContainer.kChatBulletExtensionId);
        // The same string is passed for both of createExtension's string arguments.
        String info = "extension:invite.setting_internal_meeting_info", status = "extension:assistant.assistant_status";
        View members = AppStart.extensionView(AppStart.createExtension(InviteModuleRuntime.INSTANCE, info, info, float_));
        View assistant = AppStart.extensionView(AppStart.createExtension(AppboxModuleRuntime.INSTANCE, status, status, float_));
        AppStart.assertVisibility(View.GONE, bullets, R.id.llNewMessageLayout, R.id.ivBulletShowRedDot, R.id.ivBulletClose);
        // The webinar tips are INVISIBLE rather than GONE, so they keep their space in the layout.
        assertEquals(View.INVISIBLE, bullets.findViewById(R.id.webinarUserTipsLL).getVisibility());
        assertEquals(View.GONE, members.findViewById(com.tencent.wemeet.module.invite.R.id.attendeeAvatar1).getVisibility());
        assertEquals(View.GONE, members.findViewById(com.tencent.wemeet.module.invite.R.id.joinMember).getVisibility());
        assertEquals(View.GONE, assistant.findViewById(com.tencent.wemeet.module.appbox.R.id.llAiRecordExpand).getVisibility());

        Map<String, Object> unread = new HashMap<>();
        unread.put("InMeetingBulletBulletUnreadMsgShowFields_kIntegerUnreadMsgCount", 3);
        unread.put("InMeetingBulletBulletUnreadMsgShowFields_kStringUnreadMsgTips", "3 new messages");
        // The count and the tips go in one map under the unread-field keys, and the banner's text
        // is checked against the tips string.
        AppStart.vm(bullets).setProp(1095526, unread);
        assertEquals(View.VISIBLE, bullets.findViewById(R.id.llNewMessageLayout).getVisibility());
        assertEquals("3 new messages", ((TextView) bullets.findViewById(R.id.txNewMessage)).getText().toString());
    }
}
