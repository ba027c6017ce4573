/*
 * Handles the result of the message-center tag request and records it in the controller's
 * messageCenterTagSet flag.
 */
package com.tencent.wemeet.sdk.push

import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class SetTagCallback : XGIOperateCallback {

    override fun onSuccess(data: Any?, flag: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "app set push tag onSuccess data = $data ; flag = $flag", null, "PushController.kt", "onSuccess", 301)
        QCloudPushController.messageCenterTagSet = true
    }

    override fun onFail(data: Any?, errCode: Int, msg: String?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "app set push tag onFail data = $data ; flag = $errCode;  error = $msg", null,
            "PushController.kt", "onFail", 306
        )
        // Keeping it false lets the next setMessageCenterSupportTagIfNeed call send the tag again.
        QCloudPushController.messageCenterTagSet = false
    }

}
