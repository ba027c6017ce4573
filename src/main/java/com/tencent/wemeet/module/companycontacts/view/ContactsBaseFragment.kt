/*
 * Base for contacts fragments that hold a weak reference to a CompanyContactsNavigator, set
 * through setPageCtrl and cleared in onDestroy. Each onCreate logs whether the controller is set,
 * then, when saved state is present, scans the activity's fragment manager and removes every
 * ContactsBaseFragment that lacks a controller. A companion flag shared by all instances limits
 * that scan to the first restored fragment, and a create without saved state resets the flag.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.os.Bundle
import com.tencent.wemeet.sdk.base.BaseFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference

abstract class ContactsBaseFragment : BaseFragment() {

    /**
     * Weak, so getPageCtrl returns null once the navigator is collected or after onDestroy clears
     * it.
     */
    private var pageCtrlRef: WeakReference<CompanyContactsNavigator>? = null

    private fun hasPageCtrl() = getPageCtrl() != null

    fun getPageCtrl(): CompanyContactsNavigator? {
        return pageCtrlRef?.get()
    }

    fun setPageCtrl(contactsPageCtrl: CompanyContactsNavigator) {
        pageCtrlRef = WeakReference(contactsPageCtrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${javaClass.simpleName}: hashCode = ${hashCode()}, init = ${hasPageCtrl()}",
            null, "ContactsBaseFragment.kt", "onCreate", 25
        )

        handleInstanceRestored(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${javaClass.simpleName}: hashCode = ${hashCode()}, init = ${hasPageCtrl()}",
            null, "ContactsBaseFragment.kt", "onDestroy", 59
        )
        pageCtrlRef = null
    }

    companion object {
        /**
         * One flag for every instance in the process, not per fragment or per activity.
         */
        private var restoreHandled = false
    }

    /**
     * Returns false on a fresh create and true whenever saved state exists, even if the scan was
     * skipped.
     */
    private fun handleInstanceRestored(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState == null) {
            restoreHandled = false
            return false
        }

        if (restoreHandled) {
            return true
        }
        restoreHandled = true

        // The flag is already set, so a missing activity means no later fragment retries the scan.
        val manager = activity?.supportFragmentManager ?: return true

        val contactsFragments = manager.fragments
            .filterIsInstance<ContactsBaseFragment>()
        for (fragment in contactsFragments) {
            val init = fragment.hasPageCtrl()
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "${fragment.javaClass.simpleName}: hashCode = ${fragment.hashCode()}, init = $init",
                null, "ContactsBaseFragment.kt", "handleInstanceRestored", 44
            )
            // Example: restored fragments A with a controller and B without one leave A in place
            // and remove only B.
            if (init) {
                continue
            }

            // Restored fragments without a page controller cannot work, so drop them
            val transaction = manager.beginTransaction()
            transaction.remove(fragment)
            // The fragment manager is already executing state changes here, so the removal is not
            // executed at once; it runs when the manager executes its pending transactions.
            transaction.commit()
        }
        return true
    }
}
