package webprocess

import com.tencent.wemeet.sdk.BuildEnvironmentHolder
import drarolia.DraroLiaConfig

/**
 * The web process's share of what MainProcessWebQbsdkTask sets up in the main process: the build
 * environment that the web clients read and the DraroLia web view mapping. WebLaunchManager calls
 * it once, before the web task plan is built.
 */
object WebProcessStarter {
    fun init() {
        BuildEnvironmentHolder.init()
        DraroLiaConfig.init()
    }
}
