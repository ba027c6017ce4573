/*
 * Extends the message view with an extra bound layout and restyles it when the message is
 * released. inflateLayout adds the extra views after the parent's own inflation. onRelease then
 * applies INFO or WARNING colors, text size, container background and icon visibility on top of
 * the parent's release styling. bindingEx must be set by inflateLayout before onRelease reads it.
 */
package com.tencent.wemeet.uikit.widget.message

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.sdk.util.R.color
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.R
import uikit.binding.MessageExBinding

class WMMessageEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    inflaterSuper: Boolean = false
) : WMMessage(context, attrs, defStyleAttr, inflaterSuper) {

    /**
     * Assigned only in inflateLayout; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindingEx: MessageExBinding

    /**
     * The parent's release runs first, so these settings override it; other types keep whatever
     * the parent set.
     */
    override fun onRelease() {
        super.onRelease()

        when (type) {
            MessageType.INFO -> {
                setBackgroundColor(getColor(color.wm_color_background_senary))
                bindingEx.messageText.setTextColor(getColor(color.wm_color_text_primary))
                // The unit is raw pixels because getDimension already returns pixels; SP would
                // scale the value twice.
                bindingEx.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.wm_ex_tv_text_size))
                bindingEx.container.background = getDrawable(R.drawable.bg_shape_rectangle_schedule)
                bindingEx.actionLink.setTextColor(getColor(color.wm_color_text_septenary))
                // The info icon is always shown for these two types.
                ViewUtils.setVisibility(bindingEx.ivInfo, View.VISIBLE)
            }
            // Differs from INFO only in its container drawable and in leaving the action link
            // color unchanged.
            MessageType.WARNING -> {
                bindingEx.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.wm_ex_tv_text_size))
                setBackgroundColor(getColor(color.wm_color_background_senary))
                bindingEx.messageText.setTextColor(getColor(color.wm_color_text_primary))
                bindingEx.container.background = getDrawable(R.drawable.bg_shape_rectangle_schedule_warning)
                ViewUtils.setVisibility(bindingEx.ivInfo, View.VISIBLE)
            }
            else -> {

            }
        }

    }

    override fun inflateLayout() {
        super.inflateLayout()
        // Passing this as root attaches the extra views to this view, after the parent's layout.
        bindingEx = MessageExBinding.inflate(LayoutInflater.from(context), this)
    }
}
