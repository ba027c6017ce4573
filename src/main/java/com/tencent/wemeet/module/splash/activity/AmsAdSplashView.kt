package com.tencent.wemeet.module.splash.activity

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * Empty container; the overloads let it be inflated from XML with or without a style attribute.
 */
@WemeetModule(name = "advertisements")
class AmsAdSplashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    // The ad SDK that fills this container is not part of the app: it holds no ad, so there is
    // nothing to resume or free.
    fun onResume() = Unit

    fun release() = Unit
}
