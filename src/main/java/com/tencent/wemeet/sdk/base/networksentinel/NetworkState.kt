/*
 * Holds a snapshot of one network's connectivity, exposes the raw platform values through getters
 * and derives connection type, subtype and cost codes from them. disconnected() produces the empty
 * form with type and subtype -1. Type and subtype derivations check connected before using those
 * values.
 */
package com.tencent.wemeet.sdk.base.networksentinel

import android.net.ConnectivityManager
import androidx.annotation.Keep

/**
 * The properties are private so that the explicit getters below, such as isMetered(), do not clash
 * with Kotlin-generated accessors of the same JVM name.
 */
@Keep
data class NetworkState(
    private val connected: Boolean,
    private val type: Int, // from ConnectivityManager.TYPE_*
    private val subtype: Int, // from TelephonyManager.NETWORK_TYPE_*
    private val isMetered: Boolean,
    private val networkIdentifier: String,
    private val isPrivateDnsActive: Boolean,
    private val privateDnsServerName: String
) {
    companion object {
        private const val TAG = "NetworkState"

        fun disconnected(): NetworkState {
            return NetworkState(
                connected = false,
                type = -1,
                subtype = -1,
                isMetered = false,
                networkIdentifier = "",
                isPrivateDnsActive = false,
                privateDnsServerName = ""
            )
        }
    }

    /**
     * A disconnected state gives 6 regardless of type. Otherwise
     * ConnectionType.convertFromNetworkType maps the type and subtype pair.
     */
    fun getConnectionType(): Int {
        return if (!connected) {
            6
        } else ConnectionType.convertFromNetworkType(type, subtype)
    }

    /**
     * Not connected gives 1. Only mobile types use ConnectionSubtype on subtype, so Wi-Fi,
     * ethernet, VPN, Bluetooth and unknown types such as -1 all give 0.
     */
    fun getConnectionSubtype(): Int {
        return if (!connected) {
            1
        } else when (type) {
            ConnectivityManager.TYPE_ETHERNET,
            ConnectivityManager.TYPE_WIFI,
            ConnectivityManager.TYPE_VPN,
            ConnectivityManager.TYPE_BLUETOOTH -> 0
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI -> ConnectionSubtype.convertFromNetworkSubtype(subtype)
            else -> 0
        }
    }

    /**
     * Reads isMetered without checking connected, so disconnected() reports 1.
     */
    fun getConnectionCost(): Int {
        // 2: metered, 1: unmetered
        return if (isMetered) 2 else 1
    }

    fun getNetworkIdentifier(): String = networkIdentifier

    fun getNetworkSubType(): Int = subtype

    fun getNetworkType(): Int = type

    fun getPrivateDnsServerName(): String = privateDnsServerName

    fun isConnected(): Boolean = connected

    fun isMetered(): Boolean = isMetered

    fun isPrivateDnsActive(): Boolean = isPrivateDnsActive

    override fun toString(): String {
        return "NetworkState(connected=$connected, type=$type, subtype=$subtype, isMetered=$isMetered, " +
                "networkIdentifier='$networkIdentifier', isPrivateDnsActive=$isPrivateDnsActive, " +
                "privateDnsServerName='$privateDnsServerName')"
    }
}
