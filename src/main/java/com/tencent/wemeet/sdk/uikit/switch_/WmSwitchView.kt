/*
 * A custom row view that shows a title, a checkbox button and optional top and bottom dividers.
 * Its constructor inflates the layout into itself and then applies style attributes. The checked
 * state and listeners are passed straight through to the inflated `cb_btn`. The title and the
 * divider visibilities are property delegates that act on the inflated views.
 */
package com.tencent.wemeet.sdk.uikit.switch_

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.singleClick
import com.tencent.wemeet.sdk.uikit.common.ViewStyleHelper
import com.tencent.wemeet.sdk.uikit.common.TitleTextDelegate
import com.tencent.wemeet.sdk.uikit.common.ViewVisibilityDelegate
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.R
import kotlinx.android.synthetic.main.wm_view_switch.view.*

class WmSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{

    //title
    private val titleDelegate = TitleTextDelegate { tv_title }
    // Reads and writes go through `titleDelegate`. The lambda means `tv_title` is looked up only
    // when the delegate runs, not when this field is initialized, which happens before the layout
    // is inflated in `init`.
    var title: CharSequence by titleDelegate

    private val topDividerDelegate = ViewVisibilityDelegate { topDivider }
    var topDividerVisibility: Boolean by topDividerDelegate

    private val bottomDividerDelegate = ViewVisibilityDelegate { bottomDivider }
    var bottomDividerVisibility: Boolean by bottomDividerDelegate

    init
    {
        // This must run before any access to `tv_title`, `cb_btn` or the dividers, because the
        // synthetic accessors look those views up in the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.wm_view_switch, this, true)
        setBackgroundResource(R.drawable.wm_selector_bg)
        isClickable = true
        cb_btn.singleClick()
        ViewStyleHelper.initStyle(
            this,
            WmSwitchView::class.java,
            attrs,
            defStyleAttr,
            R.styleable.WmView
        )
        // This is assigned after the style step, so this value stays in place even if that step
        // set a minimum height.
        minHeight = DensityUtil.getDimensionPixelSize(R.dimen.wm_normal_view_height)
    }

    // Returns this view so calls can be chained, as in `setTitleText(t).setChecked(true)`.
    fun setTitleText(text: CharSequence): WmSwitchView
    {
        tv_title.text = text
        return this
    }

    fun setCheckBoxClickListener(listener: OnClickListener)
    {
        cb_btn.setOnClickListener(listener)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener)
    {
        cb_btn.setOnCheckedChangeListener(listener)
    }
    fun isChecked() = cb_btn.isChecked

    // As with any `CompoundButton`, a change of state here also fires the listener set through
    // `setOnCheckedChangeListener`. The view is returned for chaining.
    fun setChecked(checked: Boolean): WmSwitchView
    {
        cb_btn.isChecked = checked
        return this
    }

    fun toggleCheckBox()
    {
        cb_btn.toggle()
    }
}
