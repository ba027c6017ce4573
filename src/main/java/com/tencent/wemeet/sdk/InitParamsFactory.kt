package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.channel.AppChannelInfo

/**
 * Snapshots the current channel info into an environment config; each call reads the values
 * afresh, so later channel changes show up in new configs only.
 */
internal object InitParamsFactory : () -> EnvConfig {

    override fun invoke(): EnvConfig {
        // Only the channel and the build flavour are known on the device; the SDK credentials and
        // the environment id, name and domain are handed in by the backend setup, which this build
        // does not ship, so they stay empty.
        return EnvConfig(
            appChannel = AppChannelInfo.channel,
            sdkId = "",
            sdkSecret = "",
            sdkToken = "",
            envId = "",
            envName = BuildFlags.buildEnvironment,
            envDomain = "",
            isDebug = BuildFlags.isDebug(),
            env = BuildFlags.buildEnvironment
        )
    }
}
