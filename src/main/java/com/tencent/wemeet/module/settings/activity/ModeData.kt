/*
 * Immutable pairing of a display title with an integer scope value.
 */
package com.tencent.wemeet.module.settings.activity

data class ModeData(
    val title: String,
    val scope: Int,
)
