/*
 * Shows a meeting watermark overlay driven by view-model properties: onShowWaterMark stores id,
 * type, transparency and md5 and forces a refresh, while layout passes and configuration changes
 * call refreshWatermark again. refreshWatermark skips work when type and size are unchanged unless
 * forced; otherwise, inside doAfterFullScreen, it fills the single text label, rebuilds the tiled
 * background, then picks which of the two children to show. The view also registers itself as a
 * WaterMarkBitmapProvider so other components can capture its current rendering as a Bitmap.
 * Global layout listening lasts only from view-model attach to detach.
 */
package com.tencent.wemeet.module.settings.view

import app.torvirio.getBaseActivity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.WatermarkDrawable
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingHost
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.ValueProvider
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.WatermarkUtil
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.doAfterFullScreen
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.visible
import databinding.InMeetingGlobalWatermarkBinding
import provider.WaterMarkBitmapProvider

@WemeetModule(name = "settings")
class InMeetingGlobalWatermarkView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle), MVVMStatefulView,
    ViewTreeObserver.OnGlobalLayoutListener, WaterMarkBitmapProvider {

    /**
     * Adapts the provider to the ValueProvider interface by returning the wrapped instance as
     * value; it holds a strong reference to that view.
     */
    class ViewProvider(private val view: WaterMarkBitmapProvider) :
        ValueProvider<WaterMarkBitmapProvider> {
        override val value: WaterMarkBitmapProvider
            get() = view
    }

    /**
     * Passing this as the parent attaches the inflated children directly to this RelativeLayout.
     */
    private val binding = InMeetingGlobalWatermarkBinding.inflate(LayoutInflater.from(context), this)
    fun getBinding() = binding

    /**
     * Runs inside the constructor, so registration happens before onFinishInflate and before any
     * view model attaches.
     */
    init {
        // Registers this view with the base activity under WaterMarkBitmapProvider, so other
        // components can fetch it for getGlWaterMarkVideoBitmap.
        ProviderRegistry.ProviderBinding(
            WaterMarkBitmapProvider::class.java,
            ViewProvider(this)
        ).register(getBaseActivity())
    }

    private var screenStatusBarHeight = 0
    private var immersiveMode = false
    /**
     * Set to true outside picture-in-picture and false inside it by refreshVisibility.
     */
    private var watermarkVisible = false
    /**
     * Display mode used while in picture-in-picture; with its initial 0, applyDisplayMode shows
     * the single text label.
     */
    private var pipWatermarkType = 0

    /**
     * Size recorded when the last deferred refresh finished; compared in refreshWatermark to skip
     * redundant rebuilds.
     */
    private var lastWidth = 0
    private var lastHeight = 0

    // 当前展示的水印类型
    private var watermarkType = -1

    /**
     * Applied as alpha to both children; stays 0.25 until onShowWaterMark supplies a value.
     */
    private var transparency = 0.25f
    /**
     * Content for both the text label and the tiled drawable; empty means no watermark is shown.
     */
    private var watermarkId = ""
    private var watermarkMd5 = ""

    /**
     * Type 1 shows only the tiled multi-row view, 0 shows only the single label, and any other
     * value, such as the initial -1, hides both.
     */
    private fun applyDisplayMode(type: Int) {
        when (type) {
            1 -> {
                binding.inMeetingSingleWatermark.gone()
                binding.inImmersiveModeMeetingMultRowsWatermark.visible()
            }
            0 -> {
                binding.inImmersiveModeMeetingMultRowsWatermark.gone()
                binding.inMeetingSingleWatermark.visible()
            }
            else -> {
                binding.inMeetingSingleWatermark.gone()
                binding.inImmersiveModeMeetingMultRowsWatermark.gone()
            }
        }
    }

    /**
     * 是否处于画中画模式
     */
    private val isInPip: Boolean
        get() {
            // Yields false when the activity is not an InMeetingHost or its pipController is null.
            return context.asActivity().let {
                if (it is InMeetingHost) {
                    it.pipController?.isInPipMode()
                } else {
                    null
                }
            } ?: false
        }

    /**
     * 横屏判断
     */
    private fun isLandscape(resources: Resources): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        screenStatusBarHeight = DensityUtil.getStatusBarHeight(context)
    }

    @VMProperty(name = 101000)
    fun onShowWaterMark(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShowWaterMark data = ${data.getBoolean("is_show")}", null,
            "InMeetingGlobalWatermarkView.kt", "onShowWaterMark", 89)
        // is_show toggles the whole view, independent of whether the watermark content is empty.
        if (data.getBoolean("is_show")) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        watermarkId = data.getString("watermark_id")
        // The field is updated before refreshWatermark, so the type check there matches and the
        // forced flag is what triggers the rebuild.
        watermarkType = data.getInt("watermark_type")
        transparency = data.getDouble("watermark_transparency").toFloat()
        watermarkMd5 = data.getString("watermark_md5")
        refreshWatermark(watermarkId, watermarkType, true)
        // Requests a layout pass, which reaches onGlobalLayout while the listener is registered.
        requestLayout()
    }


    private fun refreshVisibility() {
        // Leaves the children as refreshWatermark's empty-content branch set them.
        if (watermarkId.isEmpty()) return // 不需要水印
        if (isInPip) {
            watermarkVisible = false
            applyDisplayMode(pipWatermarkType)
        } else {
            watermarkVisible = true
            applyDisplayMode(watermarkType)
        }
    }

    /**
     * 设置水印为text类型文字
     */
    private fun setWatermarkText(watermarkContent: String) {
        // 解密后可展示的文字
        var monospacedText =
            WatermarkUtil.nativeDecryptTextWaterMarkContent(watermarkContent, watermarkMd5)
        val rowsAndTextList = WatermarkUtil.splitTextIntoLines(monospacedText, context)
        // Zero lines clears the label, one line is used as is, and several are joined into one
        // string.
        when(rowsAndTextList.size){
            0 -> {
                binding.inMeetingSingleWatermark.text = ""
            }
            1 -> {
                binding.inMeetingSingleWatermark.text = rowsAndTextList[0]
            }
            else -> {
                // 将制表符替换为不换行空格
                binding.inMeetingSingleWatermark.text = WatermarkUtil.joinLabels(rowsAndTextList).replace("\t","\u00A0")
            }
        }
        binding.inMeetingSingleWatermark.alpha = transparency
    }

    /**
     * 设置形象水印背景
     */
    private fun refreshBackground() {
        // The third argument is 5 in landscape and 3 otherwise, so an orientation change needs a
        // new drawable even when the size is unchanged.
        binding.inImmersiveModeMeetingMultRowsWatermark.background =
            WatermarkDrawable(context, 13, if (isLandscape(resources)) 5 else 3,
                content = watermarkId, contentMd5 = watermarkMd5)
        binding.inImmersiveModeMeetingMultRowsWatermark.alpha = transparency
    }

    /**
     * 刷新全局水印
     * @param isForce 是否强制刷新
     */
    private fun refreshWatermark(watermarkContent: String, watermarkType: Int, isForce: Boolean) {
        // Hides both children immediately, without deferral, and leaves lastWidth and lastHeight
        // untouched.
        if (watermarkContent.isEmpty()) {
            binding.inMeetingSingleWatermark.visibility = GONE
            binding.inImmersiveModeMeetingMultRowsWatermark.visibility = GONE
            return
        }

        // Callers pass the current field, so in practice only size and isForce decide; for example
        // an unforced layout at an unchanged 1080x2400 returns here.
        if (this.watermarkType == watermarkType && lastWidth == width && lastHeight == height
            && !isForce) {
            return
        }

        this.watermarkType = watermarkType
        // The work is deferred; the size is recorded only after it runs, and visibility is chosen
        // last so the shown child already has its text, background and alpha.
        doAfterFullScreen {
            setWatermarkText(watermarkContent)
            refreshBackground()
            refreshVisibility()
            lastWidth = width
            lastHeight = height
        }
    }

    /**
     * 通过Bitmap的方式获取水印
     */
    override val glWaterMarkVideoBitmap: Bitmap? get() {
        // Captures only while visible; a hidden view and a null capture both end in the same log
        // line and a null result.
        if (isVisible()) {
            val bitmap = BitmapUtil.viewToBitmap(this)
            if (bitmap != null) {
                return bitmap
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "waterMarkView is null", null,
            "InMeetingGlobalWatermarkView.kt", "getGlWaterMarkVideoBitmap", 64)
        return null
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(232027453)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Pairs with the removal on detach so layout-driven refreshes happen only while a view
        // model is attached.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    @VMProperty(name = 101002)
    fun onImmersiveMode(isImmersiveMode: Boolean) {
        this.immersiveMode = isImmersiveMode
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forced because orientation changes the drawable's argument even if width and height
        // match.
        refreshWatermark(watermarkId, watermarkType, true)
    }

    override fun onGlobalLayout() {
        // Runs on every layout pass, unforced, so only a size change rebuilds the watermark.
        refreshWatermark(watermarkId, watermarkType, false)
    }
}
