package dexopt

import android.os.Build
import elf.ElfFile
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Release and vendor checks for the dex optimize steps, and where the pre-O runtime puts the
 * optimized output of an apk.
 */
object OemCompat {

    /**
     * True when the fingerprint saved after the last optimize run is missing or differs from this
     * system's, i.e. the system was updated since and the optimized output is stale.
     */
    fun isSystemOta(savedFingerprint: String?): Boolean {
        return savedFingerprint.isNullOrEmpty() || savedFingerprint != Build.FINGERPRINT
    }

    fun isBelowAndroidO(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.O

    fun isVivoOrOppoDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER.orEmpty().lowercase(Locale.ROOT)
        return manufacturer.contains("vivo") || manufacturer.contains("oppo")
    }

    /**
     * The file the runtime writes into optDir for apkFile: the apk's name with ".dex" in place of
     * its extension.
     */
    fun resolveDexFile(apkFile: File, optDir: File): File {
        val name = apkFile.name
        val dexName = if (name.endsWith(".dex")) name else name.substringBeforeLast('.') + ".dex"
        return File(optDir, dexName)
    }

    /**
     * Before O the optimized output is an oat file, which is ELF; anything else is corrupt.
     */
    fun checkOatFile(dex: File): Boolean {
        return try {
            ElfFile(dex).close()
            true
        } catch (e: IOException) {
            false
        }
    }
}
