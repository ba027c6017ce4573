/*
 * Keeps one process-wide record of the current connection type and cost, and relays network events
 * to native listeners registered as long handles. Callers must run init() before reading instance.
 * Turning auto-detection on builds a NetworkChangeNotifierAutoDetect wired to autoDetectObserver.
 * Its callbacks either store the new type or cost and then notify, or go straight to a notify
 * method. Each notify method calls its external function once per handle, in registration order.
 * Turning auto-detection off destroys the detector, and the getters then fall back to unknown, -1
 * or an empty array.
 */
package com.tencent.wemeet.sdk.base.networksentinel

import android.os.Handler
import android.os.Looper

import androidx.annotation.Keep

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Only reachable through the companion: the constructor is private, and instance returns the
 * object built by init().
 */
@Keep
class NetworkChangeNotifier private constructor() {

    companion object {
        private const val TAG = "NetworkChangeNotifier"

        /**
         * Null until init() runs, and nothing here resets it, so one object serves the whole
         * process.
         */
        private var sInstance: NetworkChangeNotifier? = null

        /**
         * Throws IllegalStateException rather than returning null, so any read before init() fails
         * at once.
         */
        val instance: NetworkChangeNotifier
            @JvmStatic get() = sInstance
                ?: throw IllegalStateException("NetworkChangeNotifier not initialized, call init() first")

        @JvmStatic
        fun init() {
            // Repeated init() calls keep the existing object and its registered handles; only the
            // log line repeats.
            if (sInstance == null) {
                sInstance = NetworkChangeNotifier()
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "NetworkChangeNotifier init", null,
                "NetworkChangeNotifier.kt", "init", 403)
        }

        /**
         * Each external function below takes one handle from nativeChangeNotifiers plus the event
         * data; being private, they are reached only through the notify methods.
         */
        @JvmStatic
        private external fun nativeNotifyConnectionCostChanged(
            nativeChangeNotifiers: Long,
            newConnectionCost: Int
        )

        @JvmStatic
        private external fun nativeNotifyConnectionSubtypeChanged(
            nativeChangeNotifiers: Long,
            newConnectionSubtype: Int
        )

        @JvmStatic
        private external fun nativeNotifyConnectionTypeChanged(
            nativeChangeNotifiers: Long, newConnectionType: Int, defaultNetId: Long
        )

        @JvmStatic
        private external fun nativeNotifyOfNetworkConnect(
            nativeChangeNotifiers: Long, netId: Long, connectionType: Int
        )

        @JvmStatic
        private external fun nativeNotifyOfNetworkDisconnect(nativeChangeNotifiers: Long, netId: Long)

        @JvmStatic
        private external fun nativeNotifyOfNetworkSoonToDisconnect(
            nativeChangeNotifiers: Long, netId: Long
        )

        @JvmStatic
        private external fun nativeNotifyPurgeActiveNetworkList(
            nativeChangeNotifiers: Long, activeNetIds: LongArray
        )
    }


    /**
     * Null while auto-detection is off; every getter that reads it has a fallback value for that
     * case.
     */
    private var autoDetector: NetworkChangeNotifierAutoDetect? = null

    /**
     * 当前的网络计费类型
     */
    var currentConnectionCost = ConnectionCost.CONNECTION_COST_UNKNOWN
        /**
         * Written only by updateCurrentConnectionCost, which also pushes the value to native
         * listeners.
         */
        private set

    /**
     * 当前网络类型，0 为未知，6 为无网络连接
     */
    var currentConnectionType = 0
        /**
         * Starts at 0, not 6, so isOnline reports true until a detector reports otherwise.
         */
        private set

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val connectionTypeObservers: ArrayList<ConnectionTypeObserver> = ArrayList()
    /**
     * Opaque native handles. Duplicates are allowed and each copy gets every event, while
     * removeNativeObserver drops a single matching entry.
     */
    private val nativeChangeNotifiers: ArrayList<Long> = ArrayList()

    /**
     * Bridges detector callbacks into this object. Type and cost changes go through the update
     * methods so the stored fields stay current. Subtype, connect, disconnect and purge events are
     * only logged and forwarded.
     */
    private val autoDetectObserver = object : NetworkChangeNotifierAutoDetect.NetworkObserver {

        private val logPrefix = "NetworkChangeNotifierObserver"
        override fun onConnectionTypeChanged(newConnectionType: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "$logPrefix auto detect connectionTypeChanged: $newConnectionType", null,
                "NetworkChangeNotifier.kt", "onConnectionTypeChanged", 335)
            // Stores the type before notifying, so isOnline already reflects it while native
            // listeners run.
            updateCurrentConnectionType(newConnectionType)
        }

        override fun onNetworkConnected(netId: Long, connectionType: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "$logPrefix auto detect networkConnect: netId=$netId, type=$connectionType", null,
                "NetworkChangeNotifier.kt", "onNetworkConnect", 350)
            notifyObserversOfNetworkConnect(netId, connectionType)
        }

        override fun onConnectionSubtypeChanged(connectionSubtype: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "$logPrefix auto detect connectionSubtypeChanged: $connectionSubtype", null,
                "NetworkChangeNotifier.kt", "onConnectionSubtypeChanged", 340)
            notifyObserversOfConnectionSubtypeChange(connectionSubtype)
        }

        override fun onConnectionCostChanged(connectionCost: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "$logPrefix auto detect connectionCostChanged: $connectionCost", null,
                "NetworkChangeNotifier.kt", "onConnectionCostChanged", 345)
            updateCurrentConnectionCost(connectionCost)
        }

        override fun onNetworkSoonToDisconnect(netId: Long) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "$logPrefix auto detect networkSoonToDisconnect: netId=$netId", null,
                "NetworkChangeNotifier.kt", "onNetworkSoonToDisconnect", 355)
            notifyObserversOfNetworkSoonToDisconnect(netId)
        }

        override fun onNetworkDisconnected(netId: Long) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "$logPrefix auto detect networkDisconnect: netId=$netId", null,
                "NetworkChangeNotifier.kt", "onNetworkDisconnect", 360)
            notifyObserversOfNetworkDisconnect(netId)
        }

        override fun onNetworksChanged(activeNetIds: LongArray) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "$logPrefix auto detect purgeActiveNetworkList: count=${activeNetIds.size}", null,
                "NetworkChangeNotifier.kt", "purgeActiveNetworkList", 365)
            notifyObserversToPurgeActiveNetworkList(activeNetIds)
        }
    }

    /**
     * 获取当前网络状态
     *
     * @param forceUpdateNetworkState 是否强制更新当前网络状态，默认不更新
     */
    fun getCurrentConnectionSubtype(forceUpdateNetworkState: Boolean = false): Int =
        autoDetector?.run {
            // With the flag set, the detector refreshes its state before the subtype is read;
            // otherwise the cached state is used. With no detector the block yields null and
            // SUBTYPE_UNKNOWN is returned.
            if (forceUpdateNetworkState) updateCurrentNetworkState()
            currentNetworkState.getConnectionSubtype()
        }
            ?: ConnectionSubtype.SUBTYPE_UNKNOWN

    /**
     * 获取当前默认的网络Id
     *
     * @return 未开启网络自动检测时返回-1
     */
    fun getCurrentDefaultNetId(): Long = autoDetector?.defaultNetId ?: -1L

    /**
     * 获取当前所有可用的网络id及该网络的类型
     *
     * @return LongArray 可用网络id及该网络对应类型
     */
    fun getCurrentNetworksAndTypes(): LongArray = autoDetector?.getNetworksAndTypes() ?: LongArray(0)

    /**
     * 判断网络是否可用，仅判断当前连接类型
     *
     * @return false,当前无可用网络，true，当前网络可用
     */
    fun isOnline(): Boolean = currentConnectionType != 6

    /**
     * Runs on every cost update, including the starting value sent when a detector is created.
     */
    internal fun notifyObserversOfConnectionCostChange(newCost: Int) {
        nativeChangeNotifiers.forEach { nativeObserver ->
            nativeNotifyConnectionCostChanged(nativeObserver, newCost)
        }
    }

    internal fun notifyObserversOfConnectionSubtypeChange(newSubtype: Int) {
        nativeChangeNotifiers.forEach { nativeChangeNotifier ->
            nativeNotifyConnectionSubtypeChanged(nativeChangeNotifier, newSubtype)
        }
    }

    /**
     * Reads the default network id at call time through getCurrentDefaultNetId, so it is -1
     * whenever no detector exists.
     */
    internal fun notifyObserversOfConnectionTypeChange(newConnectionType: Int) {
        notifyObserversOfConnectionTypeChange(newConnectionType, getCurrentDefaultNetId())
    }

    private fun notifyObserversOfConnectionTypeChange(newConnectionType: Int, defaultNetId: Long) {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "NetworkChangeNotifier connectionTypeChanged: ${ConnectionType.toName(newConnectionType)}, defaultNetId=$defaultNetId",
            null, "NetworkChangeNotifier.kt", "notifyObserversOfConnectionTypeChange", 255)

        // Every handle gets one call carrying the same type and default id.
        nativeChangeNotifiers.forEach { nativeObserver ->
            nativeNotifyConnectionTypeChanged(nativeObserver, newConnectionType, defaultNetId)
        }
        connectionTypeObservers.forEach {
            //to impl
        }
    }

    internal fun notifyObserversOfNetworkConnect(netId: Long, connectionType: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "NetworkChangeNotifier networkConnect: netId=$netId, type=$connectionType", null,
            "NetworkChangeNotifier.kt", "notifyObserversOfNetworkConnect\$app_release", 290)
        nativeChangeNotifiers.forEach { nativeObserver ->
            nativeNotifyOfNetworkConnect(nativeObserver, netId, connectionType)
        }
    }

    internal fun notifyObserversOfNetworkDisconnect(netId: Long) {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "NetworkChangeNotifier networkDisconnect: netId=$netId", null,
            "NetworkChangeNotifier.kt", "notifyObserversOfNetworkDisconnect\$app_release", 310)
        nativeChangeNotifiers.forEach { nativeObserver ->
            nativeNotifyOfNetworkDisconnect(nativeObserver, netId)
        }
    }

    internal fun notifyObserversOfNetworkSoonToDisconnect(netId: Long) {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "NetworkChangeNotifier networkSoonToDisconnect: netId=$netId", null,
            "NetworkChangeNotifier.kt", "notifyObserversOfNetworkSoonToDisconnect\$app_release", 300)
        nativeChangeNotifiers.forEach { nativeObserver ->
            nativeNotifyOfNetworkSoonToDisconnect(nativeObserver, netId)
        }
    }

    /**
     * An empty array is still forwarded to each listener.
     */
    internal fun notifyObserversToPurgeActiveNetworkList(activeNetIds: LongArray) {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "NetworkChangeNotifier purgeActiveNetworkList: count=${activeNetIds.size}", null,
            "NetworkChangeNotifier.kt", "notifyObserversToPurgeActiveNetworkList\$app_release", 320)
        nativeChangeNotifiers.forEach { nativeObserver ->
            nativeNotifyPurgeActiveNetworkList(nativeObserver, activeNetIds)
        }
    }

    /**
     * Also false when no detector exists, so a false result alone does not show that detection is
     * on.
     */
    fun registerNetworkCallbackFailed(): Boolean = autoDetector?.registerNetworkCallbackFailed()
        ?: false

    private fun forceConnectivityState(forceOnline: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "forceConnectivityState: $forceOnline", null,
            "NetworkChangeNotifier.kt", "forceConnectivityState", 374)
        disableAutoDetect()
        if (((currentConnectionType != 6)) != forceOnline) {
            updateCurrentConnectionType(if (forceOnline) 0 else 6)
            notifyObserversOfConnectionSubtypeChange(if (forceOnline) ConnectionSubtype.SUBTYPE_UNKNOWN else ConnectionSubtype.SUBTYPE_NONE)
        }
    }

    /**
     * Uses ImmediatePolicy; like every other enable path, it does nothing if a detector already
     * exists.
     */
    fun registerToReceiveNotificationsAlways() {
        setAutoDetectConnectivityStateInternal(
            true, NetworkChangeNotifierAutoDetect.NetworkPolicy.ImmediatePolicy()
        )
    }

    fun addConnectionTypeObserver(observer: ConnectionTypeObserver) {
        connectionTypeObservers.add(observer)
    }

    fun addNativeObserver(nativeObserver: Long) {
        nativeChangeNotifiers.add(nativeObserver)
    }

    fun removeConnectionTypeObserver(observer: ConnectionTypeObserver) {
        connectionTypeObservers.remove(observer)
    }

    fun removeNativeObserver(nativeObserver: Long) {
        nativeChangeNotifiers.remove(nativeObserver)
    }

    /**
     * true picks ForegroundPolicy. false passes a null policy, which is never read because the
     * internal method destroys the detector first.
     */
    fun setAutoDetectConnectivityState(shouldAutoDetect: Boolean) {
        setAutoDetectConnectivityStateInternal(
            shouldAutoDetect, if (shouldAutoDetect) NetworkChangeNotifierAutoDetect.NetworkPolicy.ForegroundPolicy() else null
        )
    }

    /**
     * 设置网络自动检测接口
     *
     * @param policy [NetworkChangeNotifierAutoDetect.NetworkPolicy] 网络自动检测监听的前后台策略
     * @param forceUpdateNetworkState 是否在设置后强制更新当前网络状态
     */
    fun setAutoDetectConnectivityState(
        policy: NetworkChangeNotifierAutoDetect.NetworkPolicy,
        forceUpdateNetworkState: Boolean = true
    ) {
        // Always enables; the given policy and flag take effect only when no detector exists yet.
        setAutoDetectConnectivityStateInternal(true, policy, forceUpdateNetworkState)
    }

    private fun setAutoDetectConnectivityStateInternal(
        shouldAutoDetect: Boolean,
        policy: NetworkChangeNotifierAutoDetect.NetworkPolicy?,
        forceUpdateNetworkState: Boolean = true
    ) {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "NetworkChangeNotifier setAutoDetectConnectivityState: $shouldAutoDetect,forceUpdateNetworkState: $forceUpdateNetworkState, policy:${policy?.javaClass?.simpleName}",
            null, "NetworkChangeNotifier.kt", "setAutoDetectConnectivityStateInternal", 165)
        // Disabling returns before the policy check, so a null policy is expected on this path.
        if (!shouldAutoDetect) {
            destroyAutoDetector()
            return
        }
        // Reached only when enabling without a policy; it is logged and ignored, and any existing
        // detector stays untouched.
        if (policy == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name,
                "setAutoDetectConnectivityState: policy is null,should not reach here", null,
                "NetworkChangeNotifier.kt", "setAutoDetectConnectivityStateInternal", 168)
            return
        }
        // An existing detector is kept: a new policy or a forced refresh is ignored here, so
        // switching policy needs disableAutoDetect first.
        if (autoDetector == null) {
            NetworkChangeNotifierAutoDetect(autoDetectObserver, policy).apply {
                // Assigned before the updates below because notifyObserversOfConnectionTypeChange
                // reads the default id through autoDetector; assigning it later would send -1.
                autoDetector = this
                if (forceUpdateNetworkState) updateCurrentNetworkState()
                // Seeds listeners with the starting type, cost and subtype, so they need not wait
                // for the first change callback.
                currentNetworkState.run {
                    updateCurrentConnectionType(getConnectionType())
                    updateCurrentConnectionCost(getConnectionCost())
                    notifyObserversOfConnectionSubtypeChange(getConnectionSubtype())
                }
            }
        }
    }

    /**
     * Same effect as destroyAutoDetector, plus a log line.
     */
    fun disableAutoDetect() = setAutoDetectConnectivityStateInternal(false, null)

    /**
     * Does nothing when no detector exists. The stored type and cost keep their last values
     * afterwards.
     */
    fun destroyAutoDetector() {
        autoDetector?.destroy()
        autoDetector = null
    }

    /**
     * Stores and notifies on every call without comparing to the old value, so a repeated cost
     * still reaches listeners.
     */
    private fun updateCurrentConnectionCost(newConnectionCost: Int) {
        currentConnectionCost = newConnectionCost
        notifyObserversOfConnectionCostChange(newConnectionCost)
    }

    /**
     * Like the cost update, this never compares with the old type; each call stores it and
     * notifies with the current default id.
     */
    private fun updateCurrentConnectionType(newConnectionType: Int) {
        currentConnectionType = newConnectionType
        notifyObserversOfConnectionTypeChange(newConnectionType)
    }

    /**
     * Declares no methods; added instances are only held in connectionTypeObservers.
     */
    interface ConnectionTypeObserver

}
