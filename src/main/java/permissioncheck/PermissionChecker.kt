package permissioncheck

import android.app.Activity

/**
 * Holds the one listener that is told when a runtime permission request starts and when its
 * result arrives; registering a listener replaces the previous one.
 */
object PermissionChecker {
    @JvmField
    var callback: Callback? = null

    interface Callback {
        fun onPermissionCheckerRequest(activity: Activity?, permissions: Array<out String>?)

        fun onPermissionCheckerRequestResult(activity: Activity?, permissions: Array<out String>?, grantResults: IntArray?)
    }
}
