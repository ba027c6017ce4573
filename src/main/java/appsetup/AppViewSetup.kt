package appsetup

import com.tencent.wemeet.nxui.NXViewCreator
import com.tencent.wemeet.nxui.app.NXAppViewMapping

/**
 * Registers the app's own NX view types ("app.*") with the runtime's view factory.
 */
object AppViewSetup {
    private var installed = false

    /**
     * Repeated calls register nothing more; the factory refuses a view type registered twice.
     */
    fun install() {
        if (installed) return
        NXViewCreator.holder.viewMappingFactory.registerMapping(NXAppViewMapping)
        installed = true
    }
}
