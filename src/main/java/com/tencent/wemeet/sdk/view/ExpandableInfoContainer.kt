/*
 * A ConstraintLayout that inflates MeetingRoomInfoContainerBinding into itself and passes calls
 * through to three of its views: the container background, the roomInfo text view and the
 * cancelIcon. Click listeners go through setOnThrottleClickListener, and cancelIcon visibility is
 * read and written through ViewUtils.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.MeetingRoomInfoContainerBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener

class ExpandableInfoContainer : ConstraintLayout {
    private val binding: MeetingRoomInfoContainerBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // With attachToRoot set to true, the inflated views become children of this layout. The
        // binding is assigned only here, so every setter relies on this constructor having run.
        binding = MeetingRoomInfoContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setContainerBackground(resId: Int) {
        binding.container.background = ContextCompat.getDrawable(context, resId)
    }

    fun setCancelBtnVisible(visible: Boolean) {
        // The call returns early when the icon already shows the requested state, so
        // ViewUtils.setViewVisible runs only on a real change.
        if (visible == ViewUtils.isViewVisible(binding.cancelIcon)) {
            return
        }
        ViewUtils.setViewVisible(binding.cancelIcon, visible)
    }

    fun getCancelBtnVisible() = ViewUtils.isViewVisible(binding.cancelIcon)

    fun setCancelListener(onClickListener: View.OnClickListener) {
        binding.cancelIcon.setOnThrottleClickListener(onClickListener)
    }

    fun setClickInfoListener(onClickListener: View.OnClickListener) {
        binding.roomInfo.setOnThrottleClickListener(onClickListener)
    }

    fun setText(text: CharSequence) {
        binding.roomInfo.text = text
    }

    fun setTextColor(@ColorRes colorRes: Int) {
        binding.roomInfo.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * The text is stored under tagId as a view tag on roomInfo, separate from the text it
     * displays.
     */
    fun setTextTag(tagId: Int, text: CharSequence) {
        binding.roomInfo.setTag(tagId, text)
    }
}
