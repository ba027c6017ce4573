package com.tencent.wemeet.module.member;

/**
 * Index table for the DrawableHorizontalCenterTextView styleable. Each index constant is a
 * position in the array below, not a resource ID.
 */
public final class R$styleable {

    /**
     * Index into DrawableHorizontalCenterTextView. Position 0 holds the same ID as
     * R$attr.drawableHorizontal, so reading index 0 from the obtained attributes returns that
     * attribute's value. The index and the array must change together.
     */
    public static int DrawableHorizontalCenterTextView_drawableHorizontal = 0;

    /**
     * Attributes that can be used with a DrawableHorizontalCenterTextView.
     *
     * @see #DrawableHorizontalCenterTextView_drawableHorizontal
     */
    public static int[] DrawableHorizontalCenterTextView = {
            2130969545
    };

    /**
     * Private so the holder cannot be instantiated; all members are static.
     */
    private R$styleable() {
    }
}
