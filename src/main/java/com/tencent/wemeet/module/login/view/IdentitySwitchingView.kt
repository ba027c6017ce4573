/*
 * Turns router parameters into view-model input for an account selection view. A nested
 * switch_account_detail bundle is forwarded through sendLoginParams first, and then one handle
 * call carries the from and from_url values.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant

@WemeetModule(name = "login")
class IdentitySwitchingView(context: Context, attrs: AttributeSet) : AccountSelectionView(context, attrs) {

    override val viewModelType: Int
        get() = 448317071

    fun handleRouterParams(routerParams: Bundle?) {
        // Yields the long value only when the key is present in the bundle
        fun Bundle.optLong(key: String): Long? = if (containsKey(key)) getLong(key) else null

        routerParams?.getBundle("switch_account_detail")?.let { sendLoginParams(it.toVariant()) }
        // This call is made even when routerParams is null, in which case the map it sends is
        // empty.
        getViewModel().handle(
            336089617,
            Variant.newMap().apply {
                // Bundle.getLong returns 0 for a missing key, so optLong keeps an absent from out
                // of the map instead of sending 0.
                routerParams?.optLong("from")?.let { set("from", it) }
                routerParams?.getString("from_url")?.let { set("from_url", it) }
            }
        )
    }

}
