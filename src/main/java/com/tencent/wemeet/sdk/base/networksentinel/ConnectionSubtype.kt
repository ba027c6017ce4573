package com.tencent.wemeet.sdk.base.networksentinel

import android.telephony.TelephonyManager

import androidx.annotation.Keep

import kotlin.jvm.JvmStatic

/**
 * These ints go unchanged to native observers, so renumbering one changes what the native side
 * receives.
 */
@Keep
object ConnectionSubtype {

    /**
     * Unknown connection subtype.
     */
    const val SUBTYPE_UNKNOWN = 0

    /**
     * No network connection.
     */
    const val SUBTYPE_NONE = 1

    /**
     * Some other type not listed below.
     */
    const val SUBTYPE_OTHER = 2

    /**
     * Network types that show up as GSM.
     */
    const val SUBTYPE_GSM = 3

    /**
     * Network types that appear as IDEN on Android.
     */
    const val SUBTYPE_IDEN = 4

    /**
     * Network types that appear as CDMA on Android.
     */
    const val SUBTYPE_CDMA = 5

    /**
     * Network types that appear as 1xRTT on Android.
     */
    const val SUBTYPE_1XRTT = 6

    /**
     * Network types that appear as GPRS on Android.
     */
    const val SUBTYPE_GPRS = 7

    /**
     * Network types that appear as EDGE on Android.
     */
    const val SUBTYPE_EDGE = 8

    /**
     * Network types that appear as UMTS on Android.
     */
    const val SUBTYPE_UMTS = 9

    /**
     * Network types that appear as EVDO_0 on Android.
     */
    const val SUBTYPE_EVDO_REV_0 = 10

    /**
     * Network types that appear as EVDO_A on Android.
     */
    const val SUBTYPE_EVDO_REV_A = 11

    /**
     * Network types that appear as HSPA on Android.
     */
    const val SUBTYPE_HSPA = 12

    /**
     * Network types that appear as EVDO_B on Android.
     */
    const val SUBTYPE_EVDO_REV_B = 13

    /**
     * Network types that appear as HSDPA on Android.
     */
    const val SUBTYPE_HSDPA = 14

    /**
     * Network types that appear as HSUPA on Android.
     */
    const val SUBTYPE_HSUPA = 15

    /**
     * Network types that appear as EHRPD on Android.
     */
    const val SUBTYPE_EHRPD = 16

    /**
     * Network types that appear as HSPAP on Android.
     */
    const val SUBTYPE_HSPAP = 17

    /**
     * Network types that appear as LTE on Android.
     */
    const val SUBTYPE_LTE = 18

    /**
     * Network types that appear as LTE_ADVANCED on Android.
     */
    const val SUBTYPE_LTE_ADVANCED = 19

    /**
     * Network types that appear as 802.11b on Android.
     */
    const val SUBTYPE_WIFI_B = 20

    /**
     * Network types that appear as 802.11g on Android.
     */
    const val SUBTYPE_WIFI_G = 21

    /**
     * Network types that appear as 802.11n on Android.
     */
    const val SUBTYPE_WIFI_N = 22

    /**
     * Network types that appear as 802.11ac on Android.
     */
    const val SUBTYPE_WIFI_AC = 23

    /**
     * Network types that appear as 802.11ad on Android.
     */
    const val SUBTYPE_WIFI_AD = 24

    @JvmStatic
    fun convertFromNetworkSubtype(subtype: Int): Int {
        // Any unlisted value, including NETWORK_TYPE_UNKNOWN, yields SUBTYPE_UNKNOWN. This method
        // never returns SUBTYPE_NONE, SUBTYPE_OTHER, SUBTYPE_LTE_ADVANCED or any Wi-Fi subtype.
        return when (subtype) {
            TelephonyManager.NETWORK_TYPE_EDGE -> SUBTYPE_EDGE
            TelephonyManager.NETWORK_TYPE_GPRS -> SUBTYPE_GPRS
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> SUBTYPE_EVDO_REV_0
            TelephonyManager.NETWORK_TYPE_EVDO_A -> SUBTYPE_EVDO_REV_A
            TelephonyManager.NETWORK_TYPE_EVDO_B -> SUBTYPE_EVDO_REV_B
            TelephonyManager.NETWORK_TYPE_UMTS -> SUBTYPE_UMTS
            TelephonyManager.NETWORK_TYPE_LTE -> SUBTYPE_LTE
            TelephonyManager.NETWORK_TYPE_1xRTT -> SUBTYPE_1XRTT
            TelephonyManager.NETWORK_TYPE_EHRPD -> SUBTYPE_EHRPD
            TelephonyManager.NETWORK_TYPE_HSPAP -> SUBTYPE_HSPAP
            TelephonyManager.NETWORK_TYPE_HSDPA -> SUBTYPE_HSDPA
            TelephonyManager.NETWORK_TYPE_HSPA -> SUBTYPE_HSPA
            TelephonyManager.NETWORK_TYPE_HSUPA -> SUBTYPE_HSUPA
            TelephonyManager.NETWORK_TYPE_CDMA -> SUBTYPE_CDMA
            TelephonyManager.NETWORK_TYPE_IDEN -> SUBTYPE_IDEN
            else -> SUBTYPE_UNKNOWN
        }
    }
}
