/*
 * Shares messages to the client reached through IWWAPI, choosing which installed client type gets
 * each message. The single api instance is created and registered with the auth schema when the
 * object is first touched. Installed types come from the current WeworkShareHandler. sendMessage
 * either shares straight to the SaaS type or, in multiVersionMode, branches on how many types are
 * installed and may open a selection flow whose SendCallback hands the picked type back to the
 * handler's share. bmpToByteArray turns a bitmap into JPEG bytes under a size cap.
 */
package com.tencent.wemeet.sdk.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wework.WeWorkSelectDialog
import com.tencent.wemeet.sdk.wework.WeworkSelectHelper
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.BaseMessage
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WeworkSdk {

    enum class WeworkType(val value: Int) {
        TypeUnknown(0),
        TypeSaaS(1),
        TypeEnt(2),
        TypeEntCustomized(3),
        TypeGov(4),
        TypeGovCustomized(5);

        companion object {
            fun fromValue(value: Int): WeworkType {
                // first throws NoSuchElementException when no constant carries the value, for
                // example 6.
                return values().first { it.value == value }
            }
        }
    }

    /**
     * 是否打开多版本模式
     */
    var multiVersionMode = false

    /**
     * The !! throws if the factory returns null, and AppGlobals.application must already be set
     * when this object is first used.
     */
    val api: IWWAPI = WWAPIFactory.createWWAPI(AppGlobals.application.applicationContext)!!

    private var provider: WeworkShareHandler = DefaultWeworkDelegate

    /**
     * Runs after api is assigned because property initializers and init blocks execute in
     * declaration order, so registerApp never sees an uninitialized api.
     */
    init {
        api.registerApp(AuthConstants.AUTH_WEWORK_SCHEMA)
        LoggerHolder.d(LogTag.DEFAULT, "AUTH_WEWORK_SCHEMA = ${AuthConstants.AUTH_WEWORK_SCHEMA}")
    }

    interface TypeSelectCallback {
        fun onSelected(type: WeworkType)

        fun onEmpty()
    }

    interface SendListener {
        fun onResult(result: String)

        fun onSuccess()

        fun onFail(errorCode: Int, errString: String)
    }

    fun getDelegate(): WeworkShareHandler {
        return provider
    }

    fun getInstalledTypes(): List<WeworkType> {
        // filterIsInstance keeps only WeworkType elements, dropping nulls or any other objects the
        // handler returns.
        return provider.getSupportedTypes().filterIsInstance<WeworkType>()
    }

    /**
     * Runs on Dispatchers.IO. Starts at quality 100 and lowers it by 5 while the output exceeds 10
     * * 1024 * 1024 = 10,485,760 bytes, so at most 20 re-encodes. At quality 0 the loop stops even
     * if the data is still larger.
     */
    suspend fun bmpToByteArray(bitmap: Bitmap, recycle: Boolean): ByteArray = withContext(Dispatchers.IO) {
        ByteArrayOutputStream().use { output ->
            var quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
            var data = output.toByteArray()
            while (data.size > 10 * 1024 * 1024 && quality > 0) {
                quality -= 5
                // Without reset, the next compress would append to the previous bytes instead of
                // replacing them.
                output.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality.coerceAtLeast(0), output)
                data = output.toByteArray()
            }
            // Recycling happens only after the last compress, and when recycle is true the
            // caller's bitmap is unusable afterwards.
            if (recycle) {
                bitmap.recycle()
            }
            data
        }
    }

    /**
     * One-to-one mapping, and toApiAppType below is its inverse.
     */
    fun IWWAPI.WWKApiAppType.toWeworkType(): WeworkType {
        return when (this) {
            IWWAPI.WWKApiAppType.AppTypeUnUnknown -> WeworkType.TypeUnknown
            IWWAPI.WWKApiAppType.AppTypeEnt -> WeworkType.TypeEnt
            IWWAPI.WWKApiAppType.AppTypeEntCustomized -> WeworkType.TypeEntCustomized
            IWWAPI.WWKApiAppType.AppTypeSaaS -> WeworkType.TypeSaaS
            IWWAPI.WWKApiAppType.AppTypeGov -> WeworkType.TypeGov
            IWWAPI.WWKApiAppType.AppTypeGovCustomized -> WeworkType.TypeGovCustomized
        }
    }

    fun WeworkType.toApiAppType(): IWWAPI.WWKApiAppType {
        return when (this) {
            WeworkType.TypeUnknown -> IWWAPI.WWKApiAppType.AppTypeUnUnknown
            WeworkType.TypeEnt -> IWWAPI.WWKApiAppType.AppTypeEnt
            WeworkType.TypeEntCustomized -> IWWAPI.WWKApiAppType.AppTypeEntCustomized
            WeworkType.TypeSaaS -> IWWAPI.WWKApiAppType.AppTypeSaaS
            WeworkType.TypeGov -> IWWAPI.WWKApiAppType.AppTypeGov
            WeworkType.TypeGovCustomized -> IWWAPI.WWKApiAppType.AppTypeGovCustomized
        }
    }

    fun isWeworkInstalled(): Boolean {
        val installedTypes = getInstalledTypes()
        // In multi-version mode any installed type counts, otherwise only TypeSaaS does.
        return if (multiVersionMode) {
            installedTypes.isNotEmpty()
        } else {
            WeworkType.TypeSaaS in installedTypes
        }
    }

    fun isSaasAppInstalled(): Boolean {
        val packageManager = AppGlobals.application.packageManager
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("wxworksaas://jump"))
        // On API 33 and above the flags go through ResolveInfoFlags with MATCH_ALL. Older versions
        // query through InstalledAppListMonitor with flags 0.
        val activities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
            )
        } else {
            InstalledAppListMonitor.queryIntentActivities(packageManager, intent, 0)
        }
        return activities.isNotEmpty()
    }

    /**
     * Bridges a selection result to a share of the stored message. onEmpty is a no-op, so the
     * listener gets no callback in that case.
     */
    private class SendCallback(private val message: BaseMessage, private val listener: SendListener?) : TypeSelectCallback {

        override fun onSelected(type: WeworkType) {
            getDelegate().share(message, type, listener)
        }

        override fun onEmpty() {
        }
    }

    /**
     * shareType is used only as the scene value in the exposure statistic.
     */
    fun sendMessage(msg: BaseMessage, listener: SendListener? = null, shareType: Int = 0) {
        if (!multiVersionMode) {
            getDelegate().share(msg, WeworkType.TypeSaaS, listener)
        } else {
            val installedTypes = getInstalledTypes()
            Statistics.stat(
                "e#select_wework_version#all#exposure",
                mapOf(
                    "scene_of_select_wework_version" to shareType.toString(),
                    "installed_wework_version" to joinTypes(installedTypes)
                )
            )
            LoggerHolder.d(LogTag.DEFAULT, "[Share_SDK]:install types:" + installedTypes)
            if (installedTypes.isEmpty()) {
                // Error code 3 is the only failure this method reports itself. Other outcomes come
                // from the handler's share.
                listener?.onFail(3, "app not installed")
            } else if (installedTypes.size == 1) {
                getDelegate().share(msg, installedTypes[0], listener)
            } else {
                // Every activity is visited and the last one that is neither finishing nor
                // destroyed wins. The application context is the fallback when none qualifies.
                var context: ContextWrapper? = null
                AppGlobals.activities.forEach {
                    if (!it.isFinishing && !it.isDestroyed) {
                        context = it
                    }
                }
                context = context ?: AppGlobals.application
                context?.let {
                    LoggerHolder.d(LogTag.DEFAULT, "[Share_SDK]:start select context:" + it::class.java.simpleName)
                    WeworkSelectHelper.select(it, SendCallback(msg, listener))
                }
            }
        }
    }

    fun setSelectedType(type: WeworkType) {
        // The handler is told to launch before the type is recorded, so selectedType changes only
        // if launch returns normally.
        provider.launch(type)
        currentType = type
    }

    private var currentType: WeworkType? = null

    val selectedType: WeworkType?
        get() = currentType

    /**
     * Values are concatenated with no separator, for example [TypeSaaS, TypeGov] gives "14".
     */
    fun joinTypes(types: List<WeworkType>): String {
        val sb = StringBuilder()
        for (installedType in types) {
            sb.append(installedType.value)
        }
        return sb.toString()
    }

    /**
     * Same empty, single or several branching as sendMessage, but here several types open a
     * WeWorkSelectDialog on the given activity with a mutable copy of the list.
     */
    fun trySelectWeworkType(activity: Activity, types: List<WeworkType>, callback: TypeSelectCallback) {
        LoggerHolder.d(LogTag.DEFAULT, "install types:$types")
        if (types.isEmpty()) {
            callback.onEmpty()
        } else if (types.size == 1) {
            callback.onSelected(types[0])
        } else {
            val selectDialog = WeWorkSelectDialog(activity, types.toMutableList())
            selectDialog.setWeworkTypeSelectedCallback(callback)
            selectDialog.show()
        }
    }

    /**
     * Leaves the whole selection to WeworkSelectHelper.
     */
    fun selectWeworkType(context: Context, callback: TypeSelectCallback) {
        WeworkSelectHelper.select(context, callback)
    }
}
