/*
 * Drives `ChatRecordListView` directly, without an activity, by building update payloads as
 * Variant maps and passing them to `onMessagesUpdated`. Each test first fills the list with an
 * update of type 2 and then applies type 4 or type 5 and checks the item count and the row texts.
 * Every push measures and lays the list out at 1080×1920, so bound rows exist as children that
 * `rowText` can read. The plain `Application` in the config keeps the app's own startup out of
 * these tests.
 */
package com.tencent.wemeet.module.chat.view.chat;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.sdk.appcommon.Variant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The record list's update rules: replace (4), delete on status 7 (4), remove with its orphan tip (5). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRecordListViewTest {
    /**
     * A new list is created before each test, so no rows carry over between tests.
     */
    private ChatRecordListView list;

    @Before
    public void setUp() {
        // The list is constructed in code with an empty attribute set, since no layout inflates it
        // here.
        list = new ChatRecordListView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
    }

    /**
     * Builds one record with its type, an optional id, a status and a single text part of item
     * type 0.
     */
    private static Variant.Map message(int type, String id, String content, int status) {
        Variant.Map item = Variant.CREATOR.newMap();
        Variant.Map part = Variant.CREATOR.newMap();
        part.set("item_content", content);
        part.set("item_type", 0);
        Variant.List parts = Variant.CREATOR.newList();
        parts.add(part);
        item.set("msg_type", type);
        // A null id leaves out the `msg_id` key entirely, as the tip record in the remove test
        // needs.
        if (id != null) item.set("msg_id", id);
        item.set("message_status", status);
        item.set("msg_content", parts);
        return item;
    }

    private void push(int updateType, Variant.Map... messages) {
        Variant.List msgs = Variant.CREATOR.newList();
        for (Variant.Map m : messages) msgs.add(m);
        Variant.Map data = Variant.CREATOR.newMap();
        data.set("update_type", updateType);
        data.set("msg_list", msgs);
        list.onMessagesUpdated(data);
        // Without a layout pass no rows are bound to child views, and `getChildAt` would find
        // nothing to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * The child index matches the item index only because every row fits in the 1920-pixel height
     * and the list is not scrolled.
     */
    private String rowText(int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.tvMsgText)).getText().toString();
    }

    @Test
    public void updateReplacesTheRowWithTheSameId() {
        push(2, message(0, "m1", "first", 2), message(0, "m2", "second", 2));
        // Type 4 with an id that is already listed replaces that row in place: the count stays at
        // 2 and row 1 now shows the new text.
        push(4, message(0, "m2", "edited", 2));
        assertEquals(2, list.getItemCount());
        assertEquals("edited", rowText(1));
    }

    @Test
    public void updateWithStatusSevenDeletesTheRow() {
        push(2, message(0, "m1", "first", 2), message(0, "m2", "second", 2));
        // The same update type with status 7 removes m1 instead, leaving "second" as row 0.
        push(4, message(0, "m1", "first", 7));
        assertEquals(1, list.getItemCount());
        assertEquals("second", rowText(0));
    }

    @Test
    public void removeDropsTheMessageAndTheTipLeftBeforeItAtTheEnd() {
        // Three rows: message m1, a tip without an id, then message m2.
        push(2, message(0, "m1", "first", 2), message(1, null, "Alice joined", 0), message(0, "m2", "second", 2));
        // Removing m2 with type 5 would leave the tip as the last row, so the tip goes too and the
        // count falls from 3 to 1.
        push(5, message(0, "m2", "second", 2));
        assertEquals(1, list.getItemCount());
        assertEquals("first", rowText(0));
    }
}
