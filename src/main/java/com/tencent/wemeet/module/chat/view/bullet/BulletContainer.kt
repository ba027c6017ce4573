/*
 * Hosts two bullet list views, a normal one and a webinar one, inflated together from one layout,
 * and forwards every bullet call to whichever one the isWebinar flag selects. Callers should call
 * setIsWebinar before binding data, because data already given to one view stays there when the
 * flag flips. The visible flag decides how tall the container measures itself. The newBullet flag
 * is kept here so it can be handed again to the webinar or normal view after a switch.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import chat.binding.BulletContainerBinding
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlin.math.min

@WemeetModule(name = "chat")
class BulletContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding: BulletContainerBinding =
        BulletContainerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Worked out again on each access, so after a switch every later call goes to the other view.
     */
    private val mBulletListView: IBulletListView
        get() {
            return if (isWebinar) {
                binding.webinarBulletView
            } else {
                binding.normalBulletView
            }
        }
    
    private var visible = false
    private var isWebinar = false
    private var newBullet = false
    
    fun refreshBullets() {
        (mBulletListView as View).requestLayout()
    }
    
    fun submitData(data: Variant) {
        mBulletListView.bindBullet(data)
    }
    
    fun onImmersiveModeChanged(enterImmersive: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enterImmersive:$enterImmersive", null,
            "BulletContainer.kt", "onImmersiveModeChanged", 80)
        mBulletListView.setShowAvatar(enterImmersive)
    }
    
    fun setBulletVisible(isVisible: Boolean) {
        // Returning early on an unchanged value skips a redundant setExpanded call and layout
        // pass.
        if (visible == isVisible) return
        visible = isVisible
        mBulletListView.setExpanded(isVisible)
        // Needed because onMeasure reads visible, so the height only changes after a new measure.
        requestLayout()
    }
    
    fun applyNewValue(newValue: Variant.Map) {
        mBulletListView.bindBulletData(newValue)
    }
    
    fun addMessage(data: Variant.Map) {
        mBulletListView.bindBulletSender(data)
    }
    
    fun getMsgList(): Variant.List {
        return mBulletListView.getMsgList()
    }
    
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Stored in the shared IBulletListView.bulletHeight, which onMeasure caps the hidden
        // height with, so one rotation updates that cap for all readers.
        val height = this.resources.getDimensionPixelSize(R.dimen.wm_chat_bullet_height)
        IBulletListView.bulletHeight = height
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        
        val bulletMinHeight = resources.getDimensionPixelSize(R.dimen.inmeeting_bullet_min_height)
        // When visible, the height is forced to at least the minimum and never below the current
        // laid-out height. With a minimum of 60 and a current height of 90, the spec is EXACTLY
        // 90.
        val adjustedHeightSpec = if (visible) {
            MeasureSpec.makeMeasureSpec(
                bulletMinHeight.coerceAtLeast(height),
                MeasureSpec.EXACTLY
            )
        } else {
            if (heightSpecMode == MeasureSpec.UNSPECIFIED) {
                MeasureSpec.makeMeasureSpec(
                    IBulletListView.bulletHeight,
                    MeasureSpec.AT_MOST
                )
            } else {
                // This keeps the parent's mode but caps the size. With bulletHeight 120 and a
                // parent spec of AT_MOST 80, the result is AT_MOST 80.
                MeasureSpec.makeMeasureSpec(
                    min(IBulletListView.bulletHeight, heightSpecSize),
                    heightSpecMode
                )
            }
        }
        super.onMeasure(widthMeasureSpec, adjustedHeightSpec)
    }
    
    fun setBubbleAutoDisappearTime(bubbleAutoDisappearTime: Int) {
        mBulletListView.setBubbleAutoDisappearTime(bubbleAutoDisappearTime)
    }
    
    fun setIsWebinar(isWebinar: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isWebinar:$isWebinar", null,
            "BulletContainer.kt", "setIsWebinar", 68)
        this.isWebinar = isWebinar
        ViewUtils.setVisible(binding.normalBulletView, !isWebinar)
        ViewUtils.setVisible(binding.webinarBulletView, isWebinar)
        // This passes the stored flag on to the view that has just been made active, so
        // setNewBullet may be called before or after the switch.
        mBulletListView.setNewBullet(newBullet)
    }
    
    fun setListener(listener: BulletActionListener) {
        // Both views get the listener, so it still works after a later switch.
        binding.normalBulletView.listener = listener
        binding.webinarBulletView.listener = listener
    }
    
    fun setNewBullet(newBullet: Boolean) {
        this.newBullet = newBullet
        mBulletListView.setNewBullet(newBullet)
    }
}
