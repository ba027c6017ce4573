/*
 * Resolves a color token through UiKitManager, then parses the result with ColorCache.
 */
package uikit

import ui.drawable.ColorCache

object ThemeColors {

    @JvmStatic
    fun resolveColor(colorToken: String): Int {
        val style = UiKitManager.queryColorToken(colorToken)
        return ColorCache.parseColor(style)
    }
}
