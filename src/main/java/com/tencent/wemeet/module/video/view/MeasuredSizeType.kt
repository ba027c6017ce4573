/*
 * Enum listing three ways of deciding measured width and height.
 */
package com.tencent.wemeet.module.video.view

/**
 * 测量宽高的决策分类
 */
enum class MeasuredSizeType {
    Fetch,

    Config,

    Watch
}
