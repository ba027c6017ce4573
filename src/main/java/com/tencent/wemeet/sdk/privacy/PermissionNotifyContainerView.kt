/*
 * Hosts stacked permission notice items in a FrameLayout, inflating new items on request and
 * finding existing ones by token. Horizontal padding comes from dimension resources chosen by
 * screen orientation, applied at construction and again on each configuration change.
 */
package com.tencent.wemeet.sdk.privacy

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.module.base.R

internal class PermissionNotifyContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    init {
        // Lets children draw into the padding area, for example while they are translated by their
        // slide animation.
        clipToPadding = false
        applyPadding()
    }

    private fun applyPadding() {
        val paddingRes = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            R.dimen.core_common_notify_horizontal_padding_portrait
        } else {
            R.dimen.core_common_notify_horizontal_padding_landscape
        }
        val paddingHorizontal = resources.getDimensionPixelOffset(paddingRes)
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
    }

    fun findItemByToken(token: Int): PermissionNotifyItemView? {
        // Keeps only children that are items and carry the requested token; if tokens repeat, the
        // first match wins.
        return (0..childCount).mapNotNull {
            (getChildAt(it) as? PermissionNotifyItemView)?.takeIf { itemView ->
                itemView.token == token
            }
        }.firstOrNull()
    }

    fun addItemView(): PermissionNotifyItemView {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.layout_permission_notify_item_view, this, false) as PermissionNotifyItemView
        addView(itemView)
        return itemView
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Re-reads the orientation so the padding follows rotation.
        applyPadding()
    }
}
