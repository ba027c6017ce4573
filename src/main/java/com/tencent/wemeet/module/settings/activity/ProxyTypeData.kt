/*
 * Holds a display title paired with an integer proxy type code.
 */
package com.tencent.wemeet.module.settings.activity

data class ProxyTypeData(val title: String, val type: Int)
