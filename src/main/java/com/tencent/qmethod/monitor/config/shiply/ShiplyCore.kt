/*
 * ShiplyCore builds a single RDelivery client from DeviceInfo properties and serves config reads
 * and pulls through it. init builds the client at once when DeviceInfo is initialized, or
 * registers InitListener, which builds it once a main-process state change arrives. getConfig and
 * getStringConfig read from the client and return null until it exists. updateNetworkConfig
 * requests two config ids and hands the results to ConfigFetchCallback, which flattens them into a
 * map for the caller's success lambda. RDeliveryLogger maps the client's log levels onto q_2
 * calls.
 */
package com.tencent.qmethod.monitor.config.shiply

import callback.RemoteDataCallback
import com.tencent.qmethod.monitor.base.PMonitorInitParam
import com.tencent.qmethod.monitor.config.ConfigManager
import com.tencent.qmethod.pandoraex.core.q_2
import com.tencent.rdelivery.RDeliverySetting
import com.tencent.rdelivery.data.RDeliveryData
import com.tencent.rdelivery.dependency.AbsLog
import com.tencent.rdelivery.dependencyimpl.MmkvStorage
import com.tencent.rdelivery.dependencyimpl.c_2
import com.tencent.rdelivery.net.BaseProto.DataRefreshMode
import app.monitor.AppConfigHolder
import listener.ProcessStateListener
import monitor.DeviceInfo
import org.json.JSONObject
import app.services.RDelivery
import app.services.ServiceHolder
import utils.ProcessUtils

object ShiplyCore {

    private var appId = "<SHIPLY_APP_ID>"
    private var appKey = "<SHIPLY_APP_KEY>"

    /**
     * This flag is set once rDelivery is created, so a repeated call returns without rebuilding
     * the setting or recreating rDelivery.
     */
    private var initialized = false

    /**
     * Stays null until RDelivery.create returns, so every reader checks it and returns null or
     * returns early instead of throwing.
     */
    private var rDelivery: RDelivery? = null

    private fun initRDelivery() {
        // Locking on the object makes the initialized check and the creation one step, so
        // concurrent calls from init and InitListener create at most one client.
        synchronized(this) {
            if (initialized) {
                return
            }

            val rDeliverySettingBuilder = RDeliverySetting.a_2()
                .apply {
                    E(appId)
                    F(appKey)

                    val deviceInfo = DeviceInfo
                    O(deviceInfo.getProperty(PMonitorInitParam.Property.APP_USER_ID))
                    N(deviceInfo.config().isDebug())
                    G(deviceInfo.config().context().packageName)
                    M(AppConfigHolder.instance.version)
                    K(deviceInfo.getProperty(PMonitorInitParam.Property.SYS_MODEL))
                    J(deviceInfo.getProperty(PMonitorInitParam.Property.SYS_BRAND))
                    D(deviceInfo.getProperty(PMonitorInitParam.Property.SYS_VERSION_INT))
                    L(deviceInfo.config().isDebug())
                    // Outside the main process only locally stored data is used
                    if (!ProcessUtils.isMainProcess(deviceInfo.config().context())) {
                        I(DataRefreshMode.FROM_LOCAL_STORAGE)
                    }
                    H(mapOf("packageName" to deviceInfo.config().context().packageName))
                }
            val rDeliverySetting = rDeliverySettingBuilder.a()

            val serviceHolder = ServiceHolder(
                c_2(DeviceInfo.config().context()),
                MmkvStorage.a_2(),
                com.tencent.rdelivery.dependencyimpl.a_2(),
                RDeliveryLogger()
            )
            // If create throws, initialized stays false and rDelivery stays null, so a later init
            // call retries the whole build.
            try {
                rDelivery = RDelivery.create(
                    DeviceInfo.config().context(),
                    rDeliverySetting,
                    serviceHolder,
                    null
                )
                initialized = true
                q_2.e("ShiplyCore", "shiply init success")
                // ConfigManager.D runs only after a successful create and still inside the lock; a
                // failed create never reaches it.
                ConfigManager.D()
            } catch (e: Exception) {
                q_2.d("ShiplyCore", "shiply init fail", e)
            }
        }
    }

    fun getConfig(key: String): JSONObject? {
        // Copying the field into a local val lets the null check smart-cast, because the mutable
        // object property cannot be smart-cast.
        val protectedDelivery = rDelivery
        return if (protectedDelivery != null) {
            protectedDelivery.getJsonConfig(key, null, true)
        } else {
            q_2.c("ShiplyCore", "shiply is not init for getConfig=$key")
            null
        }
    }

    fun getStringConfig(key: String): String? {
        val protectedDelivery = rDelivery
        return if (protectedDelivery != null) {
            protectedDelivery.getStringConfig(key, null, true)
        } else {
            q_2.c("ShiplyCore", "shiply is not init for getStringConfig=$key")
            null
        }
    }

    /**
     * If DeviceInfo is not ready yet, creation is deferred to InitListener, so calling init early
     * still yields a client once a main-process state is reported.
     */
    fun init() {
        if (DeviceInfo.isInitialized()) {
            initRDelivery()
        } else {
            DeviceInfo.addStateListener(InitListener())
        }
    }

    /**
     * In a non-main process, or before the client exists, this returns without calling success or
     * fail, so callers must not wait on either callback in those cases.
     */
    fun updateNetworkConfig(
        success: (config: Map<String, String>) -> Unit,
        fail: (reason: String) -> Unit = {},
    ) {
        if (!ProcessUtils.isMainProcess(DeviceInfo.config().context())) {
            q_2.e("ShiplyCore", "not main process, ignore pull config")
            return
        }
        if (rDelivery == null) {
            q_2.e("ShiplyCore", "not init, ignore pull config")
            return
        }
        // The first id embeds the app id from DeviceInfo; for example, an app id of 42 gives
        // "rightly-app_42". The second id is fixed.
        val configIds = listOf(
            "rightly-app_${DeviceInfo.config().appId()}",
            "rightly-constitution-android",
        )

        rDelivery?.requestMultiRemoteData(
            configIds,
            ConfigFetchCallback(
                fail,
                success,
            ),
        )
    }

    /**
     * Only a true isMainProcess triggers creation and false is ignored, so a process that depends
     * solely on this listener never creates the client.
     */
    private class InitListener : ProcessStateListener {
        override fun onStateChanged(isMainProcess: Boolean) {
            if (isMainProcess) {
                initRDelivery()
            }
        }
    }

    private class RDeliveryLogger : AbsLog() {
        /**
         * DEBUG and INFO both go to q_2.a, and ERROR and FATAL both go to q_2.c; any other level
         * is dropped.
         */
        override fun b(tag: String?, level: Level, message: String?) {
            when (level) {
                Level.DEBUG -> {
                    q_2.a(tag, message)
                }

                Level.INFO -> {
                    q_2.a(tag, message)
                }

                Level.WARN -> {
                    q_2.e(tag, message)
                }

                Level.ERROR -> {
                    q_2.c(tag, message)
                }

                Level.FATAL -> {
                    q_2.c(tag, message)
                }

                else -> {}
            }
        }

        /**
         * Uses the same level grouping as b, but with the variants that also take the throwable.
         */
        override fun c(tag: String?, level: Level, message: String?, throwable: Throwable?) {
            when (level) {
                Level.DEBUG -> {
                    q_2.b(tag, message, throwable)
                }

                Level.INFO -> {
                    q_2.b(tag, message, throwable)
                }

                Level.WARN -> {
                    q_2.f(tag, message, throwable)
                }

                Level.ERROR -> {
                    q_2.d(tag, message, throwable)
                }

                Level.FATAL -> {
                    q_2.d(tag, message, throwable)
                }

                else -> {}
            }
        }
    }

    private class ConfigFetchCallback(
        private val fail: (reason: String) -> Unit,
        private val success: (config: Map<String, String>) -> Unit,
    ) : RemoteDataCallback {
        override fun onSuccess(config: List<RDeliveryData>?) {
            if (DeviceInfo.config().isDebug()) {
                config?.forEach {
                    q_2.a("ShiplyCore", "onSuccess data: $it")
                }
            }
            // The linked map keeps the order of the returned list. Entries whose b() is null are
            // skipped, and a repeated g() key keeps the later value: (a, 1) then (a, 2) gives
            // {a=2}. A null list yields an empty map.
            val result = linkedMapOf<String, String>()
            config?.forEach {
                if (it.b() != null) {
                    result[it.g()] = it.b()!!
                }
            }
            success(result)
        }

        override fun onFail(reason: String) {
            q_2.c("ShiplyCore", "requestMultiRemoteData fail: $reason")
            // Only this exact reason string is turned into success with an empty map; any other
            // reason, including a differently worded empty result, goes to fail.
            when (reason) {
                // An empty result counts as a successful fetch without data
                "config result empty" -> {
                    onSuccess(null)
                }

                else -> {
                    fail(reason)
                }
            }
        }
    }
}
