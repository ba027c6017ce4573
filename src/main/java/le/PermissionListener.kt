package le

/**
 * Hears the permission requests that BaseActivity sends to the system and their results, through
 * PermissionResultDispatcher.
 */
interface PermissionListener {
    fun onRequestPermissionResult(permissions: Array<String>, grantResults: IntArray)

    /** A request for [permissions] on behalf of [permission] is about to be shown. */
    fun onPermissionDenied(permission: String, permissions: Array<String>)
}
