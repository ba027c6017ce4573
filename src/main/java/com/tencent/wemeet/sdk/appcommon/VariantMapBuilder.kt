package com.tencent.wemeet.sdk.appcommon

/** Builds a new Variant map by running [block] on it: `Variant.map { this["url"] = url }`. */
inline fun Variant.CREATOR.map(block: Variant.Map.() -> Unit): Variant.Map = ofMap().apply(block)
