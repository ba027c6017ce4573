package com.tencent.wemeet.module.mediaprocess.activity

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor. Fields are var,
 * so equals and hashCode change when an item is edited in place.
 */
data class VbgPicItem(
    var is_enable: Boolean = true,
    var is_video: Boolean = false,
    var is_selected: Boolean = false,
    var is_new: Boolean = false,
    var is_enterprise: Boolean = false,
    var isShowDelete: Boolean = false,
    var type: Int = 0,
    var text: String = "",
    var path: String = "",
    var from_app_id: String = "",
    var from_app_name: String = "",
    var red_dot_path: String = "",
    var biz_type: Int = 0,
    var amount_icon: String = "",
    var md5: String = "",
    var icon_type: Int = 0,
    var item_type: VbgPicItemType = VbgPicItemType.Normal,
    var index: Int = 0
)
