package loaderutil

import android.content.Context
import java.io.File
import java.util.zip.ZipFile

/**
 * A feature apk is taken as valid when it opens as a zip and holds the main classes.dex; a file
 * that is no zip throws, which the caller counts as invalid.
 */
object DexValidator {

    fun isValid(context: Context, apk: File): Boolean {
        return ZipFile(apk).use { it.getEntry("classes.dex") != null }
    }
}
