/*
 * Hosts the settings screen: it inflates a view binding, draws the status bar transparent, and
 * turns on the header background, divider and status-bar colour once the list is scrolled away
 * from the top. Router pushes for the Bluetooth-authorisation guide are shown as a bottom sheet on
 * screens below the large size class, hiding the last bottom sheet first and skipping the push if
 * one with the same tag is already showing. Notification permission state is pushed into the list
 * on every resume. Bluetooth permission checks and requests go through a view found in the layout.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import settings.binding.SettingsBinding
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.RequestBluetoothPermissionsView
import com.tencent.wemeet.sdk.view.checkPermissions
import com.tencent.wemeet.sdk.view.requestPermissions

class SettingActivity(private val layoutId: Int = R.layout.settings_activity_setting) :
    BaseActivity(), BaseBottomSheetFragment.BottomSheetHost {

    /**
     * Assigned only in initViewBinding, so initView and onResume must not run before it or the
     * lateinit access throws.
     */
    private lateinit var binding : SettingsBinding

    /**
     * Running sum of every dy from the list, in pixels; scrolling down 40 then up 40 gives 0
     * again, which restores the transparent header.
     */
    private var scrollY = 0
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        // finish() does not return early, so the status-bar colour below is still set.
        if (intent.getBooleanExtra("is_finish_now", false)) {
            finish()
        }
        setStatusBarColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary)
    }

    override fun shouldAutoExitPip(): Boolean = true

    override fun getLayoutId(): Int = layoutId

    override fun onFragmentPush(params: RouterFragmentRequest) {
        super.onFragmentPush(params)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "push ===> ${params.scheme}", null, "SettingActivity.kt", "pushFragment", 80)
        if (params.scheme == "wemeet://page/settings_ble_authorized_guide") {
            // Screens in the large or xlarge size class get no guide at all.
            if ((AppGlobals.application.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                return
            }
            val tag = params.scheme
            val fragmentManager = baseActivity.supportFragmentManager
            // 已在展示的同名弹窗不重复弹出
            val existingDialog = (fragmentManager.findFragmentByTag(tag) as? BaseBottomSheetFragment)?.dialog
            // A same-tag sheet that exists but is not showing is dismissed so a fresh instance
            // replaces it.
            if (existingDialog != null) {
                if (existingDialog.isShowing) {
                    return
                }
                existingDialog.dismiss()
            }
            (baseActivity.supportFragmentManager.fragments
                .findLast {
                    it is BaseBottomSheetFragment
                } as? BottomSheetFragment)?.dialog?.hide()
            val transaction = fragmentManager.beginTransaction()
            // The target class needs a public no-argument constructor and must be a
            // BottomSheetFragment, or the reflection call or cast throws.
            val fragment = params.target.fragment.getConstructor().newInstance() as BottomSheetFragment
            fragment.arguments = params.bundle
            // Adding with the scheme as tag is what lets findFragmentByTag above find this sheet
            // on the next push.
            transaction.add(fragment, tag).commit()
        }
    }


    override fun isViewBindingEnabled(): Boolean = true

    override fun getBaseActivity(): SettingActivity = this

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

            binding.settingsList.setNotificationEnabled(
                NotificationManagerCompat.from(this)
                    .areNotificationsEnabled()
            )

    }

    override fun initView() {
            // 设置标题栏样式
            binding.headerView.setMiddleText(R.string.meeting_setting_title)
            binding.headerView.setMiddleTextColor(ContextCompat.getColor(this, com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary))

            // mutate() keeps the alpha change on this view's drawable instead of any shared
            // drawable state; 0 starts the header see-through over the transparent status bar.
            binding.headerView.background.mutate().alpha = 0

            binding.headerView.apply {
                setDefaultAction(this@SettingActivity)
                setLeftClickListener {
                    finish()
                }
            }

            // 设置滑动时顶部状态栏的变化效果
            binding.settingsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // dy is positive when scrolling down, so any offset above 0 means the list has
                    // left the top.
                    scrollY += dy
                    if (scrollY > 0) {
                        binding.dividerLine.visibility = View.VISIBLE
                        binding.headerView.background.mutate().alpha = 255
                        window.statusBarColor = ContextCompat.getColor(
                            binding.settingsList.context,
                            com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary
                        )
                    } else {
                        binding.dividerLine.visibility = View.GONE
                        binding.headerView.background.mutate().alpha = 0
                        window.statusBarColor = Color.TRANSPARENT
                    }
                }
            })
    }


    override fun initViewBinding() {
        super.initViewBinding()
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without this flag the window ignores statusBarColor, so the transparent colour would not
        // apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun checkBluetoothPermissions(permissionResult : (permission : Pair<Boolean, Boolean>) -> Unit) {
        // The view is looked up by id on every call and hands back a pair of booleans.
        findViewById<RequestBluetoothPermissionsView>(R.id.mRequestBluetoothPermissionsView).checkPermissions(false, true, permissionResult)
    }

    fun requestBluetoothPermissions(permissionResult : (permission : Boolean) -> Unit) {
        findViewById<RequestBluetoothPermissionsView>(R.id.mRequestBluetoothPermissionsView).requestPermissions(permissionResult)
    }

    companion object
}
