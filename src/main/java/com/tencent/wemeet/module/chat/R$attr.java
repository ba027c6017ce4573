/*
 * Holds maxHeight, 2130969017, which is also element 0 of R$styleable.EmojiBaseRecyclerView.
 */
package com.tencent.wemeet.module.chat;

public final class R$attr {
    public static int maxHeight = 2130969017;

    private R$attr() {
    }
}
