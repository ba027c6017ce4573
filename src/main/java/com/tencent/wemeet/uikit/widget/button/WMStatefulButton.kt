/*
 * An abstract FrameLayout button that keeps a view state, button type, text and an end drawable as
 * delegated properties, and leaves the layout and its loading and text views to subclasses. The
 * constructor runs initTheme, then inflateLayout, then loadAttributes. Because the text and
 * drawable setters reach getTextView, the layout must exist before the XML attributes are applied.
 * Attach and detach events start or stop the loading animation to match viewState.
 */
package com.tencent.wemeet.uikit.widget.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.ViewStateHolder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import uikit.Theme
import uikit.ThemeAware
import uikit.UiKitManager
import app.ui.binding.ButtonTypeProperty
import app.ui.binding.LoadingViewHelper
import app.ui.binding.TextViewTextProperty
import app.ui.binding.WidgetStateProperty

/**
 * 支持多种状态的按钮控件
 *
 * @param context Context
 * @param attrs AttributeSet?
 * @param defStyleAttr Int
 * @param defStyleRes Int
 */
abstract class WMStatefulButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    ThemeAware,
    ViewStateHolder {

    /**
     * Captured once, from the UiKitManager theme current at construction.
     */
    override var currentTheme: Theme = UiKitManager.getTheme()

    override var viewState: WMViewState by WidgetStateProperty { this }

    /**
     * 按钮类型
     */
    var type: ButtonType by ButtonTypeProperty { this }

    /**
     * 按钮文字
     */
    var text: CharSequence by TextViewTextProperty { getTextView() }

    /**
     * ObservableProperty does not call afterChange for its initial null, so the text view is not
     * touched before inflateLayout has run.
     */
    var drawableEnd: Drawable? by DrawableEndProperty(null, this)

    /**
     * inflateLayout must come before loadAttributes, because setting text and drawableEnd goes
     * through getTextView, which needs the inflated views.
     */
    init {
        initTheme()
        inflateLayout()
        loadAttributes(context, attrs)
        isClickable = true
        isFocusable = true
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.WMStatefulButton).run {
            viewState = WMViewState.fromValue(
                getInt(
                    R.styleable.WMStatefulButton_button_state,
                    WMViewState.STATE_NORMAL.ordinal
                )
            )
            // A missing button_text becomes an empty string, because text cannot be null. A
            // missing state falls back to NORMAL and a missing type to PRIMARY.
            text = getString(R.styleable.WMStatefulButton_button_text) ?: ""
            type = ButtonType.fromValue(
                getInt(
                    R.styleable.WMStatefulButton_button_type,
                    ButtonType.PRIMARY.ordinal
                )
            )
            drawableEnd = getDrawable(R.styleable.WMStatefulButton_button_drawable)
            recycle()
        }
    }

    /**
     * 获取加载控件
     */
    protected abstract fun getLoadingView(): View

    /**
     * 获取文本控件
     */
    protected abstract fun getTextView(): TextView

    override fun onAttach() {
        super.onAttach()
        // Restarts or keeps the animation stopped, depending on viewState, since onDetach stops it
        // whenever the view leaves the window.
        LoadingViewHelper.updateLoadingAnimation(getLoadingView(), viewState)
    }

    override fun onDetach() {
        super.onDetach()
        LoadingViewHelper.stopLoadingAnimation(getLoadingView())
    }

    /**
     * 绘制控件布局
     */
    protected abstract fun inflateLayout()

    class DrawableEndProperty(
        initialValue: Drawable?,
        private val button: WMStatefulButton
    ) : ObservableProperty<Drawable?>(initialValue) {
        // Runs on every assignment, including null and the same value again, and puts the drawable
        // on the text view's right side at its intrinsic size.
        override fun afterChange(property: KProperty<*>, oldValue: Drawable?, newValue: Drawable?) {
            button.getTextView().setRightCompoundDrawablesWithIntrinsicBounds(newValue)
        }
    }
}
