package com.tencent.wemeet.sdk.appcommon.define

object PrivatizationSchemeDefine {
    //server_config
    const val SCHEME_SERVER_CONFIG = "wemeet://page/server_config"
}
