package com.tencent.wemeet.uikit.widget.text

enum class TagType {
    ERROR, /* 错误 */
    DOING, /* 进行中 */
    SPECIAL, /* 特殊 */
    NEW, /* 新 */
    FINISH, /* 已完成 */
    ;

    companion object {
        /**
         * Indexes values() directly, so an ordinal outside 0..4 throws
         * ArrayIndexOutOfBoundsException; the order of the constants above is what maps stored
         * ints.
         */
        fun fromOrdinal(i: Int) = values()[i]
    }
}
