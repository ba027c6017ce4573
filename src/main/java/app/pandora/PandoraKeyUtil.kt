/*
 * Builds a PaintData key as group and name joined by a slash.
 */
package app.pandora

import com.tencent.qmethod.pandoraex.api.PaintData

fun PaintData.getKey(): String {
    return "$group/$name"
}
