/*
 * Hosts the external contacts layout and passes the close and search callbacks into the view
 * reached through its binding. The callbacks are copied only in onViewCreated, so they must be set
 * before the view is created. Setting them later does not reach the view.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.companycontacts.R
import companycontacts.binding.ExternalContactsViewBinding

class ExternalContactsFragment : ContactsBaseFragment() {

    private var binding: ExternalContactsViewBinding? = null

    private var closeCallback: (() -> Unit)? = null

    private var searchCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.wm_company_contacts_external_contacts_fragment
    }

    fun setCloseCallback(callback: (() -> Unit)?) {
        closeCallback = callback
    }

    fun setSearchCallback(callback: (() -> Unit)?) {
        searchCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding or the inner view is null, both callbacks are dropped without error.
        binding = ExternalContactsViewBinding.bind(view)?.apply {
            externalContactsView?.closeCallback = closeCallback
        }
        binding?.externalContactsView?.searchCallback = searchCallback
    }
}
