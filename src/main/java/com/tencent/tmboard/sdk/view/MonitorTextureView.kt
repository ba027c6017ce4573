/*
 * Abstract TextureView base for FlutterWhiteBoardView; @JvmOverloads generates the standard one-,
 * two- and three-argument view constructors.
 */
package com.tencent.tmboard.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

abstract class MonitorTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    private var fallbackWidth = 16f
    private var fallbackHeight = 16f
}
