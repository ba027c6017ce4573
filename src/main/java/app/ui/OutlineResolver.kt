/*
 * Applies a Path to an Outline across Android API levels and returns whether the outline was set
 * from it.
 */
package app.ui

import android.graphics.Outline
import android.graphics.Path
import android.os.Build

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

fun Outline.setPathCompat(path: Path): Boolean {
    when {
        // On R and later, setPath takes a path of any shape.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> setPath(path)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> setConvexPath(path)
        else -> {
            // Below Q, only a convex path is applied; otherwise the outline is emptied, the
            // failure is logged, and false is returned.
            if (path.isConvex) {
                setConvexPath(path)
                return true
            } else {
                setEmpty()
                LoggerHolder.log(1, LogTag.DEFAULT.name, "path must be convex", null,
                    "OutlineResolver.kt", "setPathCompat", 181)
            }
            return false
        }
    }
    return true
}
