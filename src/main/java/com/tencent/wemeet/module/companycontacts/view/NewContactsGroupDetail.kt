/*
 * Immutable record of one new-contact entry: its identifiers, display text, arrow flags, status
 * description with its color string, and read state.
 */
package com.tencent.wemeet.module.companycontacts.view

data class NewContactsGroupDetail (
    val appId: String,
    val uid: String,
    val avatar: String,
    val name: String,
    val reason: String,
    val showArrowIcon: Boolean,
    val showBlueArrowIcon: Boolean,
    val statusDesc: String,
    val statusDescColor: String,
    val isRead: Boolean,
)
