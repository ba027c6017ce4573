/*
 * A push button whose background, text style and loading icon come from PushButtonUiLoader, keyed
 * by the inherited type and a size read from XML. The init block reads the size and then calls
 * onRelease, which rebuilds all styling and re-applies the current view state through
 * dispatchViewState. dispatchViewState switches the enabled flag and the visibility of the text
 * and loading views for the normal, disabled and loading states. onRelease and dispatchViewState
 * both use binding, so inflateLayout must have run before either one is called.
 */
package com.tencent.wemeet.uikit.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import uikit.binding.PushButtonBinding
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.button.PushButtonUiLoader
import com.tencent.wemeet.uikit.widget.WMViewState
import uikit.UiKitManager
import app.ui.binding.LoadingViewHelper
import app.ui.binding.TextViewHelper

/**
 * 一体化按钮
 *
 * @param context Context
 * @param attrs AttributeSet?
 * @param defStyleAttr Int
 * @param defStyleRes Int
 */
open class WMPushButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WMStatefulButton(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set only by inflateLayout; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: PushButtonBinding

    /**
     * MEDIUM until init replaces it with the styled attribute value.
     */
    private var buttonSize: ButtonSize = ButtonSize.MEDIUM

    init {
        // Must come before onRelease, because loadButton looks up its data by buttonSize.
        loadButtonSize(context, attrs)
        onRelease()
    }

    private fun loadButtonSize(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.WMPushButton).run {
            // If push_button_size is absent, MEDIUM's ordinal is passed to fromValue, so the size
            // stays MEDIUM.
            buttonSize = ButtonSize.fromValue(
                getInt(
                    R.styleable.WMPushButton_push_button_size,
                    ButtonSize.MEDIUM.ordinal
                )
            )
            // Frees the typed array; no attribute may be read from it after this.
            recycle()
        }
    }

    override fun onRelease() {
        super.onRelease()

        // Data depends on type and buttonSize, so onRelease must be called again after either one
        // changes.
        val data = PushButtonUiLoader.loadButton(type, buttonSize)
        background = PushButtonUiLoader.createBackground(data)
        TextViewHelper.applyTextStyle(
            binding.tvPushButton,
            data.textSizeSp,
            data.textColor,
            data.textColorStateList,
            data.textStyle,
            data.lineSpacingMulti
        )
        TextViewHelper.applyText(binding.tvPushButton, text)
        UiKitManager.getImageLoader().loadTintImage(context, binding.ivLoading, data.loadingTintImagePath)

        // 注意，需要重新应用Stateful按钮中的状态
        dispatchViewState(viewState)

        // Runs last so that a subclass override wins over the loader's text size.
        setPushButtonTextSize(getTextView())
    }

    override fun dispatchViewState(state: WMViewState) {
        @Suppress("REDUNDANT_ELSE_IN_WHEN")
        when (state) {
            WMViewState.STATE_NORMAL -> {
                isEnabled = true
                binding.ivLoading.visibility = View.INVISIBLE
                binding.tvPushButton.visibility = View.VISIBLE
                binding.tvPushButton.isEnabled = true

                LoadingViewHelper.stopLoadingAnimation(binding.ivLoading)
            }
            WMViewState.STATE_DISABLED -> {
                isEnabled = false
                binding.ivLoading.visibility = View.INVISIBLE
                binding.tvPushButton.visibility = View.VISIBLE
                binding.tvPushButton.isEnabled = false

                LoadingViewHelper.stopLoadingAnimation(binding.ivLoading)
            }
            // The text is made INVISIBLE rather than GONE, so it keeps its layout space and the
            // button does not resize while loading.
            WMViewState.STATE_LOADING -> {
                isEnabled = false
                binding.ivLoading.visibility = View.VISIBLE
                binding.tvPushButton.visibility = View.INVISIBLE
                binding.tvPushButton.isEnabled = false

                LoadingViewHelper.startLoadingAnimation(binding.ivLoading)
            }
            else -> {
                // no-op
            }
        }
    }

    override fun inflateLayout() {
        // Inflates the layout with this view as its parent.
        binding = PushButtonBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun getLoadingView(): View {
        return binding.ivLoading
    }

    override fun getTextView(): TextView {
        return binding.tvPushButton
    }

    // 子类可覆盖以调整文字大小，默认不做处理
    open fun setPushButtonTextSize(tv: TextView) {
    }
}
