/*
 * Turns a contact-picker result into one view-model request. Each (id, name) pair becomes a map
 * with open_userid and name. The ids replace the shared selectedUsers list. The list is sent with
 * the user type and the ticket. An empty result leaves both selectedUsers and the view model
 * untouched.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.auth.impl.AuthListResultCallback
import kotlin.Pair

class InviteContactListener(
    private val selectedUsers: ArrayList<String>,
    private val userType: Int,
    private val view: ScheduleRefactorView
) : AuthListResultCallback {
    override fun onListResult(
        authTag: Int,
        rawContactList: MutableList<*>,
        selectedTicket: String
    ) {
        // The callback delivers an untyped list, and this cast is not checked per element, so a
        // non-Pair element fails only when it is read in the loop.
        @Suppress("UNCHECKED_CAST")
        val contactList = rawContactList as List<Pair<String, String>>
        if (contactList.isNotEmpty()) {
            // The list is cleared in place, so the owner of selectedUsers sees only the newly
            // picked ids afterwards.
            selectedUsers.clear()

            val list = Variant.newList()
            for (i in 0 until contactList.size) {
                val item = Variant.newMap()
                item.set("open_userid", contactList[i].first)
                item.set("name", contactList[i].second)
                list.add(item)
                selectedUsers.add(contactList[i].first)
            }

            val selectedVariant = Variant.newMap()
            selectedVariant.set("user_type", userType)
            selectedVariant.set("invite_list", list)
            selectedVariant.set("selected_ticket", selectedTicket)

            view.viewModel.handle(943627116, selectedVariant)
        }
    }
}
