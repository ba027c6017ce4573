package com.tencent.wemeet.ktextensions

/**
 * Not a fun interface, so Kotlin callers need an object expression.
 */
interface OnSoftInputChangedListener {
    /**
     * 软键盘显示/隐藏时回调
     * @param height 键盘高度
     */
    fun onSoftKeyboardHeightChanged(height: Int)
}
