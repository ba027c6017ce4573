/*
 * An ImageView whose image loads go through a view model. setImageUrl sends the url to the view
 * model, and the result comes back through onStateChange as a local file path, which is then
 * loaded into this view. If no view model is attached yet, the url is kept and sent from
 * onViewModelAttached; only the latest such url survives. Styled attributes read once at
 * construction decide between circular and rectangular loading and supply the border and
 * auto-dispose options.
 */
package com.tencent.wemeet.sdk.account.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.widget.CircularImageConfig
import com.tencent.wemeet.sdk.util.ImageLoaderWrapper
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.logd
import com.tencent.wemeet.sdk.util.log.loge
import com.tencent.wemeet.sdk.util.log.logi

class WebImageView @SuppressLint("CustomViewStyleable") constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ImageView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * This defaults defStyleAttr to 0. There is no single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * 是否是圆形图片
     */
    private val isCircular: Boolean

    /**
     * 是否有边框
     */
    private val hasBorder: Boolean

    /**
     * 是否自动析构图片资源
     */
    private val autoDispose: Boolean

    /**
     * When an attribute is absent, the view is not circular, has a border and has auto-dispose on.
     * recycle releases the TypedArray once the three values are read.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.wemeet_webImageView)
        isCircular = typedArray.getBoolean(R.styleable.wemeet_webImageView_isCircular, false)
        hasBorder = typedArray.getBoolean(R.styleable.wemeet_webImageView_hasBorder, true)
        autoDispose = typedArray.getBoolean(R.styleable.wemeet_webImageView_autoDispose, true)
        typedArray.recycle()
    }

    /**
     * This holds a url requested before a view model was attached; an empty value means nothing is
     * waiting. A later request overwrites an earlier one.
     */
    private var pendingUrl = ""

    fun cancelLoad() {
        logd { "[${hashCode()}] cancel load." }
        if (isViewModelAttached()) {
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // Only state 1 is handled here; every other state is ignored. The path is read from the
        // nested "data" map. A missing map or a blank path is logged, and the method returns
        // without loading anything.
        when (value.getInt("state")) {
            1 -> {
                val imagePath = value.getMap("data")?.getString("path")
                if (imagePath.isNullOrBlank()) {
                    logi { "[${hashCode()}] get an invalid path [${imagePath}]." }
                    return
                }
                logd { "[${hashCode()}] try to load ${imagePath} as image." }
                try {
                    if (isCircular) {
                        // 圆形图片
                        ImageLoaderWrapper.defaultLoader.loadCircularImage(
                            context,
                            imagePath, ImageViewTarget(this, 0), true, false, CircularImageConfig(
                                hasBorder,
                                borderWidth = 0f,
                                borderColor = R.color.circle_view_boarder,
                                autoDispose,
                                context.asActivity()?.findViewById<View>(android.R.id.content)
                            )
                        )
                    } else {
                        // 矩形图片
                        ImageLoaderWrapper.defaultLoader.loadImage(
                            context, "file://$imagePath",
                            ImageViewTarget(this, 0)
                        )
                    }
                } catch (e: Throwable) {
                    // Any Throwable raised while starting the load is logged here and not
                    // rethrown.
                    loge(e) { "[${hashCode()}] $imagePath is not a valid image file." }
                }
            }
            else -> {
            }
        }
    }

    override val viewModelType: Int
        get() = 52

    fun setImageUrl(url: String) {
        // For example, setImageUrl("a") before attach stores "a", and a following setImageUrl("b")
        // replaces it. When the view model attaches, only "b" is sent.
        if (isViewModelAttached()) {
            logd { "[${hashCode()}] start load $url." }
            getViewModel().handle(
                1, Variant.ofMap(
                    "url" to url
                )
            )
        } else {
            logd { "[${hashCode()}] skip load $url, because view model is not ready." }
            pendingUrl = url
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // A blank pending url is skipped. After the resend, the field is emptied so that a later
        // attach does not send the same url again.
        if (pendingUrl.isNotBlank()) {
            setImageUrl(pendingUrl)
            pendingUrl = ""
        }
    }

    companion object
}
