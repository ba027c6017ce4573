package com.tencent.wemeet.sdk.util

import android.app.Activity
import melvitro.SendMsgCallback
import melvitro.YbApi
import message.TypedFileMsg

/**
 * Sends a typed message through the assistant app's API.
 */
object FileSharingHelper {
    fun sendFileMsg(api: YbApi, activity: Activity, msg: TypedFileMsg, callback: SendMsgCallback) {
        api.sendMsg(activity, msg, callback)
    }
}
