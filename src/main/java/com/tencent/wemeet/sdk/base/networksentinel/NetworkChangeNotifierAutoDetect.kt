/*
 * Tracks Android network connectivity and reports changes to a NetworkObserver, both as connection
 * type, subtype and cost changes and as per-network connect, losing and disconnect events. A
 * NetworkPolicy decides when the detector registers: at once, or only while the app has visible
 * activities. On API 24 and up, registration follows the default network through a
 * NetworkCallback; on older levels, or when that registration throws, it listens for the
 * connectivity broadcast instead. A separate callback follows all internet-capable networks,
 * including VPNs. Most callbacks hop onto the main thread, where networkState, the registered flag
 * and the VPN tracking are read and written, and each new state is compared with networkState to
 * pick which observer methods fire.
 */
package com.tencent.wemeet.sdk.base.networksentinel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.annotation.Keep

import com.tencent.qmethod.pandoraex.monitor.NetworkMonitor
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.sdk.base.app.AppStateListener
import com.tencent.wemeet.sdk.base.app.ApplicationStatus
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import permission.PermissionChecker

/**
 * The instance is its own broadcast receiver, so it is passed as the receiver when the code falls
 * back to broadcast tracking. The constructor reads the current state and starts the policy right
 * away, so a policy may register the detector from inside the constructor.
 */
@Keep
class NetworkChangeNotifierAutoDetect(
    private val observer: NetworkObserver,
    private val policy: NetworkPolicy,
) : BroadcastReceiver() {
    // Lifetime notes: UI thread-only for usages in this class.
    private var ignoreNextBroadcast = false
    /**
     * Set when registerNetworkCallback throws and never cleared. networkCallback is dropped at the
     * same moment, so later registrations skip per-network tracking.
     */
    private var registerNetworkCallbackFailed = false
    /**
     * True from a doRegister that passes the permission check until the next doUnregister. Posted
     * callbacks and broadcasts check it, so work queued before an unregister is dropped.
     */
    private var registered = false
    /**
     * The same handler is passed to both callback registrations, and isOnMainThread compares its
     * looper with the caller's looper.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) // for running tasks on the main thread
    private val connectivityManagerDelegate: ConnectivityManagerDelegate =
        ConnectivityManagerDelegate(BaseSDKContext.getContext())
    /**
     * Requires internet capability and removes NOT_VPN from the request, so AllNetworkCallback
     * sees VPN networks as well as physical ones.
     */
    private val networkRequest: NetworkRequest =
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()
    /**
     * This is the last state the observer was told about, and connectionTypeChangedTo diffs each
     * new state against it. updateCurrentNetworkState writes it without notifying, which moves the
     * baseline silently.
     */
    private var networkState: NetworkState = NetworkState.disconnected()
    /**
     * Becomes null for good if its registration throws.
     */
    private var networkCallback: AllNetworkCallback? = AllNetworkCallback()
    /**
     * Chosen by API level: DefaultNetworkCallback on API 26 and up, PreODefaultNetworkCallback on
     * API 24 and 25, and none below that. With none, doRegister listens for the connectivity
     * broadcast instead. doRegister also sets it to null when registering it throws, which gives
     * the same fallback.
     */
    private var defaultNetworkCallback: NetworkCallback? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DefaultNetworkCallback()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PreODefaultNetworkCallback()
        } else {
            null
        }
    /**
     * While false, doRegister skips the initial connectionTypeChanged call and the initial
     * onNetworksChanged list.
     */
    private var shouldSignalObserver = false

    /**
     * Property initializers above run before this block, so the callbacks, handler and delegate
     * already exist when policy.start calls register.
     */
    init {
        updateCurrentNetworkState()

        // The flag is false during start, so a registration done synchronously inside start does
        // not signal the observer from the constructor. That happens with ImmediatePolicy, or
        // ForegroundPolicy with a visible activity, on the main thread. If the constructor runs
        // off the main thread, register posts doRegister instead; it runs after the flag is back
        // to true and so does signal.
        this.shouldSignalObserver = false
        this.policy.start(this)
        this.shouldSignalObserver = true
    }

    /**
     * Observer for the connection type change.
     */
    interface NetworkObserver {
        /**
         * Observer methods are only invoked from main-thread paths in this class. Long handles
         * come from toNetId, and the ints are type, subtype and cost values from NetworkState or
         * the delegate.
         */
        fun onConnectionTypeChanged(newConnectionType: Int)
        fun onConnectionSubtypeChanged(newConnectionSubtype: Int)
        fun onConnectionCostChanged(newConnectionCost: Int)
        fun onNetworkConnected(networkHandle: Long, networkType: Int)
        fun onNetworkSoonToDisconnect(networkHandle: Long)
        fun onNetworkDisconnected(networkHandle: Long)
        fun onNetworksChanged(networkHandles: LongArray)
    }

    companion object {
        private const val TAG = "NCNAutoDetect"

        /**
         * On API 23 and up this uses Network.getNetworkHandle. Below that it parses
         * Network.toString() as a decimal integer, which throws NumberFormatException if the text
         * is not a number.
         */
        fun toNetId(network: Network): Long {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                network.networkHandle
            } else {
                Integer.parseInt(network.toString()).toLong()
            }
        }

        @JvmStatic
        fun networkToNetId(network: Network): Long {
            return toNetId(network)
        }
    }

    /**
     * Holds the detector between start and stop. Once stop clears it, registerDetector and
     * unregisterDetector from subclasses do nothing.
     */
    abstract class NetworkPolicy {
        private var detector: NetworkChangeNotifierAutoDetect? = null

        /**
         * onStop runs before detector is cleared, so a subclass can still unregister the detector
         * from inside it.
         */
        fun stop() {
            onStop()
            detector = null
        }

        /**
         * detector is set before onStart, so a subclass can register from inside onStart.
         */
        fun start(detector: NetworkChangeNotifierAutoDetect) {
            this.detector = detector
            onStart()
        }

        protected fun registerDetector() {
            detector?.register()
        }

        protected fun unregisterDetector() {
            detector?.unregister()
        }

        protected abstract fun onStop()

        protected abstract fun onStart()

        /**
         * Keeps the detector registered for the whole span from start to stop, whatever the app
         * state.
         */
        class ImmediatePolicy : NetworkPolicy() {
            override fun onStop() {
                unregisterDetector()
            }

            override fun onStart() {
                registerDetector()
            }
        }

        /**
         * Registers while the app is in the foreground and unregisters when it goes to the
         * background, driven by AppStateListener callbacks.
         */
        class ForegroundPolicy : NetworkPolicy(), AppStateListener {
            private var listening = false

            override fun onForegroundChanged(foreground: Boolean) {
                if (foreground) {
                    registerDetector()
                } else {
                    unregisterDetector()
                }
            }

            /**
             * Only the first call does any work: listening is set here and nowhere else, so every
             * later call returns at once.
             */
            override fun onStop() {
                if (listening) {
                    return
                }
                listening = true
                ApplicationStatus.unregisterApplicationStateListener(this)
                unregisterDetector()
            }

            /**
             * Registers at once only if an activity is visible now. Later transitions arrive
             * through onForegroundChanged.
             */
            override fun onStart() {
                ApplicationStatus.registerApplicationStateListener(this)
                if (ApplicationStatus.hasVisibleActivities()) {
                    registerDetector()
                }
            }
        }
    }

    /**
     * Follows every network matching networkRequest and reports per-network events. While a VPN is
     * in place, events for other networks are ignored, so the observer sees the VPN as the only
     * network.
     */
    private inner class AllNetworkCallback : NetworkCallback() {
        /**
         * A VPN network in place is reported as the default network; other networks are ignored
         * while it is in place. When the VPN is lost, the remaining networks are reported again.
         */
        private var vpnInPlace: Network? = null // LOCK: main thread

        /**
         * A network is ignored in three cases: a different VPN is in place, its capabilities are
         * unknown, or it is a VPN that the delegate reports as not accessible.
         */
        private fun shouldIgnore(network: Network, capabilities: NetworkCapabilities?): Boolean {
            return if (isVpnInPlaceOther(network)) {
                true
            } else if (capabilities == null) {
                true
            } else if (NetworkMonitor.hasTransport(capabilities, NetworkCapabilities.TRANSPORT_VPN) &&
                !connectivityManagerDelegate.isNetworkAccessible(network)
            ) {
                true
            } else {
                false
            }
        }

        private fun isVpnInPlaceOther(network: Network): Boolean {
            return vpnInPlace != null && vpnInPlace != network
        }

        /**
         * doRegister calls this before the callback is registered, so the first onAvailable events
         * are already filtered against an existing VPN.
         */
        fun initializeVpnInPlace() {
            // A single connected network that is a VPN is taken as the VPN in place.
            val networks = connectivityManagerDelegate.getAllNetworksFiltered(null)
            vpnInPlace = null
            // Example: if the only listed network is a VPN, it becomes vpnInPlace. If a VPN and a
            // Wi-Fi network are listed, vpnInPlace stays null.
            if (networks.size == 1) {
                val capabilities = connectivityManagerDelegate.getCapabilities(networks[0])
                if (capabilities != null && NetworkMonitor.hasTransport(capabilities, NetworkCapabilities.TRANSPORT_VPN)) {
                    vpnInPlace = networks[0]
                }
            }

            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "NCNAutoDetect initializeVpnInPlace: vpnInPlace=$vpnInPlace", null,
                "NetworkChangeNotifierAutoDetect.kt", "initializeVpnInPlace", 476
            )
        }

        override fun onAvailable(network: Network) {
            // Past shouldIgnore, capabilities are non-null, and vpnInPlace is either null or this
            // same network.
            runOnMainThread {
                val capabilities = connectivityManagerDelegate.getCapabilities(network)
                if (shouldIgnore(network, capabilities)) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "NCNAutoDetect allNetwork.onAvailable: ignored, network=$network,capabilities=$capabilities", null,
                        "NetworkChangeNotifierAutoDetect.kt", "onAvailable\$lambda\$5", 515
                    )
                    return@runOnMainThread
                }
                // True only for a VPN arriving while no VPN is in place; a repeated onAvailable
                // for the current VPN gives false because vpnInPlace equals network. Example: VPN
                // N arrives with vpnInPlace null. vpnInPlace becomes N, and the observer gets
                // onNetworkConnected, then a type change and a networks list holding only N's id.
                val makeVpnDefault = (capabilities?.let { NetworkMonitor.hasTransport(it, NetworkCapabilities.TRANSPORT_VPN) } ?: false
                        && (vpnInPlace == null || vpnInPlace != network))
                if (makeVpnDefault) {
                    vpnInPlace = network
                }
                val netId = toNetId(network)
                val type = connectivityManagerDelegate.getConnectionType(network)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "NCNAutoDetect allNetwork.onAvailable: netId=$netId,network=$network type=$type,makeVpnDefault =$makeVpnDefault, capabilities=$capabilities",
                    null, "NetworkChangeNotifierAutoDetect.kt", "onAvailable\$lambda\$5", 530
                )
                observer.onNetworkConnected(netId, type)
                if (makeVpnDefault) {
                    // The new VPN becomes the default and only reported network.
                    observer.onConnectionTypeChanged(type)
                    observer.onNetworksChanged(longArrayOf(netId))
                }
            }
        }

        /**
         * Each capability change that passes shouldIgnore re-reports the network as connected with
         * its current type. Nothing here checks whether anything actually changed.
         */
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            runOnMainThread {
                if (shouldIgnore(network, capabilities)) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "NCNAutoDetect allNetwork.onCapabilitiesChanged: ignored,network=$network,capabilities=$capabilities",
                        null, "NetworkChangeNotifierAutoDetect.kt", "onCapabilitiesChanged\$lambda\$8", 546
                    )
                    return@runOnMainThread
                }
                val netId = toNetId(network)
                val type = connectivityManagerDelegate.getConnectionType(network)
                observer.onNetworkConnected(netId, type)
            }
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties)
            toNetId(network)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            runOnMainThread {
                // Capabilities are looked up from the delegate, not passed in. maxMsToLive is only
                // logged.
                val capabilities = connectivityManagerDelegate.getCapabilities(network)
                if (shouldIgnore(network, capabilities)) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "NCNAutoDetect allNetwork.onLosing: ignored,network=$network,,vpnInPlace=$vpnInPlace, capabilities=$capabilities",
                        null, "NetworkChangeNotifierAutoDetect.kt", "onLosing\$lambda\$12", 566
                    )
                    return@runOnMainThread
                }
                val netId = toNetId(network)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "NCNAutoDetect allNetwork.onLosing: network = $network, netId=$netId, maxMs=$maxMsToLive", null,
                    "NetworkChangeNotifierAutoDetect.kt", "onLosing\$lambda\$12", 571
                )
                observer.onNetworkSoonToDisconnect(netId)
            }
        }

        override fun onLost(network: Network) {
            runOnMainThread {
                // Only isVpnInPlaceOther is checked here, with no capabilities lookup, so any lost
                // network is reported unless a different VPN is in place.
                if (isVpnInPlaceOther(network)) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "NCNAutoDetect allNetwork.onLost network:$network: ignored vpnInPlace=$vpnInPlace", null,
                        "NetworkChangeNotifierAutoDetect.kt", "onLost\$lambda\$15", 579
                    )
                    return@runOnMainThread
                }
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "NCNAutoDetect allNetwork.onLost: network=${network},netId=${toNetId(network)}", null,
                    "NetworkChangeNotifierAutoDetect.kt", "onLost\$lambda\$15", 583
                )
                // Captured before vpnInPlace is cleared, so the code below knows this loss was the
                // VPN itself.
                val wasVpnInPlace = vpnInPlace != null && vpnInPlace == network
                if (wasVpnInPlace) {
                    vpnInPlace = null
                }
                observer.onNetworkDisconnected(toNetId(network))
                if (wasVpnInPlace) {
                    // Report the networks that were hidden behind the VPN.
                    for (otherNetwork in connectivityManagerDelegate.getAllNetworksFiltered(network)) {
                        // These calls run synchronously, since this code is already on the main
                        // thread. With vpnInPlace now null, the other networks are no longer
                        // ignored as hidden behind the VPN.
                        onAvailable(otherNetwork)
                    }
                    // networkState is refreshed without diffing and its type is then sent
                    // directly. connectionTypeChangedTo would find no change against the refreshed
                    // baseline.
                    updateCurrentNetworkState()
                    observer.onConnectionTypeChanged(networkState.getConnectionType())
                }
            }
        }
    }

    /**
     * Follows the default network on API 26 and up. Each onAvailable clears the cached
     * capabilities and link properties. A state is reported only once both have arrived again, and
     * then on every later change of either one.
     */
    private inner class DefaultNetworkCallback : NetworkCallback() {
        private var linkProperties: LinkProperties? = null
        private var capabilities: NetworkCapabilities? = null // LOCK: main thread

        override fun onAvailable(network: Network) {
            runOnMainThread {
                linkProperties = null
                capabilities = null
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "NCNAutoDetect DefaultNetworkCallback onAvailable: $network", null,
                    "NetworkChangeNotifierAutoDetect.kt", "onAvailable\$lambda\$1", 297
                )
            }
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            runOnMainThread {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "NCNAutoDetect DefaultNetworkCallback onCapabilitiesChanged, network=$network, capabilities=$capabilities",
                    null, "NetworkChangeNotifierAutoDetect.kt", "onCapabilitiesChanged\$lambda\$7", 331
                )
                // Example: onAvailable, then onCapabilitiesChanged while link properties are still
                // null, reports nothing. The following onLinkPropertiesChanged builds a state from
                // both values and diffs it.
                this.capabilities = capabilities
                if (linkProperties != null) {
                    connectionTypeChangedTo(getNetworkState(network), "defaultNetwork.onCapabilitiesChanged")
                }
            }
        }

        override fun onLinkPropertiesChanged(network: Network, lp: LinkProperties) {
            runOnMainThread {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "NCNAutoDetect DefaultNetworkCallback onLinkPropertiesChanged: network=$network lp=$lp", null,
                    "NetworkChangeNotifierAutoDetect.kt", "onLinkPropertiesChanged\$lambda\$5", 316
                )
                linkProperties = lp
                if (capabilities != null) {
                    connectionTypeChangedTo(getNetworkState(network), "defaultNetwork.onLinkPropertiesChanged")
                }
            }
        }

        override fun onLost(network: Network) {
            runOnMainThread {
                linkProperties = null
                capabilities = null
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "NCNAutoDetect DefaultNetworkCallback onLost: $network", null,
                    "NetworkChangeNotifierAutoDetect.kt", "onLost\$lambda\$3", 308
                )
                // Reports disconnected at once. If a new default network follows, its onAvailable
                // and detail callbacks rebuild the state.
                connectionTypeChangedTo(NetworkState.disconnected(), "defaultNetwork.onLost")
            }
        }

        private fun getNetworkState(network: Network): NetworkState {
            // Builds the state through the delegate from both cached values. If either is missing,
            // it logs and returns disconnected.
            return if (linkProperties != null && capabilities != null) {
                connectivityManagerDelegate.createNetworkState(
                    network, capabilities!!, linkProperties!!
                )
            } else {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "NCNAutoDetect getNetworkState failed", null,
                    "NetworkChangeNotifierAutoDetect.kt", "getNetworkState", 351
                )
                NetworkState.disconnected()
            }
        }
    }

    /**
     * Follows the default network on API 24 and 25. Unlike DefaultNetworkCallback, it reports on
     * every callback and uses the delegate's active network state while the details are
     * incomplete.
     */
    private inner class PreODefaultNetworkCallback : NetworkCallback() {
        private var capabilities: NetworkCapabilities? = null
        private var linkProperties: LinkProperties? = null

        override fun onAvailable(network: Network) {
            runOnMainThread {
                capabilities = null
                linkProperties = null
                val networkState = connectivityManagerDelegate.getNetworkState()
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "NCNAutoDetect PreODefaultNetworkCallback onAvailable: network=$network, state=$networkState", null,
                    "NetworkChangeNotifierAutoDetect.kt", "onAvailable\$lambda\$1", 384
                )
                // A connection type other than 6 is reported as is. For 6, a connected state with
                // type and subtype -1 and empty strings is reported instead, and the reason marks
                // it unknown.
                if (networkState.getConnectionType() != 6) {
                    connectionTypeChangedTo(networkState, "preODefaultNetwork.onAvailable")
                } else {
                    connectionTypeChangedTo(
                        NetworkState(
                            true,
                            -1, -1, false, "", false, ""
                        ),
                        "preODefaultNetwork.onAvailable(unknown)"
                    )
                }
            }
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            runOnMainThread {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "NCNAutoDetect PreODefaultNetworkCallback onCapabilitiesChanged: network=$network, capabilities=$capabilities",
                    null, "NetworkChangeNotifierAutoDetect.kt", "onCapabilitiesChanged\$lambda\$5", 416
                )
                this.capabilities = capabilities
                // Reported even when link properties are still missing; getNetworkState then falls
                // back to the active network state.
                connectionTypeChangedTo(getNetworkState(network), "preODefaultNetwork.onCapabilitiesChanged")
            }
        }

        override fun onLinkPropertiesChanged(network: Network, lp: LinkProperties) {
            runOnMainThread {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "NCNAutoDetect PreODefaultNetworkCallback onLinkPropertiesChanged: lp=$lp",
                    null, "NetworkChangeNotifierAutoDetect.kt", "onLinkPropertiesChanged\$lambda\$7", 428
                )
                linkProperties = lp
                connectionTypeChangedTo(getNetworkState(network), "preODefaultNetwork.onLinkPropertiesChanged")
            }
        }

        override fun onLost(network: Network) {
            runOnMainThread {
                linkProperties = null
                capabilities = null
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "NCNAutoDetect PreODefaultNetworkCallback onLost: $network", null,
                    "NetworkChangeNotifierAutoDetect.kt", "onLost\$lambda\$3", 409
                )
                connectionTypeChangedTo(NetworkState.disconnected(), "preODefaultNetwork.onLost")
            }
        }

        private fun getNetworkState(network: Network): NetworkState {
            return if (capabilities != null && linkProperties != null) {
                connectivityManagerDelegate.createNetworkState(
                    network, capabilities!!, linkProperties!!
                )
            } else {
                // Until both are known, fall back to the active network state.
                connectivityManagerDelegate.getNetworkState()
            }
        }
    }

    fun destroy() {
        // The policy is stopped first, which clears its detector, so its later register or
        // unregister requests do nothing. doUnregister then runs directly on the calling thread,
        // without the main-thread hop that unregister applies.
        policy.stop()
        doUnregister()
    }

    /**
     * Alerts all observers of a connection change.
     */
    private fun connectionTypeChanged(reason: String) {
        // Reads a fresh state from the delegate instead of using callback data. It serves
        // broadcasts and registration.
        val newNetworkState = connectivityManagerDelegate.getNetworkState()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "NCNAutoDetect connectionTypeChanged($reason)：$newNetworkState", null,
            "NetworkChangeNotifierAutoDetect.kt", "connectionTypeChanged", 655
        )
        connectionTypeChangedTo(newNetworkState, reason)
    }

    private fun connectionTypeChangedTo(newState: NetworkState, reason: String) {
        // The new state is stored before any observer call, and up to three signals are decided
        // independently. Example: with the same type, identifier and subtype, private DNS turning
        // on fires only onConnectionTypeChanged. A type switch at equal cost fires the type and
        // subtype signals but not the cost signal.
        val prevState = networkState
        networkState = newState
        if (newState.getConnectionType() != prevState.getConnectionType() ||
            newState.getNetworkIdentifier() != prevState.getNetworkIdentifier() ||
            newState.isPrivateDnsActive() != prevState.isPrivateDnsActive() ||
            newState.getPrivateDnsServerName() != prevState.getPrivateDnsServerName()) {
            observer.onConnectionTypeChanged(newState.getConnectionType())
        }
        if (newState.getConnectionType() != prevState.getConnectionType() ||
            newState.getConnectionSubtype() != prevState.getConnectionSubtype()) {
            observer.onConnectionSubtypeChanged(newState.getConnectionSubtype())
        }
        if (newState.getConnectionCost() != prevState.getConnectionCost()) {
            observer.onConnectionCostChanged(newState.getConnectionCost())
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Used when broadcast tracking is active. After a registration that returned non-null,
        // exactly one broadcast is skipped; later broadcasts refresh the state only while
        // registered.
        runOnMainThread {
            if (ignoreNextBroadcast) {
                ignoreNextBroadcast = false
                return@runOnMainThread
            }
            if (registered) {
                connectionTypeChanged("broadcast")
            }
        }
    }

    fun register() {
        // Can be called from any thread. Off the main thread the work is posted to the main looper
        // and runs later, so doRegister itself always runs on the main thread.
        if (isOnMainThread()) {
            doRegister()
        } else {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "NCNAutoDetect register from non-main thread", null,
                "NetworkChangeNotifierAutoDetect.kt", "register", 139
            )
            handler.post { doRegister() }
        }
    }

    private fun doRegister() {
        // A register while already registered only refreshes the state and signals any difference.
        if (registered) {
            connectionTypeChanged("re-register")
            return
        }

        // Without ACCESS_NETWORK_STATE nothing is registered and registered stays false, so a
        // later unregister returns at once.
        if (!PermissionChecker.hasPermission(BaseSDKContext.getContext(), "android.permission.ACCESS_NETWORK_STATE")) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "NCNAutoDetect permission denied: ACCESS_NETWORK_STATE", null,
                "NetworkChangeNotifierAutoDetect.kt", "doRegister", 164
            )
            return
        }
        try {
            // The state is refreshed before any callback is registered, so later diffs start from
            // the current network.
            if (shouldSignalObserver) {
                connectionTypeChanged("register")
            }
            defaultNetworkCallback?.let { defaultCallback ->
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        connectivityManagerDelegate.registerDefaultNetworkCallback(defaultCallback, handler)
                    } else {
                        defaultNetworkCallback = null
                    }
                } catch (e: Throwable) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "NCNAutoDetect registerDefaultNetworkCallback failed, fallback to broadcast",
                        e, "NetworkChangeNotifierAutoDetect.kt", "doRegister", 183
                    )
                    defaultNetworkCallback = null // fallback to broadcast tracking.
                }
            }
            if (defaultNetworkCallback == null) {
                val networkChangeFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                // Reached only when no default-network callback is in use. A non-null return sets
                // ignoreNextBroadcast, so the first broadcast after registering does not cause
                // another refresh.
                ignoreNextBroadcast = ReceiverMonitor.registerReceiver(BaseSDKContext.getContext(), this, networkChangeFilter) != null
            }
            // From here on, broadcasts and posted callbacks are processed, and doUnregister will
            // undo the registrations. It stays true even if the per-network callback below fails.
            registered = true
            networkCallback?.let { callback ->
                callback.initializeVpnInPlace()
                try {
                    connectivityManagerDelegate.registerNetworkCallback(networkRequest, callback, handler)
                } catch (e: Throwable) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "NCNAutoDetect registerNetworkCallback failed", e,
                        "NetworkChangeNotifierAutoDetect.kt", "doRegister", 206
                    )
                    registerNetworkCallbackFailed = true
                    networkCallback = null
                }
                // The initial network list goes out only when the callback registered and
                // signalling is on. Example: with Wi-Fi and cellular present, handles holds their
                // two net ids in the order the delegate returns them.
                if (!registerNetworkCallbackFailed && shouldSignalObserver) {
                    val networks: Array<Network> = connectivityManagerDelegate.getAllNetworksFiltered(null)
                    val handles = LongArray(networks.size)
                    for (i in handles.indices) {
                        handles[i] = toNetId(networks[i])
                    }
                    observer.onNetworksChanged(handles)
                }
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "NCNAutoDetect registered, currentType=${networkState.getConnectionType()},registerNetworkCallbackFailed= $registerNetworkCallbackFailed",
                null, "NetworkChangeNotifierAutoDetect.kt", "doRegister", 218
            )
        } catch (e: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "NCNAutoDetect register failed", e,
                "NetworkChangeNotifierAutoDetect.kt", "doRegister", 220
            )
        }
    }

    fun unregister() {
        // Mirrors register: runs directly on the main thread, otherwise posts doUnregister to it.
        if (isOnMainThread()) {
            doUnregister()
        } else {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "NCNAutoDetect unregister from non-main thread", null,
                "NetworkChangeNotifierAutoDetect.kt", "unregister", 151
            )
            handler.post { doUnregister() }
        }
    }

    private fun doUnregister() {
        if (!registered) {
            return
        }
        // Cleared before anything is unregistered, so callbacks already posted to the handler, and
        // any late broadcast, are dropped by their registered checks.
        registered = false
        try {
            networkCallback?.let { cb -> connectivityManagerDelegate.unregisterNetworkCallback(cb) }
            // A null defaultNetworkCallback means broadcast tracking was used, so the receiver is
            // unregistered instead. runCatching swallows any error from that call, so the success
            // log still follows.
            defaultNetworkCallback?.let { cb ->
                connectivityManagerDelegate.unregisterNetworkCallback(cb)
            } ?: runCatching {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "NCNAutoDetect unregisterReceiver", null,
                    "NetworkChangeNotifierAutoDetect.kt", "doUnregister", 235
                )
                ReceiverMonitor.unregisterReceiver(BaseSDKContext.getContext(), this)
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "NCNAutoDetect unregistered success", null,
                "NetworkChangeNotifierAutoDetect.kt", "doUnregister", 238
            )
        } catch (e: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "NCNAutoDetect unregister failed", e,
                "NetworkChangeNotifierAutoDetect.kt", "doUnregister", 240
            )
        }
    }

    /**
     * Returns the net id of the default network, or -1 if there is none.
     */
    val defaultNetId: Long
        get() {
            // Returns -1 when the delegate reports no default network.
            val network = connectivityManagerDelegate.getDefaultNetwork() ?: return -1L
            return toNetId(network)
        }

    /**
     * Returns the current network state.
     */
    val currentNetworkState: NetworkState
        get() = networkState

    /**
     * Returns the net id of every network, each followed by its connection type.
     */
    fun getNetworksAndTypes(): LongArray {
        // Entries are laid out flat as [id0, type0, id1, type1, ...], so the length is twice the
        // network count. Any exception yields an empty array instead.
        return try {
            val networks = connectivityManagerDelegate.getAllNetworksFiltered(null)
            val networksAndTypes = LongArray(networks.size * 2)
            var index = 0
            for (network in networks) {
                networksAndTypes[index++] = toNetId(network)
                networksAndTypes[index++] = connectivityManagerDelegate.getConnectionType(network).toLong()
            }
            networksAndTypes
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "NCNAutoDetect getNetworksAndTypes failed", e,
                "NetworkChangeNotifierAutoDetect.kt", "getNetworksAndTypes", 637
            )
            LongArray(0)
        }
    }

    fun updateCurrentNetworkState() {
        // Overwrites networkState without notifying. A caller that needs a signal sends it itself,
        // as AllNetworkCallback.onLost does.
        networkState = connectivityManagerDelegate.getNetworkState()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "NCNAutoDetect updateCurrentNetworkState: $networkState", null,
            "NetworkChangeNotifierAutoDetect.kt", "updateCurrentNetworkState", 613
        )
    }

    fun registerNetworkCallbackFailed(): Boolean {
        return registerNetworkCallbackFailed
    }

    private fun isOnMainThread(): Boolean {
        // Looper.myLooper() returns null on a thread without a looper, which compares as not main.
        return handler.looper == Looper.myLooper()
    }

    private fun runOnMainThread(runnable: Runnable) {
        // On the main thread the task runs at once, even while unregistered. Posted tasks check
        // registered when they run, so events arriving off-thread after doUnregister are
        // discarded.
        if (isOnMainThread()) {
            runnable.run()
        } else {
            handler.post(Runnable { if (registered) runnable.run() })
        }
    }
}
