/*
 * Image button that shows one icon, loaded from a resource id string, and maps an enabled or
 * disabled state onto the view. The constructor reads both values from XML attributes and assigns
 * them through the delegated properties. It then calls onRelease, which loads the icon and applies
 * the state, and repeats that pass whenever it is called.
 */
package com.tencent.wemeet.uikit.widget.button

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.button.ImageButtonLoader
import com.tencent.wemeet.uikit.widget.WMViewState

import ui.drawable.DisplayUtils

import uikit.Theme
import uikit.UiKitManager

import app.ui.binding.ImageButtonStringDelegate
import app.ui.binding.WidgetStateProperty

/**
 * 图标按钮
 */
class WMIconImageButton : AppCompatImageView, WMImageButton {
    override var currentTheme: Theme = UiKitManager.currentTheme

    constructor(context: Context) : this(context, null)

    @Suppress(
        "ConvertSecondaryConstructorToPrimary"
    )
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initTheme()
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.WMIconImageButton)
        // A missing attribute becomes an empty string, which onRelease treats as no icon and
        // clears the drawable.
        imageResId =
            typedArray.getString(R.styleable.WMIconImageButton_icon_image_button_res_id) ?: ""
        // Stored as an enum index. With no attribute the index of STATE_NORMAL is used, so the
        // button starts enabled.
        viewState = WMViewState.fromIndex(
            typedArray.getInt(
                R.styleable.WMIconImageButton_icon_image_button_state,
                WMViewState.STATE_NORMAL.ordinal
            )
        )
        typedArray.recycle()
        // Runs after both attributes are set, so the first icon load and state dispatch use the
        // XML values.
        onRelease()
    }

    override fun onRelease() {
        super.onRelease()
        if (!TextUtils.isEmpty(imageResId)) {
            // The icon is always requested at a fixed 24dp by 24dp.
            ImageButtonLoader.loadIconImageFromRes(
                context, this, imageResId, DisplayUtils.dp(24F), DisplayUtils.dp(24F)
            )
        } else {
            setImageDrawable(null)
        }

        dispatchViewState(viewState)
    }

    override fun dispatchViewState(state: WMViewState) {
        when (state) {
            WMViewState.STATE_NORMAL -> {
                isEnabled = true
            }

            WMViewState.STATE_DISABLED -> {
                isEnabled = false
            }

            WMViewState.STATE_LOADING -> {
                // Only normal and disabled are handled, so setting the loading state here throws
                // at dispatch time.
                throw IllegalArgumentException("WMIconImageButton does not support loading state")
            }
        }
    }

    override var viewState: WMViewState by WidgetStateProperty { this }

    override var imageResId: String by ImageButtonStringDelegate { this }

}
