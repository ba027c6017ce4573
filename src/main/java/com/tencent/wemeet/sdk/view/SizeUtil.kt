package com.tencent.wemeet.sdk.view

/**
 * The dp-to-px helpers that the join view and the AI helper screen call as SizeUtil
 * (dpToPx, dp2px); they are the ones DensityUtil holds.
 */
typealias SizeUtil = com.tencent.wemeet.sdk.util.DensityUtil
