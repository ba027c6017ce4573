/*
 * Parses color strings and builds ColorStateLists, caching both in maps. Colors are keyed by the
 * input string, and state lists by a string built from their states and colors. Registering with
 * UiKitManager on first use lets the kit call clearCaches, which drops every cached entry.
 */
package ui.drawable

import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.ArrayMap
import androidx.annotation.ColorInt
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.ColorUtil
import loader.CacheResettable
import uikit.UiKitManager

/**
 * 颜色工具类
 */
object ColorCache : CacheResettable {
  /** The one instance, for callers written against a Java-style singleton. */
  @JvmStatic
  val instance: ColorCache
    get() = this

  private val colorCache = ArrayMap<String, Int>()
  private val colorStateListCache = ArrayMap<String, ColorStateList>()

  init {
    UiKitManager.addLoader(this)
  }

  /**
   * For example, states [[1],[2]] with colors [10,20] give "[1] x[2] x10.20.".
   */
  private fun buildCacheKey(stateList: List<IntArray>, colorList: List<Int>): String {
    var cacheKey = ""
    stateList.forEach {
      cacheKey += "${it.contentToString()} x"
    }
    colorList.forEach {
      cacheKey += "$it."
    }
    return cacheKey
  }

  override fun clearCaches() {
    colorCache.clear()
    colorStateListCache.clear()
  }

  @ColorInt
  fun parseColor(colorStr: String): Int {
    return when {
      TextUtils.isEmpty(colorStr) -> 0
      else -> colorCache[colorStr] ?: run {
        when {
          ColorUtil.needsContext(colorStr) ->
            ColorUtil.resolveColor(colorStr, AppGlobals.application)
          else -> colorStr.toColorOrDefault()
        }.apply { colorCache[colorStr] = this }
      }
    }
  }

  /**
   * Both lists must be non-empty and of equal length, or an IllegalArgumentException is thrown.
   * Equal inputs return the same cached ColorStateList instance.
   */
  fun createColorStateList(stateList: List<IntArray>, colorList: List<Int>): ColorStateList {
    return when {
      stateList.isEmpty() || colorList.isEmpty() -> throw IllegalArgumentException("do not support empty lists!")

      stateList.size != colorList.size ->
        throw IllegalArgumentException("size of stateList:${stateList.size} must equals to size of colorList:${colorList.size}")

      else -> {
        val cacheKey = buildCacheKey(stateList, colorList)
        colorStateListCache[cacheKey] ?: run {
          val sa = stateList.toTypedArray()
          val ca = colorList.toIntArray()
          ColorStateList(sa, ca).apply {
            colorStateListCache[cacheKey] = this
          }
        }
      }
    }
  }
}
