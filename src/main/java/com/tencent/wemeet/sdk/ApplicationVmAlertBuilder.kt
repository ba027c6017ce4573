/*
 * Function object that adapts the application view model's alert request to AppInitializer's alert
 * builder. It passes the listener first and the parameter map second.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag

internal object ApplicationVmAlertBuilder : (Variant.Map, StatefulViewModel.UIActionListener) -> StatefulViewModel.IAlertDialog? {
    override fun invoke(
        param: Variant.Map,
        listener: StatefulViewModel.UIActionListener
    ): StatefulViewModel.IAlertDialog? {
        // Only the default log tag is read here; nothing is logged
        LogTag.DEFAULT
        // A null from buildAlert is returned unchanged.
        return AppInitializer.instance.buildAlert(listener, param)
    }

}
