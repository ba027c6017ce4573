/*
 * Hosts an assistant fragment on top of a web-page activity whose layout comes from the
 * constructor and is inflated through view binding. After initView posts to the root view, the
 * subclass adds its fragment in prepareFragment, and a fragment-lifecycle callback closes the
 * activity once a TortaRaAssistantFragment is destroyed. The screen is locked to portrait except
 * on API 26; there, a change of orientation from the one recorded at creation finishes the
 * activity instead. A "show_overlay" extra can tint the root background through setOverlay.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantFragment
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import melvitro.ai.binding.MeetingWebActivityBinding
import snapshot.SnapShotHost

abstract class TortaRaMeetingWebBaseActivity(
    @LayoutRes layoutId: Int = R.layout.wm_melvitro_ai_assistant_meeting_web_activity
) : BaseActivity(), BaseBottomSheetFragment.BottomSheetHost, SnapShotHost {

    /**
     * Defaults to the meeting web layout; getLayoutId hands it to BaseActivity.
     */
    @LayoutRes
    private val layoutRes: Int = layoutId

    override fun getLayoutId(): Int = layoutRes

    override fun isViewBindingEnabled(): Boolean = true
    /**
     * Set in initViewBinding, so initView, setOverlay and subclasses may use it only after that
     * call.
     */
    protected lateinit var binding: MeetingWebActivityBinding
    override var isOverlayRequested: Boolean = false
    /**
     * Recorded once in onCreateSafely and compared in onConfigurationChanged.
     */
    private var initialOrientation: Int = 0

    override fun getBaseActivity(): BaseActivity {
        return this
    }

    abstract fun prepareFragment()

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // On API 26 the orientation is left unlocked, so rotation is handled by
        // onConfigurationChanged below.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initialOrientation = resources.configuration.orientation
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Example: created in portrait on API 26, then rotated to landscape: the orientations
        // differ, so the activity closes; on other versions portrait is locked and this branch is
        // never taken.
        if (newConfig.orientation != initialOrientation
            && Build.VERSION.SDK_INT == Build.VERSION_CODES.O && !isFinishing
        ) {
            finish()
        }
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = MeetingWebActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun finish() {
        super.finish()
        // Runs on every close path, including the fragment-destroyed callback, and passes 0 for
        // both animation resources.
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }

    override fun initView() {
        super.initView()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[ai web] activity init", null,
            "TortaRaMeetingWebBaseActivity.kt", "initView", 56
        )
        setStatusBarColor(android.R.color.transparent)
        NavigationBarUtil.setLightStatusBar(this, true)
        NavigationBarUtil.setNavigationBarColor(
            this,
            ContextCompat.getColor(this, com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary)
        )
        // A missing extra or a false value leaves the layout's own background untouched.
        intent.extras?.getBoolean("show_overlay", false)?.let {
            if (it) {
                setOverlay(true)
            }
        }
        // Deferred to the next message on the root view; by then the activity may be finishing, so
        // the fragment is only prepared while it is still alive.
        binding.root.post {
            if (!isDestroyed && !isFinishing) {
                prepareFragment()
                // The false argument limits the callback to fragments of this manager, not their
                // child fragments; it is registered right after the subclass adds its fragment.
                this.supportFragmentManager.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                            super.onFragmentDestroyed(fm, f)
                            if (f is TortaRaAssistantFragment && !isFinishing && !isDestroyed) {
                                finish()
                            }
                        }
                    },
                    false
                )
            } else {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "[ai web] show fragment failed", null,
                    "TortaRaMeetingWebBaseActivity.kt", "initView\$lambda\$2", 65
                )
            }
        }
    }

    /**
     * Uses binding, so calling it before initViewBinding throws.
     */
    fun setOverlay(show: Boolean) {
        if (show) {
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.wm_melvitro_ai_assistant_page_overlay))
        } else {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
