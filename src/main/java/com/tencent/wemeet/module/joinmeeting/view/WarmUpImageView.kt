/*
 * Shows one warm-up image that Glide loads from a path, with a button that switches between a
 * normal and a full-screen layout. The view observes the lifecycle of its hosting
 * AppCompatActivity. onCreate saves the current layout params and builds a MATCH_PARENT copy,
 * which onClick and updateFullScreenState later swap in and out. A button click either requests a
 * screen rotation through SystemBarsUtils, after which onConfigurationChanged calls
 * updateFullScreenState, or, in its last branch, toggles mFullScreen and swaps params without
 * rotating. Listeners hear about full-screen changes and image load results.
 */
package com.tencent.wemeet.module.joinmeeting.view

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
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import joinmeeting.binding.WarmUpImageBinding
import com.bumptech.glide.request.target.ImageViewTarget
import kotlin.jvm.JvmOverloads
import systemui.DataReportingListener
import systemui.FullScreenListener
import systemui.SystemBarsUtils

@WemeetModule(name = "join_meeting")
class WarmUpImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, DefaultLifecycleObserver {

    companion object {}

    /**
     * Both stay null until onCreate runs, and fullScreenLayoutParams also stays null if the
     * reflective construction there throws.
     */
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    private var fullScreenLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * Inflating with this as root attaches the layout's children to this ConstraintLayout during
     * construction.
     */
    private val binding: WarmUpImageBinding = WarmUpImageBinding.inflate(LayoutInflater.from(context), this)

    // 图片是否为横图（宽大于高）
    private var landscape = false

    // 为 true 时全屏按钮先隐藏，图片加载成功后再显示
    private var fullScreenEnabled = false

    private var fullScreenListener: FullScreenListener? = null

    private var dataReportingListener: DataReportingListener? = null

    /**
     * Only the no-rotation branch of onClick toggles this, but updateFullScreenState also reads it
     * to set system bar visibility.
     */
    var mFullScreen: Boolean = false

    init {
        // Only an AppCompatActivity context is observed; with any other context the lifecycle
        // callbacks never run and both params fields stay null.
        val appCompatActivity = (context as? AppCompatActivity)
        appCompatActivity?.lifecycle?.addObserver(this)
    }

    /**
     * Fires the button's registered click listener as if the user had tapped it.
     */
    public fun performFullScreenClick() {
        this.binding.ivFullScreen.performClick()
    }

    fun setFullScreenListener(listener: FullScreenListener) {
        fullScreenListener = listener
    }

    fun setOnDataReportingListener(listener: DataReportingListener) {
        dataReportingListener = listener
    }

    /**
     * Params and icon follow the current orientation rather than mFullScreen: landscape takes the
     * full-screen params, portrait the original ones. System bar visibility still follows
     * mFullScreen, and the listener receives the orientation result.
     */
    fun updateFullScreenState() {
        val landscape = SystemBarsUtils.isLandscape(this)
        if (landscape) {
            layoutParams = fullScreenLayoutParams
            binding.ivFullScreen.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen_quit)
        } else {
            layoutParams = originalLayoutParams
            binding.ivFullScreen.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen)
        }
        val appCompatActivity = (context as? AppCompatActivity)
        appCompatActivity?.let {
            SystemBarsUtils.setSystemBarsVisible(it, mFullScreen)
        }
        fullScreenListener?.onFullScreenChanged(landscape)
    }

    override fun onClick(v: View?) {
        // The cases are checked in order: already landscape rotates back to portrait; otherwise, a
        // wider-than-tall image or a false fullScreenEnabled rotates to landscape; otherwise the
        // layout toggles in place. The two rotating branches only notify dataReportingListener
        // here, and fullScreenListener hears about them from updateFullScreenState once the
        // configuration changes.
        when (v?.id) {
            R.id.ivFullScreen -> {
                if (SystemBarsUtils.isLandscape(this)) {
                    // 横屏时切回竖屏
                    val appCompatActivity = (context as? AppCompatActivity)
                    appCompatActivity?.let {
                        SystemBarsUtils.setSystemBarsVisible(it, false)
                    }
                    SystemBarsUtils.setOrientation(context, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                    dataReportingListener?.onFullScreenSizeAdjust(false)
                } else if (this.landscape || !fullScreenEnabled) {
                    // 竖屏时转到横屏
                    val appCompatActivity = (context as? AppCompatActivity)
                    appCompatActivity?.let {
                        SystemBarsUtils.setSystemBarsVisible(it, true)
                    }
                    SystemBarsUtils.setOrientation(context, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                    dataReportingListener?.onFullScreenSizeAdjust(true)
                } else {
                    // 竖图不旋转屏幕，只切换布局
                    this.mFullScreen = !mFullScreen
                    val appCompatActivity = (context as? AppCompatActivity)
                    appCompatActivity?.let {
                        SystemBarsUtils.setSystemBarsVisible(it, mFullScreen)
                    }
                    if (mFullScreen) {
                        layoutParams = fullScreenLayoutParams
                        binding.ivFullScreen.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen_quit)
                    } else {
                        layoutParams = originalLayoutParams
                        binding.ivFullScreen.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen)
                    }
                    dataReportingListener?.onFullScreenSizeAdjust(mFullScreen)
                    fullScreenListener?.onFullScreenChanged(mFullScreen)
                }
            }
        }
    }

    /**
     * This is where the rotation requested in onClick takes effect, provided the activity handles
     * the orientation change itself instead of being recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        updateFullScreenState()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Read when the activity dispatches ON_CREATE; if the view has no layout params yet, the
        // javaClass call below throws, and the catch swallows it.
        originalLayoutParams = layoutParams
        try {
            // Creates a new instance of the parent's own LayoutParams subclass through its (int,
            // int) constructor, so a ConstraintLayout.LayoutParams yields a MATCH_PARENT by
            // MATCH_PARENT ConstraintLayout.LayoutParams. Margins and constraints of the original
            // are not carried over.
            val clazz = layoutParams.javaClass
            val constructor = clazz.getDeclaredConstructor(Int::class.java, Int::class.java)
            fullScreenLayoutParams = constructor.newInstance(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "LifecycleWindow :onDestroy", null,
            "WarmUpImageView.kt", "onDestroy", 166)
        val appCompatActivity = (context as? AppCompatActivity)
        // Removing the observer on destroy stops the activity's lifecycle from keeping a reference
        // to this view.
        appCompatActivity?.lifecycle?.removeObserver(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        this.binding.ivFullScreen.expandTouchArea(48)
        // Registering this as the click listener is how onClick receives the button's taps.
        this.binding.ivFullScreen.setOnThrottleClickListener(this, 1000)
        // 是否先隐藏全屏按钮
        if (fullScreenEnabled) {
            ViewUtils.hide(binding.ivFullScreen)
        }
    }

    /**
     * An empty path shows the bundled fallback drawable and reports through onReportSucceed
     * without loading anything. Any other path is loaded as a bitmap, with a placeholder colour
     * while loading and the same fallback drawable on error.
     */
    public fun setUrl(path: String) {
        val color = android.R.color.black
        this.setBackgroundResource(color) // 设置背景色为黑色
        if(path.isEmpty()) {
            binding.ivWarmUpImageView.setImageResource(R.drawable.warm_up_model_bg)
            dataReportingListener?.onReportSucceed()
            return
        }
        val glideBuilder =
            Glide.with(context)
                .asBitmap()
                .fitCenter()
                .placeholder(com.tencent.wemeet.module.joinmeeting.R.color.warmup_media_materials_bg)
                .error(com.tencent.wemeet.module.joinmeeting.R.drawable.warm_up_model_bg)
                .load(path)

        // The custom target overrides setResource so the bitmap's dimensions can set landscape
        // before the image is shown; onClick later uses landscape to decide whether to rotate.
        glideBuilder.into(object : ImageViewTarget<Bitmap>(binding.ivWarmUpImageView) {
            override fun onLoadFailed(drawable: Drawable?) {
                super.onLoadFailed(drawable)
                // The superclass still shows the error drawable, and the report carries false.
                dataReportingListener?.onReportSucceedResult(false)
            }

            override fun setResource(resource: Bitmap?) {
                // A null resource changes nothing: no image, no landscape update and no report.
                resource?.let {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "resource:width=${it.width} height=${it.height}", null,
                        "WarmUpImageView.kt", "setResource", 147)
                    // 宽比高要大
                    landscape = it.width > it.height
                    if(fullScreenEnabled) {
                        ViewUtils.show(binding.ivFullScreen)
                    }
                    dataReportingListener?.onReportSucceedResult(true)
                    binding.ivWarmUpImageView.setImageBitmap(it)
                }
            }
        })
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
