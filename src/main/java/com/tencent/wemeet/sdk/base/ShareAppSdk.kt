package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.app.AppGlobals
import weiboapi.WeiboApiFactory

/**
 * Install check of the Weibo app, the share target of channel type 16.
 */
object ShareAppSdk {
    fun isAppInstalled(): Boolean =
        WeiboApiFactory.create(AppGlobals.application.applicationContext)?.isWeiboInstalled() == true
}
