/*
 * Maps Android network codes to the connection-type numbers defined here, and those numbers back
 * to short names. convertFromNetworkType decides by the ConnectivityManager type first. It reads
 * the TelephonyManager subtype only for the three mobile types, so the subtype of any other type
 * has no effect.
 */
package com.tencent.wemeet.sdk.base.networksentinel

import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.annotation.Keep

/**
 * Connection types as the native observers receive them; 6 is "no connection", the value the
 * sentinel reports while disconnected.
 */
@Keep
object ConnectionType {
    const val CONNECTION_UNKNOWN = 0
    const val CONNECTION_ETHERNET = 1
    const val CONNECTION_WIFI = 2
    const val CONNECTION_2G = 3
    const val CONNECTION_3G = 4
    const val CONNECTION_4G = 5
    const val CONNECTION_NONE = 6
    const val CONNECTION_BLUETOOTH = 7
    const val CONNECTION_5G = 8

    /** From ConnectivityManager.TYPE_* and, for mobile networks, TelephonyManager.NETWORK_TYPE_*. */
    @JvmStatic
    fun convertFromNetworkType(type: Int, subtype: Int): Int = when (type) {
        ConnectivityManager.TYPE_ETHERNET -> CONNECTION_ETHERNET
        ConnectivityManager.TYPE_WIFI -> CONNECTION_WIFI
        // WiMAX gets no subtype check and is always reported as 4G.
        ConnectivityManager.TYPE_WIMAX -> CONNECTION_4G
        ConnectivityManager.TYPE_BLUETOOTH -> CONNECTION_BLUETOOTH
        // For example, TYPE_MOBILE with NETWORK_TYPE_LTE gives CONNECTION_4G (5), NETWORK_TYPE_NR
        // gives CONNECTION_5G (8), and a subtype not listed below gives CONNECTION_UNKNOWN (0).
        ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI ->
            when (subtype) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> CONNECTION_2G
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP -> CONNECTION_3G
                TelephonyManager.NETWORK_TYPE_LTE -> CONNECTION_4G
                TelephonyManager.NETWORK_TYPE_NR -> CONNECTION_5G
                else -> CONNECTION_UNKNOWN
            }
        else -> CONNECTION_UNKNOWN
    }

    /**
     * There is no branch for CONNECTION_UNKNOWN, so 0, like any value outside 1 to 8, falls to the
     * else and gives "UNKNOWN"; a round trip of convertFromNetworkType and toName therefore never
     * fails.
     */
    @JvmStatic
    fun toName(connectionType: Int): String = when (connectionType) {
        CONNECTION_ETHERNET -> "ETHERNET"
        CONNECTION_WIFI -> "WIFI"
        CONNECTION_2G -> "2G"
        CONNECTION_3G -> "3G"
        CONNECTION_4G -> "4G"
        CONNECTION_NONE -> "NONE"
        CONNECTION_BLUETOOTH -> "BLUETOOTH"
        CONNECTION_5G -> "5G"
        else -> "UNKNOWN"
    }
}
