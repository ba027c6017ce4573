package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted

/**
 * Runtime permission and privacy-agreement checks used before reading device data.
 */
object PermissionChecker {
    /** True when the app holds the runtime permission. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** True once the user has agreed to the privacy terms (the grant stored at start-up). */
    @JvmStatic
    fun isPrivacyGranted(context: Context): Boolean = context.isPrivacyAgreementGranted()
}
