/*
 * Tracks connectivity with a ConnectivityManager.NetworkCallback and keeps the latest state in
 * connected and networkType, which isReady and getType return without querying the system.
 * Construction runs requestNetworkInfo once to fill them using BaseSDKContext's context. start
 * stores the caller's context, reads the state again, registers the callback, and then stores the
 * listener. Callback events update the fields on the calling thread and post notifications through
 * BaseSDKContext.post: onStop(type) when a network is available, onStart(0) when one is lost, and
 * onError(signal strength) on capability changes from Android Q. onStart forces a disconnected
 * state; onStop unregisters, reads the state again, notifies and registers again.
 */
package com.tencent.wemeet.sdk.wmp.net

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import com.tencent.qmethod.pandoraex.monitor.NetworkMonitor
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import permission.PermissionChecker

internal class NetWorkCallbackImpl() : NetworkChannel() {

    /**
     * 0 means no network, 100 Wi-Fi and 500 Ethernet; other values come from NetworkTypeResolver.
     */
    private var networkType: Int = 0
    private var listener: NetListener? = null
    private var context: Context? = null
    /**
     * Stays 0 below Android Q, because only onCapabilitiesChanged writes it and only from Q.
     */
    private var signalStrength: Int = 0
    /**
     * Starts true, so isReady reports connected if requestNetworkInfo throws before it assigns a
     * value.
     */
    private var connected: Boolean = true

    /**
     * The fields above are declared earlier, so their initializers run first and do not overwrite
     * what requestNetworkInfo writes here. The context field is still null, which is why
     * requestNetworkInfo uses BaseSDKContext.
     */
    init {
        requestNetworkInfo()
    }

    private fun getConnectivityManager(): ConnectivityManager? {
        // The safe cast gives null until requestNetwork stores a context, or if the service is not
        // a ConnectivityManager.
        return context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onAvailable ", null,
                    "NetWorkCallbackImpl.kt", "onAvailable", 112)
            // The type is stored before the post. getType() in the posted block is evaluated only
            // when the block runs, so it reports whatever networkType is at that moment.
            updateType(network)
            connected = true
            BaseSDKContext.post {
                listener?.onStop(getType())
            }
        }

        override fun onLinkPropertiesChanged(
            network: Network,
            linkProperties: LinkProperties
        ) {
            super.onLinkPropertiesChanged(network, linkProperties)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onLinkPropertiesChanged ", null,
                    "NetWorkCallbackImpl.kt", "onLinkPropertiesChanged", 151)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "disconnect", null,
                    "NetWorkCallbackImpl.kt", "onLost", 122)
            connected = false
            // Losing a network resets the type to 0 and reports 0, even if another network is
            // still active.
            networkType = 0
            BaseSDKContext.post {
                listener?.onStart(0)
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onUnavailable ", null,
                    "NetWorkCallbackImpl.kt", "onUnavailable", 146)
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // NetworkCapabilities.signalStrength needs API 29, so on older versions there is no
            // update and no notification.
            if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                signalStrength = networkCapabilities.signalStrength
                LoggerHolder.log(6, LogTag.DEFAULT.name, "networkCapabilities.signalStrength = $signalStrength", null,
                        "NetWorkCallbackImpl.kt", "onCapabilitiesChanged", 135)
                BaseSDKContext.post {
                    // The listener's onError receives the signal strength value, not an error
                    // code.
                    listener?.onError(signalStrength)
                }
            }
        }
    }

    /**
     *  网络是否可用
     */
    override fun isReady(): Boolean {
        // Cached flag only; it is written by requestNetworkInfo, the callbacks and onStart.
        return connected
    }

    override fun getType(): Int {
        return networkType
    }

    /**
     * description:  初始化方法
     * @param context 上下文
     * @param changeListener 监听器
     */
    override fun start(context: Context, changeListener: NetListener) {
        requestNetwork(context)
        listener = changeListener
    }

    /**
     * Counts a network only if it has both VALIDATED and INTERNET. A Wi-Fi network stores and
     * returns 100. Other transports go to resolveNetworkType, which also stores its result. A
     * validated cellular network, for example, gets its code from NetworkTypeResolver. When a
     * network does not qualify, the method returns 0 but leaves networkType unchanged.
     */
    fun getTypeFromCapabilities(connectivityManager: ConnectivityManager?): Int {
        if (connectivityManager == null) {
            return 0
        }
        // activeNetwork needs API 23, so this is reached only from the M branch of
        // requestNetworkInfo.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?: return 0
        val isValidated =
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val isInternet =
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val isWifi = NetworkMonitor.hasTransport(networkCapabilities, NetworkCapabilities.TRANSPORT_WIFI)
        if (isValidated && isInternet) {
            if (isWifi) {
                networkType = 100
                return 100
            } else {
                return resolveNetworkType(connectivityManager)
            }
        }
        return 0
    }

    fun requestNetwork(context: Context) {
        // Stored first so that getConnectivityManager below, and later callbacks, can reach the
        // service.
        this.context = context
        // Proceeds if either permission is held. Only when both are missing does it log and
        // return, leaving no callback registered.
        if (!PermissionChecker.hasPermission(context, Manifest.permission.CHANGE_NETWORK_STATE) &&
                !PermissionChecker.hasPermission(context, Manifest.permission.WRITE_SETTINGS)
        ) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "no permission to request network", null,
                    "NetWorkCallbackImpl.kt", "request\$app_release", 236)
            return
        }
        val connectivityManager = getConnectivityManager()
        if (connectivityManager == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name,
                    "connectivityManager is empty, cannot register callback", null,
                    "NetWorkCallbackImpl.kt", "request\$app_release", 224)
            return
        }
        // A default builder adds no transport or capability of its own.
        val build: NetworkRequest = NetworkRequest.Builder()
                .build()
        try {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "request network and register callback", null,
                    "NetWorkCallbackImpl.kt", "request\$app_release", 229)
            // Reads the state again so the fields are current before the first callback arrives.
            requestNetworkInfo()
            // Registering the same callback object twice is refused by the platform. onStop
            // therefore unregisters before it calls this method again, and any failure lands in
            // the catch.
            connectivityManager.requestNetwork(build, networkCallback)
        } catch (e: Throwable) {
            // Any throwable is logged and swallowed; the state read by requestNetworkInfo is kept.
            LoggerHolder.log(1, LogTag.DEFAULT.name, "no permission to request network by other reason: ${e.message}",
                    null, "NetWorkCallbackImpl.kt", "request\$app_release", 233)
        }
    }

    /**
     * 模拟网络断开，并通知监听器
     */
    override fun onStart() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mockNetworkDisconnected: mock network disconnected callback", null,
                "NetWorkCallbackImpl.kt", "mockNetworkDisconnected\$app_release", 266)
        // Forces the disconnected state without asking the system; the next callback or
        // requestNetworkInfo overwrites it.
        connected = false
        networkType = 0
        BaseSDKContext.post {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "mockNetworkDisconnected: trigger onDisconnected callback, type=$networkType" +
                            "mOnChangeListener= $listener", null, "NetWorkCallbackImpl.kt", "invoke", 270)
            listener?.onStart(0)
        }
    }

    override fun onStop() {
        // Does nothing until start or requestNetwork has stored a context.
        val context = context ?: return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "refreshNetworkState: refresh network state", null,
                "NetWorkCallbackImpl.kt", "refreshNetworkState\$app_release", 242)
        try {
            // Unregistering first lets requestNetwork below register the same callback object
            // again. If it was never registered, the platform throws and the error is only logged.
            getConnectivityManager()?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "unregisterNetworkCallback failed", e,
                    "NetWorkCallbackImpl.kt", "refreshNetworkState\$app_release", 248)
        }
        requestNetworkInfo()
        BaseSDKContext.post {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "refreshNetworkState: trigger onConnected callback, type=$networkType, mConnected=$connected",
                    null, "NetWorkCallbackImpl.kt", "invoke", 254)
            // connected is checked when the block runs, after requestNetworkInfo has refreshed it.
            if (connected) {
                listener?.onStop(networkType)
            } else {
                listener?.onStart(networkType)
            }
        }
        // Registration follows the post, and requestNetwork reads the network state once more
        // before registering.
        requestNetwork(context)
    }

    /**
     * Tries Wi-Fi first, then Ethernet, then cellular. A network with none of these transports
     * leaves networkType unchanged. For cellular, the subtype comes from the active network's
     * NetworkInfo rather than from the network passed in.
     */
    private fun updateType(network: Network) {
        getConnectivityManager()?.let { connectivityManager ->
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities == null) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "capabilities is null ", null,
                        "NetWorkCallbackImpl.kt", "updateType", 181)
                // This return leaves updateType itself, because let is inline.
                return
            }
            if (NetworkMonitor.hasTransport(capabilities, NetworkCapabilities.TRANSPORT_WIFI)) {
                networkType = 100
                LoggerHolder.log(6, LogTag.DEFAULT.name, "updateType: WIFI ", null,
                        "NetWorkCallbackImpl.kt", "updateType", 187)
                return
            }
            if (NetworkMonitor.hasTransport(capabilities, NetworkCapabilities.TRANSPORT_ETHERNET)) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "updateType: eth", null,
                        "NetWorkCallbackImpl.kt", "updateType", 190)
                networkType = 500
                return
            }
            if (NetworkMonitor.hasTransport(capabilities, NetworkCapabilities.TRANSPORT_CELLULAR)) {
                NetworkMonitor.getActiveNetInfo(connectivityManager)
                        ?.let { info ->
                            networkType = NetworkTypeResolver.resolve(
                                    NetworkMonitor.getSubtype(info), info.subtypeName
                            )
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "updateType: mobile type = ${getType()}", null,
                                    "NetWorkCallbackImpl.kt", "updateType", 197)
                        }
            }
        }
    }

    /**
     * 请求网络状态
     */
    fun requestNetworkInfo() {

        /**
         * 构造ConnectivityManager对象
         */
        LoggerHolder.log(6, LogTag.DEFAULT.name, "actively request network info", null,
                "NetWorkCallbackImpl.kt", "requestNetworkInfo", 31)
        // Uses BaseSDKContext's context rather than the field, so it works from init before any
        // start.
        val service = BaseSDKContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)
        try {
            val cm = service as ConnectivityManager
            /**
             * 获取网络连接的信息，有可能为空
             */
            connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The result is discarded; the call is made for its side effect on networkType.
                getTypeFromCapabilities(cm)
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                        "has_capability_internet: ${capabilities?.hasCapability(
                                NetworkCapabilities.NET_CAPABILITY_INTERNET
                        ) == true}", null, "NetWorkCallbackImpl.kt", "requestNetworkInfo", 41
                )
                // If capabilities exist, only INTERNET decides, not validation. If they are null,
                // NetworkInfo.isConnected decides. For example, capabilities without INTERNET give
                // false, and networkType then becomes 0.
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: run {
                    val isConnected = NetworkMonitor.getActiveNetInfo(cm)?.isConnected == true
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "active network isConnected: $isConnected", null,
                            "NetWorkCallbackImpl.kt", "requestNetworkInfo", 48)
                    isConnected
                }
            } else {
                // Below M, the older NetworkInfo path gives both the type and the flag.
                isNetworkConnected(cm)
            }
            // Clears any type set above whenever the network counts as disconnected.
            if (!connected) {
                networkType = 0
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "init network info: isConnected: $connected, type: $networkType",
                    null, "NetWorkCallbackImpl.kt", "requestNetworkInfo", 56)
        } catch (e: Exception) {
            // On an exception, such as a failed cast, the earlier connected and networkType values
            // are kept.
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "NetWorkCallbackImpl.kt", "requestNetworkInfo", 58)
        }
    }

    /**
     * 描述:  是否连接成功
     * @param cm ConnectivityManager
     * @return Boolean
     */
    private fun isNetworkConnected(cm: ConnectivityManager): Boolean {
        // Called only to refresh networkType; its return value is ignored.
        resolveNetworkType(cm)
        val networkInfo: NetworkInfo? = NetworkMonitor.getActiveNetInfo(cm)
        return networkInfo?.isConnected == true
    }

    /**
     * 描述:  获取网络的类型
     * @param cm ConnectivityManager
     * @return Int
     */
    private fun resolveNetworkType(cm: ConnectivityManager?): Int {
        // Example: TYPE_WIFI stores 100 and TYPE_ETHERNET stores 500. A connected mobile network
        // gets the resolver's code, and any other type that is not connected gets 0.
        val networkInfo: NetworkInfo? = cm?.let { cm1 ->
            NetworkMonitor.getActiveNetInfo(cm1)
        }
        if (networkInfo == null) {
            networkType = 0
            return 0
        }
        // 0：无网络，100：WIFI，500：以太网，其余由移动网络子类型决定
        var type = 0
        val baseType = NetworkMonitor.getType(networkInfo)
        when (baseType) {
            ConnectivityManager.TYPE_WIFI -> type = 100
            ConnectivityManager.TYPE_ETHERNET -> type = 500
            else -> {
                // Types other than Wi-Fi and Ethernet are resolved only when connected; otherwise
                // type stays 0.
                if (networkInfo.isConnected) {
                    type = NetworkTypeResolver.resolve(
                            NetworkMonitor.getSubtype(
                                    networkInfo
                            ), networkInfo.subtypeName
                    )
                }
            }
        }
        networkType = type
        return type
    }
}
