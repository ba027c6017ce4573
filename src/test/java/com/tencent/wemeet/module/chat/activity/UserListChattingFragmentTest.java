/*
 * Opens the in-meeting activity with child_view_page set to chatting and checks its chat panel.
 * Pushed messages must bind one row each, in order. The send button must record the trimmed text
 * and then a send carrying the raw text. A bottom-loading push must insert one row after the
 * messages. openChat and vmOf hold the shared setup and the cast to an MVVM view; message builds
 * one message map.
 */
package com.tencent.wemeet.module.chat.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.main.ChatMessageListView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * In-meeting chat: the meeting screen opens its chat panel (the member menu's "chatting" page),
 * the message list shows a row for each message the core pushes, and a typed message is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class UserListChattingFragmentTest {
    private static Activity openChat() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.newMap();
        params.set("child_view_page", "chatting");
        Activity meeting = AppStart.route("wemeet://page/inmeeting", params);
        shadowOf(getMainLooper()).idle();
        return meeting;
    }

    /**
     * The cast lets any found view be read as an MVVM view to reach its shadow model.
     */
    private static ShadowLocalStatefulViewModel vmOf(Object view) {
        return Shadow.extract(MVVMViewKt.getViewModel((MVVMView<?>) view));
    }

    @Test
    public void pushedMessagesShowAsRowsAndATypedMessageIsSent() throws Exception {
        Activity meeting = openChat();
        ChatMessageListView list = meeting.findViewById(R.id.chatMessageListView);
        Map<String, Object> update = new HashMap<>();
        // Update type 5 with a list of two messages must leave exactly two adapter items.
        update.put("ChatHistoryListMsgListFields_kIntegerMsgListUpdateType", 5);
        update.put("ChatHistoryListMsgListFields_kMsgListMsgList", Arrays.asList(message("m1"), message("m2")));
        vmOf(list).setProp(869184, update);
        shadowOf(getMainLooper()).idle();

        assertEquals(2, list.getAdapter().getItemCount());
        // Each bound row records action 530719 with its message id; collecting these across the
        // children checks both the binding and the order m1, m2.
        List<Object> boundIds = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (ShadowLocalStatefulViewModel.Action a : vmOf(list.getChildAt(i)).getActions()) {
                if (a.action == 530719) boundIds.add(a.params);
            }
        }
        assertEquals(Arrays.asList("m1", "m2"), boundIds);

        EditText input = meeting.findViewById(R.id.inputText);
        // Leading and trailing spaces are typed on purpose, to tell the trimmed text from the raw
        // text below.
        input.setText("  hello all ");
        meeting.findViewById(R.id.inputSend).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions =
                vmOf(meeting.findViewById(R.id.chatInputContainer)).getActions();
        // The send click records two actions in a row, so the last two are read: first 1055827
        // with the trimmed text, then 268935 with the message items.
        ShadowLocalStatefulViewModel.Action typed = actions.get(actions.size() - 2);
        assertEquals(1055827, typed.action);
        assertEquals("hello all", typed.params);
        ShadowLocalStatefulViewModel.Action send = actions.get(actions.size() - 1);
        assertEquals(268935, send.action);
        Map<?, ?> item = (Map<?, ?>) ((List<?>) send.params).get(0);
        assertEquals(0, ((Number) item.get("ChatInputSendMessageFields_kIntegerMsgItemItemType")).intValue());
        // The sent item keeps the spaces exactly as typed; only the earlier action's text is
        // trimmed.
        assertEquals("  hello all ", item.get("ChatInputSendMessageFields_kStringMsgItemMsgText"));

        // The core's bottom loading adds a loading row below the messages, as a new row of the list.
        List<Integer> inserted = new ArrayList<>();
        // The observer is registered just before the push, so only the loading row's insertion is
        // caught.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        vmOf(list).setProp(721959, true);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 2 is right after the two messages, and the count goes from 2 to 3.
        assertEquals(Arrays.asList(2), inserted);
    }

    private static Map<String, Object> message(String id) {
        Map<String, Object> m = new HashMap<>();
        m.put("ChatHistoryListMsgItemFields_kIntegerMsgItemTypeId", 1);
        m.put("ChatHistoryListMsgItemFields_kStringMsgItemMsgId", id);
        return m;
    }
}
