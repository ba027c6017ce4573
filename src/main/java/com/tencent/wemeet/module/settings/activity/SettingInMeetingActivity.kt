/*
 * Shows the in-meeting settings list in a RecyclerView under a header that is transparent at the
 * top of the list and turns opaque once the list is scrolled. The root layout is padded from
 * status-bar and safe insets, both whenever window insets change and on each configuration change.
 * The activity also acts as a bottom-sheet host: router pushes for the BLE authorized guide scheme
 * create a bottom sheet, and every other scheme is ignored. The lateinit binding is assigned in
 * initViewBinding, so initView, onResume and updatePadding depend on that having run first.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.getSafeInsets
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import settings.binding.SettingInMeetingBinding

class SettingInMeetingActivity(@LayoutRes private val layoutId: Int = R.layout.settings_activity_setting_in_meeting) : BaseActivity(),
    BaseBottomSheetFragment.BottomSheetHost {
    private lateinit var binding: SettingInMeetingBinding

    /**
     * Running total of vertical scroll in pixels, summed from each dy; a value above zero means
     * the list is away from its top.
     */
    private var scrollOffset = 0

    override fun getBaseActivity(): BaseActivity = this

    override fun getLayoutId(): Int = layoutId

    override fun isViewBindingEnabled(): Boolean = true

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // On API 28 and above, the window may draw into short-edge display cutouts; updatePadding
        // then keeps content clear of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    /**
     * Reads the system notification permission again on every resume, so a change made in system
     * settings while away reaches the list.
     */
    override fun onResume() {
        super.onResume()
        binding.allSetting.also { view ->
            view.sendEnableState(NotificationManagerCompat.from(this).areNotificationsEnabled())
            view.sendEnabledSignal()
        }
    }

    override fun initView() {
        // Padding is recomputed whenever insets change, and the insets are returned unconsumed so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, windowInsets ->
            updatePadding()
            windowInsets
        }

        binding.headerView.apply {
            setMiddleText(R.string.meeting_setting_title)
            setMiddleTextColor(ContextCompat.getColor(this@SettingInMeetingActivity, UtilR.color.wm_color_text_primary))
            setDefaultAction(this@SettingInMeetingActivity)
            // The header starts fully transparent. mutate() gives this view its own drawable
            // state, so the alpha change does not alter other users of the same drawable.
            background.mutate().alpha = 0
        }

        // This layout manager reports that vertical scrolling is possible whatever the content
        // height.
        val linearLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }

        binding.allSetting.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: scrolling down 30 px gives 30, so the divider shows, the header becomes
                // opaque and the status bar is coloured; scrolling back up 30 px returns to 0 and
                // the transparent look.
                scrollOffset += dy
                if (scrollOffset > 0) {
                    binding.dividerLine.visibility = View.VISIBLE
                    binding.headerView.background.mutate().alpha = 255
                    window.statusBarColor = ContextCompat.getColor(this@SettingInMeetingActivity, UtilR.color.wm_color_background_quinary)
                } else {
                    binding.dividerLine.visibility = View.GONE
                    binding.headerView.background.mutate().alpha = 0
                    window.statusBarColor = Color.TRANSPARENT
                }
            }
        })

        binding.allSetting.apply {
            layoutManager = linearLayoutManager
        }
    }

    /**
     * Left and right padding come from safe insets only in landscape and are 0 in portrait; top
     * padding is always the status bar inset and bottom padding the safe bottom inset.
     */
    private fun updatePadding() {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val safeInsetInPixel = NavigationBarUtil.getSafeInsets(this)
        binding.rootLayout.setPadding(if (isPortrait) 0 else safeInsetInPixel.left,
            NavigationBarUtil.getStatusBarInsets(this).top,
            if (isPortrait) 0 else safeInsetInPixel.right,
            safeInsetInPixel.bottom
        )
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = SettingInMeetingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets the window draw behind a transparent status bar so the header shows through it at
        // the top of the list.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onFragmentPush(params: RouterFragmentRequest) {
        super.onFragmentPush(params)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "push ===> ${params.scheme}", null, "SettingInMeetingActivity.kt", "pushFragment", 119)
        // The scheme doubles as the fragment tag, so the lookup below finds a sheet added by an
        // earlier push.
        when (params.scheme) {
            "wemeet://page/inmeeting_settings_ble_authorized_guide" -> {
                // Large screens do not show this guide as a bottom sheet
                if (AppGlobals.getApplication().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    return
                }
                val existFragment =
                    baseActivity.supportFragmentManager.findFragmentByTag(params.scheme) as? BaseBottomSheetFragment
                // A sheet that is already showing makes this push a no-op, which prevents
                // duplicates; an existing but hidden sheet is dismissed and replaced.
                existFragment?.dialog?.also { existDialog ->
                    if (existDialog.isShowing) {
                        return
                    } else {
                        existDialog.dismiss()
                    }
                }
                // Hide the topmost bottom sheet before showing the new one
                baseActivity.supportFragmentManager.fragments
                    .findLast {
                        it is BaseBottomSheetFragment
                    }
                    ?.also {
                        (it as? BottomSheetFragment)?.dialog?.hide()
                    }
                val tag = params.scheme
                val transaction = baseActivity.supportFragmentManager.beginTransaction()
                (params.target.fragment.getDeclaredConstructor().newInstance() as BottomSheetFragment).apply {
                    arguments = params.bundle
                }.also {
                    transaction.add(it, tag).commit()
                }
            }
            else -> {
                return
            }
        }
    }
}
