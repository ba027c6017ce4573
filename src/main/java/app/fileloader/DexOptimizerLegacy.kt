/*
 * Asks the package manager to recompile this app with its speed profile, then reports whether the
 * compiled oat file for the given dex file grew. load builds the shell command, starts it as a
 * child process and hands its output to StreamConsumer, which logs each line on a single
 * background thread. The calling thread blocks in waitFor until the command exits. The oat file
 * size is read before and after the run, and the comparison becomes the DisplayItem result.
 */
package app.fileloader

import android.content.Context
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DexOptimizerLegacy(private val context: Context) : FileLoader() {

    companion object

    /**
     * Uses one shared single-thread executor, so streams submitted from any call are drained one
     * after another, in the order they were submitted.
     */
    object StreamConsumer {
        private val executor: Executor = Executors.newSingleThreadExecutor()
        /**
         * Reading stops at end of stream. All three layers are closed
         * either way, and read errors are only printed.
         */
        private fun consumeStream(stream: InputStream?) {
            if (stream == null) {
                return
            }
            val inputStreamReader = InputStreamReader(stream)
            val bufferedReader = BufferedReader(inputStreamReader)
            try {
                while (true) {
                    val readLine = bufferedReader.readLine()
                    if (readLine == null) {
                        break
                    }
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "[PGO] DexOptimizerN dexOpt: $readLine", null,
                        "DexOptimizerN.kt", "consumeInputStream\$lambda\$1", 71
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                ActionSheetFactory.closeQuietly(bufferedReader)
                ActionSheetFactory.closeQuietly(inputStreamReader)
                ActionSheetFactory.closeQuietly(stream)
            }
        }

        /**
         * Returns at once, so the caller can go on to waitFor while the output is read and logged
         * on the executor thread.
         */
        fun consumeAsync(stream: InputStream?) {
            executor.execute {
                consumeStream(stream)
            }
        }
    }

    override fun load(dexFile: File): DisplayItem {
        try {
            // The old size must be read before the compile starts; the comparison at the end
            // depends on it.
            val oatFile = ActionSheetFactory.oatFile(dexFile)
            val oldSize = ActionSheetFactory.fileSize(oatFile)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[PGO] DexOptimizerN oatFile = ${oatFile.absolutePath} , oldSize = $oldSize", null,
                "DexOptimizerN.kt", "dexOpt", 20
            )
            // Ask the package manager to recompile the app with its profile
            val commandAndParams = mutableListOf<String>()
            commandAndParams.add("cmd")
            commandAndParams.add("package")
            commandAndParams.add("compile")
            commandAndParams.add("-m")
            commandAndParams.add("speed-profile")
            commandAndParams.add("-f")
            commandAndParams.add(context.packageName)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[PGO] DexOptimizerN commandAndParams = $commandAndParams", null,
                "DexOptimizerN.kt", "dexOpt", 30
            )
            // With the error stream redirected, all of the child's output arrives on inputStream.
            val dex2oatProcess = ProcessBuilder(commandAndParams).apply {
                redirectErrorStream(true)
            }.start()

            // Draining output in the background keeps the child from stalling on a full output
            // pipe while this thread waits for it to exit.
            StreamConsumer.consumeAsync(dex2oatProcess.inputStream)
            StreamConsumer.consumeAsync(dex2oatProcess.errorStream)
            val retCode = dex2oatProcess.waitFor()
            // A nonzero exit code returns failure with no oat path, and the size comparison is
            // skipped.
            if (retCode != 0) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "[PGO] DexOptimizerN dexOpt: failed, ret code: $retCode", null,
                    "DexOptimizerN.kt", "dexOpt", 39
                )
                return DisplayItem(
                    false, "dex2oatProcess failed, ret=$retCode", null
                )
            }
            val newSize = ActionSheetFactory.fileSize(oatFile)
            // The file must strictly grow to count as success. For example, oldSize 1000 and
            // newSize 1000 give "no change" and false, but the oat path is still returned.
            val success = newSize > oldSize
            val describe = if (success) "dex2oat success" else "no change"
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[PGO] DexOptimizerN newSize = $newSize", null,
                "DexOptimizerN.kt", "dexOpt", 45
            )
            return DisplayItem(
                success, describe, oatFile.absolutePath
            )
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "[PGO] DexOptimizerN dexOpt: waitFor exception ${e.message}", null,
                "DexOptimizerN.kt", "dexOpt", 50
            )
            return DisplayItem(
                false, "dex2oatProcess failed, exception=${e.message}", null
            )
        }
    }
}
