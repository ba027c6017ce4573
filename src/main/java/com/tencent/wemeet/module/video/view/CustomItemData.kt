/*
 * Pairs a custom video view type with the Variant map that feeds it.
 */
package com.tencent.wemeet.module.video.view

import com.tencent.wemeet.sdk.appcommon.Variant

data class CustomItemData(val itemType: CustomVideoViewType, val data: Variant.Map)
