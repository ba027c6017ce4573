/*
 * Shows one tappable action as an icon plus a label inside a ConstraintLayout that inflates its
 * own binding. The label text and icon resource are exposed as properties tied to styleable
 * attributes, so they can come from XML through bindStyleable or be set in code. Click handling
 * goes to the two child views rather than to the layout itself.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import binding2.BindingContext
import binding2.ImageResProperty
import binding2.StyleableDelegates
import binding2.TextProperty
import binding2.bindStyleable
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import schedule.binding.PreMeetingWechatPrivateMeetActionViewBinding

@SuppressLint("NonConstantResourceId")
@WemeetModule(name = "schedule_meeting")
class WeChatPrivateMeetActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindingContext by BindingContext.create() {

    /**
     * Inflated with this as the parent, so the action views become children of this layout before
     * any property below touches them.
     */
    var binding = PreMeetingWechatPrivateMeetActionViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reads and writes the text of tvAction and is linked to the actionText attribute.
     */
    var actionTextViewText: CharSequence by StyleableDelegates.create(
        this, R.styleable.WeChatPrivateMeetActionView_actionText,
        TextProperty { binding.tvAction }, CharSequence::class.java, StyleableType.UNKNOWN
    )

    /**
     * Holds a drawable resource id for ivAction, linked to the svgSrcCompat reference attribute.
     */
    var actionImageViewSrc: Int by StyleableDelegates.create(
        this, R.styleable.WeChatPrivateMeetActionView_svgSrcCompat,
        ImageResProperty { binding.ivAction }, Int::class.javaObjectType, StyleableType.REF
    )

    /**
     * Runs after binding and both delegates are initialised, since Kotlin runs initialisers in
     * declaration order; moving it above them would apply attributes before the views or delegates
     * exist.
     */
    init {
        bindStyleable(attrs, defStyleAttr, R.styleable.WeChatPrivateMeetActionView)
    }

    private val actionTextView: TextView = binding.tvAction

    private val actionImageView: AppCompatImageView = binding.ivAction

    /**
     * Sets the label directly, without going through actionTextViewText.
     */
    fun setActionText(msg: String) {
        actionTextView.text = msg
    }

    /**
     * The listener goes only to the label and the icon, so taps on other parts of the layout are
     * not handled by it.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        actionTextView.setOnClickListener(l)
        actionImageView.setOnClickListener(l)
    }
}
