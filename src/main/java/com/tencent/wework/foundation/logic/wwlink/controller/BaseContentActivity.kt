/*
 * Hosts one fragment in a full-screen FrameLayout and sets up the status and navigation bars
 * through a StatusBarDelegate. onCreate attaches the delegate and applies default bar options,
 * then builds the container. The fragment then comes either from the saved state or from the class
 * name in the launching intent, with createFragment() as the fallback. The chosen fragment and its
 * class name are kept in two fields. onSaveInstanceState writes them back, and onActivityResult
 * forwards to the fragment. Callers build the launch intent with obtainIntent, whose class-name
 * extra decides which fragment appears.
 */
package com.tencent.wework.foundation.logic.wwlink.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.common.DefaultStatusBarDelegate
import app.common.StatusBarDelegate
import app.util.DeviceHelper
import app.util.ViewHelper
import com.tencent.wwlink.R

open class BaseContentActivity : AppCompatActivity() {

    /**
     * Set only when the fragment came from a class name; it is also the key the fragment is saved
     * under, so a fragment from createFragment() is not saved.
     */
    private var currentFragmentClass: String? = null
    private var currentFragment: Fragment? = null

    private val statusBarDelegate: StatusBarDelegate = DefaultStatusBarDelegate()
    private var statusOptions: StatusBarDelegate.StatusOptions = StatusBarDelegate.StatusOptions()

    protected open fun getDefaultStatusBarColor(): Int {
        return DeviceHelper.getColor2(R.color.day_night_color_bg_white_mobile_0)
    }

    /**
     * Used only when the intent has no class-name extra; returning null leaves the container
     * empty.
     */
    protected open fun createFragment(): Fragment? {
        return null
    }

    /**
     * Not open, so applyStatusBar copies false into every options set.
     */
    fun isLightStatusBar(): Boolean {
        return false
    }

    protected open fun isTopInsetZero(): Boolean {
        return getStatusBarHeight() == 0
    }

    protected fun getStatusBarHeight(): Int {
        return statusBarDelegate.topInset()
    }

    protected fun applyStatusBarPadding(view: View) {
        if (shouldApplyStatusBarPadding()) {
            // Only the top margin gets the status bar height, taken from DeviceHelper; -1 is
            // passed for the other three sides.
            ViewHelper.setMargins(view, -1, DeviceHelper.getStatusBarHeight(), -1, -1)
        }
    }

    protected fun shouldApplyStatusBarPadding(): Boolean {
        return statusBarDelegate.shouldApplyPadding()
    }

    open fun setStatusBarOptions(
        ignoreStatusBar: Boolean?,
        statusBarColor: Int?,
        isStatusBarLightColor: Boolean?
    ): Boolean {
        val options = StatusBarDelegate.StatusOptions().apply {
            this.ignoreStatusBar = ignoreStatusBar
            this.statusBarColor = statusBarColor
            this.isStatusBarLightColor = isStatusBarLightColor
        }
        // No anchor view is passed, and the nav options are rebuilt on each call, so overrides of
        // getNavigationBarColor() and isTopInsetZero() are read fresh.
        return applyStatusBar(null, options, buildNavOptions())
    }

    fun setStatusBarColor(ignoreStatusBar: Boolean?, statusBarColor: Int?): Boolean {
        return setStatusBarOptions(ignoreStatusBar, statusBarColor, null)
    }

    protected open fun getNavigationBarColor(): Int? {
        return DeviceHelper.getColor2(R.color.wxwork_navigation_background_default_color)
    }

    private fun buildNavOptions(): StatusBarDelegate.NavOptions {
        val options = StatusBarDelegate.NavOptions()
        options.topInsetZero = isTopInsetZero()
        options.navigationBarColor = getNavigationBarColor()
        return options
    }

    private fun applyStatusBar(
        anchorView: View?,
        statusOptions: StatusBarDelegate.StatusOptions,
        navOptions: StatusBarDelegate.NavOptions
    ): Boolean {
        // lightStatusBar always takes isLightStatusBar(); the light bar itself follows the
        // caller's isStatusBarLightColor, and a null one leaves it as it is.
        statusOptions.lightStatusBar = isLightStatusBar()
        this.statusOptions = statusOptions
        return statusBarDelegate.applyOptions(anchorView, statusOptions, navOptions)
    }

    private fun showInitialFragment() {
        val fragmentClassName = intent.getStringExtra(EXTRA_FRAGMENT_CLASS)
        val fragment = fragmentClassName?.let {
            Fragment.instantiate(this, it)
        } ?: createFragment()

        if (fragment != null) {
            // The whole extras bundle becomes the fragment's arguments, class-name extra included,
            // so anything the launcher added reaches the fragment.
            fragment.arguments = intent.extras
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
        // Set even when the fragment is null or came from createFragment(); then the class name is
        // null and onSaveInstanceState saves nothing.
        currentFragment = fragment
        currentFragmentClass = fragmentClassName
    }

    private fun restoreFragment(savedInstanceState: Bundle) {
        val fragmentClassName = savedInstanceState.getString(EXTRA_FRAGMENT_CLASS)

        // The class name is the key putFragment used; with no saved name the empty key is looked
        // up, and a null result rebuilds the fragment from the intent as on first launch.
        val fragment = supportFragmentManager.getFragment(savedInstanceState, fragmentClassName ?: "")
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
            currentFragment = fragment
            currentFragmentClass = fragmentClassName
        } else {
            showInitialFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarDelegate.attach(this)
        val isDarkMode = DeviceHelper.isDarkMode()
        // The light status-bar colour is the inverse of dark mode: dark mode passes false,
        // otherwise true.
        setStatusBarOptions(null, getDefaultStatusBarColor(), !isDarkMode)

        // 创建容器
        val container = FrameLayout(this)
        // The id must match the target of both replace() calls; without it the transactions have
        // no container to place the fragment in.
        container.id = R.id.container
        setContentView(container)

        applyStatusBarPadding(container)

        if (savedInstanceState == null) {
            showInitialFragment()
        } else {
            restoreFragment(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val safeClass = currentFragmentClass
        val fragment = currentFragment
        // Nothing is written unless both are known, so the next restore takes the fresh-start
        // path.
        if (fragment != null && safeClass != null) {
            outState.putString(EXTRA_FRAGMENT_CLASS, safeClass)
            supportFragmentManager.putFragment(outState, safeClass, fragment)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val EXTRA_FRAGMENT_CLASS = "fragment_class"

        /**
         * Always targets BaseContentActivity itself; extra runs after the class name is set, so it
         * can add more extras, which reach the fragment as arguments.
         */
        fun obtainIntent(context: Context, fragmentClass: String, extra: (Intent) -> Unit = {}): Intent {
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass)
            extra(intent)
            return intent
        }
    }
}
