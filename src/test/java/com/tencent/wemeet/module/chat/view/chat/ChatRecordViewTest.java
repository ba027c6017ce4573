/*
 * Exercises the record page end to end through its activity. `open` routes to the page and keeps
 * the record list and the recording shadow of its parent view's view model. `push` sets an update
 * map on that view model, idles the main looper and lays the list out so its rows can be read. The
 * `text` and `tip` builders produce the plain maps the pushes carry. The test checks that the
 * empty label gives way to the list, checks the content of each row, including a clickable span
 * over the link part, and checks that a click on the header's right container records the clear
 * action.
 */
package com.tencent.wemeet.module.chat.view.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.activity.ChatRecordActivity;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Chat records: the record page opened by its route shows the records the core pushes (a tip and
 * a text message with its sender, a link as a clickable span), and its header's clear-all sends
 * the clear action.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRecordViewTest {
    private ChatRecordActivity activity;
    private ChatRecordListView list;
    /**
     * The shadow accepts `setProp` calls and records every action the page sends, so the test can
     * inspect them afterwards.
     */
    private ShadowLocalStatefulViewModel vm;

    private void open() throws Exception {
        AppStart.acceptPrivacy();
        activity = AppStart.route("wemeet://page/chat_record");
        list = activity.findViewById(R.id.recordList);
        // The view model belongs to `ChatRecordView`, the list's parent, not to the list itself.
        vm = Shadow.extract(MVVMViewKt.getViewModel((ChatRecordView) list.getParent()));
    }

    private void push(int updateType, Map<?, ?>... messages) {
        // `Arrays.asList` keeps the argument order, and that order is the row order checked later.
        vm.setProp(578535246, Map.of("update_type", updateType, "msg_list", Arrays.asList(messages)));
        shadowOf(getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns a mutable `HashMap` so that a test can replace `msg_content`, which a `Map.of`
     * result would not allow.
     */
    private static Map<String, Object> text(String id, String content) {
        Map<String, Object> m = new HashMap<>();
        m.put("msg_type", 0);
        m.put("msg_id", id);
        m.put("layout_type", 0);
        m.put("msg_sender", "Bob");
        m.put("msg_format_time", "10:02");
        m.put("msg_content", List.of(Map.of("item_content", content, "item_type", 0)));
        return m;
    }

    /**
     * A tip carries type 1 and a single text part, with no id, sender or time.
     */
    private static Map<String, Object> tip(String content) {
        return Map.of("msg_type", 1, "msg_content", List.of(Map.of("item_content", content, "item_type", 0)));
    }

    private String rowText(int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.tvMsgText)).getText().toString();
    }

    @Test
    public void recordPageShowsPushedRecordsAndClearAllSendsItsAction() throws Exception {
        open();
        vm.setProp(334703650, Map.of("record_title", "Chat records", "record_clear_all", "Clear", "record_empty", "No records"));
        Map<String, Object> message = text("m1", "hello ");
        // Two parts: plain text "hello " of 6 characters, then a part of item type 2 that the row
        // shows as a link.
        message.put("msg_content", List.of(Map.of("item_content", "hello ", "item_type", 0),
                Map.of("item_content", "meeting.qq.com", "item_type", 2)));
        push(2, tip("Alice joined"), message);

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyLabel).getVisibility());
        assertEquals(2, list.getItemCount());
        // A tip row is itself a TextView, while a message row keeps its text in `tvMsgText`.
        assertEquals("Alice joined", ((TextView) list.getChildAt(0)).getText().toString());
        View row = list.getChildAt(1);
        assertEquals("hello meeting.qq.com", rowText(1));
        assertEquals("Bob", ((TextView) row.findViewById(R.id.senderName)).getText().toString());
        assertEquals("10:02", ((TextView) row.findViewById(R.id.timeLabel)).getText().toString());
        Spanned shown = (Spanned) ((TextView) row.findViewById(R.id.tvMsgText)).getText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // The span starts at offset 6, the length of "hello ", which is where the link part begins
        // in the joined text.
        assertEquals(6, shown.getSpanStart(links[0]));

        // The click goes to the right container, not to the `tvRight` label inside it.
        activity.findViewById(R.id.rightContainer).performClick();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Actions are appended as they are sent, so the last entry is the one this click produced.
        assertEquals(148724830, actions.get(actions.size() - 1).action);
    }
}
