package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.channel.AppChannelInfo

/**
 * Snapshots the current channel info into an environment config; each call reads the values
 * afresh, so later channel changes show up in new configs only.
 */
internal object InitParamsFactory : () -> EnvConfig {

    override fun invoke(): EnvConfig {
        return EnvConfig(
            clientId = AppChannelInfo.clientId,
            subBrand = AppChannelInfo.subBrand,
            activityId = AppChannelInfo.activityId,
            sourceApp = AppChannelInfo.sourceApp,
            activityToken = AppChannelInfo.activityToken,
            userToken = AppChannelInfo.userToken,
            openId = AppChannelInfo.openId,
            appLaunchExtras = AppChannelInfo.appLaunchExtras,
            appName = AppChannelInfo.appName
        )
    }
}
