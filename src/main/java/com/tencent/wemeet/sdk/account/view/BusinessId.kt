package com.tencent.wemeet.sdk.account.view

/**
 * Business ids the SMS code input sends with a code request; registering uses 1, as the login
 * module's register page does.
 */
object BusinessId {
    const val register = 1
}
