/*
 * Hosts a record-detail web view plus one tagged bottom-sheet fragment that is driven through
 * MeetingCallback. App theme changes reported by AppThemeUtil are turned into a configuration
 * context, and its resources recolor the navigation bar and the web view. The fragment is looked
 * up by a single shared tag: onAttach adds it hidden, show hands it to
 * MeetingBaseBottomSheetFragment.MANAGER, onRefresh hides it and dismiss removes it. The theme
 * listener is registered in initView and removed in onDestroy. Back presses reach open sheets
 * before the browser.
 */
package com.tencent.wemeet.module.beldalio.activity

import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.tencent.wemeet.components.webcore.activity.CommonBrowserActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.theme.AppThemeListener
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import beldalio.binding.RecordDetailWebViewBinding
import app.event.MeetingCallback
import app.event.SdkEventListener

class MeetlogRecordDetailActivity : CommonBrowserActivity(), BaseBottomSheetFragment.BottomSheetHost,
    MeetingCallback {
    override fun getBaseActivity(): BaseActivity = this

    /**
     * Each call inflates a new binding and returns its root, typed as RecordDetailWebView.
     */
    override val browserViewCreator: () -> RecordDetailWebView =
        { RecordDetailWebViewBinding.inflate(layoutInflater).root }

    /**
     * Colors come from the resources passed in, not the activity's own, so a caller can resolve
     * them against a different uiMode. The web view is themed only when browserView really is a
     * RecordDetailWebView.
     */
    private fun applyThemeColors(resources: Resources, isLightMode: Boolean) {
        val navigationBarColor = resources.getColor(R.color.wm_color_background_quaternary)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        window.navigationBarColor = navigationBarColor
        controller.isAppearanceLightNavigationBars = isLightMode
        // Copying the property into a local val lets the is check below smart-cast it.
        val browserView = this.browserView
        if (browserView is RecordDetailWebView) {
            browserView.applyWindowTheme(resources, isLightMode, controller, window)
        }
    }

    /**
     * Lazy keeps one instance, so removeListener in onDestroy gets the same object that
     * addListener got in initView.
     */
    private val appThemeListener: AppThemeListener by lazy {
        object : AppThemeListener() {
            override fun getActivity(): AppCompatActivity = this@MeetlogRecordDetailActivity
            override fun onAppThemeChanged(isSystemThemeChanged: Boolean, newThemeMode: Int) {
                super.onAppThemeChanged(isSystemThemeChanged, newThemeMode)
                // Only system theme changes recolor here; other changes go only through super.
                if (isSystemThemeChanged) {
                    // Copying the configuration leaves the activity's own one unchanged. For
                    // example, newThemeMode 1 gives UI_MODE_NIGHT_NO and light navigation-bar
                    // icons; any other value gives UI_MODE_NIGHT_YES and dark icons.
                    val newConfig = Configuration(this@MeetlogRecordDetailActivity.resources.configuration)
                    // theme mode 1 is the light theme
                    val nightMode = if (newThemeMode == 1)
                        Configuration.UI_MODE_NIGHT_NO else Configuration.UI_MODE_NIGHT_YES
                    newConfig.uiMode = nightMode
                    val newContext = this@MeetlogRecordDetailActivity.createConfigurationContext(newConfig)
                    applyThemeColors(newContext.resources, newThemeMode == 1)
                }
            }
        }
    }
    /**
     * any stops at the first bottom sheet whose dismissSheet returns true, so at most one sheet
     * handles a given back press.
     */
    private fun hasDismissibleSheet(): Boolean =
        supportFragmentManager.fragments.any { frag ->
            frag is MeetingBaseBottomSheetFragment && frag.dismissSheet(frag)
        }

    /**
     * Calls onPostShow on every bottom-sheet fragment the manager currently holds, in its list
     * order.
     */
    fun refreshBottomSheets() =
        supportFragmentManager.fragments.forEach {
            if (it is MeetingBaseBottomSheetFragment) {
                it.onPostShow()
            }
        }

    override fun onAttach(child: SdkEventListener) {
        // Only one fragment may exist under the tag, so a second attach is skipped even when it
        // passes a different child.
        val alreadyExists = supportFragmentManager.findFragmentByTag(MELVITRO_FRAGMENT_TAG) != null
        if (alreadyExists) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "attach: fragment already exists, skip", null,
                "MeetlogRecordDetailActivity.kt", "attach", 175)
            return
        }
        // Children that are not bottom sheets are ignored. Adding and then hiding keeps the
        // fragment findable by tag for later show, hide and dismiss calls without showing it yet.
        if (child is MeetingBaseBottomSheetFragment) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, child, MELVITRO_FRAGMENT_TAG)
                .hide(child)
                .commit()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "attach: fragment added and hidden:$child", null,
                "MeetlogRecordDetailActivity.kt", "attach", 183)
        }
    }

    override fun dismiss(child: SdkEventListener) {
        // If the stored fragment differs from child, the mismatch is only logged, and the fragment
        // stored under the tag is the one dismissed.
        val fragment = supportFragmentManager.findFragmentByTag(MELVITRO_FRAGMENT_TAG)
        if (fragment == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "should not call dismiss before fragment added", null,
                "MeetlogRecordDetailActivity.kt", "dismiss", 220)
            return
        } else if (fragment != child) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "fragmentManager has $fragment but passed child is $child",
                null, "MeetlogRecordDetailActivity.kt", "dismiss", 224)
        }
        if (fragment is MeetingBaseBottomSheetFragment) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "remove: fragment:$child ", null,
                "MeetlogRecordDetailActivity.kt", "dismiss", 227)
            MeetingBaseBottomSheetFragment.MANAGER.dismiss(fragment)
        }
    }

    override fun onBackPressed() {
        // An open sheet that dismisses itself consumes the back press, so the activity stays.
        if (hasDismissibleSheet()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        AppThemeUtil.removeListener(appThemeListener)
        super.onDestroy()
    }

    override fun initView() {
        super.initView()
        AppThemeUtil.addListener(appThemeListener)
    }

    /**
     * Returns whatever MANAGER.show returns, or false for non-sheet children. The trailing lambda
     * supplies child as the fragment, and onCacheReuse only logs.
     */
    override fun show(child: SdkEventListener, url: String): Boolean {
        if (child is MeetingBaseBottomSheetFragment) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "show: fragment show:$child url is:$url", null,
                "MeetlogRecordDetailActivity.kt", "show", 189)
            return MeetingBaseBottomSheetFragment.MANAGER.show(
                android.R.id.content,
                tag = MELVITRO_FRAGMENT_TAG,
                this,
                onCacheReuse = {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "show: reuse existing fragment", null,
                        "MeetlogRecordDetailActivity.kt", "invoke", 193)
                }
            ) {
                child as MeetingBaseBottomSheetFragment
            }
        }
        return false
    }

    companion object {
        /**
         * The one tag that onAttach, show, onRefresh and dismiss all use to find the fragment.
         */
        private const val MELVITRO_FRAGMENT_TAG = "AskMelvitroFragment"
    }

    /**
     * This hides the tagged fragment rather than reloading it. As in dismiss, a mismatched child
     * is only logged.
     */
    override fun onRefresh(child: SdkEventListener) {
        val fragment = supportFragmentManager.findFragmentByTag(MELVITRO_FRAGMENT_TAG)
        if (fragment == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "should not call hide before fragment added", null,
                "MeetlogRecordDetailActivity.kt", "hide", 205)
            return
        } else if (fragment != child) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "fragmentManager has $fragment but passed child is $child",
                null, "MeetlogRecordDetailActivity.kt", "hide", 209)
        }
        if (fragment is MeetingBaseBottomSheetFragment) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "hide: fragment:$child ", null,
                "MeetlogRecordDetailActivity.kt", "hide", 212)
            MeetingBaseBottomSheetFragment.MANAGER.hide(fragment)
        }
    }
}
