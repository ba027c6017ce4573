/*
 * Implements ActionCallback so that running the action closes every activity tracked by
 * ActivityStackManager.
 */
package com.tencent.wemeet.app

import com.tencent.wemeet.sdk.base.ActionCallback
import com.tencent.wemeet.sdk.base.ActivityStackManager

class ActivityStackCleaner : ActionCallback {
    override fun onAction() {
        ActivityStackManager.finishAllActivities()
    }
}
