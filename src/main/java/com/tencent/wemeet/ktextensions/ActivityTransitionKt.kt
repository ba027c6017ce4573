package com.tencent.wemeet.ktextensions

import android.app.Activity
import androidx.annotation.AnimRes

/**
 * Argument form of [Activity.transitionWithVersionCheck], as transitionWithVersionCheck(this, ...).
 */
fun transitionWithVersionCheck(
    activity: Activity,
    overrideType: TransitionType,
    @AnimRes enterAnim: Int,
    @AnimRes exitAnim: Int
) = activity.transitionWithVersionCheck(overrideType, enterAnim, exitAnim)
