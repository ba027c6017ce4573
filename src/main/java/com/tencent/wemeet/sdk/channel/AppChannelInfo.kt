/*
 * Exposes the app's channel details, read from the installed APK file and wrapped in
 * EncryptedChannelInfo. The read happens at most once, through a lazy value.
 */
package com.tencent.wemeet.sdk.channel

import channelreader.ApkChannelReader
import com.tencent.wemeet.sdk.app.AppGlobals
import java.io.File

object AppChannelInfo {
    private val channelInfoLazy: Lazy<EncryptedChannelInfo> = lazy {
        val encryptedChannelInfo = ApkChannelReader.readChannelInfo(File(AppGlobals.application.applicationInfo.sourceDir))
        EncryptedChannelInfo(encryptedChannelInfo)
    }
    private val channelInfo by channelInfoLazy

    val channel: String
        get() = channelInfo.channel
    /**
     * This initializer runs when the object is first touched, which forces the APK read then, so
     * AppGlobals.application must already be set.
     */
    var subChannel = channelInfo.subChannel
        private set
    var extra = channelInfo.extra
        private set
    var sourceId = ""
        private set
    var flavor = ""
        private set
    var buildType = ""
        private set
    var packageName = ""
        private set
    var channelTag = ""
        private set

    var isInitialized = false
        private set
}
