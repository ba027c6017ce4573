/*
 * Base class for the invite fragments; it forwards each callback to the hosting
 * InviteUserActivity. Because hostActivity is nullable, calls made while detached do nothing, and
 * getInvitedItems returns null. Each subclass redraws through refreshList when its activity is
 * created and when another fragment submits invitees.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseFragment

abstract class InviteUserFragmentBase : BaseFragment(), InviteUserCallback {
    private val hostActivity: InviteUserActivity? get() = activity as InviteUserActivity?

    open fun isBackHandled() = false
    abstract fun getInvitePageType() : Int;
    abstract fun refreshList()

    override fun getUserType(): Int {
        // Throws if the fragment was created without arguments.
        return arguments!!.getInt("user_type")
    }

    override fun openSearch() {
        hostActivity?.openSearch()
    }

    override fun goBack() {
        hostActivity?.onBackPressed()
    }

    override fun getInvitedItems(): List<Variant.Map>? {
        return hostActivity?.getInvitedItems()
    }

    override fun submitInvitees(list: List<Variant.Map>) {
        hostActivity?.submitInvitees(list, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshList()
    }

    companion object {
        /**
         * Builds a fresh list of copies, so edits to the result do not reach the source maps. Maps
         * without app_uid are dropped.
         */
        fun parseInvitees(list: Variant.List): ArrayList<Variant.Map> {
            val result = arrayListOf<Variant.Map>()
            list.forEach {
                it.asMap().takeIf { map ->
                    map.has("app_uid")
                }?.copy()?.let { item ->
                    result.add(item)
                }
            }
            return result
        }
    }
}
