/*
 * Bridges native code to a device-identifier SDK. Native code gets an object from newInstance,
 * calls init with an app key to set up and start the IQimeiSDK, then calls fetch with a native
 * holder pointer. The result goes back through the native onResult on that pointer, either at once
 * when the SDK already has a non-empty result or later from the SDK callback, and the holder is
 * then released through onDispose. The SDK reference and the holder are shared by fetch, the
 * callback and finalize, and delivery and release hold the object lock. Each delivery clears both
 * fields, so init must run again before the next fetch can succeed.
 */
package com.tencent.wemeet.sdk.alsara

import androidx.annotation.Keep
import com.tencent.qimei.sdk.IQimeiSDK
import com.tencent.qimei.sdk.Qimei
import com.tencent.qimei.sdk.QimeiSDK
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.channel.AppChannelInfo
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import alsara.AlsaraHelper

// 通过 native holder 指针回传 alsara 结果.
@Keep
abstract class AlsaraQuery {
    companion object {
        /**
         * Zero marks that no native holder is pending; takeIfNotNullPtr turns it into null so
         * native calls are skipped.
         */
        private const val NULL_PTR = 0L

        /**
         * JvmStatic lets native code call this as a static method on AlsaraQuery itself.
         */
        @JvmStatic
        @Keep
        fun newInstance(): AlsaraQuery {
            // Always the JNI version; AlsaraQueryDummy is never created here.
            return AlsaraQueryJni()
        }
    }

    @Keep
    abstract fun init(appKey: String): Boolean

    /**
     * In AlsaraQueryJni, true means ptr was stored and a result was either delivered at once or
     * requested from the SDK; false means init has left no instance and ptr is untouched.
     */
    @Keep
    abstract fun fetch(ptr: Long): Boolean

    @Keep
    abstract fun doK(data: String, cmd: Int): Boolean

    /**
     * Implemented in native code; both strings come straight from the SDK result and may be null.
     */
    protected external fun onResult(ptr: Long, alsara16: String?, alsara32: String?)

    protected external fun onDispose(ptr: Long)

    private class AlsaraQueryDummy : AlsaraQuery() {
        override fun init(appKey: String): Boolean {
            return false
        }

        override fun fetch(ptr: Long): Boolean {
            return false
        }

        override fun doK(data: String, cmd: Int): Boolean {
            return false
        }

    }

    private class AlsaraQueryJni : AlsaraQuery() {

        /**
         * Set by init and cleared by dispose; fetch returns false while it is null.
         */
        private var instance: IQimeiSDK? = null
        /**
         * Native holder from the latest fetch, 0 when none is pending or it was already released.
         */
        private var holder: Long = 0

        /**
         * If the object is collected while a holder is still pending, the native side still
         * receives onDispose.
         */
        @Keep
        protected fun finalize() {
            dispose("finalize")
        }

        /**
         * Shares the object lock with doTriggerCallback, so a holder cannot be released while a
         * result is being sent to it. Zeroing holder afterwards makes a second dispose, such as
         * finalize after a callback, skip onDispose.
         */
        @Synchronized
        private fun dispose(scene: String) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "alsara: dispose [$scene] instance = ${instance?.hashCode()}, holder_wp = ${holder.toPtrString()}",
                null, "AlsaraQuery.kt", "dispose", 71)

            holder.takeIfNotNullPtr()?.let {
                onDispose(it)
            }

            holder = 0
            instance = null
        }

        @Synchronized
        private fun doTriggerCallback(result: Qimei) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "alsara: trigger holder_wp = ${holder.toPtrString()}",
                null, "AlsaraQuery.kt", "doTriggerCallback", 81)

            holder.takeIfNotNullPtr()?.let {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "alsara: result holder_wp = ${holder.toPtrString()}",
                    null, "AlsaraQuery.kt", "doTriggerCallback", 83)
                // The 36-character alsara is passed in the slot named alsara32.
                onResult(it, result.alsara16, result.alsara36)
            }

            // Releases the holder right after delivery and also clears instance, so a later fetch
            // returns false until init runs again.
            dispose("callback")
        }

        private fun Long.takeIfNotNullPtr(): Long? {
            if (this == NULL_PTR) {
                return null
            }

            return this
        }

        /**
         * Formats a pointer as lowercase hex, e.g. 255 becomes 0xff; a null receiver gives x.
         */
        private fun Long?.toPtrString(): String {
            return this?.let {
                "0x" + java.lang.Long.toString(it, 16)
            } ?: "x"
        }

        /**
         * The consent flag is always passed, but device model and Android ID reach the SDK only
         * once the privacy agreement is granted. The instance is stored before sdk.init runs, so
         * fetch proceeds even when this returns false.
         */
        override fun init(appKey: String): Boolean {
            val granted = AppGlobals.getApplication().isPrivacyAgreementGranted()
            val sdk = QimeiSDK.getInstance(appKey).setAppVersion(PlatformExt.getAppVersion())
            sdk.strategy.apply {
                enableAudit(true)
                setUserAgreePrivacy(granted)

                if (granted) {
                    setBuildModel(DeviceUtil.deviceModel)
                    setAndroidId(DeviceUtil.getDeviceId(AppGlobals.getApplication()))
                }
            }

            // An empty channel leaves the SDK channel unset.
            val channelId = AppChannelInfo.channel
            if (channelId.isNotEmpty()) {
                sdk.setChannelID(channelId)
            }

            if (BuildFlags.isDebug()) {
                sdk.setLogAble(true)
                sdk.setLogObserver { s ->
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "alsaraSdk: $s", null,
                        "AlsaraQuery.kt", "init\$lambda\$2", 59)
                }
            }

            instance = sdk
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "alsara: init with permission $granted, instance = ${instance?.hashCode()}",
                null, "AlsaraQuery.kt", "init", 63)
            return sdk.init(AppGlobals.getApplication())
        }

        override fun fetch(ptr: Long): Boolean {
            val instance = this.instance ?: return false
            // Stored before either path because doTriggerCallback reads the field, not the
            // argument.
            holder = ptr

            LoggerHolder.log(6, LogTag.DEFAULT.name, "alsara: fetch holder = ${ptr.toPtrString()}",
                null, "AlsaraQuery.kt", "fetch", 98)

            val result = instance.getAlsara()
            // A null or empty cached result falls back to the asynchronous request, whose callback
            // goes through the same doTriggerCallback.
            if (result != null && !result.isEmpty()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "alsara: fetch sync", null, "AlsaraQuery.kt", "fetch", 102)
                doTriggerCallback(result)
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "alsara: fetch async", null, "AlsaraQuery.kt", "fetch", 106)
                instance.getAlsara { doTriggerCallback(it) }
            }

            return true
        }

        /**
         * Forwards data and cmd to AlsaraHelper.report and returns true whatever the helper does.
         */
        override fun doK(data: String, cmd: Int): Boolean {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "qimie: detect camera", null, "AlsaraQuery.kt", "doK", 114)
            AlsaraHelper.report(data, cmd)
            return true
        }

    }

}
