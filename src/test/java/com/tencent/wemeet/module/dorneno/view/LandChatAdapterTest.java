/*
 * Builds one landscape chat row by hand from a ScreenState whose text is the sender and whose
 * items are the content pieces. It creates and binds the row through LandChatAdapter at position 0
 * under a plain FrameLayout, then checks the shown text and its one colour span.
 */
package com.tencent.wemeet.module.dorneno.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.meeting.input.ScreenState;
import app.meeting.input.TimestampedText;

import com.tencent.wemeet.module.dorneno.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live player's landscape chat rows: a message as the live chat receiver stores it (sender,
 * then its content pieces) shows as "sender  pieces", the self row's name coloured.
 */
@RunWith(RobolectricTestRunner.class)
public class LandChatAdapterTest {
    @Test
    public void rowShowsSenderThenTheMessagePieces() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenState message = new ScreenState();
        message.setText("Ann");
        message.setCount(0); // self-row style
        message.setEnabled(true);
        // The pieces are joined as given, so the trailing space in the first piece is what
        // separates the two words.
        for (String piece : new String[] {"hi ", "all"}) {
            TimestampedText text = new TimestampedText();
            text.setText(piece);
            message.getItems().add(text);
        }
        ArrayList<ScreenState> rows = new ArrayList<>();
        rows.add(message);
        LandChatAdapter adapter = new LandChatAdapter(rows, activity);

        // A bare FrameLayout is enough as the parent for creating the holder; view type 0 is
        // passed.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        TextView content = holder.itemView.findViewById(R.id.landChatContent);
        // Two spaces sit between sender and pieces: 3 characters of sender, 2 of gap and 6 of
        // pieces, 11 in all.
        assertEquals("Ann  hi all", content.getText().toString());
        Spanned spanned = (Spanned) content.getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // The one colour span ends at 3, the sender's length, so only the name is coloured and the
        // gap and pieces are not.
        assertEquals(3, spanned.getSpanEnd(spans[0]));
    }
}
