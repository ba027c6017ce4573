/*
 * Shows the "url" extra in a web view with a back button, and keeps the status bar, navigation
 * bar, web view background and back icon matched to the app's light or dark theme. initViewBinding
 * must set binding before initView reads it. initView loads the content, applies the current
 * theme, then registers the theme listener, and onDestroy removes that listener. On a theme change
 * the listener builds resources for the new night mode and reapplies the same colors through both
 * applyTheme paths.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.activity

import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import melvitro.ai.binding.AskMelvitroBrowserActivityBinding
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.module.yuanbaoaiassistant.utils.WindowInsetsHelper
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.theme.AppThemeListener
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil

class AskMelvitroCommonWebActivity @JvmOverloads constructor(
    @LayoutRes private val layoutId: Int =
        R.layout.wm_melvitro_ai_assistant_ask_yb_common_web_activity
) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId
    override fun isViewBindingEnabled(): Boolean = contentEnabled

    /**
     * Lazy, so the listener object exists only once initView registers it or onDestroy removes it,
     * and both calls get the same instance.
     */
    private val appThemeListenerLazy: Lazy<AppThemeListener> = lazy { object : AppThemeListener() {
            override fun getActivity(): AppCompatActivity {
                return this@AskMelvitroCommonWebActivity
            }

            override fun onAppThemeChanged(changed: Boolean, mode: Int) {
                super.onAppThemeChanged(changed, mode)
                if (changed) {
                    // mode 1 is the light theme
                    val configuration = Configuration(resources.configuration).apply {
                        uiMode =
                            if (mode == 1) Configuration.UI_MODE_NIGHT_NO else Configuration.UI_MODE_NIGHT_YES
                    }
                    // These resources resolve colors and drawables for the chosen mode even though
                    // the activity's configuration has not switched.
                    val res = createConfigurationContext(configuration).resources
                    binding.webView.apply {
                        applyTheme(res)
                    }
                    // For example, mode 1 gives light bars (dark icons), and any other mode gives
                    // dark bars.
                    applyTheme(res, mode == 1)
                }
            }
        }
    }

    private val appThemeListener: AppThemeListener get() = appThemeListenerLazy.value

    /**
     * One background color fills the status bar, the navigation bar and the web view. isLightMode
     * decides whether the bar icons are drawn dark.
     */
    private fun applyTheme(
        res: Resources,
        isLightMode: Boolean
    ) {
        // Holds the resolved color value, not a resource id, so it is passed straight to the
        // window and view setters.
        val colorId: Int = res.getColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_quaternary)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        window.statusBarColor = colorId
        windowInsetsController.setAppearanceLightStatusBars(isLightMode)
        window.navigationBarColor = colorId
        windowInsetsController.setAppearanceLightNavigationBars(isLightMode)
        binding.webView.setBackgroundColor(colorId)
        // The back icon is loaded again from res so it picks up the drawable variant for the
        // chosen mode.
        binding.backButton.setImageDrawable(res.getDrawable(R.drawable.wm_melvitro_ai_assistant_icon_back))

    }

    private var contentEnabled = true
    private lateinit var binding: AskMelvitroBrowserActivityBinding
    override fun onDestroy() {
        // Removed before super.onDestroy so that no theme callback reaches the binding or window
        // of a destroyed activity.
        AppThemeUtil.removeListener(appThemeListener)
        super.onDestroy()
    }

    override fun initView() {
        super.initView()
        binding.backButton.apply {
            setOnThrottleClickListener {
                finish()
            }
        }
        binding.backButton.apply {
            // The 5 dp margin is converted to pixels for the current density before the touch area
            // grows.
            val width = 5
            expandTouchArea(DensityUtil.dpToPx(width))
        }
        val string = intent.extras?.getString("url", "")
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "[AskYb] $string",
            null,
            "AskMelvitroCommonWebActivity.kt",
            "initView",
            62
        )
        // A missing or empty url closes the activity before anything loads, so the theme listener
        // is never registered.
        if (string.isNullOrEmpty()) {
            finish()
            return
        }
        binding.webView.loadData(string)
        WindowInsetsHelper.setupInsetsListener(binding.webView, true)
        // The first pass uses the activity's own resources, and later passes use the listener's
        // rebuilt resources.
        val isLightMode = !AppThemeUtil.isDarkTheme()
        binding.webView.applyTheme(resources)
        applyTheme(resources, isLightMode)
        // Registered last, so a callback can only arrive after the initial theme has been applied.
        AppThemeUtil.addListener(appThemeListener)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = AskMelvitroBrowserActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object
}
