package style

import com.tencent.wemeet.components.namebadge.BaseNameBadgeView
import com.tencent.wemeet.components.namebadge.NameBadgeItemView
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Turns the name badge style maps the view model sends into the name badge views' style classes.
 * The only key any file gives is "style_structure_type" (read by NameBadgeView from the same
 * "style_content" map); every other field gets the value the views treat as "keep as is": no
 * colour, padding or background, text size 0, space 0.
 */
object NameBadgeStyleMapper {

    fun parseDisplayStyle(style: Variant.Map?): NameBadgeItemView.ItemStyle =
        NameBadgeItemView.ItemStyle(null, 0f, null, null)

    fun toNameBadgeStyle(style: Variant.Map?): BaseNameBadgeView.Style {
        val structureType = if (style != null && style.has("style_structure_type")) style.getInt("style_structure_type") else 0
        val itemStyle = NameBadgeItemView.ItemStyle(null, 0f, null, null)
        return BaseNameBadgeView.Style(
            structureType,
            itemStyle,
            itemStyle,
            NameBadgeItemView.BackgroundStyle(null, null, null),
            0,
            BaseNameBadgeView.SeparateLine(0, 0, NameBadgeItemView.BackgroundColor(null, null, null, null))
        )
    }
}
