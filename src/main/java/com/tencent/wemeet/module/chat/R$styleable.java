package com.tencent.wemeet.module.chat;

/**
 * Index EmojiBaseRecyclerView_maxHeight, which is 0, picks 2130969017, equal to R$attr.maxHeight.
 */
public final class R$styleable {
    public static int[] EmojiBaseRecyclerView = {2130969017};
    public static int EmojiBaseRecyclerView_maxHeight = 0;

    private R$styleable() {
    }
}
