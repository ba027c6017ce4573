/*
 * Describes a button icon and applies it to an ImageView. With non-empty text, the drawable is
 * wrapped in a BeautifulCodeDrawable showing that text and color. Otherwise the resource is set
 * directly.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BeautifulCodeDrawable
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.setRoundCorner

class IconSpec(val res: Int, val text: String? = null, val color: Int = 0, val size: Float = 8f) {
    constructor(res: Int) : this(res, null, 0, 8f)
    constructor(res: Int, size: Float) : this(res, null, 0, size)

    fun bindTo(imageView: ImageView) {
        imageView.visibility = View.VISIBLE
        // This path always uses an 8 dp corner radius, ignoring size, and requires res to resolve
        // to a drawable.
        if (!TextUtils.isEmpty(text)) {
            val dr = ResourcesCompat.getDrawable(imageView.resources, res, null)
            val d = BeautifulCodeDrawable(dr!!)
            d.setText(text!!)
            d.setTextColor(color)
            d.setCornerRadius(DimenUtil.dp2px(8f))
            imageView.setImageDrawable(d)
        } else {
            imageView.setImageResource(res)
            // size (default 8) is used only here, as the corner radius in dp.
            imageView.setRoundCorner(DimenUtil.dp2px(size))
        }
    }
}
