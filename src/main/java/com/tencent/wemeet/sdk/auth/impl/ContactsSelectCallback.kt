package com.tencent.wemeet.sdk.auth.impl

/**
 * Receives the contacts picked in the workplace app: each pair is (open user id, name).
 */
interface ContactsSelectCallback {
    fun onContactsSelected(type: Int, contactList: List<Pair<String, String>>)
}
