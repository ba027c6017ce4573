/*
 * A clickable history-meeting item that inflates its binding layout into itself and exposes
 * number, title, time and owner as text properties on child views. Only number is bound to the
 * wm_title styleable attribute, so an XML wm_title fills tvNumber and not tvTitle. The attribute
 * is applied at the end of init, after every delegate has been created.
 */
package com.tencent.wemeet.sdk.uikit.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding2.BindingContext
import binding2.PropDelegates
import binding2.StyleableBinder
import binding2.TextProperty
import binding2.ViewBindings
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.util.R
import meeting.ui.binding.HistoryMeetingItemBinding

class WmHistoryCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindingContext by BindingContext.FACTORY.create() {
    /**
     * As a property initializer this runs before init, so the child views exist before the
     * styleable attributes are applied.
     */
    val binding: HistoryMeetingItemBinding = HistoryMeetingItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 会议号
     */
    var number: CharSequence by StyleableBinder.bind(
        this,
        R.styleable.WmView_wm_title,
        TextProperty { binding.tvNumber },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    /**
     * 会议名称
     */
    var title: CharSequence by PropDelegates.asDelegate(TextProperty { binding.tvTitle })

    /**
     * 时间
     */
    var time: CharSequence by PropDelegates.asDelegate(TextProperty { binding.tvJoinTime })

    /**
     * 拥有者
     */
    var owner: CharSequence by PropDelegates.asDelegate(TextProperty { binding.tvOwner })

    init {
        // No padding or background is set here, so any set in XML stays as given.
        isClickable = true
        // 属性须在上面的委托创建之后再应用
        ViewBindings.styleable(this, attrs, defStyleAttr, R.styleable.WmView)
    }
}
