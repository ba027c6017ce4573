package com.tencent.wework.foundation.logic.wwlink.view.list

/**
 * item 排列方向
 * @param [BOTTOM] 由尾部往头部滚动
 * @param [TOP] 由头部往尾部滚动
 * @param [BOTH] 双向滚动
 */
enum class LoadMoreDirection {
    // 由尾部往头部滚动
    BOTTOM,

    // 由头部往向尾部滚动
    TOP,

    // 双向
    BOTH
}
