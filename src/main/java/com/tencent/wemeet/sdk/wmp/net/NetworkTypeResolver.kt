package com.tencent.wemeet.sdk.wmp.net

import android.telephony.TelephonyManager

/**
 * The mobile network class of a subtype, in the network channels' codes: 200 for 2G, 300 for 3G,
 * 400 for 4G, 600 for 5G, 0 when unknown (the same classes WeMeetTbs reports).
 */
object NetworkTypeResolver {
    fun resolve(subtype: Int, subtypeName: String?): Int = when (subtype) {
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> 200
        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EHRPD -> 300
        TelephonyManager.NETWORK_TYPE_LTE -> 400
        TelephonyManager.NETWORK_TYPE_NR -> 600
        else -> if ("TD-SCDMA".equals(subtypeName, ignoreCase = true) ||
            "WCDMA".equals(subtypeName, ignoreCase = true) || "CDMA2000".equals(subtypeName, ignoreCase = true)
        ) 300 else 0
    }
}
