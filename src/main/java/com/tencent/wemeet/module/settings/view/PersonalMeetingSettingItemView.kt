/*
 * Draws a plain settings row with a title, content text, a right arrow and optional right-side
 * text. It has no view model, and callers configure it through setters. The content colour comes
 * from the item_content_color XML attribute, with tertiary text colour as the default. That colour
 * is read in init and applied in onFinishInflate, so a later setItemContentColor call overrides
 * it.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.R as UtilR
import settings.binding.PersonalMeetingSettingItemBinding

@WemeetModule(name = "settings")
class PersonalMeetingSettingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: PersonalMeetingSettingItemBinding
    private var onClickAction: (() -> Unit)? = null
    private var itemContentColor: Int = 0

    init {
        val inflater = LayoutInflater.from(context)
        // Passing `this` as parent attaches the inflated layout to this view, so `binding` exists
        // before onFinishInflate runs.
        binding = PersonalMeetingSettingItemBinding.inflate(inflater, this)
        // The typed array is released by recycle once the colour is read, and nothing reads it
        // after that.
        val t = context.obtainStyledAttributes(
            attrs, R.styleable.PersonalMeetingSettingItemView
        )
        itemContentColor = t.getColor(
            R.styleable.PersonalMeetingSettingItemView_item_content_color,
            ContextCompat.getColor(context, UtilR.color.wm_color_text_tertiary)
        )
        t.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lambda looks up onClickAction at click time, so setOnClickAction works whether it is
        // called before or after inflation. While the action is null, a tap does nothing.
        binding.root.setOnClickListener { onClickAction?.invoke() }
        binding.itemContent.setTextColor(itemContentColor)
    }

    fun setItemTitle(title: String) {
        binding.itemTitle.text = title
    }

    fun setItemTitleColor(color: Int) {
        binding.itemTitle.setTextColor(color)
    }

    fun setItemContent(content: String) {
        binding.itemContent.text = content
    }

    fun setItemContentColor(color: Int) {
        binding.itemContent.setTextColor(color)
    }

    fun setOnClickAction(action: () -> Unit) {
        this.onClickAction = action
    }

    fun setRightArrowVisibility(visibility: Int) {
        binding.jumpIcon.visibility = visibility
    }

    /**
     * Always hides the arrow. An empty string also hides the text, so "" leaves neither arrow nor
     * text on the right.
     */
    fun setRightOnlyText(text: String) {
        binding.jumpIcon.visibility = View.GONE
        if (text.isEmpty()) {
            binding.clickText.visibility = View.GONE
        } else {
            binding.clickText.visibility = View.VISIBLE
            binding.clickText.text = text
        }
    }

    fun setRightTextClickCallback(action: () -> Unit) {
        // Each call replaces the previous listener on the right text, separate from the row-wide
        // click action.
        binding.clickText.setOnClickListener { action.invoke() }
    }

    private var itemContent: String = ""
    private var rightOnlyText: String = ""
}
