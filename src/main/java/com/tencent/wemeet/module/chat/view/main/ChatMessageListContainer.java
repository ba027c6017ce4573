package com.tencent.wemeet.module.chat.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that holds a chat message list; the list it provides is its first child that is a
 * {@link ChatMessageListView}, or null while it has none.
 */
public class ChatMessageListContainer extends FrameLayout {

    public ChatMessageListContainer(Context context) {
        this(context, null);
    }

    public ChatMessageListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatMessageListView getMessageListProvider() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ChatMessageListView) {
                return (ChatMessageListView) child;
            }
        }
        return null;
    }
}
