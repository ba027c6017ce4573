package com.tencent.wemeet.app

import android.app.Application
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.os.isWemeetProcess
import com.tencent.wemeet.websdk.WebSdkEnvironment

/**
 * The app's answers to the web SDK: its Application and which of its processes is running.
 * In the app the SDK runs in the main process.
 */
class AppWebSdkEnvironment(private val application: Application) : WebSdkEnvironment {
    override fun application(): Application = application
    override fun currentProcessName(): String = application.getCurrentProcessName()
    override fun isMainProcess(): Boolean = application.isMainProcess()
    override fun isWemeetProcess(): Boolean = application.isWemeetProcess()
    override fun isSDKMainProcess(): Boolean = application.isMainProcess()
    override fun isWebProcess(): Boolean = application.isWebProcess()
}
