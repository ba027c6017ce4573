/*
 * Screen for setting the service by hand; it supplies that layout as its default and returns the
 * done progress button as the base class's scroll target.
 */
package com.tencent.wemeet.sdk.account

import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class ServiceConfigActivity(private val layoutResId: Int = R.layout.activity_manually_setting_service) : BaseLoginActivity() {
    override fun getLayoutId(): Int = layoutResId

    override fun getScrollTarget(): View {
        return findViewById<CommonProgressButton>(R.id.btnDone)
    }
}
