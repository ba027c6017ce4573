/*
 * Route target that names an Activity class to open.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.app.Activity

data class RouterActivityTarget(val activity: Class<out Activity>) : RouterTarget()
