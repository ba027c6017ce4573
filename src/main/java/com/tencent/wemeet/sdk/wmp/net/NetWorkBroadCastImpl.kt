/*
 * Reports connectivity from the platform's CONNECTIVITY_ACTION broadcast. start stores the context
 * and listener and registers an inner receiver. On each broadcast the receiver reads isReady and
 * getType and passes the type to the listener: onStop when connected, onStart otherwise. getType
 * and isReady query the active NetworkInfo through NetworkMonitor on every call rather than
 * caching, and both depend on the context that start stores, so start must run first.
 */
package com.tencent.wemeet.sdk.wmp.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.tencent.qmethod.pandoraex.monitor.NetworkMonitor
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Description: 通过网络状态变化广播获取网络状态
 */

internal class NetWorkBroadCastImpl(private val type: Int) : NetworkChannel() {

    /**
     * Created once per instance and registered in start; it calls back into the outer isReady and
     * getType.
     */
    private val receiver = NetworkChangeReceiver()
    private var context: Context? = null
    private var listener: NetListener? = null

    /**
     * 获取当前网络类型
     *
     * @return
     */

    override fun getType(): Int {
        // Returns 0 when start has not yet supplied a context or the service cannot be obtained.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return 0
        // apply makes the NetworkInfo the receiver, so subtypeName below is its property; a null
        // active network falls through to the final return 0.
        NetworkMonitor.getActiveNetInfo(cm)?.apply {
            return when (NetworkMonitor.getType(this)) {
                ConnectivityManager.TYPE_WIFI -> 100
                ConnectivityManager.TYPE_ETHERNET -> 500
                ConnectivityManager.TYPE_MOBILE -> {
                    // Mobile codes come from NetworkTypeResolver using both the subtype number and
                    // its name.
                    NetworkTypeResolver.resolve(
                            NetworkMonitor.getSubtype(
                                    this
                            ), subtypeName
                    )
                }
                else -> 0
            }
        }
        return 0
    }

    override fun isReady(): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "call isNetWorkConnected", null,
                "NetWorkBroadCastImpl.kt", "isNetWorkConnected\$app_release", 48)
        // Before start, context is null, so the non-null cast below throws and the catch path is
        // taken.
        val service = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
        try {
            val cm: ConnectivityManager = service as ConnectivityManager
            val networkInfo = NetworkMonitor.getActiveNetInfo(cm)
            // This returns false when there is no active network, when it is not connected, or
            // when its state is not CONNECTED. An exception gives true.
            if (networkInfo != null && networkInfo.isConnected) {
                return networkInfo.state == NetworkInfo.State.CONNECTED
            }
            return false
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e,
                    "NetWorkBroadCastImpl.kt", "isNetWorkConnected\$app_release", 59)
        }
        return true
    }

    /**
     * 初始化读取网络的广播的接收器
     */
    override fun start(context: Context, changeListener: NetListener) {
        this.context = context
        val filter = IntentFilter()
        // Only connectivity changes reach the receiver.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // 注册网络状态变化广播接收器
        ReceiverMonitor.registerReceiver(
                context, receiver, filter,
                "com.tencent.wemeet.permission.receiver",
                null
        )
        listener = changeListener
    }

    /**
     * 网络状态监听器
     */
    private inner class NetworkChangeReceiver : BroadcastReceiver() {

        /**
         * 描述：当网络状态发生改变的时候，调用这个方法
         *
         * @param context 上下文
         * @param intent intent信息
         */
        override fun onReceive(context: Context, intent: Intent) {
            // Both values are queried again on each broadcast; nothing is read from the intent.
            val isConnected = isReady()
            val currentType = getType()
            if (isConnected) {
                listener?.onStop(currentType)
            } else {
                listener?.onStart(currentType)
            }
        }
    }
}
