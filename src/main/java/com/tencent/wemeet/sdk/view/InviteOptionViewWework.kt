/*
 * Invite option view that, on construction, makes its icon image visible and sets it to the
 * schedule_wework drawable.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.tencent.wemeet.module.base.R

class InviteOptionViewWework @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : InviteOptionView(ctx, attrs, style) {

    init {
        // Safe call: if the layout has no ivIcon view, the init block changes nothing.
        findViewById<ImageView>(R.id.ivIcon)?.run {
            ViewUtils.setVisible(this, true)
            setImageResource(R.drawable.schedule_wework)
        }
    }
}
