/*
 * Function object that builds a log line with the Y translation only when invoked.
 */
package com.tencent.wemeet.module.video.view

/**
 * 预览视图内部View居中处理中 移动Y轴
 */
internal class TranslateVideoYToCenterLog(private val translationY: Float) : () -> String? {
    override fun invoke(): String? = "translateVideoYToCenter:${translationY}"
}
