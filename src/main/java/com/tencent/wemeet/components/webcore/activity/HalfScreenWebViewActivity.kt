/*
 * Hosts a HalfScreenWebView in a resizable bottom container over a colored mask, with optional
 * slide-in and slide-out animations. Setup in onCreateSafely reads intent extras for the container
 * height in dp, the mask color, closing on a tap on the frame, and animation. finish() is routed
 * through skipExitAnimation: without it, the activity first plays a slide-out and calls finish()
 * again from the animation's end. The base transition is replaced by zero-resource open and close
 * transitions so that only the container animates.
 */
package com.tencent.wemeet.components.webcore.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.components.webcore.view.CommonBrowserContainerView
import com.tencent.wemeet.components.webcore.view.CommonBrowserView
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dp2px
import webcore.binding.WmWebcoreHalfScreentWebviewBinding
import webcore.binding.HalfScreenWebViewBinding

open class HalfScreenWebViewActivity(private val layoutId: Int = R.layout.wm_webcore_activity_half_screen_webview) : CommonBrowserActivity(layoutId) {
    /**
     * Set in initViewBinding, so containerView, which reads it lazily, must not be touched before
     * that call.
     */
    private lateinit var mBinding: HalfScreenWebViewBinding

    override val containerView: CommonBrowserContainerView by lazy {
        mBinding.container
    }

    /**
     * HalfScreenWebView calls this to choose its indicator layout; subclasses override it to
     * supply their own.
     */
    open fun getIndicatorLayoutId(): Int {
        return R.layout.wm_webcore_indicator_view
    }
    override val browserViewCreator: () -> HalfScreenWebView = { WmWebcoreHalfScreentWebviewBinding.inflate(layoutInflater).root }

    private var skipExitAnimation: Boolean = false

    override fun shouldUseFullscreen(): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    private fun slideOutAndFinish() {
        // Moves the container from its own position down by 100% of its height over 300 ms.
        // fillAfter keeps it off screen until the activity actually closes.
        val slideOut = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f
        ).apply {
            duration = 300
            fillAfter = true
        }
        slideOut.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }
            override fun onAnimationEnd(animation: Animation?) {
                // Setting the flag before calling finish() again makes the second call skip the
                // animation branch and really close the activity.
                skipExitAnimation = true
                finish()
            }
            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        containerView.startAnimation(slideOut)
    }

    private fun slideIn() {
        val slideIn = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        ).apply {
            duration = 300
            fillAfter = true
        }
        containerView.startAnimation(slideIn)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        if (intent.getBooleanExtra("close_on_touch_outside", false)) {
            mBinding.frame.setOnThrottleClickListener {
                finish()
            }
        }
        // The height must arrive as a Double in dp; a missing value reads as 0.0, which is logged
        // and gives a zero-height container. For example, 400.0 becomes 400 dp, which is 1200 px
        // at density 3.
        val containerHeight = intent.getDoubleExtra("container_height", 0.0)
        if (containerHeight == 0.0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name,
                "should pass container_height like 100.0, so navigator will put as Double, not Int", null,
                "HalfScreenWebViewActivity.kt", "onCreateSafely", 88)
        }
        mBinding.container.layoutParams = mBinding.container.layoutParams.apply {
            height = containerHeight.toInt().dp2px()
        }
        // A missing or unparsable mask_color falls back to transparent.
        val maskColor = intent.getStringExtra("mask_color").toColorOrDefault(Color.TRANSPARENT)
        mBinding.frame.setBackgroundColor(maskColor)
        val needAnimation = intent.getBooleanExtra("need_animation", false)
        // Without need_animation, finish() closes immediately; with it, the sheet slides in now
        // and slides out on close.
        skipExitAnimation = !needAnimation
        if (needAnimation) {
            slideIn()
        }
    }

    override fun finish() {
        // First pass when an exit animation is wanted: start the slide-out and return, since the
        // animation listener calls finish() again.
        if (!skipExitAnimation) {
            slideOutAndFinish()
            return
        }
        super.finish()
        // Zero animation resources here, and the no-op applyTransition below, leave the
        // container's own slide as the only visible exit.
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }

    override fun applyOpenTransition(savedInstanceState: Bundle?) {
        super.applyOpenTransition(savedInstanceState)
        transitionWithVersionCheck(TransitionType.OPEN, 0, 0)
    }

    override fun applyTransition(type: TransitionType) {
        // do nothing. will handle at finish
    }

    override fun createBrowserView(): (() -> CommonBrowserView)? {
        return browserViewCreator
    }

    override fun initViewBinding() {
        mBinding = HalfScreenWebViewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        NavigationBarUtil.setTransparentNavigationBar(this, true)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isCloseOnBackEnabled(): Boolean {
        return true
    }

    override fun isSplitWindow(): Boolean {
        // Returns true on every Android version except API 26 (Android O).
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }
}
