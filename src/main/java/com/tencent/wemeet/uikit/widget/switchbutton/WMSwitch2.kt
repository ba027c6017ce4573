/*
 * A FrameLayout that wraps an inner DynamicSwitch and a loading icon from Switch2Binding, and is
 * driven by a view state, a switch type and an on/off flag. The type, checked flag and view state
 * are delegated properties whose setters live in other classes. The view state goes through
 * dispatchViewState, which sets the enabled flags and shows or hides the loading icon.
 * Construction inflates the layout, reads the XML attributes, then runs onRelease to apply them,
 * and only then listens to the inner switch. A disable-with-event mode keeps the inner switch off
 * while this view takes the touches and runs a callback.
 */
package com.tencent.wemeet.uikit.widget.switchbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView

import uikit.binding.Switch2Binding

import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.switch_.SwitchLoader
import com.tencent.wemeet.uikit.widget.ViewStateHolder
import com.tencent.wemeet.uikit.widget.WMViewState

import ui.drawable.DisplayUtils

import uikit.Theme
import uikit.ThemeAware
import uikit.UiKitManager

import app.ui.binding.LoadingViewHelper
import app.ui.binding.Switch2CheckedDelegate
import app.ui.binding.Switch2TypeDelegate
import app.ui.binding.TextViewHelper
import app.ui.binding.WidgetStateProperty

class WMSwitch2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ThemeAware, ViewStateHolder {

    /**
     * Sizes are converted to pixels once here and are used by updateLoading to place the loading
     * icon inside the track.
     */
    private val switchWidth = DisplayUtils.dp2px(44.0f)
    private val switchHeight = DisplayUtils.dp2px(24.0f)
    private val loadingIconSize = DisplayUtils.dp2px(16.0f)
    private val loadingMargin = DisplayUtils.dp2px(4.0f)

    override var currentTheme: Theme = UiKitManager.currentTheme
    override var viewState: WMViewState by WidgetStateProperty { this }

    var type: SwitchType by Switch2TypeDelegate { this }
    var isSwitchOn: Boolean by Switch2CheckedDelegate { this }

    private val binding: Switch2Binding
    private var dynamicSwitch: DynamicSwitch? = null
    var switchOnChangedListener: ((isOn: Boolean) -> Unit)? = null
    private var switchOnText: String? = null
    private var switchOffText: String? = null
    /**
     * refresh reads this to choose between an animated and an immediate change; setSwitch sets it
     * back to true after each assignment.
     */
    internal var fromUser = true

    private var disableWithEventActive = false
    private var disableEventAction: (() -> Unit)? = null

    init {
        onInit()
        // The binding and dynamicSwitch are assigned before initAttributes sets the delegated
        // properties. onRelease runs after the attributes, so updateText and dispatchViewState see
        // the values read from XML.
        binding = Switch2Binding.inflate(LayoutInflater.from(context), this)
        dynamicSwitch = binding.sbDynamic
        initAttributes(context, attrs)
        onRelease()

        // The listener is attached last, so the attribute setup does not pass through it. Changes
        // made while this view is disabled are ignored; other changes go to isSwitchOn, whose
        // delegate handles them.
        dynamicSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isEnabled) {
                return@setOnCheckedChangeListener
            }
            isSwitchOn = isChecked
        }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMSwitch)
        // If the attribute is absent, the state defaults to STATE_NORMAL, the switch to off and
        // the type to NORMAL.
        viewState = WMViewState.fromOrdinal(typedArray.getInt(R.styleable.WMSwitch_switch_state, WMViewState.STATE_NORMAL.ordinal))
        switchOnText = typedArray.getString(R.styleable.WMSwitch_switch_on_text)
        switchOffText = typedArray.getString(R.styleable.WMSwitch_switch_off_text)
        isSwitchOn = typedArray.getBoolean(R.styleable.WMSwitch_switch_on, false)
        type = SwitchType.fromOrdinal(typedArray.getInt(R.styleable.WMSwitch_switch_type, SwitchType.NORMAL.ordinal))
        typedArray.recycle()
    }

    /**
     * TEXT开关类型时的文案显示
     */
    private fun updateText() {
        // The labels are applied only when the type is TEXT and both texts are set.
        if (type == SwitchType.TEXT && switchOnText != null && switchOffText != null) {
            dynamicSwitch?.setText(switchOnText!!, switchOffText?:"")
        }
        val data = SwitchLoader.loadUiData(type)
        // A throwaway TextView is styled only to read back the resulting typeface and pixel text
        // size, which are copied onto the inner switch.
        val text = TextView(context).apply {
            TextViewHelper.applyTextStyle(
                textView = this,
                size = data.textSizeSp,
                colorInt = SwitchLoader.getTextColor(isSwitchOn, type, viewState),
                style = data.textStyle,
                lineSpacingMulti = data.textLineSpacingMulti
            )
        }
        dynamicSwitch?.typeFace = text.typeface
        dynamicSwitch?.setTextPaintSize(text.textSize)
    }

    private fun updateLoading() {
        if (viewState == WMViewState.STATE_LOADING) {
            binding.ivLoading.visibility = VISIBLE
            if (isSwitchOn) {
                // With a 44dp track, a 4dp margin and a 16dp icon, the icon sits at 24dp when on,
                // which is the right end, and at 4dp when off.
                binding.ivLoading.x = (switchWidth - loadingMargin - loadingIconSize).toFloat()
            } else {
                binding.ivLoading.x = loadingMargin.toFloat()
            }
            LoadingViewHelper.startLoadingAnimation(binding.ivLoading)
        } else {
            binding.ivLoading.visibility = GONE
            LoadingViewHelper.stopLoadingAnimation(binding.ivLoading)
        }
    }

    override fun onInit() {
        super.onInit()
    }

    override fun onAttach() {
        super.onAttach()
        // The animation is resumed on attach according to viewState and stopped on detach, so it
        // does not run while detached.
        LoadingViewHelper.resumeLoadingAnimation(binding.ivLoading, viewState)
    }

    override fun onDetach() {
        super.onDetach()
        LoadingViewHelper.stopLoadingAnimation(binding.ivLoading)
    }

    override fun onThemeChanged() {
        super.onThemeChanged()
    }

    override fun onRelease() {
        super.onRelease()
        updateText()
        SwitchLoader.loadLoadingImage(context, type, binding.ivLoading)
        dispatchViewState(viewState)
    }

    override fun dispatchViewState(state: WMViewState) {
        // LOADING and DISABLED both disable the view; any other state leaves the enabled flags and
        // the loading icon unchanged.
        when (state) {
            WMViewState.STATE_LOADING -> {
                isEnabled = false
                dynamicSwitch?.isEnabled = false
                updateLoading()
            }
            WMViewState.STATE_NORMAL -> {
                isEnabled = true
                dynamicSwitch?.isEnabled = true
                updateLoading()
            }
            WMViewState.STATE_DISABLED -> {
                isEnabled = false
                dynamicSwitch?.isEnabled = false
                updateLoading()
            }
            else -> {}
        }
    }

    /**
     * 将当前开关状态同步到控件，fromUser时带动画
     */
    fun refresh() {
        if (fromUser) {
            dynamicSwitch?.isChecked = isSwitchOn
        } else {
            dynamicSwitch?.setCheckedImmediately(isSwitchOn)
        }
        updateLoading()
    }

    /**
     * @param isChecked Switch的状态值
     * @param isFromUser 切换是否来自用户
     */
    fun setSwitch(isChecked: Boolean, isFromUser: Boolean) {
        // fromUser holds isFromUser only while isSwitchOn is assigned, so anything the delegate
        // runs during that assignment sees it.
        fromUser = isFromUser
        isSwitchOn = isChecked
        fromUser = true
    }

    /**
     * 设置TEXT类型开关的文案
     */
    fun setSwitchText(switchOnText: String, switchOffText: String) {
        // setSwitchText stores the labels and applies them to the inner switch through
        // updateText.
        if (type != SwitchType.TEXT) {
            // Labels are accepted only for the TEXT type; any other type throws.
            throw IllegalArgumentException("Switch must be Text Type")
        }
        this.switchOnText = switchOnText
        this.switchOffText = switchOffText
        updateText()
    }

    fun setOnCheckedChangeListener(isFromUser: Boolean = false, listener: ((Boolean) -> Unit)) {
        // The flag stays until the next setSwitch call resets it to true.
        this.fromUser = isFromUser
        switchOnChangedListener = listener
    }

    fun setSupportForAccessibility(support: Boolean = true) {
        binding.sbDynamic.importantForAccessibility = if (support) IMPORTANT_FOR_ACCESSIBILITY_YES else IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.ivLoading.importantForAccessibility = if (support) IMPORTANT_FOR_ACCESSIBILITY_YES else IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun setAccessibilityContent(content: String) {
        binding.sbDynamic.contentDescription = content
        binding.ivLoading.contentDescription = content
    }

    override fun setEnabled(enabled: Boolean) {
        // The inner switch is updated as well, so both views share one enabled state.
        dynamicSwitch?.isEnabled = enabled
        super.setEnabled(enabled)
    }

    /**
     * 禁用开关，但仍拦截触摸并回调eventAction
     */
    fun setDisableWithEvent(eventAction: () -> Unit) {
        // Only the inner switch is disabled, so this view stays enabled and receives the touches
        // in onTouchEvent.
        dynamicSwitch?.isEnabled = false
        disableWithEventActive = true
        disableEventAction = eventAction
    }

    /**
     * 还原原状
     */
    fun clearDisableWithEvent() {
        dynamicSwitch?.let {
            it.isEnabled = true
        }
        // The stored action is kept but is no longer called, because onTouchEvent checks the flag
        // first.
        disableWithEventActive = false
    }

    /**
     * 禁用但带事件时，抬起或取消触摸时回调eventAction
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!disableWithEventActive) {
            return super.onTouchEvent(event)
        }
        // While active, every event is consumed, and the action runs on ACTION_UP or
        // ACTION_CANCEL, so it runs once per gesture. A null event matches neither action.
        if((event?.action == MotionEvent.ACTION_UP) || (event?.action == MotionEvent.ACTION_CANCEL)) {
            disableEventAction?.invoke()
        }
        return true
    }
}
