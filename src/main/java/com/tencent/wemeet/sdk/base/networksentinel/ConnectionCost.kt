/*
 * Integer codes for whether the network charges extra, 0 meaning unknown; NetworkChangeNotifier
 * stores one as currentConnectionCost and sends it to native listeners.
 */
package com.tencent.wemeet.sdk.base.networksentinel

import androidx.annotation.Keep

@Keep
object ConnectionCost {

    /**
     * 未知
     */
    const val CONNECTION_COST_UNKNOWN = 0

    /**
     * 该网络连接不收取额外费用。
     */
    const val CONNECTION_COST_UNMETERED = 1

    /**
     * 该网络连接收取额外费用。
     */
    const val CONNECTION_COST_METERED = 2
}
