package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.base.networksentinel.NetworkChangeNotifier

/**
 * Starts the network sentinel once the platform receivers are registered: NetworkChangeNotifier
 * then follows the connectivity (VPNs included) in the foreground and tells its native observers.
 */
object NetworkCallbackEx {
    fun autoStartVpnNotify() {
        NetworkChangeNotifier.init()
        NetworkChangeNotifier.instance.setAutoDetectConnectivityState(true)
    }
}
