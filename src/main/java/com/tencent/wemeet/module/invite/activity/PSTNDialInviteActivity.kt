/*
 * Hosts the PSTN dial-invite screen. initViewBinding inflates the binding and sets it as content,
 * and the later start and activity-result callbacks forward to its dialView. Router pushes and
 * pops of the country-code scheme open and dismiss the chooser fragment. requestContactsPermission
 * wraps the base class's rationale flow around grant and deny lambdas supplied by the caller.
 */
package com.tencent.wemeet.module.invite.activity

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import invite.binding.PstnDialInviteBinding
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.fragment.ChoosePSTNCountryCodeFragment
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * The layout id defaults to the dial-invite layout, and getLayoutId reports whatever was passed.
 */
class PSTNDialInviteActivity(
    @LayoutRes private val layoutId: Int = R.layout.invite_activity_dail_invite
) : BaseActivity(), BaseBottomSheetFragment.BottomSheetHost {
    override fun getLayoutId(): Int = layoutId
    override fun getBaseActivity() = this
    /**
     * Popping the country-code chooser dismisses it; other schemes are left to the base class.
     */
    override fun onFragmentPop(request: RouterFragmentRequest) {
        super.onFragmentPop(request)
        when (request.scheme) {
            "wemeet://page/pstn_choose_country_code" -> {
                ChoosePSTNCountryCodeFragment.dismiss(this)
            }
        }
    }

    companion object {}

    private fun openCountryCodePage(routerParams: Bundle?) {
        ChoosePSTNCountryCodeFragment.show(this, routerParams)
    }

    /**
     * Every push is logged; only the country-code scheme opens the chooser, passing the request
     * bundle on as its router params.
     */
    override fun onFragmentPush(request: RouterFragmentRequest) {
        super.onFragmentPush(request)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "push ===> ${request.scheme}", null,
            "PSTNDialInviteActivity.kt", "pushFragment", 1091)
        when (request.scheme) {
            "wemeet://page/pstn_choose_country_code" -> {
                openCountryCodePage(request.bundle)
            }
        }
    }

    /**
     * Never reassigned in this class, so isViewBindingEnabled always returns true.
     */
    private var useDefaultStatusBar = true
    override fun isViewBindingEnabled() = useDefaultStatusBar

    /**
     * Adapts the two lambdas to the base permission callbacks; the deny lambda is optional, so
     * with null a denial is only logged.
     */
    private class PermissionCallback constructor(
        private val denyFunction: ((permission: String, ifAskAgain: Boolean) -> Unit)?,
        private val grantedFunction: (permission: String) -> Unit
    ) : BaseActivity.PermissionCallbacks {
        override fun onDenied(permission: String, ifAskAgain: Boolean) {
            super.onDenied(permission, ifAskAgain)
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "denied permission: $permission, ifAskAgain: $ifAskAgain", null,
                "PSTNDialInviteActivity.kt", "onDenied", 1077)
            denyFunction?.invoke(permission, ifAskAgain)
        }

        override fun onGranted(permission: String) {
            super.onGranted(permission)
            grantedFunction(permission)
        }
    }

    fun requestContactsPermission(
        grantedFunction: (permission: String) -> Unit,
        denyFunction: ((permission: String, ifAskAgain: Boolean) -> Unit)? = null
    ) {
        // Both the rationale and the settings message are formatted with the app name.
        val appName = PackageUtil.getAppName(this)
        val rational = getString(com.tencent.wemeet.module.base.R.string.permission_read_contacts_rationale, appName)
        val settingsMessage = getString(com.tencent.wemeet.module.base.R.string.permission_read_contacts_settings, appName)
        requestPermissionWithRationale(
            android.Manifest.permission.READ_CONTACTS,
            rational,
            settingsMessage,
            PermissionCallback(denyFunction, grantedFunction)
        )
    }

    /**
     * Set only in initViewBinding; onStart and onActivityResult read it, so accessing it before
     * that method has run throws.
     */
    private lateinit var binding: PstnDialInviteBinding

    override fun onStart() {
        super.onStart()
        // The dial view receives ON_START and ON_RESUME together here, so each activity start also
        // counts as a resume for it.
        binding.dialView.onActivityLifecycleEvent(Lifecycle.Event.ON_START)
        binding.dialView.onActivityLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = PstnDialInviteBinding.inflate(layoutInflater)

        setContentView(binding.root)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 10086 is forwarded, with the raw result code and data, to the dial
            // view's contact-selection handler; other codes are ignored.
            10086 -> {
                binding.dialView.onSelectContactResult(resultCode, data)
            }
            else -> {}
        }

    }

}
