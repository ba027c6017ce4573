package com.tencent.wemeet.sdk.base

import android.app.Activity

/**
 * Activity record
 */
data class ActivityRecord(val createTime: Long, val process: String, val activity: Activity)
