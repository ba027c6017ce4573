package drarolia

import com.tencent.wemeet.components.webcore.nxui.widget.DraroLiaMapping
import com.tencent.wemeet.nxui.NXViewCreator

/**
 * Sets up DraroLia, the web view component of NX pages: its view mapping ("component.webview") is
 * registered with the NX view factory once per process; later calls do nothing.
 */
object DraroLiaConfig {
    private var initialized = false

    @Synchronized
    fun init() {
        if (initialized) return
        initialized = true
        NXViewCreator.holder.viewMappingFactory.registerMapping(DraroLiaMapping)
    }
}
