/*
 * Prepares outgoing intents and checks incoming ones. preProcessIntent adds a multiple-task flag
 * for the in-meeting screen and stamps the app version and a channel tag into the extras. It then
 * measures the extras by writing them to a Parcel, reporting them and moving them to
 * IntentDataHelper's cache when they reach 300 KiB. On the receiving side, checkIntentVersion
 * reads the same two extras back. It rejects an intent only when its channel matches this app's
 * and its version differs. supportIntentAppVersionCheck switches off both the stamping and the
 * version check.
 */
package com.tencent.wemeet.sdk.util

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import androidx.annotation.Keep
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.base.app.AppVersion
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@Keep
object IntentMonitor {
    private const val INTENT_EXTRA_APP_VERSION = "com.tencent.meeting.workaround.intent.app.version"
    private const val INTENT_EXTRA_APP_CHANNEL = "com.tencent.meeting.workaround.intent.app.channel"
    var supportIntentAppVersionCheck = true
    private fun appendAppVersionAndChannelData(intent: Intent) {
        if (supportIntentAppVersionCheck) {
            intent.putExtra(
                INTENT_EXTRA_APP_VERSION,
                AppVersion.version
            )
            intent.putExtra(INTENT_EXTRA_APP_CHANNEL, "TencentInside")
        }
    }

    /**
     * 该方法用于检查传过来的intent是否有bundle超大，300kb
     *
     */
    private fun checkBundleSize(intent: Intent, caller: String) {
        // Intents with no extras are neither measured nor rebuilt.
        val extras = intent.extras ?: return

        val parcel = Parcel.obtain()
        extras.writeToParcel(parcel, 0)
        // dataSize is the byte length of the flattened extras, so 307200 bytes (300 * 1024) or
        // more counts as big data.
        val size = parcel.dataSize()
        LoggerHolder.d("size = $size")
        var bigData = false
        val skipHandleIntentBigData =
            intent.getBooleanExtra("skip_handle_intent_big_data", false)

        if (size >= 300 * 1024) {
            LoggerHolder.d(
                "intent data is larger than 300k " +
                    "caller = $caller, skipHandleIntentBigData = $skipHandleIntentBigData"
            )

            Statistics.statSticky(
                "meeting_intent_large_warning", mapOf(
                    "intent_msg" to intent.toStringSafely(),
                    "bundle_size" to size.toString(),
                    "caller" to caller
                )
            )

            bigData = true

            if (!IntentDataHelper.needHandleBigData(intent)) {
                LoggerHolder.e("large data exception without IntentDataHelper HandleBigData")
            }
        }
        // 要重置一下parcel的position，不然从parcel里面读不出数据
        try {
            // The Bundle is rebuilt from the same parcel and written into the intent's private
            // mExtras field by reflection. If any step throws an Exception, the original extras
            // stay in place and the error is only logged.
            val mExtras = intent.javaClass.getDeclaredField("mExtras")
            mExtras.isAccessible = true
            // 重置position
            parcel.setDataPosition(0)
            val bundle = Bundle.CREATOR.createFromParcel(parcel).apply {
                classLoader = IntentMonitor::class.java.classLoader
            }
            mExtras.set(intent, bundle)
            // The skip_handle_intent_big_data extra suppresses only the move to cache; the log and
            // statistic above have already fired.
            if (!skipHandleIntentBigData) {
                if (bigData) {
                    IntentDataHelper.moveExtrasToCache(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoggerHolder.e(e.toString())
        }

        // The parcel is recycled after the try, so it is released whether or not the rebuild threw
        // an Exception.
        parcel.recycle()
    }

    private fun Intent.toStringSafely(): String {
        return try {
            toString().toString()
        } catch (t: Throwable) {
            t.toString()
        }
    }

    /**
     * 该方法用于校验传过来的intent中标明的产生于哪个版本的app的检测，
     * 主要检测产生当前intent的app和本app是否为同一版本
     */
    fun checkIntentVersion(intent: Intent): Boolean {
        if (!supportIntentAppVersionCheck) {
            // 默认为检测
            return true
        }
        // Missing extras, a missing channel or a different channel all pass. A missing version
        // defaults to the current one, so only a stamped version that differs fails.
        val extras = intent.extras ?: return true
        val appChannelStr = extras.getString(
            INTENT_EXTRA_APP_CHANNEL,
            "TencentInside"
        ) // 如果取到的intent string为null，则改为当前APP的产品线
        if (appChannelStr != "TencentInside") {
            LoggerHolder.d("this is intent jump between different product lines,just pass")
            return true
        }
        val appVersionStr = extras.getString(
            INTENT_EXTRA_APP_VERSION,
            AppVersion.version
        ) // 如果取到的intent string为null，则改为当前APP的版本
        if (appVersionStr != AppVersion.version) {
            LoggerHolder.e(
                "intent version not matched, " +
                    "intent version is:${appVersionStr}current app version is:${AppVersion.version}"
            )
        }

        return appVersionStr == AppVersion.version
    }

    /**
     * 对intent进行预处理
     * 目前进行的预处理包括检查intent的bundle大小，对原intent附加app版本和产品线数据
     */
    fun preProcessIntent(intent: Intent, caller: String) {
        // Errors while flagging or stamping are logged and swallowed, so the size check still runs
        // and also measures the newly added extras.
        try {
            // 如果要跳转的是会中页面，则加上FLAG_ACTIVITY_MULTIPLE_TASK
            if (ModuleBase.inMeetingActivityClass.name == intent.component?.className) {
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }

            appendAppVersionAndChannelData(intent)
        } catch (t: Throwable) {
            LoggerHolder.i(t.toString())
        }

        checkBundleSize(intent, caller)
    }
}
