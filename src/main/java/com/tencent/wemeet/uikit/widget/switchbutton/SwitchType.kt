/*
 * Lists the switch appearance variants; fromOrdinal maps an integer back by position and throws
 * for indices outside 0..2.
 */
package com.tencent.wemeet.uikit.widget.switchbutton

/**
 * 开关类型
 */
enum class SwitchType {
    NORMAL,

    /**
     * 文字
     */
    TEXT,

    /**
     * 图标
     */
    ICON;

    companion object {
        fun fromOrdinal(index: Int): SwitchType {
            return values()[index]
        }
    }
}
