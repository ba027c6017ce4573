/*
 * A singleton facade in which each RdmCallback method forwards to one private RdmSDKImpl, which in
 * turn calls CrashReport, SdkCrashReport and HotPatch. setUserId also installs the object as the
 * MVVM error-reporter proxy and routes JNI pending exceptions into onCrash. Those paths are
 * registered only once it has run. reportCustomException and the JNI hook both report with
 * nativeCrashed set to true. The impl also serves as the ExceptionHandlerHolder handler, attaching
 * library-not-found extras before rethrowing.
 */
package com.tencent.wemeet.sdk.rdm

import android.app.Application
import android.content.Context
import com.tencent.feedback.eup.CrashReport
import com.tencent.wemeet.app.rdm.HotPatch
import com.tencent.wemeet.sdk.SdkCrashReport
import com.tencent.wemeet.sdk.appcommon.rdm.MVVMErrorReporter
import com.tencent.wemeet.sdk.module.ExceptionHandlerHolder
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.JniUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object RdmSDK : RdmCallback, MVVMErrorReporter.IMVVMErrorReporter {

    private val impl: RdmCallback = RdmSDKImpl()

    override fun init(app: Application, currentAbis: Array<String>) {
        impl.init(app, currentAbis)
    }

    override fun onCrash(
        thread: Thread?,
        exception: Throwable,
        extraMsg: String,
        extraData: ByteArray,
        nativeCrashed: Boolean
    ) {
        impl.onCrash(thread, exception, extraMsg, extraData, nativeCrashed)
    }

    override fun attach(context: Context) {
        impl.attach(context)
    }

    override fun setTag(app: Application, appId: String, appUid: String) {
        impl.setTag(app, appId, appUid)
    }

    override fun flush() {
        impl.flush()
    }

    override fun setUserId(channelName: String, application: Application) {
        MVVMErrorReporter.setProxy(this)
        // A null message becomes empty text, and the exception's toString in UTF-8 is passed as
        // the extra data.
        JniUtil.onJniPendingException = {
            onCrash(
                Thread.currentThread(),
                it,
                it.message ?: "",
                it.toString().toByteArray(Charsets.UTF_8),
                true
            )
        }
        impl.setUserId(channelName, application)
    }

    override fun recordEvent(app: Context, key: String, value: String) {
        impl.recordEvent(app, key, value)
    }

    override fun reportCustomException(
        thread: Thread?,
        exception: Throwable,
        extraMsg: String,
        extraData: ByteArray
    ) {
        onCrash(thread, exception, extraMsg, extraData, true)
    }

    private class RdmSDKImpl : RdmCallback, ExceptionHandlerHolder.ThrowableHandler {
        /**
         * Stores library-not-found extras for the throwable as crash user data, then rethrows the
         * same throwable so it still propagates out of handle.
         */
        override fun handle(e: Throwable) {
            CrashExtras.LibraryNotFoundCrashHandler.handleAndPutAllExtras(
                CrashExtras.CrashInfo.fromThrowable(e)
            )
            throw e
        }

        override fun init(app: Application, currentAbis: Array<String>) {
            // Hot-patch work runs only in the default process: first a rollback check, then init
            // only when HotPatch.enabled is set.
            if (app.isDefaultProcess()) {
                HotPatch.rollbackIfNeeded(app)
                if (HotPatch.enabled) {
                    HotPatch.init(app, currentAbis)
                }
            }
        }

        override fun onCrash(
            thread: Thread?,
            exception: Throwable,
            extraMsg: String,
            extraData: ByteArray,
            nativeCrashed: Boolean
        ) {
            CrashReport.handleCatchException(
                thread,
                exception,
                extraMsg,
                extraData,
                nativeCrashed
            )
        }

        override fun attach(context: Context) {
            CrashReport.setDeviceModel(context, Privacy.MODEL)
        }

        override fun setTag(app: Application, appId: String, appUid: String) {
            SdkCrashReport.setUserInfo(app, appId, appUid)
        }

        /**
         * Installs Tinker through HotPatch only when hot patching is enabled. No crash data is
         * flushed here.
         */
        override fun flush() {
            if (HotPatch.enabled) {
                HotPatch.installTinker()
            }
        }

        override fun setUserId(channelName: String, application: Application) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "init RdmSDKImpl", null,
                "RdmSDK.kt", "init", 121
            )
            // SdkCrashReport.init runs first, so FinalizerTimeoutHandler replaces whatever default
            // uncaught handler is in place at that moment. After that, this impl is registered
            // with ExceptionHandlerHolder.
            SdkCrashReport.init(channelName, application)
            Thread.setDefaultUncaughtExceptionHandler(FinalizerTimeoutHandler())
            ExceptionHandlerHolder.setHandler(
                this@RdmSDKImpl
            )
        }

        override fun recordEvent(app: Context, key: String, value: String) {
            SdkCrashReport.putUserData(app, key, value)
        }
    }
}
