/*
 * Describes one row of a grouped settings list: its text, colors, switch state, badges, icons and
 * tips, with defaults so a caller sets only what a row uses. The overridden base fields groupId,
 * id, isTitle, viewType, isSupport and backgroundType are the ones SettingsGroupAdapter reads to
 * place and style the row, and toVariantMap turns a row into a key-value map.
 */
package com.tencent.wemeet.sdk.base.widget.list.grouplist

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * As backgroundType, checked and the other var fields are constructor properties, the generated
 * equals and hashCode include them, so writing one in place changes how the item compares to a
 * copy.
 */
data class SettingItem(
    override val isTitle: Boolean = false,
    override val groupId: Int = -1,
    val viewId: Int = 0,
    override var isSupport: Boolean = true,
    override val id: Int = -1,
    override var backgroundType: Int = -1,
    override val viewType: Int = 0,
    val name: String = "",
    val nameColor: Int = 0,
    val subTitle: String = "",
    val subTitleColor: Int = 0,
    val subTitleClickEnable: Boolean = false,
    val content: CharSequence = "",
    var isSwitch: Boolean = false,
    var checked: Boolean = false,
    val addDivider: Boolean = false,
    val showDesc: Boolean = false,
    val groupTitle: String = "",
    val isLabel: Boolean = false,
    val label: String = "",
    val isSubLevel: Boolean = false,
    val isNew: Boolean = false,
    val enable: Boolean = true,
    val redDotPath: String = "",
    val redDotIcon: Boolean = false,
    val isLock: Boolean = false,
    val buttonDetail: String = "",
    val needDiver: Boolean = true,
    val infoTips: String? = null,  // 信息提示
    var groupDrawableId: Int = -1,
    val groupIconUrl: String? = null,
    val itemIconUrl: String? = null,
    val itemStyle: Int = 0,
    val itemType: Int = 0,
    val shouldUpdateThisItem: Boolean = false,
    val itemLongClickEnable: Boolean = false,
    val leftRedDotPath: String = "",
    val isContentTip: Boolean = false,
    val isBottomTip: Boolean = false,
    val bottomDesc: String = "",
    val tagIconScenePath: String = "",
    val tagIconTipsData: Variant.Map? = null,
    val isBtnDisabledClick: Boolean = false,  // 按钮样式可点击，但无交互效果

    val subTitle2: String = ""
) : BaseSettingItem() {

    // Only a subset of the fields is exported, for example name, checked and item_type; a null
    // infoTips goes out as "".
    fun toVariantMap(): Variant.Map {
        // Keys do not always follow the property names: isBtnDisabledClick is sent as
        // visually_disabled_but_clickable.
        return Variant.ofMap(
            "is_title" to isTitle,
            "name" to name,
            "sub_title" to subTitle,
            "is_switch" to isSwitch,
            "checked" to checked,
            "id" to id,
            "show_desc" to showDesc,
            "item_type" to itemType,
            "item_style" to itemStyle,
            "is_lock" to isLock,
            "info_tips" to (infoTips ?: ""),
            "visually_disabled_but_clickable" to isBtnDisabledClick,
        )
    }
}
