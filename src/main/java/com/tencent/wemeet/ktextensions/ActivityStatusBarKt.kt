package com.tencent.wemeet.ktextensions

import android.app.Activity
import androidx.annotation.ColorRes

/**
 * Argument form of [Activity.setStatusBarColor], as setStatusBarColor(this, colorRes).
 */
fun setStatusBarColor(activity: Activity, @ColorRes color: Int) = activity.setStatusBarColor(color)
