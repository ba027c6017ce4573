package com.tencent.wemeet.module.ixlaza.view;

import android.widget.TextView;

import com.tencent.wemeet.sdk.view.ViewUtils;

/**
 * Static helpers only; the class is abstract and never instantiated here.
 */
public abstract class HistoricalMeetingTextUtils {
    /**
     * Null or empty text hides the view; any other text shows it.
     */
    public static final void setTextOrHide(TextView textView, String text) {
        applyTextAndVisibility(textView, text);
    }

    // Sets the text and shows the view only when the text is not empty.
    private static final void applyTextAndVisibility(TextView textView, String text) {
        // Starts as empty so that a null string counts as empty without further checks.
        boolean isEmpty = true;
        // The text is set before the visibility check, so a hidden view still holds the last value
        // passed, including null.
        textView.setText(text);
        if (text != null && text.length() != 0) {
            isEmpty = false;
        }
        ViewUtils.setVisible(textView, !isEmpty);
    }
}
