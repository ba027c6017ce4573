/*
 * Routes navigation through the caption module's runtime router, always using the default router
 * action flag.
 */
package app.caption

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.module.caption.modules.CaptionModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag

val ModuleRuntime.Companion.captionRuntime: ModuleRuntime get() = CaptionModuleRuntime

/**
 * With only a path given, an empty Bundle and request code 0 are sent.
 */
fun Context.navigateViaCaption(path: String, extras: Bundle = Bundle(), requestCode: Int = 0) {
    ModuleRuntime.captionRuntime.routerService.navigate(
        RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        requestCode
    )
}
