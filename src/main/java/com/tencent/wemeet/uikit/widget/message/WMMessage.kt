/*
 * Builds a message bar on a ConstraintLayout whose text, action link, info icon, close button and
 * type are delegated properties that find their child views by id when used. Construction runs in
 * a fixed order: inflate the default layout if asked, apply the theme, call the inflateLayout hook
 * for subclasses, read XML attributes, wire the close button, then call onRelease to style the bar
 * from MessageStyleCache by its type. Because the hook and onRelease run inside the base
 * constructor, a subclass cannot rely on its own property initializers there.
 */
package com.tencent.wemeet.uikit.widget.message

import android.content.Context
import android.text.TextUtils
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ChangeNotifyingProperty
import app.ui.binding.MessageTypeDelegate
import app.ui.binding.TextLinkTextProperty
import app.ui.binding.TextViewHelper
import app.ui.binding.TextViewTextProperty
import app.ui.binding.ViewClickListenerDelegate
import app.ui.binding.ViewVisibilityProperty
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton
import com.tencent.wemeet.uikit.widget.text.WMTextLink
import binding2.GravityProperty
import binding2.PropDelegates
import message.style.MessageStyleCache
import uikit.Theme
import uikit.ThemeAware
import uikit.UiKitManager
import kotlin.reflect.KProperty

/**
 * Message bar
 */
open class WMMessage(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    infalteSuper: Boolean
) : ConstraintLayout(context, attrs, defStyleAttr), ThemeAware {

    constructor(context: Context) : this(context, null)

    /**
     * Passes defStyleAttr 0 and true, so the default layout is inflated; the one-argument form
     * chains here with null attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, true)

    override var currentTheme: Theme = UiKitManager.currentTheme

    var showInfoIcon: Boolean by ViewVisibilityProperty { findViewById<View>(R.id.ivInfo) }
    var messageText: CharSequence by TextViewTextProperty { findViewById<TextView>(R.id.tvMessage) }

    var messageTextMovementMethod: MovementMethod? by
    object : ChangeNotifyingProperty<MovementMethod?>(null) {
        // The view is looked up on each change, so assigning null clears the movement method on
        // tvMessage.
        override fun afterChange(property: KProperty<*>, oldValue: MovementMethod?, newValue: MovementMethod?) {
            findViewById<TextView>(R.id.tvMessage).movementMethod = newValue
        }
    }


    /**
     * Called with the clicked view from the actionText delegate below; while it is null, clicking
     * the link does nothing.
     */
    var actionTextClickListener: ((view: View) -> Unit)? = null

    /**
     * Runs from init after the theme and before attributes are read; a subclass that skips the
     * default inflation inflates its views here, and they need the ids that the delegates and
     * setupCloseButton look up.
     */
    open fun inflateLayout() {
    }

    override fun initTheme() {
        super.initTheme()
    }

    var actionText: String by TextLinkTextProperty({ findViewById<WMTextLink>(R.id.tvAction) }) {
        actionTextClickListener?.invoke(it)
    }

    var showActionText: Boolean by ViewVisibilityProperty { findViewById<View>(R.id.tvAction) }

    var showCloseIcon: Boolean by ViewVisibilityProperty { findViewById<View>(R.id.closeBtn) }

    var closeBtnClickListener: View.OnClickListener? by ViewClickListenerDelegate { findViewById<View>(R.id.closeBtn) }

    var type: MessageType by MessageTypeDelegate { this }

    private var messageTextGravity: Int by PropDelegates.toDelegate(GravityProperty { findViewById<TextView>(R.id.tvMessage) })

    /**
     * This block comes after every delegated property so their delegates already exist when it
     * reads and writes them; moving it above them would run it first.
     */
    init {
        if (infalteSuper) {
            View.inflate(context, R.layout.wm_uikit_message, this)
        }
        initTheme()
        inflateLayout()
        readAttributes(context, attrs)
        setupCloseButton()
        // Runs last so styling sees the type read from attributes; in a subclass it runs before
        // the subclass's own initializers.
        onRelease()
    }

    /**
     * Set up the click logic of the close button
     */
    private fun setupCloseButton() {
        findViewById<WMIconImageButton>(R.id.closeBtn).setOnClickListener {
            // Hides the whole bar with GONE, so it also stops taking layout space.
            visibility = GONE
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.WMMessage).apply {
            // 是否默认信息图标
            showInfoIcon = getBoolean(R.styleable.WMMessage_message_show_info_icon, true)

            // 默认提示信息文本
            messageText = getString(R.styleable.WMMessage_message_text) ?: ""

            // 默认操作文本
            actionText = getString(R.styleable.WMMessage_message_action_text) ?: ""
            // Derived from the value just assigned: a missing or empty action text attribute gives
            // "" and leaves the link hidden.
            showActionText = !TextUtils.isEmpty(actionText)

            // 是否默认显示关闭图标
            showCloseIcon = getBoolean(R.styleable.WMMessage_message_show_close_icon, false)

            // 消息的类型
            type = MessageType.fromValue(getInt(R.styleable.WMMessage_message_type, MessageType.INFO.ordinal))

            // 文本的gravity
            messageTextGravity = getInt(R.styleable.WMMessage_message_text_gravity, Gravity.TOP or Gravity.START)

            // Releases the TypedArray once all values are read; nothing may be read from it after
            // this.
            recycle()
        }
    }

    override fun onThemeChanged() {
        super.onThemeChanged()
    }

    override fun onRelease() {
        super.onRelease()
        val messageStyleCache = MessageStyleCache
        // Both the style data and the background are keyed by the current type, so this must run
        // after type is set.
        val uiData = messageStyleCache.getMessageUiData(type)
        background = messageStyleCache.getDrawable(type)
        // The info icon is loaded from the style's icon path through the shared image loader.
        UiKitManager.getImageLoader().load(context, findViewById<ImageView>(R.id.ivInfo), uiData.iconPath)
        TextViewHelper.applyTextStyle(
            findViewById<TextView>(R.id.tvMessage),
            uiData.textSize,
            uiData.textColor,
            null,
            style = uiData.textStyle,
            lineSpacingMulti = uiData.textLineSpacingMulti
        )
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
    }
}
