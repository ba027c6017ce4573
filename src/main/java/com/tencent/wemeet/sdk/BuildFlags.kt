package com.tencent.wemeet.sdk

import android.content.pm.ApplicationInfo
import com.tencent.wemeet.sdk.app.AppGlobals

/**
 * What kind of build is running. A debug build is one whose application is debuggable; every other
 * build is a release build. This build carries no native libraries, so it is a stubbed build, the
 * main app, on no test, gray, ASan or overseas channel, with no hot patch applied.
 */
object BuildFlags {
    fun isDebug(): Boolean =
        (AppGlobals.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun isDebugBuild(): Boolean = isDebug()

    fun isRelease(): Boolean = !isDebug()

    fun isReleaseBuild(): Boolean = isRelease()

    fun isTestBuild(): Boolean = false

    fun isTestEnv(): Boolean = false

    fun isGrayVersion(): Boolean = false

    fun isAsan(): Boolean = false

    fun isAsanEnabled(): Boolean = isAsan()

    fun isOverseas(): Boolean = false

    fun patchVersion(): String = ""

    val isMainApp: Boolean = true

    val isDevBuild: Boolean = false

    val isStubbed: Boolean = true

    val buildEnvironment: String get() = if (isDebug()) "debug" else "release"
}
