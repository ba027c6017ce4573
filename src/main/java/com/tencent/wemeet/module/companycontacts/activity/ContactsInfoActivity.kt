/*
 * Hosts the contacts info view in an activity and forwards back presses and start and stop events
 * to it. The binding is created in initViewBinding and used by the later lifecycle methods, and an
 * activity recreated from saved state finishes itself right after creation.
 */
package com.tencent.wemeet.module.companycontacts.activity

import android.os.Bundle
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import companycontacts.binding.ContactsInfoBinding

/**
 * Because the only constructor parameter has a default, a no-argument constructor also exists, and
 * it uses the default layout.
 */
class ContactsInfoActivity(private val layoutId: Int = R.layout.wm_company_contacts_info_activity) : BaseActivity() {
    private lateinit var binding: ContactsInfoBinding
    /**
     * Stays true, since nothing in this class reassigns it.
     */
    private var customLayout = true

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // A non-null bundle means the activity is being recreated; it is logged and the activity
        // finishes rather than restoring.
        savedInstanceState?.let {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "hashCode = ${hashCode()}, savedInstanceState = ${it.hashCode()}", null,
                "ContactsInfoActivity.kt", "onCreateSafely", 16
            )
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isViewBindingEnabled(): Boolean {
        return customLayout
    }

    override fun onBackPressed() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ContactsInfoActivity.kt", "onBackPressed", 39)
        // The info view gets the first chance to consume back; default handling runs only when it
        // returns false.
        if (binding.contactsInfoView.handleBackPressed()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "handleBackPressed return true", null,
                "ContactsInfoActivity.kt", "onBackPressed", 41
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // Like onStop and onBackPressed, this needs initViewBinding to have run first, or the
        // lateinit binding throws on access.
        binding.contactsInfoView.onActivityStart()
    }

    override fun onStop() {
        super.onStop()
        binding.contactsInfoView.onActivityStop()
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = ContactsInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
