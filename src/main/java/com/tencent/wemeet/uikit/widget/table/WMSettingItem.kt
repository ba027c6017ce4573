/*
 * A settings-list row view that shows a title, hint text, a left icon, a switch, an info button
 * and a tag icon in one styled layout. createTitleViews inflates the row's views into this layout,
 * and most public properties are delegates that push each new value straight onto one or more of
 * those views. The init block reads the XML attributes into those properties. It then calls
 * onRelease, which restyles the row from the current TableUiLoader table data and reapplies the
 * view state. dispatchViewState maps that state onto isEnabled.
 */
package com.tencent.wemeet.uikit.widget.table

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import uikit.binding.SettingItemBinding
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.table.TableUiLoader
import com.tencent.wemeet.uikit.widget.IStatefulViewGroup
import com.tencent.wemeet.uikit.widget.WMTitleLayout
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton
import com.tencent.wemeet.uikit.widget.button.WMInfoButton
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import app.ui.binding.ButtonImageResIdDelegate
import app.ui.binding.ChangeNotifyingProperty as ChangeObservableProperty
import app.ui.binding.SwitchChangedListenerDelegate
import app.ui.binding.SwitchOnDelegate
import app.ui.binding.ViewClickListenerDelegate
import app.ui.binding.ViewListVisibilityProperty
import app.ui.binding.WidgetStateProperty
import viewutil.applyTextStyle
import viewutil.setTextIfChanged
import uikit.Theme
import uikit.UiKitManager

/**
 * 通用的设置列表条级组件（统一样式）
 */
open class WMSettingItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : WMTitleLayout(context, attrs, defStyleAttr, defStyleRes), IStatefulViewGroup {

    /**
     * Set only in createTitleViews; the field initializers below read binding.itemSwitch,
     * leftImageIcon and tagIcon, so the views must be inflated before those initializers run.
     */
    private lateinit var binding: SettingItemBinding

    /**
     * 正文区域左侧文本内容
     */
    open var tableTitleText: CharSequence by Delegates.observable("") { _, _, new ->
        binding.tvContentTitle.setTextIfChanged(new)
        // The color is reapplied after each text change so that the tableTitleColor override stays
        // on the title.
        applyTitleColor()
    }

    /**
     * 当前状态
     */
    override var viewState: WMViewState by WidgetStateProperty { this }

    /**
     * 当前主题
     */
    override var currentTheme: Theme = UiKitManager.getCurrentTheme()

    /**
     * 文字颜色(覆盖原属性)
     */
    var tableTitleColor: Int by Delegates.observable(Int.MAX_VALUE) { _, _, _ ->
        applyTitleColor()
    }

    /**
     * Applies tableTitleColor unconditionally, so it overrides the color set by applyTextStyle in
     * onRelease. In readAttributes the title text is set first, which briefly applies the
     * Int.MAX_VALUE default until tableTitleColor is assigned on the next statement.
     */
    private fun applyTitleColor() {
        binding.tvContentTitle.setTextColor(tableTitleColor)
    }

    /**
     * 展示表格内容左侧图片
     */
    fun getIvIconImageView(): ImageView {
        return binding.ivIcon
    }

    var switch: WMSwitch = binding.itemSwitch
    var isSwitchOn: Boolean by SwitchOnDelegate { switch }
    var checkedChangeListener: WMSwitch.OnSwitchOnChangedListener? by SwitchChangedListenerDelegate { switch }

    /** Lambda form of [checkedChangeListener]: the listener gets the switch's new state. */
    fun setCheckedChangeListener(listener: (Boolean) -> Unit) {
        // Wraps the lambda in the listener interface and stores it through the
        // checkedChangeListener delegate.
        checkedChangeListener = object : WMSwitch.OnSwitchOnChangedListener {
            override fun onSwitchOnChanged(isOn: Boolean) = listener(isOn)
        }
    }

    /**
     * Sets switch.fromUser only for this one write and then always restores it to true. For
     * example, setChecked(true, false) marks just that change as not user-made, and later toggles
     * count as user changes again.
     */
    fun setChecked(check: Boolean, fromUser: Boolean = true) {
        switch.fromUser = fromUser
        isSwitchOn = check
        switch.fromUser = true
    }

    /**
     * 左侧主图标资源
     */
    var leftIcon: WMIconImageButton = binding.leftImageIcon
    var leftIconRes: String by ButtonImageResIdDelegate { leftIcon }
    /**
     * Shows or hides the icon and its spacer together, so no gap is left when the icon is hidden.
     */
    var showLeftIcon: Boolean by ViewListVisibilityProperty {
        listOf(
            findViewById<View>(R.id.leftImageIcon),
            findViewById(R.id.leftIconSpace)
        )
    }
    var leftIconClickListener: View.OnClickListener? by ViewClickListenerDelegate { leftIcon }

    /**
     * 文字说明
     */
    var infoButton: WMInfoButton = findViewById(R.id.infoBtn)
    /**
     * Toggles the info button and its spacer as a pair, in the same way as showLeftIcon.
     */
    var showInfoButton: Boolean by ViewListVisibilityProperty { listOf<View>(infoButton, findViewById(R.id.infoSpace)) }

    /**
     * 左侧图标drawable资源
     */
    var leftIconResDrawable: Int by object : ChangeObservableProperty<Int>(0) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // A resource id of 0 hides the icon; any nonzero id shows it and loads that image.
            showLeftIcon = newValue != 0 // 显现左边小图标
            leftIcon.setImageResource(newValue)
        }
    }

    var tagIcon: TagIconWrapperView = binding.tagIcon

    init {
        // Attributes are read first so that onRelease styles the row and dispatches the view state
        // already read from XML.
        readAttributes(context, attrs)

        onRelease()

        // 设置焦点抢占
        isFocusableInTouchMode = true
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMSettingItem)

        // 设置表格title
        tableTitleText = typedArray.getString(R.styleable.WMSettingItem_setting_item_table_title_text) ?: ""
        tableTitleColor =
            typedArray.getColor(
                R.styleable.WMSettingItem_setting_item_table_title_text_color,
                TableUiLoader.instance.getTableUiData().messageTextColor
            )
        leftIconRes = typedArray.getString(R.styleable.WMSettingItem_setting_item_left_icon_res_id) ?: ""

        // 是否展示左侧小图标，如果配置了图标自动展示
        leftIconResDrawable = typedArray.getResourceId(R.styleable.WMSettingItem_setting_item_left_icon_drawable, 0)
        // This overrides the visibility set on the line above. If only the drawable attribute is
        // given, the drawable shows the icon, but the default here (an empty leftIconRes gives
        // false) hides it again.
        showLeftIcon =
            typedArray.getBoolean(R.styleable.WMSettingItem_setting_item_show_left_icon, !TextUtils.isEmpty(leftIconRes))

        val switchOn = typedArray.getBoolean(R.styleable.WMSettingItem_setting_item_switch_on, false)
        // The switch state is set before viewState, so the state dispatch runs on a row whose
        // switch is already configured.
        this.isSwitchOn = switchOn

        // 是否为禁用（或者其他状态）
        viewState = WMViewState.fromIndex(
            typedArray.getInt(R.styleable.WMSettingItem_setting_item_state, WMViewState.STATE_NORMAL.ordinal)
        )

        // Each setting falls back to its default when the attribute is absent: the info button is
        // hidden and its text is empty.
        showInfoButton = typedArray.getBoolean(R.styleable.WMSettingItem_setting_item_show_info_button, false)
        infoButton.infoText = typedArray.getString(R.styleable.WMSettingItem_setting_item_info_button_text) ?: ""

        // Recycled only after the last attribute read, because the TypedArray cannot be used after
        // this call.
        typedArray.recycle()
    }

    /**
     * Resets the background and title text style from the current table UI data. It then reapplies
     * the custom title color and the current view state on top of them.
     */
    override fun onRelease() {
        super.onRelease()
        val style = TableUiLoader.instance.getTableUiData()

        // 背景
        binding.layoutItem.setBackgroundColor(style.bgColorNormal)

        // title
        binding.tvContentTitle.applyTextStyle(
            style.textSize,
            style.textColorNormal,
            null,
            style.textStyle,
            style.textLineSpacingMulti
        )
        applyTitleColor()
        // 应用那些已经设置的值
        dispatchViewState(viewState)
    }

    override fun createTitleViews() {
        binding = SettingItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Styles the top title and the bottom hint from the same table UI data, using the title and
     * message sizes.
     */
    override fun updateTitles() {
        val style = TableUiLoader.instance.getTableUiData()

        binding.tvTitle.applyTextStyle(
            style.titleTextSize,
            style.textColorNormal,
            null,
            style.titleTextStyle
        )

        // 说明
        binding.tvHintText.applyTextStyle(
            textSize = style.messageTextSize, color = style.messageTextColor
        )
    }

    override fun getTopTitleView(): TextView {
        return binding.tvTitle
    }

    override fun getBottomTitleView(): TextView {
        return binding.tvHintText
    }

    override fun dispatchViewState(state: WMViewState) {
        // 先执行接口的默认处理
        super<IStatefulViewGroup>.dispatchViewState(state)

        // 再应用特定逻辑
        isEnabled = when (state) {
            WMViewState.STATE_NORMAL -> true
            WMViewState.STATE_DISABLED -> false
            // Only the normal and disabled states are supported; the loading state throws after
            // the interface's default handling has already run.
            WMViewState.STATE_LOADING -> throw IllegalArgumentException("SettingItem does not support loading state")
        }
    }
}
