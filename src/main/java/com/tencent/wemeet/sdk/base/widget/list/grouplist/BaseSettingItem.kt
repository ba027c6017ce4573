package com.tencent.wemeet.sdk.base.widget.list.grouplist

/**
 * What SettingsGroupAdapter reads of a row: its group, its place in the list and its view type.
 * backgroundType and isSupport are var so the adapter can write the computed style back.
 */
abstract class BaseSettingItem {
    abstract val isTitle: Boolean
    abstract val groupId: Int
    abstract var isSupport: Boolean
    abstract val id: Int
    abstract var backgroundType: Int
    abstract val viewType: Int
}
