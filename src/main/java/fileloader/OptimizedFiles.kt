package fileloader

import android.os.Build
import java.io.File

/**
 * Locates the odex and vdex files that ART writes beside an installed apk, in oat/<isa>/ named
 * after the apk, and reads or removes them. A missing file has size 0.
 */
object OptimizedFiles {

    fun odexFile(apkFile: File): File = optimizedFile(apkFile, "odex")

    fun vdexFile(apkFile: File): File = optimizedFile(apkFile, "vdex")

    fun fileSize(file: File): Long = if (file.isFile) file.length() else 0L

    fun deleteFile(file: File): Boolean = file.isFile && file.delete()

    private fun optimizedFile(apkFile: File, extension: String): File {
        val oatDir = File(File(apkFile.parentFile, "oat"), instructionSet())
        return File(oatDir, apkFile.nameWithoutExtension + "." + extension)
    }

    private fun instructionSet(): String {
        val abi = Build.SUPPORTED_ABIS.firstOrNull() ?: ""
        return when {
            abi.startsWith("arm64") -> "arm64"
            abi.startsWith("armeabi") -> "arm"
            abi == "x86_64" -> "x86_64"
            abi == "x86" -> "x86"
            else -> abi
        }
    }
}
