/*
 * Covers text messages in the in-meeting chat list. The test routes to the chat page, sets a
 * one-item list update on the list's view model to create a row, and adds the chat module's text
 * extension into that row. Content holding the message id and two text items is then set on the
 * extension's view model. The shown text joins the items in order and turns the carriage return
 * into a line break: "Hello\rall, " + "see you" becomes "Hello\nall, see you".
 */
package com.tencent.wemeet.module.chat.view.main.msg;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.modules.ChatModuleRuntime;
import com.tencent.wemeet.module.chat.view.main.ChatMessageListView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In-meeting chat: a message row takes the text message the chat module creates for it; the pushed items show as
 * one text, a lone carriage return becoming a line break.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageTextTest {
    @Test
    public void pushedTextMessageShowsItsItemsInTheRow() throws Exception {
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
        shadowOf(getMainLooper()).idle();

        // The first child is the row built for message m1, and it is the container for the text
        // extension.
        View row = list.getChildAt(0);
        ChatMessageText text = AppStart.addContainerExtension(ChatModuleRuntime.INSTANCE, row,
                "extension:chat.text_message");

        Map<String, Object> content = new HashMap<>();
        // The message id matches the row's id, m1.
        content.put("ChatMsgBaseInfoFields_kStringBaseInfoMsgId", "m1");
        // The first item ends with a space that must survive, so the joined text reads "all, see".
        content.put("ChatTextMessageInfoFields_kPtrInfoArrayItem", Arrays.asList(item("Hello\rall, "), item("see you")));
        AppStart.vm(text).setProp(969648, content);
        shadowOf(getMainLooper()).idle();

        // The extension is read directly with `getText`, so the joined items are its whole text.
        assertEquals("Hello\nall, see you", text.getText().toString());
    }

    /**
     * Builds a text item of item type 0 with the given content.
     */
    private static Map<String, Object> item(String content) {
        Map<String, Object> m = new HashMap<>();
        m.put("ChatTextMessageItemFields_kIntegerItemType", 0);
        m.put("ChatTextMessageItemFields_kStringItemContent", content);
        return m;
    }
}
