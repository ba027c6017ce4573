/*
 * Router target tied to a parent activity class, also carrying an arbitrary class.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.app.Activity

class ActivityBasedCustomRouterTarget(parentActivity: Class<out Activity>, val clazz: Class<*>) :
    ActivityBasedRouterTarget(parentActivity)
