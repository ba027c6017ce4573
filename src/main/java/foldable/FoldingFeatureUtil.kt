package foldable

import android.app.Activity
import com.tencent.wemeet.sdk.windowmanager.AbnormalDeviceUtil

/**
 * Whether an activity is shown split on a foldable device: a fold device with the activity in
 * multi-window mode. AppInitializer.onShowToast uses it to pick a visible host for a toast.
 */
object FoldingFeatureUtil {

    fun isSplitOnFoldingFeature(activity: Activity): Boolean =
        activity.isInMultiWindowMode && AbnormalDeviceUtil.isFoldDevice(activity)
}
