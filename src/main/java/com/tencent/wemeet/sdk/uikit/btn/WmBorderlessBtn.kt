/*
 * A ConstraintLayout that inflates the borderless white button layout into itself. It exposes two
 * Boolean properties, one for each divider, and each is delegated through StyleableBinder. Each
 * delegate links a WmView divider attribute to a VisibilityProperty on that divider's root view.
 */
package com.tencent.wemeet.sdk.uikit.btn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding2.BindingContext
import binding2.StyleableBinder
import binding2.VisibilityProperty
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.util.R
import meeting.ui.binding.BorderlessWhiteButtonBinding

class WmBorderlessBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BindingContext by BindingContext.FACTORY.create() {


    /**
     * Both divider properties below reach their views through this binding.
     */
    private val binding = BorderlessWhiteButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * javaObjectType passes the boxed java.lang.Boolean class, not the primitive boolean class, as
     * the value type.
     */
    var topDividerVisibility: Boolean by StyleableBinder.bind(this, R.styleable.WmView_wm_top_divider, VisibilityProperty { binding.topDivider.root }, Boolean::class.javaObjectType, StyleableType.UNKNOWN)
    var bottomDividerVisibility: Boolean by StyleableBinder.bind(this, R.styleable.WmView_wm_bottom_divider, VisibilityProperty { binding.bottomDivider.root }, Boolean::class.javaObjectType, StyleableType.UNKNOWN)


}
