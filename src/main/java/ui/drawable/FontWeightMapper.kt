/*
 * Maps a font weight name to an index: exactly "Regular" gives 0, and any other string, including
 * an empty one, gives 1.
 */
package ui.drawable

import android.util.ArrayMap
import loader.CacheResettable
import uikit.UiKitManager

object FontWeightMapper : CacheResettable {
  private val weightCache = ArrayMap<String, Int>()

  init {
    UiKitManager.addLoader(this)
  }

  override fun clearCaches() {
    weightCache.clear()
  }

  fun toWeightIndex(fontWeight: String): Int {
    return when (fontWeight) {
      "Regular" -> 0
      else -> 1
    }
  }
}
