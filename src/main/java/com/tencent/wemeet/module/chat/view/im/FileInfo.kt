/*
 * Holds the display state of one file message (title, icon, status, progress and operation button)
 * as an immutable Serializable value keyed by its message id.
 */
package com.tencent.wemeet.module.chat.view.im

import java.io.Serializable

data class FileInfo constructor(
    val title: String,
    val subTitle: String,
    val iconType: Int,
    val status: Int,
    val progressVisible: Boolean,
    val progressValue: Double,
    val msgId: String,
    val isSender: Boolean,
    // 是否展示操作按钮
    val operationBtnVisible: Boolean,
    // 操作按钮类型
    val operationBtnType: Int
) : Serializable {
    companion object {}
}
