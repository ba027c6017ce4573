/*
 * Tags list rows as normal (kind 0, keyed by index) or footer (kind 1, with text).
 */
package com.tencent.wemeet.module.companycontacts.activity

sealed class ListItemInfo(val kind: Int) {
    data class NormalItemInfo(val index: Long) : ListItemInfo(0)
    data class FooterItemInfo(val desc: String) : ListItemInfo(1)
}
