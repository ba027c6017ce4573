/*
 * Bundles the strings, avatar map entries and icon details for one confirm dialog into a single
 * data class value.
 */
package com.tencent.wemeet.module.member.view.openappshare

import com.tencent.wemeet.sdk.appcommon.Variant

data class ConfirmDialogUIData(
    val title: String,
    val cancelButtonTitle: String,
    val confirmButtonTitle: String,
    val avatarList: ArrayList<Variant.Map>,
    val appTitle: String,
    val appDesc: String,
    val iconUrl: String,
    val iconName: String
)
