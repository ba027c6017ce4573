package app.torvirio

import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.provider.ProviderRegistryHolder

/**
 * The provider scope of a view: its activity's ProviderRegistry, where the in-meeting screen
 * registers its shared state holders (as the other views resolve them through getBaseActivity).
 */
object ProviderScopes {
    fun of(view: MVVMView<*>): ProviderRegistryHolder = view.getBaseActivity()
}
