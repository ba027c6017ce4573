/*
 * A group menu entry; equality covers both id and title, but only title is readable.
 */
package com.tencent.wemeet.module.companycontacts.activity

data class NewContactsGroupMenuInfo(private val id: Int, val title: String)
