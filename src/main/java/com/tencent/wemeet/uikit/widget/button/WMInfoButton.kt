/*
 * Info icon that toggles a text popover when tapped. The view's selected state mirrors whether the
 * popover is shown. A tap reads isSelected to decide whether to show or dismiss the popover, and
 * the popover's dismiss callback clears isSelected and forwards to popupDismissListener. Callers
 * can hook the show event, the shown-state change caused by taps, and the popup text's movement
 * method.
 */
package com.tencent.wemeet.uikit.widget.button

import android.content.Context
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatImageView

import com.tencent.wemeet.uikit.loader.button.InfoButtonLoader
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

import uikit.Theme
import uikit.ThemeAware
import uikit.UiKitManager

import app.ui.binding.InfoButtonPopoverTextDelegate

/**
 * 提示说明
 */
class WMInfoButton : AppCompatImageView, ThemeAware {
    override var currentTheme: Theme = UiKitManager.currentTheme

    /**
     * 内部包含的弹框
     */
    val popover: WMPopovers

    /**
     * Called only when a tap opens the popover, right after show.
     */
    private var showListener: (() -> Unit)? = null

    fun setOnShowListener(listener: () -> Unit) {
        showListener = listener
    }

    private var onWMPopoversShownChangedListener0: ((Boolean) -> Unit)? = null

    /**
     * Only the click handler calls this listener. A dismissal not caused by a tap reaches
     * popupDismissListener but not this one.
     */
    var onWMPopoversShownChangedListener: ((Boolean) -> Unit)?
        set(value) {
            onWMPopoversShownChangedListener0 = value
        }
        get() = onWMPopoversShownChangedListener0

    var infoText: CharSequence by InfoButtonPopoverTextDelegate { this }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initTheme()
        onRelease()
        // 加载弹框
        this.popover = WMPopovers(context, Gravity.TOP)
        this.popover.setAutoDismissDelay(0)
        // Keeps isSelected in step however the popover closes, so the next tap shows it again.
        this.popover.setDismissListener {
            this.isSelected = false
            popupDismissListener?.invoke()
        }
        this.setOnClickListener {
            val wasSelected = this.isSelected
            if (wasSelected) {
                this.popover.dismiss()
            } else {
                this.popover.show(this)
                showListener?.invoke()
            }
            // The state before the tap is used, since the dismiss listener may already have
            // cleared isSelected; the new shown state is its negation.
            onWMPopoversShownChangedListener?.invoke(!wasSelected)
            this.isSelected = !wasSelected
        }
    }

    override fun onRelease() {
        super.onRelease()
        // 更新icon图片
        InfoButtonLoader.loadInfoImage(this)
    }

    var popupDismissListener: (() -> Unit)? = null
        set(value) {
            field = value
        }
        get() = field

    /**
     * Passes straight through to the popover's text view, so the value has no storage of its own
     * here.
     */
    var infoMovemethod: MovementMethod
        get() = popover.getPopupTextView().movementMethod
        set(value) {
            popover.getPopupTextView().movementMethod = value
        }
}
