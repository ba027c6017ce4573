package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the file work of the launch off the main thread and returns at once: the native libraries
 * are checked and reinstalled where needed, and the old temp files are moved to the managed temp
 * directory.
 */
class PrepareTask(name: String = "PrepareTask") : LaunchTask(name) {
    override fun run() {
        MainScope.launch(Dispatchers.IO) { prepareLibraryTaskRun() }
        MainScope.launch(Dispatchers.IO) { renameTempTaskRun(name) }
    }
}
