/*
 * Activity for the company contacts screen. Its layout id comes from the constructor, with a
 * default. The view is built through view binding. Back presses go first to the contacts view, and
 * only fall through to the default back handling when that view does not consume them.
 */
package com.tencent.wemeet.module.companycontacts.activity

import companycontacts.binding.CompanyContactsBinding
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class CompanyContactsActivity(private val layoutId: Int = R.layout.wm_company_contacts_activity) : BaseActivity() {

    private lateinit var binding: CompanyContactsBinding
    override fun getLayoutId(): Int = layoutId
    /**
     * hasCustomLayout starts as true and is never changed here, so view binding is always enabled.
     */
    override fun isViewBindingEnabled(): Boolean {
        return hasCustomLayout
    }
    private var hasCustomLayout: Boolean = true

    override fun initViewBinding() {
        super.initViewBinding()
        binding = CompanyContactsBinding.inflate(layoutInflater)
        // binding is lateinit, so onBackPressed depends on this having run first.
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "CompanyContactsActivity.kt", "onBackPressed", 19)
        val isHandle = binding.companyContactsView.handleBackPressed()
        // A true result means the contacts view consumed the press, for example by stepping back
        // within its own content, so the default back handling is skipped.
        if (isHandle) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "handleBackPressed return true", null,
                "CompanyContactsActivity.kt", "onBackPressed", 21)
            return
        }
        super.onBackPressed()
    }
}
