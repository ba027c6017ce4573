/*
 * Builds a vertical toolbar button that shows an image above a text label, set up from XML
 * attributes. Construction applies the theme, inflates the binding into this layout, reads the
 * text, image key and state attributes, and then calls onRelease. onRelease uses the image key to
 * load a 36dp image, a text style and a 52dp background, or hides the view when the key is empty.
 * It then hands the current viewState to dispatchViewState, which turns it into isEnabled.
 */
package com.tencent.wemeet.uikit.widget.button

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import uikit.binding.ToolbarImageButtonBinding
import app.ui.binding.ImageButtonStringDelegate
import app.ui.binding.TextViewHelper
import app.ui.binding.TextViewTextProperty
import app.ui.binding.WidgetStateProperty
import uikit.Theme
import uikit.UiKitManager
import ui.drawable.DisplayUtils
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.button.ImageButtonLoader
import com.tencent.wemeet.uikit.widget.WMViewState

class WMToolbarImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), WMImageButton {
    override var viewState by WidgetStateProperty { this }
    override var currentTheme: Theme = UiKitManager.currentTheme

    var text by TextViewTextProperty { findViewById<TextView>(R.id.tvText) }
    override var imageResId by ImageButtonStringDelegate { this }

    private val binding: ToolbarImageButtonBinding

    init {
        initTheme()
        // Inflation has to come before readAttributes, because the text property finds tvText by
        // id and that view only exists once the layout is attached.
        binding = ToolbarImageButtonBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        readAttributes(context, attrs)
        isClickable = true
        isFocusable = true
        onRelease()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WMToolbarImageButton)
        // A missing attribute gives an empty string, and an empty image key later makes onRelease
        // hide the button.
        text = a.getString(R.styleable.WMToolbarImageButton_toolbar_image_button_text) ?: ""
        imageResId = a.getString(R.styleable.WMToolbarImageButton_toolbar_image_button_res_id) ?: ""
        // Without the attribute, the stored int is the STATE_NORMAL ordinal, so the button starts
        // enabled.
        viewState = WMViewState.fromOrdinal(
            a.getInt(
                R.styleable.WMToolbarImageButton_toolbar_image_button_state,
                WMViewState.STATE_NORMAL.ordinal
            )
        )
        a.recycle()
    }

    override fun onRelease() {
        super.onRelease()
        if (!TextUtils.isEmpty(imageResId)) {
            visibility = View.VISIBLE
            ImageButtonLoader.loadToolbarImageFromRes(
                context,
                binding.ivImage,
                imageResId,
                DisplayUtils.dp2px(36f),
                DisplayUtils.dp2px(36f)
            )

            val bean = ImageButtonLoader.loadToolbarData(imageResId)
            val tvText = binding.tvText
            TextViewHelper.applyTextStyle(
                tvText,
                bean.textSizeSp,
                bean.textColor,
                null,
                bean.textStyle,
                bean.textLineSpacingMulti
            )
            ImageButtonLoader.loadToolbarBg(
                context,
                this,
                DisplayUtils.dp2px(52f),
                DisplayUtils.dp2px(52f)
            )
        } else {
            // INVISIBLE, unlike GONE, keeps the button's space in the toolbar layout.
            visibility = View.INVISIBLE
        }

        dispatchViewState(viewState)
    }

    override fun dispatchViewState(state: WMViewState) {
        val enable = when (state) {
            WMViewState.STATE_NORMAL -> true
            WMViewState.STATE_DISABLED -> false
            // Loading has no enabled value here, so reaching this branch, including through the
            // call at the end of onRelease, throws.
            WMViewState.STATE_LOADING -> throw IllegalArgumentException("WMToolbarImageButton does not support loading state")
        }
        isEnabled = enable
    }
}
