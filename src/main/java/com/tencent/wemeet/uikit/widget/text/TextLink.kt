/*
 * Describes one text and the half-open ranges within it that act as links, each paired by position
 * with an optional click action.
 */
package com.tencent.wemeet.uikit.widget.text

import android.view.View

data class TextLink(
    /**
     * 原文本
     */
    val text: String,

    /**
     * 此处为左闭右开区间list
     */
    val startAndEndIndexPair: List<Pair<Int, Int>>,

    /**
     * 点击事件处理lambda，若为null，则只进行样式区分，不进行点击
     */
    val clickActionList: List<((View) -> Unit)?>?,
) {
    /**
     * Treats the whole text as a single link, so "Help" gives the range 0 to 4 with one action.
     */
    constructor(
        text: String,
        clickAction: ((View) -> Unit)?,
    ) : this(
        text, listOf(0 to text.length), listOf(clickAction)
    )
}
