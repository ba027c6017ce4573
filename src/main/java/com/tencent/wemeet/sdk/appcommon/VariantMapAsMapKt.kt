package com.tencent.wemeet.sdk.appcommon

/**
 * Variant.List.map hands its lambda each item as a [Variant.Map]; callers that read the item as a
 * Variant still write it.asMap(), which for a map is the map itself.
 */
fun Variant.Map.asMap(): Variant.Map = this
