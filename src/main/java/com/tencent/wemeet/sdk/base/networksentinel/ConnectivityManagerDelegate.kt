/*
 * Wraps Android's ConnectivityManager to find the default network, describe it as a NetworkState
 * and register or remove network callbacks. Every query goes through one nullable manager taken
 * from the context. Most queries return null, an empty array or a disconnected state instead of
 * throwing when the manager is missing or a platform call fails, but the two register methods
 * throw. getNetworkState chains getDefaultNetwork, capabilities, getNetworkInfo and link
 * properties, while createNetworkState builds a state from capabilities and link properties passed
 * in. VPNs are special-cased throughout: getNetworkInfo swaps a VPN's info for the active
 * network's, and that lookup falls back to selectBestNetwork, which skips VPNs.
 */
package com.tencent.wemeet.sdk.base.networksentinel

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import com.tencent.qmethod.pandoraex.monitor.NetworkMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.net.Socket

/**
 * ConnectivityManager 的代理类，封装网络状态查询与网络回调的注册。
 */
open class ConnectivityManagerDelegate(context: Context?) {
    companion object {
        private const val TAG = "ConnectivityManagerDelegate"
    }

    /**
     * Null when the context is null or the lookup does not return a ConnectivityManager. Most
     * queries then fall back to their empty result.
     */
    private val connectivityManager: ConnectivityManager? =
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    open fun getConnectionType(network: Network): Int {
        val info = getNetworkInfo(network)
        // Missing or unconnected info yields 6. Otherwise ConnectionType.convertFromNetworkType
        // maps the type and subtype. Because getNetworkInfo is used, a VPN reports the active
        // network's type.
        return if (info == null || !info.isConnected) {
            6
        } else ConnectionType.convertFromNetworkType(
            NetworkMonitor.getType(info),
            NetworkMonitor.getSubtype(info)
        )
    }

    /**
     * Prefers activeNetwork on API 23 and later. Otherwise, or when that is null, it scans the
     * filtered networks for a connected one whose raw type equals the active info's type or is
     * VPN.
     */
    open fun getDefaultNetwork(): Network? {
        val manager: ConnectivityManager = connectivityManager ?: return null
        try {
            val configuredDefaultNetwork: Network? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                manager.activeNetwork
            } else {
                null
            }
            if (configuredDefaultNetwork != null) {
                return configuredDefaultNetwork
            }
            // activeNetworkInfo may already have fallen back to selectBestNetwork. If it is still
            // null, the comparison below is against null, so only VPN-typed networks can match.
            val defaultNetworkInfo = activeNetworkInfo
            if (defaultNetworkInfo == null) {
                LoggerHolder.log(
                    4, LogTag.DEFAULT.name, "$TAG getActiveNetworkInfo failed", null,
                    "ConnectivityManagerDelegate.kt", "getDefaultNetwork", 425
                )
            }
            var defaultNetwork: Network? = null
            // Passing null excludes no network by identity, but only internet-capable networks are
            // kept, and an accessible VPN comes back alone.
            for (network: Network in getAllNetworksFiltered(null)) {
                val info: NetworkInfo = getRawNetworkInfo(network) ?: continue
                if (NetworkMonitor.getType(info) == defaultNetworkInfo?.let { NetworkMonitor.getType(it) }
                    || NetworkMonitor.getType(info) == ConnectivityManager.TYPE_VPN
                ) {
                    if (info.isConnected) {
                        // Later matches overwrite earlier ones, so if Wi-Fi and a VPN both match,
                        // the one later in the array is returned.
                        if (defaultNetwork != null) {
                            LoggerHolder.log(
                                3, LogTag.DEFAULT.name, "$TAG multiple connected networks with same type", null,
                                "ConnectivityManagerDelegate.kt", "getDefaultNetwork", 438
                            )
                        }
                        defaultNetwork = network
                    }
                }
            }
            return defaultNetwork
        } catch (e: Exception) {
            // Any exception, including one from platform calls or the activeNetworkInfo fallback,
            // is logged and becomes null.
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "$TAG getDefaultNetwork failed", e,
                "ConnectivityManagerDelegate.kt", "getDefaultNetwork", 446
            )
        }
        return null
    }

    /**
     * Returns the networks with internet capability, excluding |curNetwork|.
     * An accessible VPN network is returned alone.
     * @return non-null (but possibly empty) array of networks.
     */
    internal fun getAllNetworksFiltered(curNetwork: Network?): Array<Network> {
        try {
            val networks = getAllNetworksOrEmpty()
            val possibleNetworks = java.util.ArrayList<Network>()
            for (network in networks) {
                // A network equal to curNetwork is skipped, so passing the current network yields
                // only the others.
                if (network == curNetwork) {
                    continue
                }
                // Networks the platform no longer knows (null capabilities) or without the
                // internet capability are dropped.
                val capabilities: NetworkCapabilities = getCapabilities(network) ?: continue
                if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    continue
                }
                if (NetworkMonitor.hasTransport(
                        capabilities,
                        NetworkCapabilities.TRANSPORT_VPN
                    )
                ) {
                    // VPN 网络可绑定 socket 时直接使用
                    if (isNetworkAccessible(network)) {
                        // Returning here discards networks already collected. For example, [wifi,
                        // vpn] becomes [vpn], and the first accessible VPN wins.
                        return arrayOf(network)
                    } else {
                        LoggerHolder.log(
                            4, LogTag.DEFAULT.name, "$TAG vpn not accessible:$network,capabilities:$capabilities", null,
                            "ConnectivityManagerDelegate.kt", "getAllNetworksFiltered\$app_release", 395
                        )
                        // An inaccessible VPN is dropped, while the non-VPN networks stay
                        // candidates.
                        continue
                    }
                }
                possibleNetworks.add(network)
            }
            return possibleNetworks.toTypedArray<Network>()
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "$TAG getAllNetworksFiltered failed", e,
                "ConnectivityManagerDelegate.kt", "getAllNetworksFiltered\$app_release", 403
            )
        }
        // Reached only after an exception, and the empty array keeps the non-null contract.
        return emptyArray<Network>()
    }

    /**
     * Accessible means only that bindSocket succeeded on an unconnected socket, and no traffic is
     * sent. finally closes the socket on both paths, ignoring close errors, before true is
     * returned.
     */
    open fun isNetworkAccessible(network: Network): Boolean {
        val socket: Socket = Socket()
        try {
            // 绑定socket到具体的网络
            network.bindSocket(socket)
        } catch (e: Exception) {
            return false
        } finally {
            runCatching { socket.close() }
        }
        return true
    }

    /**
     * Returns connection capabilities of the given |network|. If the |network| is unknown,
     * `null` is returned.
     */
    open fun getCapabilities(network: Network): NetworkCapabilities? {
        // Holds the retry's result and stays null if the retry also throws. A successful first
        // call returns directly.
        var networkCapabilities: NetworkCapabilities? = null
        try {
            return connectivityManager?.getNetworkCapabilities(network)
        } catch (e: SecurityException) {
            // Retry once on SecurityException.
            try {
                networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
            } catch (e2: SecurityException) {
            }
        }
        return networkCapabilities
    }

    /**
     * A null manager, or any exception from allNetworks, gives an empty array, so callers can
     * iterate without checks.
     */
    private fun getAllNetworksOrEmpty(): Array<Network> {
        return if (connectivityManager == null) {
            emptyArray()
        } else try {
            connectivityManager.allNetworks
        } catch (e: java.lang.Exception) {
            emptyArray()
        }
    }

    /**
     * Each lookup (manager, default network, capabilities, info) must succeed in that order, or a
     * disconnected state is returned. Link properties are optional.
     */
    open fun getNetworkState(): NetworkState {
        val cm = connectivityManager ?: run {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "$TAG getNetworkState: no connectivity manager", null,
                "ConnectivityManagerDelegate.kt", "getNetworkState", 40
            )
            return NetworkState.disconnected()
        }
        return try {
            val network = getDefaultNetwork() ?: run {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "$TAG getNetworkState: no default network", null,
                    "ConnectivityManagerDelegate.kt", "getNetworkState", 45
                )
                return NetworkState.disconnected()
            }

            // Read straight from the manager, without the SecurityException retry that
            // getCapabilities adds. A throw here lands in the catch below.
            val capabilities = cm.getNetworkCapabilities(network) ?: run {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "$TAG getNetworkState: no capabilities", null,
                    "ConnectivityManagerDelegate.kt", "getNetworkState", 49
                )
                return NetworkState.disconnected()
            }

            // Through getNetworkInfo, so for a VPN default network the type and subtype come from
            // the active network info rather than the VPN itself.
            val info = getNetworkInfo(network) ?: run {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "$TAG getNetworkState: no network info", null,
                    "ConnectivityManagerDelegate.kt", "getNetworkState", 55
                )
                return NetworkState.disconnected()
            }

            // May be null. The private DNS fields then become false and an empty name.
            val linkProperties = cm.getLinkProperties(network)

            // connected is true only once every lookup above has succeeded. isMetered is true when
            // NOT_METERED is absent. Private DNS is read only on API 28 and later.
            NetworkState(
                connected = true,
                type = NetworkMonitor.getType(info),
                subtype = NetworkMonitor.getSubtype(info),
                isMetered = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                networkIdentifier = "${NetworkChangeNotifierAutoDetect.networkToNetId(network)}",
                isPrivateDnsActive = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && linkProperties?.isPrivateDnsActive ?: false,
                privateDnsServerName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) linkProperties?.privateDnsServerName ?: "" else "",
            )
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "$TAG getNetworkState failed", e,
                "ConnectivityManagerDelegate.kt", "getNetworkState", 90
            )
            NetworkState.disconnected()
        }
    }

    /**
     * Classifies by the first matching transport, in the order Wi-Fi or Wi-Fi Aware, cellular,
     * ethernet, Bluetooth, VPN. A network with both Wi-Fi and VPN transports is therefore reported
     * as Wi-Fi. Subtype stays -1 except for cellular and VPN.
     */
    fun createNetworkState(network: Network, capabilities: NetworkCapabilities, linkProperties: LinkProperties): NetworkState {
        val type: Int
        val subtype: Int
        when {
            NetworkMonitor.hasTransport(capabilities, NetworkCapabilities.TRANSPORT_WIFI)
                    || NetworkMonitor.hasTransport(capabilities, NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> {
                type = ConnectivityManager.TYPE_WIFI
                subtype = -1
            }

            NetworkMonitor.hasTransport(capabilities, NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                type = ConnectivityManager.TYPE_MOBILE
                // The cellular subtype needs NetworkInfo. If that is missing, the state is still
                // connected with subtype -1.
                subtype = getNetworkInfo(network)?.let { NetworkMonitor.getSubtype(it) } ?: -1
            }

            NetworkMonitor.hasTransport(capabilities, NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                type = ConnectivityManager.TYPE_ETHERNET
                subtype = -1
            }

            NetworkMonitor.hasTransport(capabilities, NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                type = ConnectivityManager.TYPE_BLUETOOTH
                subtype = -1
            }

            NetworkMonitor.hasTransport(capabilities, NetworkCapabilities.TRANSPORT_VPN) -> {
                // A VPN takes its type and subtype from getNetworkInfo, which substitutes the
                // active network's info. Without any info, the whole result is disconnected even
                // though a network was given.
                val underlyingInfo = getNetworkInfo(network) ?: run {
                    LoggerHolder.log(
                        4, LogTag.DEFAULT.name, "$TAG getUnderlyingNetworkInfo failed", null,
                        "ConnectivityManagerDelegate.kt", "getNetworkState", 187
                    )
                    return NetworkState.disconnected()
                }

                type = NetworkMonitor.getType(underlyingInfo)
                subtype = NetworkMonitor.getSubtype(underlyingInfo)
            }

            else -> {
                // Unrecognised transports still produce a connected state, with type and subtype
                // -1.
                type = -1
                subtype = -1
            }
        }

        // Same metered and private DNS derivation as getNetworkState, but linkProperties is
        // non-null here, so no null fallback is needed.
        return NetworkState(
            connected = true,
            type = type,
            subtype = subtype,
            isMetered = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
            networkIdentifier = "${NetworkChangeNotifierAutoDetect.networkToNetId(network)}",
            isPrivateDnsActive = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && linkProperties.isPrivateDnsActive,
            privateDnsServerName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) linkProperties.privateDnsServerName ?: "" else "",
        )
    }

    /**
     * Returns the info of the active network, or the info of the best available network
     * when there is no active network info.
     */
    private val activeNetworkInfo: NetworkInfo?
        get() {
            // Only when the manager reports no active info does selectBestNetwork pick a
            // replacement. The replacement's info may still be null.
            val result: NetworkInfo? = connectivityManager?.let { NetworkMonitor.getActiveNetInfo(it) }
            if (result != null) {
                return result
            }
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "$TAG activeNetworkInfo: activeNetworkInfo is null", null,
                "ConnectivityManagerDelegate.kt", "getActiveNetworkInfo", 249
            )
            val alternativeNetwork: Network? = selectBestNetwork()
            if (alternativeNetwork != null) {
                val info = getNetworkInfo(alternativeNetwork)
                LoggerHolder.log(
                    4, LogTag.DEFAULT.name,
                    "$TAG activeNetworkInfo: activeNetworkInfo is null, alternativeNetwork=($alternativeNetwork), info=$info",
                    null, "ConnectivityManagerDelegate.kt", "getActiveNetworkInfo", 252
                )
                // The chosen network was already checked as connected by selectBestNetwork. Its
                // info is returned as found, possibly null if it changed meanwhile.
                return info
            }
            return null
        }

    /**
     * Returns details about the network corresponding to |network|, or `null` if
     * details for |network| are unknown.
     */
    open fun getRawNetworkInfo(network: Network?): NetworkInfo? {
        // A NullPointerException is retried once, and a second one yields null. Other exceptions
        // propagate to the caller.
        return try {
            connectivityManager?.getNetworkInfo(network)
        } catch (e: NullPointerException) {
            // Retry once if getNetworkInfo() throws a NullPointerException.
            try {
                connectivityManager?.getNetworkInfo(network)
            } catch (e2: NullPointerException) {
                null
            }
        }
    }

    /**
     * Null raw info gives null. Callers such as getConnectionType then treat the network as not
     * connected.
     */
    open fun getNetworkInfo(network: Network): NetworkInfo? {
        val info: NetworkInfo = getRawNetworkInfo(network) ?: return null
        if (NetworkMonitor.getType(info) == ConnectivityManager.TYPE_VPN) {
            // For a VPN, use the active network info instead.
            return activeNetworkInfo
        }
        return info
    }

    /**
     * On API 26 and later, callbacks are posted to handler. Earlier versions use the overload
     * without a handler, so handler goes unused. With no manager this throws, unlike the query
     * methods.
     */
    open fun registerDefaultNetworkCallback(
        networkCallback: NetworkCallback,
        handler: Handler
    ) {
        val connectivityManager = connectivityManager
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback, handler)
            } else {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            }
        } else {
            throw RuntimeException("ConnectivityManager is null")
        }
    }

    /**
     * Same API split and null-manager RuntimeException as registerDefaultNetworkCallback.
     */
    open fun registerNetworkCallback(
        networkRequest: NetworkRequest,
        networkCallback: NetworkCallback,
        handler: Handler
    ) {
        val connectivityManager = connectivityManager
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback, handler)
            } else {
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            }
        } else {
            throw RuntimeException("ConnectivityManager is null")
        }
    }

    open fun unregisterNetworkCallback(networkCallback: NetworkCallback) {
        // Platform errors, such as unregistering a callback that is not registered, are logged
        // rather than thrown. A null manager does nothing.
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "$TAG unregisterNetworkCallback failed", e,
                "ConnectivityManagerDelegate.kt", "unregisterNetworkCallback", 368
            )
        }
    }

    /**
     * Ranks connected, internet-capable, non-VPN networks by transport: ethernet 1, Wi-Fi 2,
     * cellular 3, else 4. The lowest score wins.
     */
    private fun selectBestNetwork(): Network? {
        val cm = connectivityManager ?: run {
            return null
        }
        var bestNetwork: Network? = null
        var bestNetworkScore = Int.MAX_VALUE
        for (n in cm.allNetworks) {
            val caps = cm.getNetworkCapabilities(n) ?: continue
            if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) continue
            if (NetworkMonitor.hasTransport(caps, NetworkCapabilities.TRANSPORT_VPN)) continue
            val info = cm.getNetworkInfo(n) ?: continue
            if (!info.isConnected) continue
            val score = when {
                NetworkMonitor.hasTransport(caps, NetworkCapabilities.TRANSPORT_ETHERNET) -> 1
                NetworkMonitor.hasTransport(caps, NetworkCapabilities.TRANSPORT_WIFI) -> 2
                NetworkMonitor.hasTransport(caps, NetworkCapabilities.TRANSPORT_CELLULAR) -> 3
                else -> 4
            }
            // The strict comparison keeps the first network on ties. For example, cellular then
            // Wi-Fi gives Wi-Fi (2 < 3), and two Wi-Fi networks give the first.
            if (score < bestNetworkScore) {
                bestNetwork = n
                bestNetworkScore = score
            }
        }
        return bestNetwork
    }
}
