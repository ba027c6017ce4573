/*
 * Binds the list header that holds a search box and a contacts-invite icon, turning taps into
 * EventBus events. Tapping the header or its keyword field makes the binding root visible and
 * posts SearchClickEvent, while the invite icon posts ContactsInviteClickEvent through a throttled
 * listener. Each bind reads flags from the item map to choose the icon's visibility and image, and
 * any item change also takes the search path.
 */
package com.tencent.wemeet.module.member.view.viewholder

import android.view.View
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.FakedSearchInputView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import events.ContactsInviteClickEvent
import events.SearchClickEvent
import viewbinding.ContactsInviteSearchBinding

class HeaderSearchHolder(itemView: View) :
    BindableViewHolder<Variant.Map>(itemView) {

    private val binding = ContactsInviteSearchBinding.bind(itemView)

    override fun onBind(position: Int, item: Variant.Map) {
        itemView.setOnClickListener { openSearch() }

        val contactsSwitch = item.getBoolean("contacts_switch")
        val contactsVisible = item.getBoolean("contacts_visible")
        // The disable flag is optional and defaults to false, so a missing key keeps the enabled
        // icon.
        val inviteBtnDisable = if (item.has("invite_btn_disable")) item.getBoolean("invite_btn_disable") else false

        LoggerHolder.log(6, LogTag.DEFAULT.name, "contactsSwitch = $contactsSwitch, contactsVisible = $contactsVisible, " +
                "inviteBtnDisable = $inviteBtnDisable", null, "HeaderSearchHolder.kt", "onBind", 30)
        binding.ivContactsInvite.apply {
            // Shown only when both the switch flag and the visible flag are true; if either is
            // false the icon is removed from layout.
            visibility = if (contactsSwitch && contactsVisible) View.VISIBLE else View.GONE
            setImageResource(
                if (inviteBtnDisable) R.drawable.wm_member_icon_contacts_disable_invite
                else R.drawable.wm_member_icon_contacts_invite
            )
            setOnThrottleClickListener {
                EventBus.getDefault().post(ContactsInviteClickEvent())
            }
        }

        itemView.findViewById<FakedSearchInputView>(R.id.searchLayout).run {
            binding.searchKeyword.setOnClickListener {
                openSearch()
            }
        }
    }

    /**
     * Any change payload, whatever its value, opens search.
     */
    override fun onItemChanged(payload: Int, item: Variant.Map) {
        openSearch()
    }

    private fun openSearch() {
        itemView.findViewById<FakedSearchInputView>(R.id.searchLayout).run {
            binding.root.visibility = View.VISIBLE
            EventBus.getDefault().post(SearchClickEvent())
        }
    }
}
