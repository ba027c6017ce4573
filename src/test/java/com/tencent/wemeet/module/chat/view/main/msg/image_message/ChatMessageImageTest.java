/*
 * Covers image messages in the in-meeting chat list. The test routes to the chat page, sets a
 * one-item list update on the list's view model to create a row, and adds the chat module's image
 * extension directly into that row. It then sets image content carrying a message status and an
 * upload progress on the extension's view model. The progress fraction is shown as a whole
 * percentage, so 0.42 becomes "42%", next to a visible progress icon.
 */
package com.tencent.wemeet.module.chat.view.main.msg.image_message;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.modules.ChatModuleRuntime;
import com.tencent.wemeet.module.chat.view.main.ChatMessageListView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In-meeting chat: a message row of the chat list takes the image message the chat module creates for it, and an
 * image the user is still sending shows its upload progress the core pushes as a percentage (0.42 shows "42%").
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageImageTest {
    @Test
    public void pushedImageMessageShowsInTheChatListWithItsSendProgress() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.newMap();
        params.set("child_view_page", "chatting");
        Activity meeting = AppStart.route("wemeet://page/inmeeting", params);
        ChatMessageListView list = meeting.findViewById(R.id.chatMessageListView);
        Map<String, Object> msg = new HashMap<>();
        msg.put("ChatHistoryListMsgItemFields_kIntegerMsgItemTypeId", 1);
        msg.put("ChatHistoryListMsgItemFields_kStringMsgItemMsgId", "m1");
        Map<String, Object> update = new HashMap<>();
        update.put("ChatHistoryListMsgListFields_kIntegerMsgListUpdateType", 5);
        update.put("ChatHistoryListMsgListFields_kMsgListMsgList", Collections.singletonList(msg));
        AppStart.vm(list).setProp(869184, update);
        // The list update is handled on the main looper, so the row exists only after this idle.
        shadowOf(getMainLooper()).idle();

        View row = list.getChildAt(0);
        ChatMessageImage image = AppStart.addContainerExtension(ChatModuleRuntime.INSTANCE, row,
                "extension:chat.image_message");
        // The extension is attached as a direct child of the row, not nested deeper.
        assertEquals(row, image.getParent());

        Map<String, Object> content = new HashMap<>();
        // Status 1 together with the progress value is the input under which the progress text and
        // icon are expected.
        content.put("ChatMsgBaseInfoFields_kIntegerBaseInfoMsgStatus", 1);
        content.put("ChatImageMessageInfoFields_kDoubleInfoProgress", 0.42);
        content.put("ChatImageMessageInfoFields_kStringInfoDownloadFailedRetryContent", "Retry");
        // Thumbnail and large-image download status are both 2, with a retry label supplied.
        content.put("ChatImageMessageInfoFields_kIntegerInfoThumbDownloadStatus", 2);
        content.put("ChatImageMessageInfoFields_kIntegerInfoLargeDownloadStatus", 2);
        // The thumbnail width and height are given as 0, and the progress checks are made with
        // these values.
        content.put("ChatImageMessageInfoFields_kIntegerInfoThumbWidth", 0);
        content.put("ChatImageMessageInfoFields_kIntegerInfoThumbHeight", 0);
        AppStart.vm(image).setProp(574345, content);
        shadowOf(getMainLooper()).idle();

        TextView progress = image.findViewById(R.id.msgImageProgressText);
        // 0.42 × 100 = 42, shown with a percent sign.
        assertEquals("42%", progress.getText().toString());
        assertEquals(View.VISIBLE, image.findViewById(R.id.msgImageProgressIcon).getVisibility());
    }
}
