/*
 * Checks that the chat record page's clear-all label keeps enough contrast with whatever is
 * painted behind it. The test opens the record page by its route and sets the header strings on
 * the view model of the record list's parent. It then drains the main looper so the header binds,
 * and compares the label's text colour with the colour returned by `behind`. `behind` walks up
 * from the label to the first fully opaque colour background, and falls back to the theme's window
 * background when it finds none.
 */
package com.tencent.wemeet.module.chat.view.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.activity.ChatRecordActivity;
import com.tencent.wemeet.runner.AppStart;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat records: the header's clear-all, in the app's red, can be read against the page behind it. */
@RunWith(RobolectricTestRunner.class)
public class ChatRecordClearAllTest {
    @Test
    public void clearAllStandsOutFromThePage() throws Exception {
        AppStart.acceptPrivacy();
        ChatRecordActivity activity = AppStart.route("wemeet://page/chat_record");
        View records = activity.findViewById(R.id.recordList);
        AppStart.vm(records.getParent()).setProp(334703650,
                Map.of("record_title", "Chat records", "record_clear_all", "Clear", "record_empty", "No records"));
        // Property updates reach the views through the main looper, so idling it binds the header
        // text before the label is read.
        shadowOf(getMainLooper()).idle();

        TextView clearAll = activity.findViewById(R.id.tvRight);
        assertEquals("Clear", clearAll.getText().toString());
        int behind = behind(clearAll);
        // `calculateContrast` returns a ratio from 1 (same colour) to 21 (black on white), and it
        // accepts only an opaque background, which is why `behind` returns opaque colours alone.
        double contrast = ColorUtils.calculateContrast(clearAll.getCurrentTextColor(), behind);
        // 3:1 is the WCAG minimum for large text and interface parts, and the failure message
        // carries the measured ratio.
        assertTrue("clear-all contrast " + contrast, contrast >= 3);
    }

    /** The first solid background behind a view, else the window's. */
    private static int behind(View view) {
        // The walk stops once a parent is no longer a View, for example at the view root or at
        // null.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Drawable bg = ((View) v).getBackground();
            // A translucent colour would mix with what lies under it, so a background whose alpha
            // is below 255 is skipped and the walk goes on to the parent.
            if (bg instanceof ColorDrawable && ((ColorDrawable) bg).getAlpha() == 255) return ((ColorDrawable) bg).getColor();
        }
        TypedArray a = view.getContext().getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
        // This cast expects the theme's window background to be a plain colour drawable.
        int color = ((ColorDrawable) a.getDrawable(0)).getColor();
        // The typed array is recycled only after its colour has been read.
        a.recycle();
        return color;
    }
}
