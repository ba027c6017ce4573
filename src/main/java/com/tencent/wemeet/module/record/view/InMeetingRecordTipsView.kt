/*
 * Shows an in-meeting recording indicator whose record icon fades between full and half opacity.
 * One alpha animation is created with the view and set up in init, and startBlink, stopBlink and
 * the getter all act on that same object.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import binding3.RecordTypeTipsBinding

/**
 * 会中录制标识
 */
@WemeetModule(name = "record")
class InMeetingRecordTipsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Alpha runs from 1.0 to 0.5, and reverse repeat brings it back up, so the icon never drops
     * below half opacity.
     */
    private val blinkAnimation = AlphaAnimation(1.0f, 0.5f)

    /**
     * The third argument attaches the inflated layout to this LinearLayout.
     */
    private val binding = RecordTypeTipsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // 注册闪烁动画监听
        blinkAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onAnimationRepeat", null,
                    "InMeetingRecordTipsView.kt", "onAnimationRepeat", 31)
            }

            override fun onAnimationEnd(animation: Animation?) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onAnimationEnd", null,
                    "InMeetingRecordTipsView.kt", "onAnimationEnd", 27)
            }

            override fun onAnimationStart(animation: Animation?) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onAnimationStart", null,
                    "InMeetingRecordTipsView.kt", "onAnimationStart", 23)
            }
        })
        configureAnimation()
    }

    /**
     * 配置动画
     */
    private fun configureAnimation() {
        blinkAnimation.repeatCount = Animation.INFINITE
        blinkAnimation.repeatMode = Animation.REVERSE
        // Each half-cycle takes 1000 ms, 1.0 to 0.5 and then back, so one full blink lasts two
        // seconds.
        blinkAnimation.duration = 1000 // 设置闪烁频率（毫秒）
    }

    /**
     * 开始闪烁
     */
    fun startBlink() {
        binding.recordIcon.startAnimation(blinkAnimation)
    }

    /**
     * 停止闪烁
     */
    fun stopBlink() {
        // 停止闪烁动画
        if (blinkAnimation.hasStarted()) {
            // The hasStarted check means calling stop before any start leaves the animation
            // untouched.
            blinkAnimation.cancel()
        }
    }

    /**
     * 获取闪烁动画
     */
    fun getAnimationDrawable(): AlphaAnimation {
        return blinkAnimation
    }

    companion object
}
