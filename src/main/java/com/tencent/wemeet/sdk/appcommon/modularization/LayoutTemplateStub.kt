/*
 * Placeholder view, constructible from XML through JvmOverloads, that sets itself GONE on creation
 * so it takes no layout space.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.content.Context
import android.util.AttributeSet
import android.view.View

class LayoutTemplateStub @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    init {
        visibility = GONE
    }
}
