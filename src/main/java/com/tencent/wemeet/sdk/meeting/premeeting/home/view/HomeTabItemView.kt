/*
 * Renders one tab-bar entry (icon, coloured title and red dot) from a TabView.TabChildItem.
 * bindTab picks the selected or normal icon path and resolves it to a drawable through a fixed map
 * of six asset paths. It then colours the whole title by selection state and hands the red-dot
 * path to the dot view. The view keeps no selection state of its own, so callers must call bindTab
 * again whenever selection changes.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.sdk.R.drawable
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.R.color
import com.tencent.wemeet.sdk.view.TabView
import app.binding2.HomeTabItemBinding

@WemeetModule(name = "app")
class HomeTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated into this view at construction, so the icon, title and red-dot children exist
     * before the first bindTab call.
     */
    val binding = HomeTabItemBinding.inflate(LayoutInflater.from(context), this)

    private fun loadDrawable(filePath: String): Drawable? {
        // Only the six keys in iconResIds resolve; any other path, for example one with a
        // different suffix, throws and aborts bindTab before the title is set.
        val iconResId = Companion.iconResIds[filePath] ?: throw IllegalArgumentException("Invalid file path, $filePath")
        return getDrawable(iconResId)
    }

    private fun buildTitle(title: CharSequence, isSelected: Boolean): SpannableString {
        val textColor = when {
            isSelected -> ContextCompat.getColor(context, color.wm_color_text_septenary)
            else -> ContextCompat.getColor(context, color.wm_color_text_primary)
        }
        return SpannableString(title).apply {
            // The span runs from 0 to the title's length, so the whole text takes the chosen
            // colour.
            setSpan(ForegroundColorSpan(textColor), 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * isSelected defaults to false, which is how HomeTabView first builds every item before
     * styling one of them as selected.
     */
    fun bindTab(item: TabView.TabChildItem, isSelected: Boolean = false) {
        val iconPath = if (isSelected) item.icon_selected else item.icon_normal
        binding.iconView.setImageDrawable(loadDrawable(iconPath))
        binding.titleView.text = buildTitle(item.name, isSelected)
        binding.redDotView.setRedDotPath(item.red_dot_path)
    }

    companion object {
        /**
         * Keys come in normal/select pairs so that bindTab can look up either state of the same
         * tab.
         */
        private val iconResIds = mapOf(
            "asset://image/home_meeting_extension_icon_normal" to drawable.home_meeting_extension_icon_normal,
            "asset://image/home_meeting_extension_icon_select" to drawable.home_meeting_extension_icon_select,
            "asset://image/company_contacts_tab_icon_normal" to drawable.company_contacts_tab_icon_normal,
            "asset://image/company_contacts_tab_icon_select" to drawable.company_contacts_tab_icon_select,
            "asset://image/home_mine_extension_icon_normal" to drawable.home_mine_extension_icon_normal,
            "asset://image/home_mine_extension_icon_select" to drawable.home_mine_extension_icon_select,
        )
    }
}
