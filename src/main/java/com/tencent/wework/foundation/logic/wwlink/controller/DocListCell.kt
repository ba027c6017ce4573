/*
 * Compound row view that inflates doc_list_cell_view into itself and fills in its title, icon,
 * external tag and description text. Each setter looks up its child view by id on every call and
 * does nothing if that view is absent.
 */
package com.tencent.wework.foundation.logic.wwlink.controller

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.common.DateFormatter
import app.util.DeviceHelper
import com.tencent.wwlink.R

class DocListCell : RelativeLayout {

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        View.inflate(context, R.layout.doc_list_cell_view, this)
    }


    fun setContent(creatorName: CharSequence, timeInMilli: Long, corpName: String? = null) {
        val date = DateFormatter.format(timeInMilli, false, false, true, false, 1)
        val username = SpannableStringBuilder(creatorName)
        if (corpName != null) {
            val orange = ForegroundColorSpan(
                DeviceHelper.getColor2(R.color.day_night_color_chrome_orange)
            )
            val externalTag = SpannableString("@" + corpName)
            // The span covers the whole tag, including the "@". Its exclusive bounds keep the text
            // appended afterwards uncoloured.
            externalTag.setSpan(orange, 0, externalTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            username.append(externalTag)
        }
        username.append(DeviceHelper.getString(R.string.doc_list_cell_creator_desc))
        username.append(date)
        username.append(DeviceHelper.getString(R.string.doc_list_cell_content_desc))
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent?.text = username
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden tag takes up no space in the layout.
     */
    fun setExternalTag(isExternalCorp: Boolean) {
        findViewById<TextView>(R.id.tv_tag)?.visibility = if (isExternalCorp) View.VISIBLE else View.GONE
    }

    fun setImage(resId: Int) {
        findViewById<ImageView>(R.id.img)?.setImageResource(resId)
    }

    fun setTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.tv_title)?.text = title
    }
}
