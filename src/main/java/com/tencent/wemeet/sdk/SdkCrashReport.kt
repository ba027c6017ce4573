/*
 * Sets up the crash reporting library for the app and forwards native crash backtraces to
 * registered listeners and to RDM. init must run first: it sets the device id, model and user id,
 * attaches build, channel, patch and device details as user data, and then starts the reporter
 * with a config whose callback comes from the base class. Handlers added through addCrashHandler
 * are kept for the life of the process and run on every backtrace before the RDM report is sent.
 */
package com.tencent.wemeet.sdk

import android.app.Application
import android.content.Context
import com.tencent.feedback.eup.CrashReport
import com.tencent.feedback.eup.c_2
import com.tencent.wemeet.TinkerWrapper
import com.tencent.wemeet.app.rdm.HotPatch
import com.tencent.wemeet.app.vellevel.VellevelController
import com.tencent.wemeet.sdk.appcommon.tools.AsanTool
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.rdm.BaseCrashReport
import com.tencent.wemeet.sdk.rdm.RdmSDK
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.BuildInfo
import java.util.regex.Pattern
import kotlin.math.abs

object SdkCrashReport : BaseCrashReport() {
    // 捕获 SDK 内主动 crash 的回调
    interface CrashHandler {
        fun onCrash(message: String?)
    }

    /**
     * Duplicates are kept, so a handler added twice runs twice per crash.
     */
    private val handlers = mutableListOf<CrashHandler>()

    public fun init(channelName: String, application: Application) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "init SdkCrashReport", null, "SdkCrashReport.kt", "init", 49)
        CrashReport.setDeviceId(application, getDeviceUuid(application))
        CrashReport.setDeviceModel(application, Privacy.MODEL)
        val uid = getAppUid(application)
        // Buckets users into 0..99 by uid hash, e.g. hashCode 12345 gives tag 45; a null uid gets
        // 100, outside that range.
        val tag = if (uid != null) abs(uid.hashCode()) % 100 else 100
        LoggerHolder.log(6, LogTag.DEFAULT.name, "uid = $uid, tag = $tag", null, "SdkCrashReport.kt", "init", 60)
        CrashReport.setUserId(application, uid)

        // 设置自定义标签键值信息
        val props: Map<String, String> = mapOf(
            "tag" to tag.toString(),
            "deviceName" to DeviceUtil.model,
            "git" to BuildInfo.getBuildInfoValue(application, "branch").replace(
                "/",
                "_"
            ) + "_" + BuildInfo.getBuildInfoValue(application, "commit_id") + "_" + BuildInfo.getBuildInfoValue(
                application,
                "build_id"
            ),
            "channel" to channelName,
            "qci" to BuildInfo.getBuildInfoValue(application, "qci_build_id"),
            "tinker_id" to TinkerWrapper.getBaseTinkerId(),
            "new_tinker_id" to TinkerWrapper.getPatchTinkerId(),
            "patch_id" to if (HotPatch.isTinkerLoaded(application)) "_" + PlatformExt.getTinkerPatchId() else "",
            "deviceModel" to DeviceUtil.deviceModel.filterAlphanumeric(),
            "manufacturer" to DeviceUtil.manufacturer.filterAlphanumeric()
        )

        // The version string joins the app version and the release version with an underscore.
        CrashReport.setProductVersion(
            application,
            PlatformExt.getAppVersion() + "_" + getReleaseVersion(application)
        )
        // Uses the same qci_build_id value that is attached as the "qci" user data.
        CrashReport.setRdmUuid(BuildInfo.getBuildInfoValue(application, "qci_build_id"))
        for ((k, v) in props) {
            CrashReport.putUserData(application, k, v)
        }

        val isDebug = BuildFlags.isDebug()

        val crashReportConfig = c_2().also {
            it.u(true)
            it.v(true)
            it.t(!AsanTool.isAsanPackage())
            it.s(createCrashCallback())
        }

        // Only the app id differs between the two branches; the debug flag and config are shared.
        if (!BuildFlags.isOverseas()) {
            CrashReport.initCrashReport(
                application.applicationContext,
                "<BUGLY_APP_ID>",
                isDebug,
                crashReportConfig
            )
        } else {
            CrashReport.initCrashReport(
                application.applicationContext,
                "<BUGLY_APP_ID_OVERSEAS>",
                isDebug,
                crashReportConfig
            )
        }

        // Runs only after initCrashReport has returned.
        VellevelController.setCrashSdkInitFlag()
    }

    // 移除其中非数字字母的特殊字符
    private fun String.filterAlphanumeric(): String {
        return try {
            // The nested [0-9] forms a character class union, so any run of characters other than
            // letters, digits and underscore is removed, e.g. "SM-G973F" becomes "SMG973F".
            val pattern = Pattern.compile("[^a-zA-Z[0-9]_]+")
            val matcher = pattern.matcher(this)
            matcher.replaceAll("").trim()
        } catch (e: java.lang.Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "filter push user data string name str error: ${e.message}", null, "SdkCrashReport.kt", "filterPushUserDataStr", 127)
            // On failure the unfiltered string is returned, so init still gets a value.
            this
        }
    }

    // 优先使用保存的 app_uid，否则以设备 id 生成默认值
    private fun getAppUid(context: Context): String? {
        val deviceUuid = getDeviceUuid(context)
        // An empty device id yields a null default rather than "device_", e.g. id "abc" gives
        // "device_abc".
        val defaultUid = if (deviceUuid.isEmpty()) null else "device_$deviceUuid"
        // A saved app_uid wins over the default; with neither, init passes null to setUserId.
        return context.appSettingsPrefs.getString("app_uid", defaultUid)
    }

    fun addCrashHandler(handler: CrashHandler) {
        handlers.add(handler)
    }

    public fun putUserData(app: Context, key: String, value: String) {
        CrashReport.putUserData(app, key, value)
    }

    // 通知所有 handler，并通过 RDM 补充上报
    override fun onCrashBacktrace(backtrace: String?) {
        // Handlers run in registration order before the RDM report.
        for (handler in handlers) {
            handler.onCrash(backtrace)
        }
        val e = Exception("native crash")
        // Without a backtrace the payload is the exception's own text, "java.lang.Exception:
        // native crash", encoded as UTF-8.
        RdmSDK.reportCustomException(Thread.currentThread(), e, e.message.orEmpty(), (backtrace ?: e.toString()).toByteArray(Charsets.UTF_8))
    }

    public fun setUserInfo(app: Context, appId: String, appUid: String) {
        // Replaces the user id set in init, e.g. appId "1" and appUid "u" give "1_u".
        val userId = "${appId}_${appUid}"
        CrashReport.setUserId(app, userId)
        CrashReport.putUserData(app, "app_id", appId)
        CrashReport.putUserData(app, "app_uid", appUid)
    }


}
