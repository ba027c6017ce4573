/*
 * Shows the arch page of company contacts, binding its layout in onViewCreated and releasing it in
 * onDestroy. Clicks on the search bar, the invite icon and the list rows go to the page control
 * from getPageCtrl, and each call is skipped when that returns null. Two lambdas held as fields
 * show or hide the search bar and the invite icon, and the same instances are handed to the page
 * control in onViewCreated and again in onDestroyView. onStart calls activeArchPage on every
 * start.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.os.Bundle
import android.view.View

import companycontacts.binding.ContactsMainBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

class ArchFragment : ContactsBaseFragment() {
    companion object

    /**
     * Set in onViewCreated and nulled in onDestroy, so every use goes through a safe call.
     */
    private var binding: ContactsMainBinding? = null
    override fun getLayoutId() = R.layout.wm_company_contacts_arch_fragment

    /**
     * Held as a field so onViewCreated and onDestroyView pass the page control the same instance.
     */
    private val searchBarVisibleListener: (isVisible: Boolean) -> Unit = { isVisible ->
        binding?.clSearchBar?.setVisible(isVisible)
    }

    private val inviteVisibleListener: (isVisible: Boolean) -> Unit = { isVisible ->
        binding?.ivInvite?.setVisible(isVisible)
    }

    override fun onDestroy() {
        binding?.archListView?.clear()
        // Once binding is null, both visibility lambdas become no-ops.
        binding = null
        super.onDestroy()
    }

    /**
     * Removes the listeners that onViewCreated registered: the page control's setOnContactSelected
     * and setOnMenuClick take them off again before the view goes away.
     */
    override fun onDestroyView() {
        getPageCtrl()?.setOnContactSelected(searchBarVisibleListener)
        getPageCtrl()?.setOnMenuClick(inviteVisibleListener)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        getPageCtrl()?.activeArchPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContactsMainBinding.bind(view)
        binding?.apply {
            // A missing arguments bundle or key reads as false, so the background is set unless
            // "disable_background" is explicitly true.
            val needBackground = arguments?.getBoolean("disable_background", false) != true
            if (needBackground) {
                root.setBackgroundResource(UtilR.color.wm_color_background_quaternary)
            }
            clSearchBar.setOnThrottleClickListener {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ArchFragment.kt", "invoke", 32)
                getPageCtrl()?.run {
                    navigateSearchPage(false)
                }
            }
            ivInvite.setOnThrottleClickListener {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ArchFragment.kt", "invoke", 36)
                getPageCtrl()?.run {
                    closePage()
                }
            }
            // The list view invokes this when a department row is clicked, and the page control
            // opens a further arch page.
            archListView.deptClickCallback = {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ArchFragment.kt", "invoke", 40)
                getPageCtrl()?.run {
                    navigateArchPage(true)
                }
            }
            archListView.externalClickCallback = {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ArchFragment.kt", "invoke", 44)
                getPageCtrl()?.run {
                    navigateExternalContactsPage()
                }
            }
            archListView.attachSearchText(tvSearchContacts)
        }
        getPageCtrl()?.run {
            setOnSearchResult(searchBarVisibleListener)
            setOnBackPressed(inviteVisibleListener)
        }
    }
}
