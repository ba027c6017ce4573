package com.tencent.wemeet.sdk.base.app

import android.content.Context
import android.content.pm.ApplicationInfo
import app.patch.PatchCheck
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.ActionCallback
import com.tencent.wemeet.sdk.base.WeworkHost
import com.tencent.wemeet.sdk.base.WeworkState

/**
 * The base SDK's view of the app: the context and host it was initialised with, whether it is a
 * debug build (the application's debuggable flag), which logs are on, and posting to the main
 * thread. Before init, the context is the application's.
 */
object BaseSDKContext {
    private var initContext: Context? = null

    var weworkHost: WeworkHost? = null
        private set

    val isInitialized: Boolean get() = initContext != null

    /**
     * Keeps the application context and the host. The host's lifecycle hook (the app's
     * WemeetRebootProvider) restarts the app, so it runs only when a restart is asked for.
     */
    fun init(context: Context, host: WeworkHost) {
        initContext = context.applicationContext ?: context
        weworkHost = host
    }

    val weworkState: WeworkState? get() = weworkHost?.state

    fun fireOnUserDeniedCallback(): ActionCallback? = weworkHost?.callback

    val instance: BaseSDKContext get() = this

    val app: BaseSDKContext get() = this

    val context: Context get() = initContext ?: AppGlobals.application.applicationContext

    val applicationContext: Context get() = context

    val appContext: Context get() = context

    @JvmName("contextOf")
    fun getContext(): Context = context

    /** Whether the user has agreed to the privacy terms. */
    fun isPrivacyAgreed(): Boolean = context.isPrivacyAgreementGranted()

    /** The patch check's test mode, under which device ids are not read. */
    fun isTestMode(): Boolean = PatchCheck.isTestMode()

    fun isDebug(): Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun isDebugMode(): Boolean = isDebug()

    fun isDebugEnabled(): Boolean = isDebug()

    fun isLogEnabled(): Boolean = true

    fun isDebugLogEnabled(): Boolean = isDebug()

    fun isVerboseLogEnabled(): Boolean = isDebug()

    fun post(action: () -> Unit) = AppGlobals.postAction(action)

    fun postDelayed(delayMillis: Int, action: () -> Unit) = AppGlobals.postActionDelayed(delayMillis, action)
}
