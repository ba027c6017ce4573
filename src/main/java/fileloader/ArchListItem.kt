package fileloader

import android.content.Context
import java.io.File

/**
 * State of the app's compiled code after a dexopt request: the odex file of the installed apk and
 * its size. It counts as a success when that file exists and is not empty.
 */
class ArchListItem(val odexPath: String, val odexSize: Long) {

    fun isSuccess(): Boolean = odexSize > 0L

    override fun toString(): String = "ArchListItem(odexPath=$odexPath, odexSize=$odexSize)"

    companion object {
        fun loadDisplayItem(context: Context): ArchListItem {
            val odexFile = OptimizedFiles.odexFile(File(context.packageResourcePath))
            return ArchListItem(odexFile.path, OptimizedFiles.fileSize(odexFile))
        }
    }
}
