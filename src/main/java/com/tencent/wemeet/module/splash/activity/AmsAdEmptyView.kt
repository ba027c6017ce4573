/*
 * Shows a fallback ad made of an image, an optional description with a matching button, and a
 * close control, all inflated from one layout in init. Callers fill it with setEmptyAdBitmap and
 * setAdDesc, attach click and close listeners, and hide it with hideAd, which also empties it
 * through clearAd. Exposure reporting follows visibility: the first time the view is really shown,
 * hasExposureJoinAd is set and ExposureJoinAdCallback is notified. clearAd resets that mark, so
 * the next showing reports again.
 */
package com.tencent.wemeet.module.splash.activity

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.advertisements.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "advertisements")
class AmsAdEmptyView : ConstraintLayout {

    private val adImage: ImageView
    private val descText: TextView
    private val descButton: TextView
    private val closeIcon: TextView
    /**
     * True only after a bitmap that was not recycled has been set; clearAd and hideAd reset it,
     * and getEmptyAdBitmapSet exposes it.
     */
    private var emptyAdBitmapSet = false


    /**
     * Publicly writable, so a caller that sets it to true stops the visibility-driven report until
     * clearAd resets it.
     */
    var hasExposureJoinAd = false  // 曝光上报标记

    var exposureJoinAdCallback: ExposureJoinAdCallback? = null

    /**
     * Runs after the super constructor, so context is ready; the layout must contain all four ids
     * for these lookups to find their views.
     */
    init {
        inflate(context, R.layout.wm_advertisements_oneshot_empty_view, this)
        adImage = findViewById(R.id.oneShotFocusedImage)
        descText = findViewById(R.id.oneshotDescTips)
        descButton = findViewById(R.id.oneshotDesButton)
        closeIcon = findViewById(R.id.oneshotCloseIconView)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "AmsAdEmptyView create !", null, "AmsAdEmptyView.kt", "<init>", 39)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // onVisibilityChanged also fires when an ancestor changes. isShown needs this view and
        // every ancestor visible and attached, so a report goes out only when the ad is really on
        // screen, and only once until clearAd resets hasExposureJoinAd.
        if (visibility == VISIBLE && isShown && !hasExposureJoinAd) {
            reportExposureJoinAd()
        }
    }

    /**
     * Setting GONE also triggers onVisibilityChanged, which does not report because visibility is
     * not VISIBLE; clearAd then re-arms reporting for the next showing.
     */
    fun hideAd() {
        visibility = View.GONE
        emptyAdBitmapSet = false
        descButton.visibility = View.GONE
        descText.visibility = View.GONE
        clearAd()
    }

    /**
     * 在广告展示时进行连连看曝光
     */
    fun reportExposureJoinAd() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "exposureJoinAd", null, "AmsAdEmptyView.kt", "exposureJoinAd", 129)
        hasExposureJoinAd = true
        exposureJoinAdCallback?.onExposed()
    }

    /**
     * 是否已设置空能的广告图
     */
    fun getEmptyAdBitmapSet(): Boolean {
        return emptyAdBitmapSet
    }

    /**
     * Leaves visibility, listeners and the description button's state untouched; only content and
     * the two flags are reset.
     */
    fun clearAd() {
        adImage.setImageBitmap(null)
        descText.text = ""
        emptyAdBitmapSet = false
        hasExposureJoinAd = false
    }

    /**
     * The image, the button and the text share one listener, so a tap on any of them is handled
     * the same way.
     */
    fun setAdClickListener(onClickListener: OnClickListener) {
        adImage.setOnClickListener(onClickListener)
        descButton.setOnClickListener(onClickListener)
        descText.setOnClickListener(onClickListener)
    }

    fun setAdCloseListener(onClickListener: OnClickListener) {
        closeIcon.setOnClickListener(onClickListener)
    }

    /**
     * Null or "" hides both text and button; any other string shows both, so the button never
     * appears without text.
     */
    fun setAdDesc(desc: String?) {
        if (BaseSDKContext.isDebug()) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, desc.toString(), null, "AmsAdEmptyView.kt", "setAdDesc", 76)
        }
        if (desc.isNullOrEmpty()) {
            descButton.visibility = View.GONE
            descText.visibility = View.GONE
        } else {
            descText.text = desc
            descText.visibility = View.VISIBLE
            descButton.visibility = View.VISIBLE
        }
    }

    /**
     * 设置空能的广告图
     */
    fun setEmptyAdBitmap(bitmap: Bitmap) {
        // A recycled bitmap is ignored: the flag and any previously shown image stay as they were.
        if (bitmap.isRecycled) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "this bitmap is recycled,no set!", null, "AmsAdEmptyView.kt", "setEmptyAdBitmap", 49)
            return
        }
        emptyAdBitmapSet = true
        adImage.setImageBitmap(bitmap)
    }

    /**
     * Same effect as assigning exposureJoinAdCallback directly; passing null stops notifications
     * without touching hasExposureJoinAd.
     */
    fun setOnExposureJoinAdCallback(exposureJoinAd: ExposureJoinAdCallback?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "exposureJoinAd setOnExposureJoinAdCallback", null, "AmsAdEmptyView.kt", "setOnExposureJoinAdCallback", 43)
        exposureJoinAdCallback = exposureJoinAd
    }

    interface ExposureJoinAdCallback {
        fun onExposed()
    }
}
