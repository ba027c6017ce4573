/*
 * Shows a banner in the historical meetings list: a locally stored background image scaled to the
 * view's inner width, with optional close buttons. Callers pass a map to updateMeetingBanner,
 * which keeps it as pendingData. If the width is still unknown, onLayout and onSizeChanged replay
 * it once they set bannerWidth. updateBanner checks the map and hides the view on a missing path
 * or an implausible width. Otherwise it reads the image bounds in a coroutine tied to the view and
 * loads the file with Glide at the scaled size. Clicks are forwarded to the Callback given to
 * setCallback.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.historicalmeetings.R
import ixlaza.binding.NoHistoryBannerBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.view.bindToView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@WemeetModule(name = "historical_meetings")
class HistoryMeetingBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives taps on the banner; both close buttons report through onCloseClick.
     */
    interface Callback {
        /** 点击横幅 */
        fun onBannerClick()

        /** 点击关闭按钮 */
        fun onCloseClick()
    }

    private val cellMargin = resources.getDimensionPixelSize(R.dimen.historical_meetings_cell_common_margin)
    private val bannerMarginTop = resources.getDimensionPixelSize(R.dimen.wm_historical_meetings_banner_padding_top)
    private val bannerMarginBottom = resources.getDimensionPixelSize(R.dimen.wm_historical_meetings_banner_padding_bottom)


    /**
     * Latest map from updateMeetingBanner, replayed by the layout callbacks while bannerReady is
     * false.
     */
    private var pendingData: Variant.Map? = null
    /**
     * View width minus cellMargin on each side, e.g. 1080 - 2 * 32 = 1016; stays 0 until the first
     * layout or size change.
     */
    private var bannerWidth = 0
    /**
     * Set to true only when updateMeetingBanner ran with a nonzero width; while false, every
     * layout or size change replays pendingData.
     */
    private var bannerReady = false
    private val binding = NoHistoryBannerBinding.inflate(LayoutInflater.from(context), this)

    private var callback: Callback? = null

    init {
        // Uses the same dimen as cellMargin, so the horizontal padding matches the margin
        // subtracted when bannerWidth is computed.
        val paddingW = resources.getDimensionPixelSize(R.dimen.historical_meetings_cell_common_margin)
        setPadding(paddingW, bannerMarginTop, paddingW, bannerMarginBottom)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Runs on every update that passes validation, so the listeners are set again each time rather
     * than once.
     */
    private fun setupClickListeners() {
        binding.close.expandTouchArea(40)
        binding.closeSecond.expandTouchArea(40)

        binding.banner.setOnThrottleClickListener {
            callback?.onBannerClick()
        }

        binding.close.setOnThrottleClickListener {
            callback?.onCloseClick()
        }
        binding.closeSecond.setOnThrottleClickListener {
            callback?.onCloseClick()
        }
    }

    private fun updateBanner(data: Variant.Map) {
        // Applied first, but the checks below may still hide the view even when visible is true.
        if (data.has("visible")) {
            ViewUtils.setVisible(this, data.getBoolean("visible"))
        }
        if (!data.has("background_img_local_path") || data.getString("background_img_local_path").isEmpty()) {
            // 不传或空数据，均不显示
            ViewUtils.setVisible(this, false)
            return
        }
        // Int.MIN_VALUE marks a missing position; in that case the close buttons' visibility is
        // left as it was.
        val buttonPosition = if (data.has("close_button_position")) data.getInt("close_button_position") else Int.MIN_VALUE
        val showCloseButton = if (data.has("show_close_btn")) data.getBoolean("show_close_btn") else false

        val imageUrl = data.getString("background_img_local_path")
        // Catches whitespace-only paths, which pass the isEmpty check above.
        if (imageUrl.isBlank()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "no history meeting list banner imageUrl blank", null,
                "HistoryMeetingBannerView.kt", "updateBanner", 111)
            ViewUtils.setVisible(this, false)
            return
        }

        val screenWidth = ScreenUtil.getScreenWidth(context)
        // The width must be positive and no wider than the screen; otherwise the view is hidden
        // and no image is loaded.
        if (bannerWidth <= 0 || bannerWidth > screenWidth) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "no history meeting list banner measured bannerWidth:$bannerWidth ", null,
                "HistoryMeetingBannerView.kt", "updateBanner", 117)
            ViewUtils.setVisible(this, false)
            return
        }
        setupClickListeners()
        val activity = context.asActivity()
        // Returns before Glide.with(context) is reached, without changing visibility.
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "$this: activity destroyed", null,
                "HistoryMeetingBannerView.kt", "updateBanner", 124)
            return
        }
        // bindToView ties the coroutine to this view.
        MainScope.launch(Dispatchers.Main) {
            val options = BitmapFactory.Options()
            // Only the image dimensions are wanted; outWidth and outHeight are read below as the
            // file's size.
            options.inJustDecodeBounds = true
            BitmapUtil.decodeFileAsync(imageUrl, options)
            // Fits the image to bannerWidth, keeping its aspect ratio, e.g. 1016 / 2032 = 0.5
            // turns 2032x400 into 1016x200.
            val scale = bannerWidth * 1f / options.outWidth
            val scaledHeight = options.outHeight * scale
            val scaledWidth = (options.outWidth * scale).toInt()
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "no history meeting list banner width:$bannerWidth bitmap width:${scaledWidth} height:${scaledHeight.toInt()} scale:$scale",
                null, "HistoryMeetingBannerView.kt", "invokeSuspend", 134)
            // The override makes Glide decode at the display size instead of the file's full size.
            val request = Glide.with(context).load(File(imageUrl)).override(scaledWidth, scaledHeight.toInt())
            request.into(ImageViewTarget(binding.banner, 0).requireImageView())
            // Position 2 shows only closeSecond; any other value shows only close, provided
            // show_close_btn is true.
            if (buttonPosition != Int.MIN_VALUE) {
                if (showCloseButton) {
                    // position 2 shows the second close button
                    if (buttonPosition == 2) {
                        ViewUtils.setVisible(binding.closeSecond, true)
                        ViewUtils.setVisible(binding.close, false)
                    } else {
                        ViewUtils.setVisible(binding.close, true)
                        ViewUtils.setVisible(binding.closeSecond, false)
                    }
                } else {
                    ViewUtils.setVisible(binding.closeSecond, false)
                    ViewUtils.setVisible(binding.close, false)
                }
            }
        }.bindToView(this)
    }

    fun updateMeetingBanner(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no history meetings update banner", null,
            "HistoryMeetingBannerView.kt", "updateMeetingBanner", 87)
        // The latest call replaces any earlier pending data.
        pendingData = data.copy()
        // 可能还没测量完成
        if (bannerWidth == 0) {
            bannerReady = false
            return
        }
        bannerReady = true
        pendingData?.let {
            updateBanner(it)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Uses measuredWidth here, while onSizeChanged uses the new width w; both subtract the
        // same margins.
        bannerWidth = measuredWidth - cellMargin * 2
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no history meetings banner width:${bannerWidth}", null,
            "HistoryMeetingBannerView.kt", "onLayout", 63)
        // Replays on every layout while bannerReady is false, because updateBanner never sets it.
        if (!bannerReady) {
            pendingData?.let {
                updateBanner(it)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Same derivation as in onLayout, so whichever callback runs first can supply the width.
        bannerWidth = w - cellMargin * 2
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no history meetings banner width:${bannerWidth} update banner when size changed", null,
            "HistoryMeetingBannerView.kt", "onSizeChanged", 74)
        if (!bannerReady) {
            pendingData?.let {
                updateBanner(it)
            }
        }
    }
}
