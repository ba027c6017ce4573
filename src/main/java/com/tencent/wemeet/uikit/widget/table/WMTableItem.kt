package com.tencent.wemeet.uikit.widget.table

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.table.TableUiLoader
import com.tencent.wemeet.uikit.widget.IStatefulViewGroup
import com.tencent.wemeet.uikit.widget.WMTitleLayout
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.button.WMInfoButton
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView
import ui.drawable.DisplayUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import uikit.binding.TableItemBinding
import app.ui.binding.ButtonImageResIdDelegate
import app.ui.binding.ChangeNotifyingProperty
import app.ui.binding.TableItemDescDelegate
import app.ui.binding.TableItemTitleProperty
import app.ui.binding.TextViewHelper
import app.ui.binding.ViewClickListenerDelegate
import app.ui.binding.ViewListVisibilityProperty
import app.ui.binding.ViewVisibilityProperty
import app.ui.binding.WidgetStateProperty
import uikit.Theme
import uikit.UiKitManager

/**
 * WMTableItem - Table Item Component
 *
 * Features:
 * - Optional icon (left/right)
 * - Title text
 * - Optional description text
 * - Optional red dot
 * - Click event
 * - State management (STATE_NORMAL, STATE_DISABLED; STATE_LOADING is rejected)
 */
class WMTableItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : WMTitleLayout(context, attrs, defStyleAttr, defStyleRes), IStatefulViewGroup {

    private lateinit var binding: TableItemBinding

    companion object {
        private fun getBinding(item: WMTableItem) = item.binding
    }

    // ========== Layout Mode Constants ==========
    
    private var gapWidth: Int = DisplayUtils.dpToPx(16f)

    // ========== Layout State ==========
    
    private var cachedWidth = 0
    private var shortDescWidth: Int = DisplayUtils.dpToPx(32f) // minimum description width
    private var layoutMode = 1 // 1: wrap_content, 2: shortDesc, 3: fill the remaining width

    // ========== Click Listener ==========

    var onItemClickListener: OnClickListener? = null

    // ========== Internal Helper Class ==========

    /**
     * View state delegate.
     */
    private val viewStateDelegate = WidgetStateProperty { this }
    override var viewState: WMViewState by viewStateDelegate

    /**
     * Title text delegate.
     */
    private val tableTitleTextDelegate = TableItemTitleProperty { this }
    var tableTitleText: CharSequence by tableTitleTextDelegate

    /**
     * Custom title text color override.
     */
    private val titleTextColorDelegate = TitleTextColorObserver(TableUiLoader.getTableUiData().messageTextColor, this)
    var titleTextColor: Int by titleTextColorDelegate

    // ========== Theme ==========

    /**
     * Current theme for this item.
     */
    private var themeValue: Theme = UiKitManager.getCurrentTheme()
    override var currentTheme: Theme
        get() = themeValue
        set(value) {
            themeValue = value
        }

    /**
     * Whether to show the left icon.
     */
    private val showLeftIconDelegate = ViewListVisibilityProperty { listOf(getBinding(this).leftImageIcon, getBinding(this).leftIconSpace) }
    var showLeftIcon: Boolean by showLeftIconDelegate

    /**
     * Left icon resource ID string.
     */
    private val leftIconResDelegate = ButtonImageResIdDelegate { getBinding(this).leftImageIcon }
    var leftIconRes: String by leftIconResDelegate

    /**
     * Left icon click listener.
     */
    private val leftIconClickListenerDelegate = ViewClickListenerDelegate { getBinding(this).leftImageIcon }
    var leftIconClickListener: OnClickListener? by leftIconClickListenerDelegate

    /**
     * Whether to show the right icon.
     */
    private val showRightIconDelegate = ViewVisibilityProperty { getBinding(this).rightImageIcon }
    var showRightIcon: Boolean by showRightIconDelegate

    /**
     * Right icon resource ID string.
     */
    private val rightIconResDelegate = ButtonImageResIdDelegate { getBinding(this).rightImageIcon }
    var rightIconRes: String by rightIconResDelegate

    /**
     * Right icon click listener.
     */
    private val rightIconOnClickListenerDelegate = ViewClickListenerDelegate { getBinding(this).rightImageIcon }
    var rightIconOnClickListener: OnClickListener? by rightIconOnClickListenerDelegate

    /**
     * Whether to show the right arrow indicator.
     */
    private val rightArrowVisibleDelegate = RightArrowVisibleObserver(true, this)
    var rightArrowVisible: Boolean by rightArrowVisibleDelegate

    /**
     * The info button view.
     */
    var infoButton: WMInfoButton = findViewById(R.id.infoBtn)

    /**
     * Whether to show the info button.
     */
    private val showInfoButtonDelegate = ViewListVisibilityProperty { listOf<View>(infoButton, findViewById(R.id.infoSpace), findViewById(R.id.redDot)) }
    var showInfoButton: Boolean by showInfoButtonDelegate

    /**
     * The tag icon view.
     */
    var tagIconView: TagIconWrapperView = binding.tagIconView

    /**
     * Left icon drawable resource ID.
     */
    private val leftIconResDrawableDelegate = LeftIconObserver(0, this)
    var leftIconResDrawable: Int by leftIconResDrawableDelegate

    /**
     * Left icon background drawable resource ID.
     */
    private val leftIconBackgroundResDrawableDelegate = LeftIconDrawableObserver(0, this)
    var leftIconBackgroundResDrawable: Int by leftIconBackgroundResDrawableDelegate

    /**
     * Description text.
     */
    private val descTextDelegate = TableItemDescDelegate { this }
    var descText: CharSequence by descTextDelegate

    /**
     * Operation text, shown in the link color instead of the description.
     */
    private val operationTextDelegate = TableItemDescDelegate { this }
    var operationText: CharSequence by operationTextDelegate

    /**
     * Description text color.
     */
    private val descColorDelegate = DescColorObserver(TableUiLoader.getTableUiData().descTextColor, this)
    var descColor: Int by descColorDelegate

    /**
     * Content title TextView.
     */
    internal var contentTitle: TextView = binding.tvContentTitle

    /**
     * The content title view.
     */
    fun getContentView(): TextView = contentTitle

    /**
     * The description view.
     */
    fun getDescView(): TextView = binding.tvDesc

    /**
     * Recomputes the description width when the available width changes.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // measureHelper supplies the width shared by title and description; the mode is recomputed
        // only when that width changes, so a layout pass that leaves it unchanged triggers no
        // further requestLayout.
        val width = binding.measureHelper.width
        if (cachedWidth != width) {
            cachedWidth = width
            // A hidden description needs no width; updateDescription recomputes it whenever the
            // description becomes visible.
            if (binding.tvDesc.visibility == VISIBLE) {
                updateDescWidth(true)
            }
        }
    }

    init {
        readAttributes(context, attrs)
        onRelease()
        setOnClickListener {
            if (isEnabled) {
                onItemClickListener?.onClick(it)
            }
        }
    }

    // ========== Title Views ==========

    override fun getBottomTitleView(): TextView = binding.tvHintText

    override fun getTopTitleView(): TextView = binding.tvTitle

    override fun onRelease() {
        super.onRelease()
        val data = TableUiLoader.getTableUiData()
        // Background
        binding.layoutItem.background = TableUiLoader.createBackgroundDrawable()
        // Title
        TextViewHelper.applyTextStyle(
            binding.tvContentTitle,
            size = data.textSize,
            colorInt = 0,
            colorStateList = data.textColorStateList,
            style = data.textStyle,
            lineSpacingMulti = data.textLineSpacingMulti
        )
        // Title style applies the state-list color first and the custom titleTextColor after it,
        // so the custom color overrides the default.
        applyTitleTextColor()
        // Description
        TextViewHelper.applyTextStyle(
            binding.tvDesc,
            size = data.textSize,
            colorInt = 0,
            colorStateList = data.textColorStateList,
            style = data.textStyle,
            lineSpacingMulti = data.textLineSpacingMulti
        )
        updateDescription()
        // Re-apply current state to update enabled/disabled visual
        dispatchViewState(viewState)
    }

    override fun dispatchViewState(state: WMViewState) {
        // The interface's default handling runs first; enabled is then set on the superclass,
        // bypassing any setEnabled override in this class.
        super<IStatefulViewGroup>.dispatchViewState(state)

        // Handle state
        when (state) {
            WMViewState.STATE_NORMAL -> {
                super@WMTableItem.setEnabled(true)
            }

            WMViewState.STATE_LOADING -> {
                // Loading is not a supported state for this item; readAttributes also routes the
                // XML table_state value through here, so that value must not select the loading
                // state.
                throw IllegalArgumentException("SettingItem does not support loading state")
            }

            WMViewState.STATE_DISABLED -> {
                super@WMTableItem.setEnabled(false)
            }
        }
    }

    override fun updateTitles() {
        val data = TableUiLoader.getTableUiData()
        // Top title (tvTitle)
        TextViewHelper.applyTextStyle(
            binding.tvTitle,
            size = data.titleTextSize,
            colorInt = data.textColorNormal,
            colorStateList = null,
            style = data.titleTextStyle
        )
        // Bottom title (tvHintText)
        TextViewHelper.applyTextStyle(
            binding.tvHintText,
            size = data.messageTextSize,
            colorInt = data.messageTextColor
        )
    }

    override fun createTitleViews() {
        // This is called from the WMTitleLayout setup, so binding must be set before the property
        // initializers below read binding.tagIconView and binding.tvContentTitle.
        binding = TableItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setDescTextLeftCompoundDrawables(descLeftResId: Int) {
        val text = binding.tvDesc.text.toString()
        val spannable: Spannable = SpannableString(text)
        if (descLeftResId != 0 && text.isNotEmpty()) {
            // A resource id of 0 leaves the text without an image, but it is still rebuilt as a
            // plain SpannableString, which drops any existing spans.
            val drawable = resources.getDrawable(descLeftResId)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
            // The span covers only the first character, which the image replaces. An empty
            // description has no character to cover, so it gets no image.
            spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.tvDesc.text = spannable
    }

    fun setRedDotPath(path: String) {
        ViewUtils.setVisible(binding.redDot, true)
        binding.redDot.setRedDotPath(path)
    }

    /**
     * Updates the description width.
     * @param force true = update regardless of the visibility of tvDesc;
     *              false = update only while tvDesc is visible
     */
    fun updateDescWidth(force: Boolean) {
        // cachedWidth stays 0 until the global layout listener has seen a measured width, so no
        // mode is computed before the row width is known.
        if (cachedWidth == 0) return
        if (!force) {
            if (binding.tvDesc.visibility != VISIBLE) return
        }
        // Before the title is laid out its width is 0, so the width of tableTitleText is measured
        // instead; otherwise the mode would be chosen with a zero-width title.
        val titleWidth = if (binding.tvContentTitle.width != 0) binding.tvContentTitle.width else TextViewHelper.measureTextWidth(binding.tvContentTitle, tableTitleText).toInt()
        val descWidth = TextViewHelper.measureTextWidth(binding.tvDesc, binding.tvDesc.text)

        val newMode = when {
            // Mode 1 applies when title, gap and full description fit side by side. Example:
            // cachedWidth 300, title 120, desc 100, gap 16 gives 236 <= 300, so tvDesc wraps its
            // content.
            titleWidth + descWidth + gapWidth <= cachedWidth -> 1
            // Mode 2 applies when the title leaves less than gap plus shortDescWidth, so the
            // description is held at its minimum width. Example: cachedWidth 300, gap 16, short
            // 32: any titleWidth above 252 selects mode 2.
            titleWidth > cachedWidth - gapWidth - shortDescWidth -> 2
            else -> 3
        }

        // Mode 3 is re-applied even when the mode is unchanged, because its width depends on
        // cachedWidth and titleWidth, which can change between calls while the mode stays the
        // same.
        if (layoutMode != newMode || newMode == 3) {
            layoutMode = newMode
            when (layoutMode) {
                1 -> {
                    binding.tvDesc.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                2 -> {
                    binding.tvDesc.layoutParams.width = shortDescWidth
                }

                3 -> {
                    // Remaining width after title and gap. Example: 300 - 16 - 200 = 84. Modes 2
                    // and 3 never go below shortDescWidth, because mode 3 is only chosen when
                    // titleWidth <= cachedWidth - gap - shortDescWidth.
                    binding.tvDesc.layoutParams.width = cachedWidth - gapWidth - titleWidth
                }
            }
            binding.tvDesc.requestLayout()
        }
    }

    /**
     * Updates the description view from the description or operation text.
     */
    fun updateDescription() {
        val hasDesc = !TextUtils.isEmpty(descText)
        val hasOperation = !TextUtils.isEmpty(operationText)

        // If neither description nor operation exists, hide descViews
        if (!hasDesc && !hasOperation) {
            binding.tvDesc.visibility = GONE
            binding.descSpace.visibility = GONE
            TextViewHelper.setTextIfChanged(binding.tvDesc, "")
            return
        }

        // Display either description or operation text (unified for both modes)
        if (hasOperation) {
            TextViewHelper.setTextIfChanged(binding.tvDesc, operationText)
            binding.tvDesc.setTextColor(TableUiLoader.getTableUiData().linkTextColor)
        } else {
            TextViewHelper.setTextIfChanged(binding.tvDesc, descText)
            binding.tvDesc.setTextColor(descColor)
        }
        // The width is computed before the view is made visible; with force = true the check on
        // the still-hidden tvDesc is skipped.
        updateDescWidth(true)
        binding.tvDesc.visibility = VISIBLE
        binding.descSpace.visibility = VISIBLE
    }

    /**
     * Apply the title text color.
     */
    private fun applyTitleTextColor() {
        binding.tvContentTitle.setTextColor(titleTextColor)
    }

    // ========== Property Change Observers ==========

    /**
     * Setting for observing right arrow visibility changes.
     */
    private class RightArrowVisibleObserver(initialValue: Boolean = true, private val item: WMTableItem) :
        ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            ViewUtils.setVisible(getBinding(item).iconArrow, newValue)
        }
    }

    /**
     * Setting for observing title text color changes.
     */
    private class TitleTextColorObserver(initialValue: Int, private val item: WMTableItem) :
        ChangeNotifyingProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            getBinding(item).tvContentTitle.setTextColor(newValue)
        }
    }

    /**
     * Setting for observing left icon resource changes.
     */
    private class LeftIconObserver(initialValue: Int, private val item: WMTableItem) :
        ChangeNotifyingProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // A zero resource id hides the left icon and its spacer; any non-zero id shows them.
            item.showLeftIcon = newValue != 0
            getBinding(item).leftImageIcon.setImageResource(newValue)
        }
    }

    /**
     * Setting for observing left icon background drawable changes.
     */
    private class LeftIconDrawableObserver(initialValue: Int, private val item: WMTableItem) :
        ChangeNotifyingProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // Padding is added only for a real background; clearing the background to 0 keeps
            // whatever padding was set earlier.
            if (newValue != 0) {
                val tmp = DimenUtil.getDimenPixelSize(R.dimen.uikit_dimen_3)
                getBinding(item).leftImageIcon.setPadding(tmp, tmp, tmp, tmp)
            }
            getBinding(item).leftImageIcon.background = if (newValue != 0) ContextCompat.getDrawable(item.context, newValue) else null
        }
    }

    /**
     * Setting for observing description color changes.
     */
    private class DescColorObserver(initialValue: Int, private val item: WMTableItem) :
        ChangeNotifyingProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // Recolors through updateDescription, so a color change has no effect while operation
            // text is shown.
            item.updateDescription()
        }
    }

    // ========== Lifecycle ==========

    override fun onAttach() {
        super.onAttach()
        // The listener is tied to attachment so the tree observer does not keep this item alive
        // after it is detached.
        binding.measureHelper.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetach() {
        // Removed before the superclass detach, while measureHelper still holds the same tree
        // observer it was added to.
        binding.measureHelper.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetach()
    }

    // ========== Attributes ==========

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMTableItem)
        
        // Read title
        tableTitleText = typedArray.getString(R.styleable.WMTableItem_table_title_text) ?: ""
        
        // Read icon (accept string resource name)
        leftIconRes = typedArray.getString(R.styleable.WMTableItem_table_left_icon_res_id) ?: ""
        
        rightIconRes = typedArray.getString(R.styleable.WMTableItem_table_right_icon_res_id) ?: ""
        // Defaults to showing the right icon only when a resource name was given.
        showRightIcon = typedArray.getBoolean(R.styleable.WMTableItem_table_show_right_icon, !TextUtils.isEmpty(rightIconRes))
        
        
        // Read description text
        descText = typedArray.getString(R.styleable.WMTableItem_table_desc_text) ?: ""
        
        // Setting descColor already triggers updateDescription, before operationText has been read
        // from the attributes.
        descColor = typedArray.getColor(R.styleable.WMTableItem_table_desc_text_color, TableUiLoader.getTableUiData().descTextColor)
        
        titleTextColor = typedArray.getColor(R.styleable.WMTableItem_table_title_text_color, TableUiLoader.getTableUiData().messageTextColor)

        // A non-zero drawable also switches showLeftIcon on, but the explicit table_show_left_icon
        // value read below overrides that.
        leftIconResDrawable = typedArray.getResourceId(R.styleable.WMTableItem_table_left_icon_drawable, 0)

        leftIconBackgroundResDrawable = typedArray.getResourceId(R.styleable.WMTableItem_table_left_icon_background, 0)

        // Read icon visibility (default to true if icon resource exists)
        showLeftIcon = typedArray.getBoolean(R.styleable.WMTableItem_table_show_left_icon, !TextUtils.isEmpty(leftIconRes) || leftIconResDrawable != 0)
        // Read arrow visibility (default to true)
        rightArrowVisible = typedArray.getBoolean(R.styleable.WMTableItem_table_show_right_arrow, true)
        
        // Read operation text
        operationText = typedArray.getString(R.styleable.WMTableItem_table_operation_text) ?: ""
        
        // Read state
        val state = typedArray.getInt(R.styleable.WMTableItem_table_state, WMViewState.STATE_NORMAL.ordinal)
        // The XML value is taken as an ordinal of WMViewState.
        viewState = WMViewState.fromOrdinal(state)
        
        // Read info button visibility (default to false)
        showInfoButton = typedArray.getBoolean(R.styleable.WMTableItem_table_show_info_button, false)
        infoButton.infoText = typedArray.getString(R.styleable.WMTableItem_table_info_button_text) ?: ""

        // The typed array must be recycled once all attributes have been read.
        typedArray.recycle()
    }
}
