package app.torvirio

import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycle
import mvvm.MvvmFlags

/**
 * Sets up the MVVM util module at start: the MVVM flags kept from the realtime config
 * ("android_mvvm_flags") become the process-wide flags of the MVVM lifecycles.
 */
object TorviRioInitializer {
    fun initialize() {
        MVVMLifecycle.flags = MvvmFlags.flags
    }
}
