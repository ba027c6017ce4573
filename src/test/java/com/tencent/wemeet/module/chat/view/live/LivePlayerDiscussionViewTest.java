/*
 * Covers the chat tab on the live-watching page. The test routes to the page with a meeting id and
 * climbs from the view pager to the `LivePlayerView` that owns the tab properties. It creates the
 * chat module's extension and sets the tab map on two player properties in turn, then takes the
 * `LivePlayerDiscussionView` built for that tab. A message is then set on the view model of the
 * discussion view's receiver child, and a typed message is sent through the send button and read
 * from the sender child's view model. The tab must exist before either step, since both use its
 * binding.
 */
package com.tencent.wemeet.module.chat.view.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.meeting.input.InMeetingInputManager;
import com.tencent.wemeet.module.chat.modules.ChatModuleRuntime;
import com.tencent.wemeet.module.meetinglive.R;
import com.tencent.wemeet.module.meetinglive.activity.LivePlayerActivity;
import com.tencent.wemeet.module.meetinglive.view.LivePlayerView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Watching a live: the player adds and shows the chat module's discussion tab, a chat message the core
 * pushes shows as a row (sender, two spaces, content; a notice row colours the sender name only) and
 * replaces the empty placeholder, and a typed message is sent trimmed.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerDiscussionViewTest {
    @Test
    public void pushedMessageShowsAsRowAndTypedMessageIsSent() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("meeting_id", "8866");
        LivePlayerActivity activity = AppStart.route("wemeet://page/watch_live", params);
        View v = activity.findViewById(R.id.viewPager);
        while (!(v instanceof LivePlayerView)) v = (View) v.getParent();
        // The input manager is a shared singleton; its pending items are cleared before the test
        // drives input.
        InMeetingInputManager.INSTANCE.clearPendingItems();

        String id = "extension:chat.chat_in_live";
        // The same string serves as both identifiers given to `createExtension`, and the returned
        // map describes the tab for the player.
        Map<String, Object> tab = AppStart.createExtension(ChatModuleRuntime.INSTANCE, id, id, v);
        Map<String, Object> props = new HashMap<>();
        props.put("tab_name", "Chat");
        props.put("tab_icon_path_select", "");
        props.put("tab_icon_path_normal", "");
        props.put("tab_style_type", 0);
        // The tab's name, empty icon paths and style 0 go into one map under the key
        // `propertites`, and the tab is inserted at index 0.
        tab.put("propertites", props);
        tab.put("insert_index", 0);
        AppStart.vm(v).setProp(537927680, tab);
        AppStart.vm(v).setProp(537927682, tab);
        // One idle handles both property updates before the extension view is looked up.
        shadowOf(getMainLooper()).idle();
        LivePlayerDiscussionView chat = AppStart.extensionView(tab);
        // Before any message arrives, the discussion shows its empty placeholder.
        assertTrue(chat.getBinding().noChatLayout.getVisibility() == View.VISIBLE);

        Map<String, Object> item = new HashMap<>();
        item.put("item_content", "hello");
        item.put("item_type", 0);
        Map<String, Object> msg = new HashMap<>();
        msg.put("WatchLiveChatReceiverMessageElemFields_kBooleanMessageMsgIsSelf", false);
        msg.put("WatchLiveChatReceiverMessageElemFields_kStringMessageMsgSender", "Ann");
        msg.put("WatchLiveChatReceiverMessageElemFields_kStringMessageMsgContent", Collections.singletonList(item));
        msg.put("WatchLiveChatReceiverMessageElemFields_kIntegerMessageMsgType", 0);
        // The message goes to the receiver child's view model, not to the discussion view's: it is
        // not the user's own message and has one text item.
        AppStart.vm(chat.getBinding().liveReceiverView).setProp(159745, msg);
        shadowOf(getMainLooper()).idle();

        assertEquals(1, chat.getBinding().chatList.getAdapter().getItemCount());
        TextView row = chat.getBinding().chatList.getChildAt(0).findViewById(com.tencent.wemeet.module.chat.R.id.chatContent);
        // The row joins sender, two spaces and content: "Ann" (3 characters) + "  " + "hello".
        assertEquals("Ann  hello", row.getText().toString());
        Spanned text = (Spanned) row.getText();
        ForegroundColorSpan[] name = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, name.length);
        // The colour span ends at 3, the sender's length, so only the name is coloured.
        assertEquals(3, text.getSpanEnd(name[0]));
        assertFalse(chat.getBinding().noChatLayout.getVisibility() == View.VISIBLE);
        // Once a message is shown, the placeholder hides and the logo shows.
        assertTrue(chat.getBinding().chatLogo.getVisibility() == View.VISIBLE);

        // Two leading spaces and one trailing space, which the send must trim away.
        chat.getBinding().chatEdt.setText("  hi all ");
        chat.getBinding().sendBtn.performClick();
        shadowOf(getMainLooper()).idle();
        // The sent action is recorded on the view model of `liveChatView`, the sender child.
        ShadowLocalStatefulViewModel.Action send = AppStart.last(AppStart.vm(chat.getBinding().liveChatView));
        assertEquals(1055878, send.action);
        assertEquals("hi all", ((Map<?, ?>) send.params).get("WatchLiveChatSenderSendMessageWithLoginFields_kStringContent"));
        // After sending, the input field is emptied.
        assertEquals("", chat.getBinding().chatEdt.getText().toString());
    }
}
