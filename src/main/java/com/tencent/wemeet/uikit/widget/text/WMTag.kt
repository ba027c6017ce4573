/*
 * A centered TextView tag whose text style and colors come from TagUiCache.data and are chosen by
 * its TagType. Init registers the theme attach listener, reads tag_type from the XML attributes
 * (NEW when absent), then calls onRelease. onRelease applies the cached text style and then calls
 * updateColors. updateColors maps the type to a text color and a fill color, then builds a rounded
 * background whose 0.5dp outline reuses the text color.
 */
package com.tencent.wemeet.uikit.widget.text

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import app.ui.binding.TagTypeProperty
import app.ui.binding.TextViewHelper
import app.uikit.cache.TagUiCache
import ui.drawable.DisplayUtils
import ui.drawable.DrawableLoader
import uikit.Theme
import uikit.ThemeAware
import uikit.UiKitManager

class WMTag @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes), ThemeAware {
    override var currentTheme: Theme = UiKitManager.currentTheme

    private val typeDelegate = TagTypeProperty { this }

    /**
     * 标签类型，有错误、进行中、特殊、新、已完成五种
     * 具体样式值获取TagUiCache
     */
    var type by typeDelegate

    init {
        registerTheme()
        val array = context.obtainStyledAttributes(attrs, R.styleable.WMTag)
        // fromOrdinal indexes values(), so an attribute of 2 gives SPECIAL, and a value outside
        // 0..4 throws ArrayIndexOutOfBoundsException.
        type = TagType.fromOrdinal(array.getInt(R.styleable.WMTag_tag_type, TagType.NEW.ordinal))
        array.recycle()
        gravity = Gravity.CENTER
        // Styling runs last so it sees the type that was just read.
        onRelease()
    }

    override fun onRelease() {
        super.onRelease()
        val data = TagUiCache.data
        TextViewHelper.applyTextStyle(
            this,
            data.textSizeSp,
            -1,
            null,
            data.textStyle,
            data.textLineSpacingMulti
        )
        // Colors are applied separately from the text style because they depend on the current
        // type.
        updateColors()
    }

    fun registerTheme() {
        super.registerAttachListener()
    }

    fun updateColors() {
        val data = TagUiCache.data
        // The when has no else branch because it covers all five TagType values, so a new TagType
        // constant needs a branch here before this compiles.
        val (textColor, backGroundColor) = when (type) {
            TagType.ERROR -> {
                data.errorColor to data.errorSolidColor
            }
            TagType.DOING -> {
                data.doingColor to data.doingSolidColor
            }
            TagType.SPECIAL -> {
                data.specialColor to data.specialSolidColor
            }
            TagType.NEW -> {
                data.newColor to data.newSolidColor
            }
            TagType.FINISH -> {
                data.finishColor to data.finishSolidColor
            }
        }
        setTextColor(textColor)
        background = DrawableLoader.createSolidDrawable(
            fillColor = backGroundColor,
            cornerRadius = data.radius,
            strokeColor = textColor,
            strokeWidth = DisplayUtils.instance.dpToPx(0.5F)
        )
    }

    override fun onThemeChanged() {
        super.onThemeChanged()
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
    }
}
