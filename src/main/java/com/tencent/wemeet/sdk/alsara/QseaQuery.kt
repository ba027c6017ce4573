/*
 * Bridges a native caller to the Qsea SDK over JNI. init configures a QseaSDK instance for an app
 * key, and fetch stores a native pointer, gets a Qsea either from the SDK's cached value or
 * through its async callback, and hands qsea16 and qsea36 back through the external onResult.
 * After delivery the pointer is released through onDispose and both pointer and SDK instance are
 * cleared, so init must run again before the next fetch.
 */
package com.tencent.wemeet.sdk.alsara

import androidx.annotation.Keep
import com.ola.qsea.sdk.IQseaSDK
import com.ola.qsea.sdk.Qsea
import com.ola.qsea.sdk.QseaSDK
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.channel.AppChannelInfo
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.jvm.JvmStatic

@Keep
abstract class QseaQuery protected constructor() {

    /**
     * Implemented natively; receives the pointer given to fetch together with the two result
     * strings.
     */
    protected external fun onResult(ptr: Long, qsea16: String?, qsea32: String?)

    /**
     * Implemented natively; dispose calls it with a non-zero pointer so the native side can
     * release it.
     */
    protected external fun onDispose(ptr: Long)

    @Keep
    abstract fun init(appKey: String): Boolean

    @Keep
    abstract fun fetch(ptr: Long): Boolean

    internal class QseaQueryJni : QseaQuery() {

        /**
         * Set by init and cleared by dispose; fetch returns false while it is null.
         */
        private var instance: IQseaSDK? = null
        /**
         * Native pointer from the latest fetch; NULL_PTR means nothing is pending.
         */
        private var holder: Long = NULL_PTR

        @Keep
        protected fun finalize() {
            // Releases a pointer still held when the object is collected, for example when the SDK
            // never called back.
            dispose("finalize")
        }

        override fun init(appKey: String): Boolean {
            val context = AppGlobals.application
            // The consent flag decides both the SDK's privacy setting and whether device
            // identifiers are passed on below.
            val permissionGranted = context.isPrivacyAgreementGranted()
            val sdk = QseaSDK.getInstance(appKey).setAppVersion(PlatformExt.getAppVersion())
            sdk.strategy.let { s ->
                s.enableAudit(true)
                s.setUserAgreePrivacy(permissionGranted)
                if (permissionGranted) {
                    DeviceUtil.instance.let { util ->
                        s.setBuildModel(util.deviceModel)
                        s.setAndroidId(util.getDeviceId(context))
                    }
                }
                s.setReportDomain("https://fo.iemiq.com/ola/v2")
            }
            AppChannelInfo.also {
                // An empty channel leaves the SDK's channel ID unset.
                if (it.channel.isNotEmpty()) {
                    sdk.setChannelID(it.channel)
                }
            }
            if (BuildFlags.isDebug()) {
                sdk.setLogAble(true)
                sdk.setLogObserver { message ->
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "qseaSdk: $message", null, "QseaQuery.kt", "init\$lambda\$2", 55)
                }
            }
            // Stored before sdk.init, so fetch can proceed even when init returns false; that
            // Boolean is only passed back to the caller.
            instance = sdk
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "qsea: init with permission $permissionGranted, instance = ${instance?.hashCode()}",
                null, "QseaQuery.kt", "init", 59
            )
            return sdk.init(context)
        }

        override fun fetch(ptr: Long): Boolean {
            if (instance == null) {
                return false
            }
            // Kept in a field so doTriggerCallback, possibly running later from the SDK callback,
            // can find the pointer.
            holder = ptr
            LoggerHolder.log(6, LogTag.DEFAULT.name, "qsea: fetch holder = ${ptr.toPtrString()}", null, "QseaQuery.kt", "fetch", 94)
            instance?.also { sdk ->
                val qsea = sdk.qsea
                // A null or empty cached Qsea means no value yet, so the result comes through
                // getQsea's callback; otherwise it is delivered before fetch returns.
                if (qsea == null || qsea.isEmpty()) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "qsea: fetch async", null, "QseaQuery.kt", "fetch", 102)
                    sdk.getQsea { result ->
                        doTriggerCallback(result!!)
                    }
                } else {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "qsea: fetch sync", null, "QseaQuery.kt", "fetch", 98)
                    doTriggerCallback(qsea)
                }
            }
            // true means a request was started, not that a result was delivered.
            return true
        }

        /**
         * Synchronized with dispose, so a callback and finalize cannot use holder at the same
         * time.
         */
        @Synchronized
        private fun doTriggerCallback(result: Qsea) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "qsea: trigger holder_wp = ${holder.toPtrString()}",
                null, "QseaQuery.kt", "doTriggerCallback", 77
            )
            // Skips onResult when holder is already NULL_PTR, for example after finalize disposed
            // it.
            holder.takeIfNotNullPtr()?.let { ptr ->
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "qsea: result holder_wp = ${holder.toPtrString()}",
                    null, "QseaQuery.kt", "doTriggerCallback", 79
                )
                onResult(ptr, result.qsea16, result.qsea36)
            }
            // Disposing after every delivery means each fetch yields at most one onResult.
            dispose("callback")
        }

        @Synchronized
        private fun dispose(scene: String) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "qsea: dispose [$scene] instance = ${instance?.hashCode()}, holder_wp = ${holder.toPtrString()}",
                null, "QseaQuery.kt", "dispose", 67
            )
            holder.takeIfNotNullPtr()?.let { ptr ->
                onDispose(ptr)
            }
            holder = NULL_PTR
            instance = null
        }

        /**
         * Formats a pointer as hex for logs, e.g. 255 becomes "0xff"; null prints "x".
         */
        private fun Long?.toPtrString(): String = this?.let { "0x${it.toString(16)}" } ?: "x"
        private fun Long.takeIfNotNullPtr(): Long? = if (this == NULL_PTR) null else this
    }

    private class QseaQueryDummy : QseaQuery() {
        override fun init(appKey: String): Boolean = false

        override fun fetch(ptr: Long): Boolean = false
    }

    companion object {

        private const val NULL_PTR: Long = 0L

        @JvmStatic
        @Keep
        fun newInstance(): QseaQuery {
            // Returns the dummy, so init and fetch called on the result both return false.
            return QseaQueryDummy()
        }
    }
}
