/*
 * A FrameLayout that, when its view model pushes a start-animation property, flies a small filled
 * circle along a quadratic curve and then reports completion back to the view model. Only an
 * animation_type of 1 is played: its fields are read with zero defaults, a circle child is added,
 * and a ValueAnimator moves it by distance along the path. When the animation ends, the circle is
 * removed, the completion action is sent and the layout is hidden again. The animator field is set
 * when an animation starts and is cleared by stopAnimator on a configuration change or the destroy
 * property.
 */
package com.tencent.wemeet.sdk.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.move_animation.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.AnimationInfo
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

// 移动动画控制器
class AnimationView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        style: Int = 0
) :
        FrameLayout(ctx, attrs, style),
    MVVMView<StatefulViewModel> {

    /**
     * Assigned in onAnimationStart and cleared only by stopAnimator, so after a natural finish it
     * still refers to the finished animator.
     */
    private var animator: Animator? = null

    /**
     * Ending rather than cancelling jumps to the last position and fires onAnimationEnd, so the
     * circle is removed, completion is reported and the layout hidden; an animator that is not
     * running is left alone.
     */
    private fun stopAnimator() {
        animator?.let {
            if (it.isRunning) {
                animator = null
                it.end()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // 配置变化时结束正在进行的动画
        stopAnimator()
    }

    @VMProperty(name = WRViewModel.Prop_MoveAnimation_kDestoryAnimation)
    fun onEventDestroyAnimation() {
        stopAnimator()
    }

    @VMProperty(name = WRViewModel.Prop_MoveAnimation_kMapStartAnimation)
    fun onEventStartAnimation(animationInfo: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, animationInfo.toString(), null, "AnimationView.kt", "onEventStartAnimation", 94)
        // 移动动画
        if (animationInfo.has("animation_type") && animationInfo.getInt("animation_type") == 1) {
            playAnimationFlyToInfoBtn(animationInfo)
        }
    }

    private fun doBethelPathAnim(
        beginX: Int,
        beginY: Int,
        endX: Int,
        endY: Int,
        color: Int,
        radius: Int,
        onEnd: () -> Unit = {}
    ) {
        // 开始绘制
        val animView = View(context)
        val animDrawable = GradientDrawable()
        animDrawable.setColor(color)
        animDrawable.shape = GradientDrawable.OVAL
        animView.background = animDrawable
        // 添加到父布局
        addView(animView, ViewGroup.LayoutParams(2 * radius, 2 * radius))

        val path = Path().apply {
            // The start is shifted up and left by the radius, but the end is not. For example,
            // begin (100,200), end (300,50) and radius 10 give start (90,190), control (200,190)
            // and end (300,50).
            moveTo(beginX.minus(radius).toFloat(), beginY.minus(radius).toFloat())
            quadTo(
                (beginX + endX) / 2.0f,
                beginY.minus(radius).toFloat(),
                endX.toFloat(),
                endY.toFloat()
            )
        }
        val pathMeasure = PathMeasure(path, false)
        // Animates the distance travelled along the path, from 0 to its full length, linearly over
        // 200 ms. Each update turns that distance into a position.
        val anim = ValueAnimator.ofFloat(0f, pathMeasure.length)
        anim.duration = 200
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener { updateViewPosition(pathMeasure, animView, it)
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                ViewUtils.setVisible(this@AnimationView, true)
                // Recording the animator here is what lets stopAnimator end it early.
                animator = anim
            }
            override fun onAnimationEnd(animation: Animator) {
                removeView(animView)
                // The caller's callback runs before the layout is hidden.
                onEnd()
                ViewUtils.setVisible(this@AnimationView, false)
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        anim.start()
    }

    private fun playAnimationFlyToInfoBtn(animation: Variant.Map) {
        // Any missing key becomes 0. A missing radius gives a zero-size circle, and a missing
        // color gives 0, which is fully transparent.
        doBethelPathAnim(
            if (animation.has("begin_x")) animation.getInt("begin_x") else 0,
            if (animation.has("begin_y")) animation.getInt("begin_y") else 0,
            if (animation.has("end_x")) animation.getInt("end_x") else 0,
            if (animation.has("end_y")) animation.getInt("end_y") else 0,
            if (animation.has("color")) animation.getString("color").toColorOrDefault() else 0,
            if (animation.has("radius")) animation.getInt("radius") else 0
        ) {
            // Completion is reported only while a view model is still attached.
            if (isViewModelAttached) {
                viewModel.handle(WRViewModel.Action_MoveAnimation_kAnimationCompleted)
            }
        }
    }

    /**
     * 发送Move动画起点属性
     */
    fun sendMoveAnimationStart(animationInfo: AnimationInfo) {
        if (isViewModelAttached) {
            // Passes the corner radius and start point to the view model as its initial
            // move-animation parameters.
            val map = Variant.ofMap(
                "MoveAnimationStartAnimationFields_kIntegerCornerRadius" to animationInfo.radius,
                "MoveAnimationStartAnimationFields_kIntegerStartRectX" to animationInfo.startX,
                "MoveAnimationStartAnimationFields_kIntegerStartRectY" to animationInfo.startY
            )
            viewModel.handle(WRViewModel.Action_MoveAnimation_kInitParam, map)
        }
    }

    override val viewModelType get() = 309

    private companion object {
        private fun updateViewPosition(
            pathMeasure: PathMeasure,
            view: View,
            anim: ValueAnimator
        ) {
            val floatArray = FloatArray(2)
            // getPosTan writes the x and y of the point at the animated distance into the array.
            // The tangent is not needed, so null is passed. That point becomes the circle view's
            // top-left corner.
            pathMeasure.getPosTan(anim.animatedValue as Float, floatArray, null)
            view.x = floatArray[0]
            view.y = floatArray[1]
        }
    }

}
