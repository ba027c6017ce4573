/*
 * Hosts an invite view in a BaseActivity whose layout can be swapped through the constructor.
 * initViewBinding inflates InviteViewBinding and makes its root the content view. onStart and
 * onStop then pass the host lifecycle to the invite view. binding is lateinit, so it must be
 * assigned before onStart runs.
 */
package com.tencent.wemeet.module.companycontacts.activity

import android.os.Bundle
import companycontacts.binding.InviteViewBinding
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ContactsInviteActivity(private val layoutId: Int = R.layout.wm_company_contacts_invite_activity) :
    BaseActivity() {
    override fun getLayoutId(): Int = layoutId


    /**
     * Returned as-is by isViewBindingEnabled.
     */
    var enabled: Boolean = true

    override fun isViewBindingEnabled() = enabled
    private lateinit var binding: InviteViewBinding

    override fun initViewBinding() {
        super.initViewBinding()
        binding = InviteViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        binding.inviteView.onHostStart()
    }

    override fun onStop() {
        super.onStop()
        binding.inviteView.onHostStop()
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // A page recreated from a saved state is closed right away
        if (savedInstanceState != null) {
            // Logs both hash codes before finishing, so this instance and its bundle can be told
            // apart in the logs.
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "hashCode = ${this.hashCode()}, savedInstanceState = ${savedInstanceState.hashCode()}",
                null,
                "ContactsInviteActivity.kt",
                "onCreateSafely",
                16
            )
            finish()
        }
    }
}
