package style

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import com.tencent.wemeet.uikit.loader.tabbar.TabBarUiData
import converter.UiDataConverter
import loader.CacheResettable
import ui.drawable.DrawableLoader
import uikit.UiKitManager

/**
 * The tab bar's theme data and the selected/normal colours and backgrounds built from it.
 */
object UiThemeProvider : CacheResettable {
    private var tabBarData: TabBarUiData? = null

    init {
        UiKitManager.addLoader(this)
    }

    override fun clear() {
        tabBarData = null
    }

    fun tabBar(): TabBarUiData = tabBarData ?: run {
        val map = UiKitManager.getVariantMap("tabbar_mobile")
        val data = UiDataConverter.convert(map, TabBarUiData::class.java)
        // An empty theme map is converted but not cached, so a later theme load is picked up.
        if (!map.isEmpty()) {
            tabBarData = data
        }
        data
    }

    fun tabTextColor(): ColorStateList {
        val data = tabBar()
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(data.textSelectedColor, data.textNormalColor)
        )
    }

    fun tabBackground(): Drawable {
        val data = tabBar()
        return StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_selected),
                DrawableLoader.createSolidDrawable(data.bgSelectedColor, data.radius, 0, 0)
            )
            addState(intArrayOf(), DrawableLoader.createSolidDrawable(data.bgNormalColor, data.radius, 0, 0))
        }
    }
}
