/*
 * Holds the state of one virtual background picture item: display flags, texts, paths, numeric
 * type codes, item kind and position, with a default for every field.
 */
package com.tencent.wemeet.module.mediaprocess.activity

/**
 * All fields are var, so an item can be changed in place; as a data class it also gets value
 * equality and copy.
 */
internal data class VbgPicItem(
    var isEnable: Boolean = true,
    var isVideo: Boolean = false,
    var isSelected: Boolean = false,
    var isNew: Boolean = false,
    var isEnterprise: Boolean = false,
    var isShowDelete: Boolean = false,
    var type: Int = 0,
    var text: String = "",
    var path: String = "",
    var fromAppId: String = "",
    var fromAppName: String = "",
    var redDotPath: String = "",
    var bizType: Int = 0,
    var amountIcon: String = "",
    var md5: String = "",
    var iconType: Int = 0,
    var itemType: VbgPicItemType = VbgPicItemType.Normal,
    var index: Int = 0
)
