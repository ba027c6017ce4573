/*
 * Checks that the device runs API level 24 (Android 7.0) or newer and that the app's package
 * resource path is an existing regular file. It then hands that file to an optimizer picked by API
 * level and returns that optimizer's DisplayItem. If either check fails, it returns a DisplayItem
 * with false and a message, and compilation is never attempted.
 */
package app.fileloader

import android.content.Context
import android.os.Build
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

/**
 * dex2oat 入口
 */
object DexOptEntry {

    fun dexOpt(context: Context): DisplayItem {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[PGO] only supports android 7 and above.", null, "DexOpt.kt", "dexOpt", 20)
            return DisplayItem(
                false, "only supports android 7 and above.", null
            )
        }

        // packageResourcePath is the full path of the installed base APK, so the file checked and
        // passed on is the APK itself.
        val packageResourcePath = context.applicationContext.packageResourcePath
        val dexFile = File(packageResourcePath)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[PGO] DexOpt path=${packageResourcePath}", null, "DexOpt.kt", "dexOpt", 26)

        // exists() alone would accept a directory, and isFile rules that out.
        if (!dexFile.exists() || !dexFile.isFile) {
            return DisplayItem(
                false, "dexFile is not exists, path=${dexFile.absolutePath}", null
            )
        }

        return createOptimizer(context).load(dexFile)
    }

    private fun createOptimizer(context: Context): FileLoader {
        // API 29 (Q) and above get DexOptimizerQ, and API 24 to 28 get DexOptimizerLegacy.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[PGO] DexOpt create DexOptimizerQ", null, "DexOpt.kt", "createDexOptimizer", 38)
            DexOptimizerQ(context)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[PGO] DexOpt create DexOptimizerN", null, "DexOpt.kt", "createDexOptimizer", 43)
            DexOptimizerLegacy(context)
        }
    }
}
