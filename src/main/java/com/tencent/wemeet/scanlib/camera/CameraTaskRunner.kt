package com.tencent.wemeet.scanlib.camera

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs camera work (open, preview, focus, close) one task at a time on its own thread, in the
 * order it is handed in.
 */
class CameraTaskRunner private constructor() {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "ScanCameraTask").apply { isDaemon = true }
    }

    fun execute(task: () -> Unit) {
        executor.execute(task)
    }

    companion object {
        @JvmStatic
        val instance = CameraTaskRunner()
    }
}
