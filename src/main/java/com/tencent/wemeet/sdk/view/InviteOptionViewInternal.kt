/*
 * Subclass of InviteOptionView that hides the leading icon right after inflation and assigns it a
 * member or host drawable.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.tencent.wemeet.module.base.R

class InviteOptionViewInternal @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : InviteOptionView(ctx, attrs, style) {

    init {
        findViewById<ImageView>(R.id.ivIcon)?.let {
            it.setVisible(false) // 不显示icon
            it.setImageResource(
                if (it.id == R.id.internalTitleMembers) {
                    R.drawable.schedule_internal_member
                } else {
                    R.drawable.schedule_internal_host
                }
            )
        }

    }
}
