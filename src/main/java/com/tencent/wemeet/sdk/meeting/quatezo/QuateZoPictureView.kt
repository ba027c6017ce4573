/*
 * Renders a post-meeting award card whose title, content, colors, background and main button all
 * come from one view-model map. When the view model sets the preload property, the view asks it to
 * load the picture data, and the resulting map is bound to onReceiveData. That method fills the
 * texts and resizes the background and button containers from optional width/height pairs. It then
 * picks, separately for the background and the button, either an animation played from a local
 * path or an image loaded by Glide from a URL. Click listeners for the main and close buttons are
 * installed only once a view model is attached, and each forwards a click action back to it.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.after_meeting_award.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.DensityUtil as DimensUtil
import app.binding2.QuateZoPictureBinding

/**
 * 会后图片视图
 */
@WemeetModule(name = "app")
class QuateZoPictureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    companion object {}

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * ConstraintLayout during construction.
     */
    private val binding: QuateZoPictureBinding = QuateZoPictureBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    override val viewModelType: Int get() {
        return 160
    }

    /**
     * UI加载完成事件
     */
    @VMProperty(name = WRViewModel.Prop_QuateZoAward_kPreLoadDataByStyle)
    fun onPreLoadDataByStyle() {
        // Only requests the load; the data itself comes back later through the map-data property
        // handled by onReceiveData.
        viewModel.handle(WRViewModel.Action_QuateZoAward_kLoadQuateZoPictureData)
    }

    /**
     * 填充渲染数据
     */
    @VMProperty(name = WRViewModel.Prop_QuateZoAward_kMapData)
    fun onReceiveData(data: Variant.Map) {
        // Logs the whole received map before any field is applied.
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "on receive after meeting picture data:$data",
            null,
            "QuateZoPictureView.kt",
            "onReceiveData",
            46
        )
        binding.tvTitle.text = data.getString("QuateZoAwardDataFields_kStringTitle")
        binding.tvTitle.setTextColor(
            data.getString("QuateZoAwardDataFields_kStringTitleColor").toColorOrDefault()
        )
        binding.tvContent.text =
            data.getString("QuateZoAwardDataFields_kStringContent")
        binding.tvContent.setTextColor(
            data.getString("QuateZoAwardDataFields_kStringContentColor")
                .toColorOrDefault()
        )

        // 检查并处理标题宽度
        binding.tvTitle.post {
            // Posting defers the check until after the new title text has gone through layout, so
            // the view's width reflects the current layout rather than a stale or zero value.
            checkTitleWidth()
        }

        // 设置背景尺寸
        applyBackgroundSize(data)

        // 设置按钮尺寸
        applyButtonSize(data)


        // 更新背景
        val backgroundUrl =
            data.getString("QuateZoAwardDataFields_kStringBackgroundUrl")
        // The URL alone decides the branch: a URL ending in .pag (any case) plays the animation
        // from the separate path value, while any other URL is loaded directly into the image
        // view.
        val backgroundPath =
            data.getString("QuateZoAwardDataFields_kStringBackgroundPath")
        //如果是pag文件则播放pag动画，否则显示普通图片
        if (backgroundUrl.endsWith(".pag", ignoreCase = true)) {
            binding.ivCardBg.visibility = GONE
            binding.pagCardBg.visibility = VISIBLE
            binding.pagCardBg.repeatCount = 0
            binding.pagCardBg.playWithCallback(Variant.newMap().apply {
                set("path", backgroundPath)
            })
        } else {
            // Only the chosen view is made visible and the other is hidden, so a second call
            // with a different type shows just one of them.
            binding.pagCardBg.visibility = GONE
            binding.ivCardBg.visibility = VISIBLE
            Glide.with(context).load(backgroundUrl).into(binding.ivCardBg)
        }

        // 更新主按钮
        val buttonTextBackgroundUrl =
            data.getString("QuateZoAwardDataFields_kStringBtnTextBackgroundUrl")
        // Same choice as for the background: the URL suffix selects the view, and the animation
        // uses the path value rather than the URL.
        val buttonTextBackgroundPath =
            data.getString("QuateZoAwardDataFields_kStringBtnTextBackgroundPath")
        //如果是pag文件则播放pag动画，否则显示普通图片
        if (buttonTextBackgroundUrl.endsWith(".pag", ignoreCase = true)) {
            binding.btnMain.visibility = GONE
            binding.pagBtnMain.visibility = VISIBLE
            binding.pagBtnMain.repeatCount = 0
            binding.pagBtnMain.playWithCallback(Variant.newMap().apply {
                set("path", buttonTextBackgroundPath)
            })
        } else {
            binding.pagBtnMain.visibility = GONE
            binding.btnMain.visibility = VISIBLE
            Glide.with(context).load(buttonTextBackgroundUrl).into(binding.btnMain)
        }
    }

    /**
     * Reads the background size only when both keys are present, else uses 373x340. If the result
     * equals 373x340, or either side is 0, the layout's own sizing is kept. Otherwise, for example
     * 400x300, the container's max width becomes getWidthDpRatio() * 400 and its dimension ratio
     * "1.3333334", so the height follows from the width.
     */
    private fun applyBackgroundSize(data: Variant.Map) {
        val defaultWidth = 373
        val defaultHeight = 340

        val width: Int
        val height: Int

        if (data.has("QuateZoAwardDataFields_kIntegerBackgroundWidth")
            && data.has("QuateZoAwardDataFields_kIntegerBackgroundHeight")
        ) {
            width =
                data.getInt("QuateZoAwardDataFields_kIntegerBackgroundWidth")
            height =
                data.getInt("QuateZoAwardDataFields_kIntegerBackgroundHeight")
        } else {
            width = defaultWidth
            height = defaultHeight
        }

        // 只有当尺寸与默认值不同，并且都不为0时才应用
        if ((width != defaultWidth || height != defaultHeight) && width != 0 && height != 0) {

            // 3. 取背景容器 flCardBgContainer
            val bgView = binding.flCardBgContainer


            // 4. 获取该View当前的布局参数
            val layoutParams = bgView.layoutParams as ConstraintLayout.LayoutParams

            // 5. 使用计算好的像素值，设置尺寸
            layoutParams.matchConstraintMaxWidth = (DensityUtil.getWidthDpRatio() * (width.toFloat())).toInt()

            // 使用dimensionRatio精确控制View的宽高比
            layoutParams.dimensionRatio = (width.toFloat() / height).toString()

            // 6. 将修改后的布局参数重新应用到View上
            bgView.layoutParams = layoutParams

            // The close-button, title and content margins are changed only in this branch, when a
            // non-default background size was applied; with the default size they keep their
            // layout values.
            applyMargins()
        }
    }

    // 单独管理Margin的函数
    private fun applyMargins() {
        // --- 应用关闭按钮的Margin ---
        val mainButtonParams = binding.btnClose.layoutParams as ConstraintLayout.LayoutParams
        // End and bottom offsets of the close button, in dp converted to pixels.
        mainButtonParams.marginEnd = DimensUtil.dp2px(40)
        mainButtonParams.bottomMargin = DimensUtil.dp2px(4)

        // --- 应用标题和内容的Margin ---

        val clsMarginTop = 36

        val clsLayoutParams = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // The title moves 36dp down and the content sits 2dp below its constraint.
        clsLayoutParams.topMargin = DimensUtil.dp2px(clsMarginTop)

        val vMarginTop = 2

        val val1 = DimensUtil.dp2px(vMarginTop)
        val clsLayoutParams1 = binding.tvContent.layoutParams as ConstraintLayout.LayoutParams
        clsLayoutParams1.topMargin = val1
    }

    /**
     * The view argument is unused; the click only forwards the main-button action.
     */
    private fun onPrimaryButtonClicked(view: View) {
        viewModel.handle(WRViewModel.Action_QuateZoAward_kClickMainButton)
    }

    /**
     * Bound to the close button; forwards the close action.
     */
    private fun onSecondaryButtonClicked(view: View) {
        viewModel.handle(WRViewModel.Action_QuateZoAward_kClickCloseButton)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Listeners are set here rather than at construction, so before a view model is attached a
        // tap has no handler and triggers no action.
        binding.flBtnMainContainer.setOnClickListener { onPrimaryButtonClicked(it) }
        binding.btnClose.setOnClickListener { onSecondaryButtonClicked(it) }
    }

    /**
     * 检查标题宽度并根据需要设置为空
     */
    private fun checkTitleWidth() {
        clearTitleIfTooWide(binding.tvTitle)
    }

    private fun clearTitleIfTooWide(textView: TextView) {
        // Compares the single-line pixel width of the whole text with the view's current pixel
        // width. For example, 500px of text in a 400px view is cleared, while 300px stays. With a
        // width of 0, any text of positive measured width is cleared.
        val textWidth = textView.paint.measureText(textView.text.toString())
        val containerWidth = textView.width
        if (textWidth > containerWidth) {
            textView.text = ""
        }
    }

    /**
     * 根据屏幕宽度和指定尺寸，将主按钮的尺寸从WebView分辨率转换为实际像素并应用。
     *
     * @param data 包含按钮宽度和高度的Variant.Map对象。
     */
    private fun applyButtonSize(
        data: Variant.Map
    ) {
        // Same gating as the background: both keys must exist, 180x40 or a zero side leaves the
        // layout untouched. For 200x50 the container gets width getWidthDpRatio() * 200 and height
        // getWidthDpRatio() * 50, both truncated to Int, fixing both sides instead of using a
        // ratio.
        val defaultWidth = 180
        val defaultHeight = 40

        val width: Int
        val height: Int

        if (data.has("QuateZoAwardDataFields_kIntegerBtnWidth")
            && data.has("QuateZoAwardDataFields_kIntegerBtnHeight")
        ) {
            width =
                data.getInt("QuateZoAwardDataFields_kIntegerBtnWidth")
            height =
                data.getInt("QuateZoAwardDataFields_kIntegerBtnHeight")
        } else {
            width = defaultWidth
            height = defaultHeight
        }

        // 只有当尺寸与默认值不同，并且都不为0时才应用
        if ((width != defaultWidth || height != defaultHeight) && width != 0 && height != 0) {


            // 4. 获取主按钮当前的布局参数
            val mainButtonParams = binding.flBtnMainContainer.layoutParams as ConstraintLayout.LayoutParams

            // 5. **核心：使用计算好的像素值来设置尺寸**
            mainButtonParams.width = (DensityUtil.getWidthDpRatio() * (width.toFloat())).toInt()
            mainButtonParams.height = (DensityUtil.getWidthDpRatio() * (height.toFloat())).toInt()

            // The 37dp bottom margin is applied only together with a custom button size.
            mainButtonParams.bottomMargin = DimensUtil.dp2px(37)

            // 6. 将修改后的布局参数重新应用到按钮上
            binding.flBtnMainContainer.layoutParams = mainButtonParams

        }
    }
}
