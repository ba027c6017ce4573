/*
 * Acts as the Tinker entry Application and routes every broadcast-receiver register and unregister
 * call through a helper object found by reflection at run time. Each override wraps the real super
 * call in a Callable and hands it to callReceiverCanaryMethod, which invokes the helper's
 * onRegisterReceiver or onUnregisterReceiver with the receiver and that Callable. If the helper
 * can't be found or invoked, the call is logged and the Callable runs directly, so registration
 * still happens. Both startActivity overloads first pass the intent to
 * IntentMonitor.preProcessIntent by reflection, then set the app class loader for extras before
 * starting.
 */
package com.tencent.wemeet.app

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.tinker.loader.app.TinkerApplication
import com.tencent.wemeet.sdk.util.IntentMonitor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Callable

/**
 * Tinker loads the named WemeetAppLike class through the named loader class, so renaming or moving
 * either class needs this string changed too.
 */
class WeMeetApp : TinkerApplication(
    15,
    "com.tencent.wemeet.app.WemeetAppLike",
    "com.tencent.tinker.loader.TinkerLoader", false, false
) {

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        return callRegisterReceiver(receiver) {
            // From Android 13 the flag-less overloads would register without an export flag, so
            // RECEIVER_EXPORTED is passed here; older versions use the call that takes no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                super.registerReceiver(
                    receiver, filter, Context.RECEIVER_EXPORTED
                )
            } else {
                super.registerReceiver(receiver, filter)
            }
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun registerReceiver(
        receiver: BroadcastReceiver?, filter: IntentFilter?, broadcastPermission: String?,
        scheduler: Handler?
    ): Intent? {
        return callRegisterReceiver(receiver) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                super.registerReceiver(
                    receiver, filter, broadcastPermission, scheduler, Context.RECEIVER_EXPORTED
                )
            } else {
                super.registerReceiver(receiver, filter, broadcastPermission, scheduler)
            }
        }
    }

    /**
     * Callers that already give flags have them passed through unchanged.
     */
    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        broadcastPermission: String?,
        scheduler: Handler?,
        flags: Int,
    ): Intent? {
        return callRegisterReceiver(receiver) {
            super.registerReceiver(
                receiver, filter, broadcastPermission, scheduler, flags
            )
        }
    }

    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        flags: Int,
    ): Intent? {
        return callRegisterReceiver(receiver) {
            super.registerReceiver(receiver, filter, flags)
        }
    }

    /**
     * Looks up the helper class in mCurrentClassLoader without running its static setup, reads the
     * singleton from its INSTANCE field, and finds methodName taking (BroadcastReceiver,
     * Callable). The helper is then responsible for calling block and returning its result.
     */
    fun <R> callReceiverCanaryMethod(
        methodName: String,
        receiver: BroadcastReceiver?, block: Callable<R>,
    ): R {
        return try {
            val clazzReceiverCanaryHelper = Class.forName(
                "com.tencent.wemeet.sdk.app.ReceiverCanaryTinkerHelper",
                false, mCurrentClassLoader
            )
            val receiverCanaryHelperInstance =
                clazzReceiverCanaryHelper.getDeclaredField("INSTANCE").get(null)
            val methodOnReceiverCreated = clazzReceiverCanaryHelper.getDeclaredMethod(
                methodName,
                BroadcastReceiver::class.java,
                Callable::class.java,
            )
            ReflectMonitor.invoke(methodOnReceiverCreated, receiverCanaryHelperInstance, receiver, block) as R
        } catch (e: Exception) {
            // This wraps an exception thrown inside the helper or inside block; throwing the cause
            // gives the caller the original error instead of running block a second time.
            if (e is InvocationTargetException) {
                throw e.cause ?: e
            }
            // Any other failure, such as a missing class or method, leaves block not yet run, so
            // it is called here directly.
            Log.e(TAG, Log.getStackTraceString(e))
            block.call()
        }
    }

    fun <R> callRegisterReceiver(receiver: BroadcastReceiver?, block: Callable<R>): R {
        return callReceiverCanaryMethod("onRegisterReceiver", receiver, block)
    }

    fun <R> callUnregisterReceiver(receiver: BroadcastReceiver?, block: Callable<R>): R {
        return callReceiverCanaryMethod("onUnregisterReceiver", receiver, block)
    }

    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        callUnregisterReceiver(receiver) {
            super.unregisterReceiver(receiver)
        }
    }

    /**
     * A failure in the reflective pre-processing is only logged, so the activity still starts.
     */
    override fun startActivity(intent: Intent?) {
        intent?.let {
            try {
                IntentMonitor::class.java.getDeclaredField("INSTANCE")[null].let { intentMonitor ->
                    IntentMonitor::class.java.getDeclaredMethod(
                        "preProcessIntent",
                        it::class.java,
                        String::class.java,
                    ).let { method ->
                        if (!method.isAccessible) method.isAccessible = true
                        ReflectMonitor.invoke(method, intentMonitor, it, TAG)
                    }
                }
            } catch (e: Throwable) {
                Log.e(TAG, Log.getStackTraceString(e))
            }
        }
        intent?.apply {
            // Inside apply on an Intent, classLoader here is the app's own class loader, which is
            // then used to unparcel the extras.
            setExtrasClassLoader(classLoader)
        }
        super.startActivity(intent)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        intent?.let {
            try {
                IntentMonitor::class.java.getDeclaredField("INSTANCE")[null].let { intentMonitor ->
                    IntentMonitor::class.java.getDeclaredMethod(
                        "preProcessIntent",
                        it::class.java,
                        String::class.java,
                    ).let { method ->
                        if (!method.isAccessible) method.isAccessible = true
                        ReflectMonitor.invoke(method, intentMonitor, it, TAG)
                    }
                }
            } catch (e: Throwable) {
                Log.e(TAG, Log.getStackTraceString(e))
            }
        }
        options?.apply {
            // The explicit receiver is needed because, inside apply on a Bundle, classLoader would
            // mean the bundle's own property.
            classLoader = this@WeMeetApp.classLoader
        }
        intent?.apply {
            setExtrasClassLoader(classLoader)
        }
        super.startActivity(intent, options)
    }

    private fun onStartActivity(intent: Intent?, action: () -> Unit) {
        intent?.let {
            try {
                // 使用Java反射的形式获取INSTANCE字段
                IntentMonitor::class.java.getDeclaredField("INSTANCE")[null].let { intentMonitor ->
                    IntentMonitor::class.java.getDeclaredMethod(
                        "preProcessIntent",
                        it::class.java,
                        String::class.java
                    ).let { method ->
                        if (!method.isAccessible) method.isAccessible = true
                        ReflectMonitor.invoke(method, intentMonitor, it, TAG)
                    }
                }
            } catch (e: Throwable) {
                Log.e(TAG, Log.getStackTraceString(e))
            }
        }
        action()
    }

    companion object {
        /**
         * Used both as the log tag and as the string passed to preProcessIntent.
         */
        private const val TAG = "WeMeetApp"
    }
}
