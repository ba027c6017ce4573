/*
 * Drives a WemeetPAGView from two NXUI properties: path, taken from the data entry of a map
 * Variant, and repeat_count. Either change can restart playback. A restart cancels the previous
 * job and loads the PAG file on the IO dispatcher inside the view's coroutine scope. It then sets
 * the loaded file as the composition, rewinds to zero and plays. The path field is the state
 * shared by the setters and the job.
 */
package com.tencent.wemeet.nxui.component

import com.tencent.wemeet.components.pag.view.WemeetPAGView
import com.tencent.wemeet.nxui.IntegerPropertyBinding
import com.tencent.wemeet.nxui.NXContainerView
import com.tencent.wemeet.nxui.NXViewHelpers
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.NXViewVariantBinder
import com.tencent.wemeet.nxui.VisibilityPropertyBindings
import com.tencent.wemeet.nxui.combine
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.AssetPathResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile

class WemeetPAGViewBindings(view: WemeetPAGView) : NXViewPropertyBindings<WemeetPAGView>(view) {
    companion object {
        fun create(view: WemeetPAGView): NXContainerView {
            return combine(
                    WemeetPAGViewBindings(view),
                    VisibilityPropertyBindings(view)
            )
        }
    }

    /**
     * Null until setPath runs. setRepeatCount checks it to tell whether a path has been set yet.
     */
    private var path: String? = null

    private fun setRepeatCount(receiver: WemeetPAGView, value: Int) {
        receiver.setRepeatCount(value)
        // Before any path arrives, only the count is stored. Once a path exists, the file is
        // reloaded and played again from progress zero.
        if (this.path != null) {
            this.restartPlayback()
        }
    }

    private fun setPath(receiver: WemeetPAGView, value: Variant) {
        this.path = value.asMap().getString("data")
        // This runs even for a null or empty path. The new job then returns early, but the
        // previous job has already been cancelled.
        this.restartPlayback()
    }

    private var playJob: Job? = null

    private fun restartPlayback() {
        // Cancelling first means a load still running for an older path does not go on to set the
        // composition after a newer path arrives.
        playJob?.cancel()
        playJob = NXViewHelpers.getCoroutineScope(view).launch {
            // The field is read when the job runs, not when it is launched, so the latest path is
            // the one loaded.
            val path = this@WemeetPAGViewBindings.path
            if (path.isNullOrEmpty()) return@launch
            // Load the file off the main thread; asset paths are read from the APK assets
            val file = withContext(Dispatchers.IO) {
                // A path that AssetPathResolver recognises is converted and opened from the APK
                // assets. Any other string is loaded as a file path.
                if (AssetPathResolver.isAssetPath(path)) {
                    PAGFile.Load(view.resources.assets, AssetPathResolver.toAssetPath(path))
                } else {
                    PAGFile.Load(path)
                }
            }
            view.composition = file
            view.progress = 0.0
            view.play()
        }
    }

    private val propertyMap = hashMapOf<String, Any>(
            "repeat_count" to IntegerPropertyBinding(::setRepeatCount),
            "path" to NXViewVariantBinder(::setPath)
    )

    override fun getProperties(): HashMap<String, Any> {
        return propertyMap
    }
}
