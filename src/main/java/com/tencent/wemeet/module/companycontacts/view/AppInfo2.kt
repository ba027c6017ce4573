package com.tencent.wemeet.module.companycontacts.view

/**
 * One new-contacts row as [CompanyContactsNewContactsGroupItemView] shows it: the sender's ids,
 * avatar token and name, the reason line, the arrow icons, the status text with its colour token,
 * and whether the request has been read.
 */
internal data class AppInfo2(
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
