package com.tencent.wemeet.app.privacyprotector

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Holds the last network and capabilities it saw, so repeated notifications for the same state do
 * not invoke the callback again.
 */
class NetworkStateListener(private val onStateChange: () -> Unit) : ConnectivityManager.NetworkCallback() {

    private var lastCapabilities: NetworkCapabilities? = null

    private var lastNetwork: Network? = null

    private fun updateLastState(network: Network, networkCapabilities: NetworkCapabilities) {
        lastCapabilities = networkCapabilities
        lastNetwork = network
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        // The callback fires when either the capabilities object or the network differs from
        // the last recorded pair, and the recorded pair is updated only after the callback has
        // run.
        if (networkCapabilities != lastCapabilities || network != lastNetwork) {
            LoggerHolder.i(message = "NetworkStateListener: state changed")
            onStateChange()
            updateLastState(network, networkCapabilities)
        }
        // The base implementation is still invoked for every notification, whether or not a change
        // was reported.
        super.onCapabilitiesChanged(network, networkCapabilities)
    }

}
