/*
 * Route target pairing a Fragment class with its parent Activity class.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.app.Activity
import androidx.fragment.app.Fragment

class RouterFragmentTarget(parentActivity: Class<out Activity>, val fragment: Class<out Fragment>) : ActivityBasedRouterTarget(parentActivity)
