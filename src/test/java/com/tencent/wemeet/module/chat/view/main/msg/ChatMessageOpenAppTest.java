/*
 * Covers open-app cards in the in-meeting chat list. The test routes to the chat page and sets a
 * one-item list update on the list's view model, which creates the row at index 0. It then adds
 * the chat module's open-app extension into that row and sets title and description content on the
 * card's view model. Finally it checks the title, that the open-app section shows and the goods
 * section is hidden, and that a tap records action 958277. The row has to exist before the
 * extension is added, because `getChildAt(0)` is its container.
 */
package com.tencent.wemeet.module.chat.view.main.msg;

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

/** In-meeting chat: an open-app message in the chat list shows its title and text, and a tap on it goes to the view model. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageOpenAppTest {
    @Test
    public void openAppMessageShowsItsCardAndATapIsSent() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.newMap();
        params.set("child_view_page", "chatting");
        Activity meeting = AppStart.route("wemeet://page/inmeeting", params);
        ChatMessageListView list = meeting.findViewById(R.id.chatMessageListView);
        Map<String, Object> msg = new HashMap<>();
        // The list item carries type id 1 and message id m1, the same item the text and image
        // tests use.
        msg.put("ChatHistoryListMsgItemFields_kIntegerMsgItemTypeId", 1);
        msg.put("ChatHistoryListMsgItemFields_kStringMsgItemMsgId", "m1");
        Map<String, Object> update = new HashMap<>();
        update.put("ChatHistoryListMsgListFields_kIntegerMsgListUpdateType", 5);
        // Update type 5 with a single-element list yields exactly one row.
        update.put("ChatHistoryListMsgListFields_kMsgListMsgList", Collections.singletonList(msg));
        AppStart.vm(list).setProp(869184, update);
        shadowOf(getMainLooper()).idle();

        ChatMessageOpenApp card = AppStart.addContainerExtension(ChatModuleRuntime.INSTANCE, list.getChildAt(0),
                "extension:chat.openapp_message");
        Map<String, Object> content = new HashMap<>();
        content.put("ChatOpenappMessageInfoFields_kStringInfoTitle", "Vote");
        content.put("ChatOpenappMessageInfoFields_kStringInfoDescription", "Pick a day");
        // Title and description are set together, and only the title text is asserted.
        AppStart.vm(card).setProp(1008014, content);
        shadowOf(getMainLooper()).idle();

        assertEquals("Vote", ((TextView) card.findViewById(R.id.msgOpenAppTitle)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.msgOpenAppParent).getVisibility());
        // This content has no goods fields, and the goods section stays hidden.
        assertEquals(View.GONE, card.findViewById(R.id.goodsParent).getVisibility());
        card.performClick();
        // No idle runs between the click and the check, so the tap's action is recorded at once
        // and is the last one on the card's view model.
        assertEquals(958277, AppStart.last(AppStart.vm(card)).action);
    }
}
