package upgradenotify

import com.tencent.wemeet.sdk.upgrade.PackageUpgradeService

/**
 * Handles the package upgrade notification's broadcasts (see PackageNotificationReceiver): a tap
 * on the notification goes on with the upgrade, its cancel button stops the download.
 */
object UpgradeNotificationHandler {
    fun handleNotificationClick() {
        PackageUpgradeService.startUpgrade()
    }

    fun handleCancelDownloadClick() {
        PackageUpgradeService.stopUpgrade()
    }
}
