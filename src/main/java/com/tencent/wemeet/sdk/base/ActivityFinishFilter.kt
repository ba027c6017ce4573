package com.tencent.wemeet.sdk.base

import android.app.Activity
import java.io.Serializable

/**
 * Decides, for each activity a clear of the stack reaches, whether it is finished (true) or kept.
 * Serializable, so it can travel in the bundle of a call to another process.
 */
interface ActivityFinishFilter : Serializable {
    fun filter(activity: Activity): Boolean
}
