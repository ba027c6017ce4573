/*
 * Sealed router-target base holding its parent activity class; direct subclasses must share its
 * package and module.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.app.Activity

sealed class ActivityBasedRouterTarget(val parentActivity: Class<out Activity>) :
    RouterTarget()
