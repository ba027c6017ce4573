package startup

import com.tencent.wemeet.app.RdmSdkInitializer
import com.tencent.wemeet.app.vellevel.VellevelController
import com.tencent.wemeet.sdk.app.AppGlobals

/**
 * Runs, once the privacy agreement has just been granted on the loading page, the start work that
 * App.onCreate leaves out in the default process until that consent: crash reporting and the
 * vellevel monitor. Both guard against a second initialisation, so a later process start that
 * already did them is unaffected.
 */
object StartupHelper {

    fun init() {
        val application = AppGlobals.application
        RdmSdkInitializer.initRdm(application)
        VellevelController.init(application)
    }
}
