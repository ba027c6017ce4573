/*
 * Draws a themed on/off switch as a FrameLayout that holds an inflated SwitchBinding with a track
 * image, a state text and a loading icon. Layout attributes set the view state, the on and off
 * texts, the checked flag and the type, and those three properties are delegates. A click toggles
 * isSwitchOn when the view is enabled. dispatchViewState sets whether the view is enabled and asks
 * SwitchLoader for the track drawable; the text and loading icon are repositioned only once that
 * drawable arrives. Theme hooks go through ThemeAware, and attach and detach resume and stop the
 * loading animation.
 */
package com.tencent.wemeet.uikit.widget.switchbutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.Switch
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.switch_.SwitchLoader
import com.tencent.wemeet.uikit.widget.ViewStateHolder
import com.tencent.wemeet.uikit.widget.WMViewState
import uikit.Theme
import uikit.ThemeAware
import uikit.UiKitManager
import uikit.binding.SwitchBinding
import ui.drawable.DisplayUtils
import ui.drawable.DrawableListener
import app.ui.binding.LoadingViewHelper
import app.ui.binding.SwitchCheckedDelegate
import app.ui.binding.SwitchTypeDelegate
import app.ui.binding.TextViewHelper
import app.ui.binding.WidgetStateProperty

class WMSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), ThemeAware, ViewStateHolder {
    var switchOnChangedListener: OnSwitchOnChangedListener? = null
    private var switchOnText: String? = null
    private var switchOffText: String? = null
    /**
     * These are pixel sizes: a 44dp track, a 24dp thumb, a 16dp icon, a 4dp inset and a 24dp text
     * zone at each end. The positioning math below depends on all of them.
     */
    private val switchWidth = DisplayUtils.dpToPx(44f)
    private val thumbSize = DisplayUtils.dpToPx(24f)
    private val iconSize = DisplayUtils.dpToPx(16f)
    private val padding = DisplayUtils.dpToPx(4f)
    private val textWidth = DisplayUtils.dpToPx(24f)
    override var currentTheme: Theme = UiKitManager.getCurrentTheme()
    override var viewState: WMViewState by WidgetStateProperty { this }
    var type: SwitchType by SwitchTypeDelegate { this }
    var isSwitchOn: Boolean by SwitchCheckedDelegate { this }
    internal var fromUser: Boolean = true

    /**
     * Kotlin runs initializers in declaration order, so this block runs before binding is
     * assigned, and nothing reached from here may touch binding.
     */
    init {
        notifyThemeChanged()
    }

    /**
     * Inflates the layout into this FrameLayout. It is declared after the first init block, so
     * binding exists only from the second block onward.
     */
    private val binding: SwitchBinding = SwitchBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Attributes are read before onRelease, so the text style, the loading image and the
        // drawable load all use the configured type and state.
        initAttributes(context, attrs)
        onRelease()
        setOnClickListener { onSwitchClick(it) }
    }

    private fun onSwitchClick(v: View) {
        // Both the disabled and the loading states clear isEnabled in dispatchViewState, so clicks
        // are ignored in either state.
        if (!isEnabled) {
            return
        }
        isSwitchOn = !isSwitchOn
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMSwitch)
        // Missing attributes fall back to the normal state, unchecked and the NORMAL type. Stored
        // ordinals are mapped back through fromOrdinal.
        viewState =
            WMViewState.fromOrdinal(typedArray.getInt(R.styleable.WMSwitch_switch_state, WMViewState.STATE_NORMAL.ordinal))
        switchOnText = typedArray.getString(R.styleable.WMSwitch_switch_on_text)
        switchOffText = typedArray.getString(R.styleable.WMSwitch_switch_off_text)
        isSwitchOn = typedArray.getBoolean(R.styleable.WMSwitch_switch_on, false)
        type = SwitchType.fromOrdinal(typedArray.getInt(R.styleable.WMSwitch_switch_type, SwitchType.NORMAL.ordinal))
        typedArray.recycle()
    }

    /**
     * 更新加载图标位置
     */
    private fun updateLoadingIcon() {
        if (viewState == WMViewState.STATE_LOADING) {
            binding.ivLoading.visibility = View.VISIBLE
            if (isSwitchOn) {// 开的时候，在右侧
                // With the constants above, the icon sits at x = 44 - 4 - 16 = 24dp, at the right
                // end of the track, when the switch is on, and at 4dp when it is off.
                binding.ivLoading.x = (switchWidth - padding - iconSize).toFloat()
            } else {// 关的时候，在左侧
                binding.ivLoading.x = padding.toFloat()
            }
            LoadingViewHelper.startLoadingAnimation(binding.ivLoading)
        } else {
            binding.ivLoading.visibility = View.GONE
            LoadingViewHelper.stopLoadingAnimation(binding.ivLoading)
        }
    }

    /**
     * 更新文字的位置
     */
    private fun updateTextState() {
        if (type == SwitchType.TEXT) {
            binding.tvStateText.visibility = VISIBLE
            if (isSwitchOn) {
                // 文字居中显示在左侧区域
                switchOnText?.let { text ->
                    //测量文字实际宽度
                    val textWidth = binding.tvStateText.paint.measureText(text)
                    if (textWidth >= this.textWidth) {
                        binding.tvStateText.x = 0f
                    } else {
                        binding.tvStateText.x = (this.textWidth - textWidth) / 2f
                    }
                    TextViewHelper.setTextIfChanged(binding.tvStateText, text)
                }
            } else {
                //文字居中显示在右侧区域
                switchOffText?.let { text ->
                    //测量文字实际宽度
                    val textWidth = binding.tvStateText.paint.measureText(text)
                    if (textWidth >= this.textWidth) {
                        // The right zone starts at 44 - 24 = 20dp, so a 10dp label lands at 20 + 7
                        // = 27dp, and wide text starts at 20dp.
                        binding.tvStateText.x = (switchWidth - this.textWidth).toFloat()
                    } else {
                        binding.tvStateText.x =
                            (switchWidth - this.textWidth) + (this.textWidth - textWidth) / 2f
                    }
                    TextViewHelper.setTextIfChanged(binding.tvStateText, text)
                }
            }
            // The color depends on the checked flag, the type and the view state, so it is
            // reapplied on each update.
            binding.tvStateText.setTextColor(SwitchLoader.getTextColor(isSwitchOn, type, viewState))
        } else {
            binding.tvStateText.visibility = GONE
        }
    }

    /**
     * Called from init and through ThemeAware. It reapplies the text style and the loading image
     * for the current type, then reruns the state dispatch, which reloads the drawable.
     */
    override fun onRelease() {
        super<ThemeAware>.onRelease()
        updateStateText()
        SwitchLoader.loadLoadingImage(context, type, binding.ivLoading)
        dispatchViewState(viewState)
    }

    /**
     * Every handled state reloads the drawable, which in turn repositions the text and the loading
     * icon. Any other state changes nothing.
     */
    override fun dispatchViewState(state: WMViewState) {
        when (state) {
            WMViewState.STATE_NORMAL -> {
                isEnabled = true
                loadDrawable()
            }
            WMViewState.STATE_DISABLED -> {
                isEnabled = false
                loadDrawable()
            }
            WMViewState.STATE_LOADING -> {
                isEnabled = false
                loadDrawable()
            }
            else -> {}
        }
    }

    override fun onThemeChanged() {
        super<ThemeAware>.onThemeChanged()
    }

    // 加载 开关 Drawable
    fun loadDrawable() {
        // Text and loading-icon updates run only in onDrawableLoaded, so a failed load only logs
        // and leaves them as they were.
        SwitchLoader.loadSwitchDrawable(context, this, switchWidth, thumbSize, object : DrawableListener {
            override fun onDrawableLoadFailed() {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "load switch drawable failed",
                    null,
                    "WMSwitch.kt",
                    "onDrawableLoadFailed",
                    183
                )
            }

            override fun onDrawableLoaded(drawable: Drawable) {
                binding.ivSwitch.setImageDrawable(drawable)
                updateTextState()
                updateLoadingIcon()
            }
        })
    }

    /**
     * Sets the text visibility and its size, color, style and line spacing from the type's UI
     * data, but does not position the text; positioning waits for the drawable.
     */
    private fun updateStateText() {
        if (type == SwitchType.TEXT) {
            binding.tvStateText.visibility = VISIBLE
        } else {
            binding.tvStateText.visibility = GONE
        }
        val textUiData = SwitchLoader.loadUiData(type)
        TextViewHelper.applyTextStyle(
            binding.tvStateText,
            textUiData.textSizeSp,
            SwitchLoader.getTextColor(isSwitchOn, type, viewState),
            null,
            textUiData.textStyle,
            textUiData.textLineSpacingMulti
        )
    }

    override fun notifyThemeChanged() {
        super<ThemeAware>.notifyThemeChanged()
    }

    override fun onAttach() {
        super<ThemeAware>.onAttach()
        // Resumes the loading animation that onDetach stopped, passing the current viewState along
        // with the icon.
        LoadingViewHelper.resumeLoadingAnimation(binding.ivLoading, viewState)
    }

    override fun onDetach() {
        super<ThemeAware>.onDetach()
        LoadingViewHelper.stopLoadingAnimation(binding.ivLoading)
    }

    /**
     * Reports the view as a checkable Switch, so accessibility services can announce its on/off
     * state from isSwitchOn.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = Switch::class.java.name
        info.isClickable = true
        info.isCheckable = true
        info.isChecked = isSwitchOn
    }

    /**
     * 设置开关选中文字文字
     */
    fun setSwitchText(switchOnText: String, switchOffText: String) {
        // Only TEXT switches accept texts; any other type throws IllegalArgumentException before
        // any field changes.
        if (type != SwitchType.TEXT) {
            throw IllegalArgumentException("Switch must be Text Type")
        }
        this.switchOnText = switchOnText
        this.switchOffText = switchOffText
        // Repositions the text right away instead of waiting for a drawable reload.
        updateTextState()
    }

    /**
     * Callback type for the public switchOnChangedListener field.
     */
    interface OnSwitchOnChangedListener {
        fun onSwitchOnChanged(isOn: Boolean)
    }
}
