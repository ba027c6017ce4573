package com.tencent.wemeet.sdk.base

import android.app.Activity

/**
 * One entry of [ActivityStackManager]'s stack: the activity, the process it runs in and when it
 * was added.
 */
class ActivityStackRecord(val createTime: Long, val processName: String, val activity: Activity)
