/*
 * Renders a stateful button whose background, label style and loading icon all come from the style
 * that AreaButtonUiLoader returns for the current type. The view inflates its layout into itself,
 * restyles in onRelease, and ends each restyle by reapplying the view state. The view state swaps
 * the label for a spinning loading icon and sets whether the button accepts input. onRelease reads
 * binding, so inflateLayout must already have assigned it before the constructor body runs.
 */
package com.tencent.wemeet.uikit.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.tencent.wemeet.uikit.loader.button.AreaButtonUiLoader
import com.tencent.wemeet.uikit.widget.WMViewState

import uikit.binding.AreaButtonBinding

import uikit.UiKitManager

import app.ui.binding.LoadingViewHelper
import app.ui.binding.TextViewHelper

/**
 * 主按钮
 * 主要包含
 * 1.一级按钮（使用场景最为广泛的按钮，鼓励用户主动触发操作的按钮）
 * 2.二级按钮（用于辅助或次要操作的按钮）
 * 3.文本按钮（用于过渡操作的按钮）
 */
class WMAreaButton : WMStatefulButton {
    private lateinit var binding: AreaButtonBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Styles the button once the superclass constructor has finished, so the first frame
        // already matches the type.
        onRelease()
    }

    override fun onRelease() {
        // 更新背景
        super.onRelease()
        // The style depends only on the type, so changing the type takes effect on the next
        // onRelease.
        val area = AreaButtonUiLoader.loadButton(type)
        val newBackground = AreaButtonUiLoader.createBackground(area)
        background = newBackground

        // 更新文字样式
        TextViewHelper.setTextViewAttributes(
            binding.tvAreaButton, area.textSizeSp, area.textColor, area.textColorStateList, area.textStyle, area.lineSpacingMulti
        )
        // Sets the text after the text attributes, so the new size and color apply to it.
        TextViewHelper.setTextIfChanged(binding.tvAreaButton, text)

        // 更新loading图片
        UiKitManager.imageLoader.loadImage(
            context, binding.ivLoading, area.loadingTintImagePath
        )
        // Reapplies the state last so a button that was loading before a restyle keeps its spinner
        // and stays disabled.
        dispatchViewState(viewState)
    }

    /**
     * Loading hides the label with INVISIBLE rather than GONE, so the button keeps the width of
     * its text while the spinner shows. Normal and disabled differ only in isEnabled.
     */
    override fun dispatchViewState(state: WMViewState) {
        when (state) {
            WMViewState.STATE_NORMAL -> {
                isEnabled = true
                binding.ivLoading.visibility = View.INVISIBLE
                binding.tvAreaButton.visibility = View.VISIBLE
                LoadingViewHelper.stopLoadingAnimation(binding.ivLoading)
            }
            WMViewState.STATE_DISABLED -> {
                isEnabled = false
                binding.ivLoading.visibility = View.INVISIBLE
                binding.tvAreaButton.visibility = View.VISIBLE
                LoadingViewHelper.stopLoadingAnimation(binding.ivLoading)
            }
            WMViewState.STATE_LOADING -> {
                isEnabled = false
                binding.ivLoading.visibility = View.VISIBLE
                binding.tvAreaButton.visibility = View.INVISIBLE
                LoadingViewHelper.startLoadingAnimation(binding.ivLoading)
            }
        }
    }

    override fun inflateLayout() {
        // Attaching to this view as parent places the layout's views directly inside the button.
        binding = AreaButtonBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun getLoadingView(): View {
        return binding.ivLoading
    }

    override fun getTextView(): TextView {
        return binding.tvAreaButton
    }
}
