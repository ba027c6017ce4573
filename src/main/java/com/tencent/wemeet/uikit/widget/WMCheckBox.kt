/*
 * Builds a checkbox view from an inflated image and a text label, and exposes its checked, text
 * and view states through delegated properties. Construction inflates the layout, then reads the
 * XML attributes between onInit and onRelease. onRelease applies the loaded text style, requests
 * the checked and unchecked images and pushes the view state. A click flips isChecked unless the
 * view is disabled. The view state maps only to enabled or disabled, and the loading state is
 * rejected with an exception.
 */
package com.tencent.wemeet.uikit.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout

import app.ui.binding.CheckedProperty
import app.ui.binding.TextViewHelper
import app.ui.binding.TextViewTextProperty
import app.ui.binding.WidgetStateProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.R
import uikit.ThemeAware
import uikit.UiKitManager
import uikit.binding.CheckboxBinding
import com.tencent.wemeet.uikit.loader.checkbox.CheckBoxLoader
import ui.drawable.DisplayUtils

open class WMCheckBox : LinearLayout, ViewStateHolder, ThemeAware {

    interface CheckedChangedListener {
        fun onCheckedChanged(checked: Boolean)
    }

    override var currentTheme = UiKitManager.currentTheme

    private val binding: CheckboxBinding

    var checkedChangedListener: CheckedChangedListener? = null

    override var viewState: WMViewState by WidgetStateProperty { this }

    var isChecked: Boolean by CheckedProperty { this }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // Inflation must come first, because readAttributes and onRelease both use views from the
        // binding.
        binding = CheckboxBinding.inflate(LayoutInflater.from(context), this)

        onInit()
        // Attributes are read before onRelease, so the style, images and state are applied once,
        // after all values are set.
        readAttributes(context, attrs)
        onRelease()

        setOnClickListener { view ->
            if (!isEnabled) return@setOnClickListener

            // This is reached only when the view is enabled, and dispatchViewState controls that.
            isChecked = !isChecked
        }
    }

    private fun readAttributes(
        context: Context,
        attrs: AttributeSet?,
    ) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.WMCheckBox)
        // Missing attributes fall back to unchecked, empty text and the normal state, with the
        // state stored as its enum ordinal.
        isChecked = ta.getBoolean(R.styleable.WMCheckBox_checkbox_checked, false)
        text = ta.getString(R.styleable.WMCheckBox_checkbox_text) ?: ""
        viewState = WMViewState.fromValue(
            ta.getInt(
                R.styleable.WMCheckBox_checkbox_state,
                WMViewState.STATE_NORMAL.ordinal
            )
        )

        // Recycling frees the typed array, so it must come after the last read.
        ta.recycle()
    }

    override fun onRelease() {
        super.onRelease()
        CheckBoxLoader.loadUiData().let { data ->
            TextViewHelper.applyTextStyle(
                binding.tvCheckBox,
                data.textSizeSp,
                data.textColor,
                null,
                data.textStyle,
                data.lineSpacingMulti
            )
            updateDrawables()
        }
        dispatchViewState(viewState)
    }

    override fun dispatchViewState(state: WMViewState) {
        isEnabled = when (state) {
            WMViewState.STATE_NORMAL -> true
            WMViewState.STATE_DISABLED -> false
            // A loading state set in XML therefore throws during construction, when onRelease
            // dispatches it.
            WMViewState.STATE_LOADING -> throw IllegalArgumentException("CheckBox does not support loading state")
        }
    }

    var text: CharSequence by TextViewTextProperty { binding.tvCheckBox }

    fun updateDrawables() {
        // Both images are requested at 24 dp square. The listener picks one using isChecked as it
        // stands when onLoaded runs.
        CheckBoxLoader.loadCheckBoxImage(
            context,
            binding.ivCheckBox,
            DisplayUtils.dpToPx(24f),
            DisplayUtils.dpToPx(24f),
            object : CheckBoxLoader.ImageLoadListener {
                override fun onLoaded(
                    checkedDrawable: Drawable,
                    unCheckedDrawable: Drawable
                ) {
                    if (isChecked) {
                        binding.ivCheckBox.setImageDrawable(checkedDrawable)
                    } else {
                        binding.ivCheckBox.setImageDrawable(unCheckedDrawable)
                    }
                }

                override fun onDrawableLoadFailed() {
                    // A failure is only logged, so the image view keeps whatever drawable it
                    // already had.
                    LoggerHolder.log(
                        1,
                        LogTag.DEFAULT.name,
                        "check box Drawable load Failed!",
                        null,
                        "WMCheckBox.kt",
                        "onDrawableLoadFailed",
                        102
                    )
                }
            })
    }

    val checkBox: View
        get() = binding.ivCheckBox

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Accessibility services see the view as checkable, with its current checked state.
        info.isCheckable = true
        info.isChecked = isChecked

    }
}
