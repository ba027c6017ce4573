package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.PopupWindow

/**
 * A PopupWindow that keeps the context it was created with and hands it out.
 */
open class ContextAvailablePopupWindow(
    val context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    contentView: View?,
) : PopupWindow(context, attributeSet, defStyleAttr, defStyleRes) {
    init {
        contentView?.let { setContentView(it) }
    }
}
