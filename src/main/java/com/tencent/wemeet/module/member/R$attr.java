/*
 * Holds the attribute id that R$styleable.DrawableHorizontalCenterTextView also lists, at index 0.
 */
package com.tencent.wemeet.module.member;

public final class R$attr {

    public static int drawableHorizontal = 2130969545;

    private R$attr() {
    }
}
