/*
 * Inflates a nickname-icons layout into this LinearLayout and reads one margin size from the
 * IconsAfterNickName XML attributes in the constructor. After XML inflation it hands that margin
 * to ViewUtils for every child, and the first child also gets it as a top margin.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.NicknameIconsBinding
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.view.ViewUtils

class IconsAfterNickName @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding = NicknameIconsBinding.inflate(LayoutInflater.from(context), this)

    private var margin: Int = 0

    init {
        // The typed array must be recycled once read, and a missing margin attribute leaves the
        // default of 0.
        val a = context.obtainStyledAttributes(attrs, R.styleable.IconsAfterNickName)
        margin = a.getDimensionPixelSize(R.styleable.IconsAfterNickName_margin, 0)
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        children.forEachIndexed { index, child ->
            ViewUtils.setMargin(child, margin)
            if (index == 0) {
                ViewUtils.setTopMargin(child, margin)
            }
        }
    }
}
