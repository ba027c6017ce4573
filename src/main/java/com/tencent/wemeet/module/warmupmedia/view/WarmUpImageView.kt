/*
 * Shows one warm-up image, loaded with Glide, inside a ConstraintLayout with a button that
 * switches full screen on and off. When the host AppCompatActivity reaches ON_CREATE, the view
 * saves its current layout params and builds a MATCH_PARENT set of the same class. The two sets
 * are swapped when entering and leaving full screen. A click either rotates the activity, and the
 * configuration change that follows lets updateFullScreenLayout apply the layout, or it toggles
 * mFullScreen and swaps the layout in place. setUrl records whether the loaded bitmap is wider
 * than tall, and that choice steers which path a click takes.
 */
package com.tencent.wemeet.module.warmupmedia.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.warmupmedia.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible
import warmupbinding.WarmUpImageViewBinding
import warmup.DataReportingListener
import warmup.FullScreenListener
import warmup.FullScreenUtil
import target.BitmapTarget

@WemeetModule(name = "warmup_media")
@QAPMInstrumented
class WarmUpImageView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, set, defStyleAttr),
    View.OnClickListener, LifecycleObserver {

    companion object {}

    /**
     * Holds the same object the view was using when onCreate ran, and is put back when leaving
     * full screen.
     */
    private var portraitLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Same runtime class as the portrait params, with MATCH_PARENT for both sides, built in
     * onCreate; stays null if that build fails.
     */
    private var fullScreenLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * 数据上报
     */
    private var dataReportingListener: DataReportingListener? = null

    /**
     * 全屏监听
     */
    private var fullScreenListener: FullScreenListener? = null

    /**
     * 是否全屏中
     */
    var mFullScreen = false

    /**
     * 素材是否为横向（宽大于高）
     */
    private var landscape: Boolean = false

    /**
     * 是否显示全屏按钮
     */
    private var showFullScreenButton: Boolean = false

    /**
     * 视图绑定
     */
    private val binding: WarmUpImageViewBinding =
        WarmUpImageViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only an AppCompatActivity context registers the observer; with any other context, onCreate
     * never runs and both params fields stay null.
     */
    init {
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
    }

    /**
     * Applies the params and icon that match FullScreenUtil's current state, reapplies that state
     * to the activity, and tells only fullScreenListener; onClick has already told
     * dataReportingListener.
     */
    private fun updateFullScreenLayout() {
        val isFullScreen = FullScreenUtil.isFullScreen(this)
        if (isFullScreen) {
            layoutParams = fullScreenLayoutParams
            binding.ivFullScreen.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen_quit)
        } else {
            layoutParams = portraitLayoutParams
            binding.ivFullScreen.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen)
        }
        (context as? AppCompatActivity)?.let { FullScreenUtil.setFullScreen(it, isFullScreen) }
        fullScreenListener?.onFullScreenChanged(isFullScreen)
    }

    /**
     * 返回键时触发全屏按钮的点击
     */
    fun onBackPressed() {
        // Sends back presses through onClick's full-screen branch, so back acts exactly like
        // tapping the button in whatever state the view is in.
        binding.ivFullScreen.performClick()
    }

    /**
     * 触发点击事件
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onClick(view: View?) {
        // Enter and exit bracket the whole handler, so the exit call must stay reachable on every
        // branch, including the empty else.
        QAPMActionInstrumentation.onClickEventEnter(view, this)
        when (view?.id) {
            R.id.ivFullScreen -> {
                val isFullScreen = FullScreenUtil.isFullScreen(this)
                if (isFullScreen) {
                    (context as? AppCompatActivity)?.let { FullScreenUtil.setFullScreen(it, false) }
                    // Only requests portrait; the layout and icon change later, in
                    // onConfigurationChanged.
                    FullScreenUtil.setOrientation(context, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                    dataReportingListener?.onFullScreenChanged(false)
                } else {
                    // 横向素材或不显示全屏按钮时，直接切换为横屏
                    if (landscape || !showFullScreenButton) {
                        (context as? AppCompatActivity)?.let { FullScreenUtil.setFullScreen(it, true) }
                        // Rotating to landscape triggers onConfigurationChanged, and
                        // updateFullScreenLayout then sets fullScreenLayoutParams if
                        // FullScreenUtil reports full screen.
                        FullScreenUtil.setOrientation(context, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                        dataReportingListener?.onFullScreenChanged(true)
                    } else {
                        // Portrait image with the button shown: nothing rotates, so no
                        // configuration change arrives and this branch swaps the layout itself.
                        // Example: mFullScreen false becomes true, the params become MATCH_PARENT
                        // and the icon becomes the quit icon.
                        mFullScreen = !mFullScreen
                        (context as? AppCompatActivity)?.let { FullScreenUtil.setFullScreen(it, mFullScreen) }
                        if (mFullScreen) {
                            layoutParams = fullScreenLayoutParams
                            binding.ivFullScreen.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen_quit)
                        } else {
                            layoutParams = portraitLayoutParams
                            binding.ivFullScreen.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen)
                        }
                        dataReportingListener?.onFullScreenChanged(mFullScreen)
                        fullScreenListener?.onFullScreenChanged(mFullScreen)
                    }
                }
            }

            else -> {
            }
        }
        QAPMActionInstrumentation.onClickEventExit()
    }

    // 屏幕方向变化时更新布局
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Completes the switch that onClick began by requesting a new orientation.
        updateFullScreenLayout()
    }

    // 监听 activity 的生命周期
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // 初始化竖屏时候的画面尺寸
        portraitLayoutParams = layoutParams
        // 初始化全屏时候的画面尺寸
        try {
            // Calls the (int, int) constructor of the params' own runtime class, so the parent
            // receives the params type it already accepted for this view.
            fullScreenLayoutParams = layoutParams.javaClass.getDeclaredConstructor(
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE
            ).newInstance(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ) as ViewGroup.LayoutParams
        } catch (e: Exception) {
            // On failure fullScreenLayoutParams stays null, and a later switch to full screen
            // assigns that null.
            e.printStackTrace()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "LifecycleWindow :onDestroy", null, "WarmUpImageView.kt", "onDestroy", 171)
        (context as? AppCompatActivity)?.let {
            // Detaches from the activity lifecycle so it no longer holds this view after destroy.
            it.lifecycle.removeObserver(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Enlarges the icon's hit area by 48 through the extension.
        binding.ivFullScreen.expandTouchArea(48)
        // Routes taps to this view's onClick, throttled by the extension with an interval of 1000.
        binding.ivFullScreen.setOnThrottleClickListener(this, 1000)
        if (showFullScreenButton) {
            binding.ivFullScreen.gone()
        }
    }

    fun setFullScreenListener(listener: FullScreenListener) {
        fullScreenListener = listener
    }

    fun setOnDataReportingListener(listener: DataReportingListener) {
        dataReportingListener = listener
    }

    fun setUrl(path: String) {
        // Black shows behind the image whether or not a path is given.
        setBackgroundResource(android.R.color.black)
        // An empty path shows the default drawable without calling Glide, leaves landscape at its
        // previous value and reports the default image.
        if (path.isEmpty()) {
            binding.ivImage.setImageResource(R.drawable.warm_up_model_bg)
            dataReportingListener?.onDefaultImageShown()
            return
        }

        // The placeholder colour shows while loading; the error drawable is used when loading
        // fails.
        Glide.with(context)
            .asBitmap()
            .k()
            .placeholder(R.color.warmup_media_materials_bg)
            .error(R.drawable.warm_up_model_bg)
            .load(path)
            .into(object : BitmapTarget<Bitmap?>(binding.ivImage) {
                override fun setResource(resource: Bitmap?) {
                    resource?.let {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "resource:width=${it.width} height=${it.height}", null,
                            "WarmUpImageView.kt", "setResource", 151
                        )
                        // Example: 1920x1080 gives true, so a click rotates the activity;
                        // 1000x1000 gives false, so a click toggles in place when the button is
                        // shown.
                        landscape = it.width > it.height
                        // 加载成功后才显示全屏按钮
                        if (showFullScreenButton) {
                            // The button appears only after a bitmap has been decoded.
                            binding.ivFullScreen.visible()
                        }
                        // Success is reported before the bitmap is placed on the image view.
                        dataReportingListener?.onImageLoaded(true)
                        binding.ivImage.setImageBitmap(it)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Reports failure after the base handling; landscape and button visibility
                    // keep their previous values.
                    dataReportingListener?.onImageLoaded(false)
                }
            })
    }
}
