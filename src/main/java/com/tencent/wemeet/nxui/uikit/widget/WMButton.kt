/*
 * A button built from an optional left icon, a text label and an optional right icon, all inflated
 * into this layout at construction. Each property setter applies its change to the views at once.
 * The background style swaps the drawable, an icon setter hides the icon or loads it, and the text
 * setter hides the label when the text is empty. The text is not stored in a field; its getter
 * reads it back from the label.
 */
package com.tencent.wemeet.nxui.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.nxui.uikit.R

import imageloading.ImageLoader

import uikitbinding.WMButtonBinding

/**
 * 带左右图标的按钮
 */
class WMButton @JvmOverloads constructor(
    context : Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent puts the inflated views under this button, so no separate addView
     * is needed.
     */
    private val binding: WMButtonBinding =
        WMButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 按钮背景样式
     */
    var backgroundStyle = 0
        set(value) {
            // Only OUTLINED (1) selects the outlined drawable; any other value set here, 0
            // included, selects borderless. The initial 0 never runs this setter, so no background
            // is applied until a value is assigned.
            if (value == BackgroundStyle.OUTLINED)  {
                setBackgroundResource(R.drawable.nxui_uikit_wm_button_background_outlined)
            } else {
                setBackgroundResource(R.drawable.nxui_uikit_wm_button_background_borderless)
            }
            field = value
        }


    /**
     * 按钮左侧icon图标
     */
    var leftIcon : String = ""
        set(value) {
            loadIcon(binding.leftIcon, value)
            field = value
        }

    /**
     * 按钮右侧icon图标
     */
    var rightIcon : String = ""
        set(value) {
            loadIcon(binding.rightIcon, value)
            field = value
        }

    /**
     * 按钮文案
     */
    var text: String
        get() {
            return binding.buttonText.text.toString()
        }
        set(value) {
            // GONE makes an empty label take no space, so an icon-only button has no gap for the
            // text.
            binding.buttonText.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
            binding.buttonText.text = value
        }

    private fun loadIcon(view: ImageView, uri: String) {
        // An empty uri hides the view with GONE and starts no load. Any other uri makes the view
        // visible and hands it to ImageLoader.
        if (uri.isEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            ImageLoader.loadImage(view, uri)
        }
    }

    /**
     * 按钮背景样式。用于[WMButton.backgroundStyle]
     */
    companion object BackgroundStyle {
        /**
         * 有边框
         */
        const val OUTLINED = 1
    }
}
