package com.tencent.wemeet.nxui

import android.content.Context
import android.util.AttributeSet

/**
 * @ingroup NXUILayoutElements
 *
 * NXViewStub 是一个占位视图，可通过 `nxui_view_name` 属性指定其视图名称。
 */
open class NXViewStub @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NXViewRoot(context, attrs) {
    /**
     * @ingroup NXUILayoutElements
     *
     * 设置当视图从窗口移除时是否销毁该 `NXViewStub`。
     */
    var destoryOnDetachedFromWindow: Boolean = true

    init {
        initFromAttributes(context, attrs)
    }

    /**
     * Without attributes, or without a nxui_view_name value, setProperty is never called from
     * here.
     */
    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.NXViewStub)?.apply {
                getString(R.styleable.NXViewStub_nxui_view_name)?.let { name -> inflateView(name) }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This flag defaults to true, so every detach disposes the stub. A stub that is meant to
        // be moved between windows must clear the flag before it is detached.
        if (destoryOnDetachedFromWindow) {
            dispose()
        }
    }
}
