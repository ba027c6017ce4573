/*
 * Function object that builds a log line with the X translation only when invoked.
 */
package com.tencent.wemeet.module.video.view

/**
 * 预览视图内部View居中处理中 移动X轴
 */
internal class TranslateVideoXToCenterLog(private val translationX: Float) : () -> String? {
    override fun invoke(): String? = "translateVideoXToCenter:$translationX"
}
