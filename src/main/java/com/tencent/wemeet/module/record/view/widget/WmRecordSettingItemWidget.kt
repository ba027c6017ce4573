/*
 * A settings row for recording options that inflates its layout into itself, fills the title,
 * subtitle and subtitle margin from XML attributes, and offers setters for lock state, red dot,
 * tag icon, tip text and a switch. Both the switch's checked-change callback and its disabled-tap
 * callback go through one stored listener, and the includeDisable flag decides whether disabled
 * taps reach it. The tip icon toggles a popover held in a field. Its selected state marks whether
 * that popover is open, and setTips with empty text closes it.
 */
package com.tencent.wemeet.module.record.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getDimensionOrThrow
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import com.tencent.wemeet.uikit.widget.popup.setPopupText
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperTipsPopover
import binding3.RecordSettingItemBinding

@WemeetModule(name = "record")
class WmRecordSettingItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = RecordSettingItemBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * The open tips popover, or null. togglePopover sets it, and togglePopover and setTips clear
     * it.
     */
    private var popover: WMPopovers? = null
    private var tips: String? = null
    /**
     * Holds the last value passed to setSwitchEnable and stays true until that is first called.
     */
    private var switchEnabled: Boolean = true
    private var checkedChangeListener: ((Boolean) -> Unit)? = null

    // Whether the listener is also notified when the disabled switch is tapped
    private var includeDisable = false
    private var tagTipsClickListener: (()->Unit)? = null

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.WmRecordSettingItemWidget,
            defStyleAttr,
            defStyleRes
        )
        setTitle(attributes.getText(R.styleable.WmRecordSettingItemWidget_wm_record_title))
        setSubTitle(attributes.getText(R.styleable.WmRecordSettingItemWidget_wm_record_subtitle))
        // The top margin is only replaced when the attribute is given, and the hasValue check
        // keeps getDimensionOrThrow from throwing.
        if (attributes.hasValue(R.styleable.WmRecordSettingItemWidget_wm_record_subtitle_margin_top)) {
            (binding.tvSubTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                attributes.getDimensionOrThrow(R.styleable.WmRecordSettingItemWidget_wm_record_subtitle_margin_top).toInt()
        }
        attributes.recycle()

        // togglePopover lives in the companion object, so the widget is passed in to reach its
        // tips and popover fields.
        binding.ivTips.setOnClickListener {
            togglePopover(this, context, it)
        }
    }

    fun setLocked(isLocked: Boolean) {
        binding.ivLock.setVisible(isLocked)
        binding.title.isEnabled = !isLocked
        binding.tvSubTitle.isEnabled = !isLocked
    }

    fun getSwitchWidget(): WMSwitch2 {
        return binding.btnSwitch
    }

    fun setRedDotPath(path: String) {
        // An empty path hides the dot, but the path is still passed on.
        binding.redDot.setVisible(path.isNotEmpty())
        binding.redDot.setRedDotPath(path)
    }

    fun setSubTitle(subTitle: CharSequence?) {
        // A null or empty subtitle hides the view, so a row with no wm_record_subtitle attribute
        // starts without a subtitle.
        binding.tvSubTitle.setVisible(!subTitle.isNullOrEmpty())
        binding.tvSubTitle.text = subTitle
    }

    fun setSubTitleVisible(visible: Boolean) {
        binding.tvSubTitle.setVisible(visible)
    }

    fun setSwitch(checked: Boolean) {
        binding.btnSwitch.setSwitch(checked, false)
    }

    fun isSwitchEnabled(): Boolean {
        return switchEnabled
    }

    fun setSwitchEnable(enable: Boolean) {
        switchEnabled = enable
        if (enable) {
            binding.btnSwitch.clearDisableWithEvent()
        } else {
            // includeDisable and checkedChangeListener are read at tap time, so
            // setOnCheckedChangeListener may be called after this and still apply. The listener
            // gets the current, unchanged isSwitchOn.
            binding.btnSwitch.setDisableWithEvent {
                if (includeDisable) {
                    checkedChangeListener?.invoke(binding.btnSwitch.isSwitchOn)
                }
            }
        }
    }

    fun setOnCheckedChangeListener(includeDisable: Boolean = false, listener: (Boolean) -> Unit) {
        checkedChangeListener = listener
        this.includeDisable = includeDisable
        // The switch callback calls through the field, so it always reaches the latest listener.
        binding.btnSwitch.setOnCheckedChangeListener {
            checkedChangeListener?.invoke(it)
        }
    }

    fun setOnTagTipsClick(listener: () -> Unit) {
        this.tagTipsClickListener = listener
    }

    fun setOnTagTipsInfo(data: Variant.Map?) {
        data?.let {
            // Missing keys become empty strings. The values are captured now, so changed data
            // needs another call. Null data leaves the earlier tips data and callback in place.
            val infoContent = if (data.has("info_content")) data.getString("info_content") else ""
            val payContent = if (data.has("pay_content")) data.getString("pay_content") else ""
            val jumpText = if (data.has("jump_text")) data.getString("jump_text") else ""
            binding.tagIconView.setTipsData(data)
            binding.tagIconView.setTipsCallback {
                val popover = TagIconWrapperTipsPopover(context).apply {
                    content = infoContent
                    guide = payContent
                    extraText = jumpText
                    onActionClickListener = View.OnClickListener {
                        // The listener is read at click time, so setOnTagTipsClick may come after
                        // this setup.
                        tagTipsClickListener?.invoke()
                        dismiss()
                    }
                }
                // If the context yields no activity, the tap shows nothing.
                context.asActivity()?.let { activity ->
                    popover.show(activity, binding.tagIconView)
                }
            }
        }
    }

    fun setTagIconScenePath(scenePath: String = "", visible: Boolean = true) {
        // Shown only for a non-empty path with visible true. Calling it with no arguments hides
        // the icon.
        binding.tagIconView.setVisible(scenePath.isNotEmpty() && visible)
        binding.tagIconView.updateScenePath(scenePath)
    }

    fun setTips(tips: String?) {
        this.tips = tips
        val isEmpty = tips.isNullOrEmpty()
        binding.ivTips.setVisible(!isEmpty)
        // Clearing the tips also closes any open popover, so it never shows stale text.
        if (isEmpty) {
            popover?.dismiss()
            popover = null
        }
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    companion object {
        private fun togglePopover(widget: WmRecordSettingItemWidget, context: Context, view: View) {
            // First tap: the icon is not selected, so a popover is created, stored and shown, and
            // the icon becomes selected. Second tap: the popover is dismissed and nulled, and the
            // icon is deselected.
            val wasSelected = view.isSelected
            if (wasSelected) {
                widget.popover?.dismiss()
                widget.popover = null
            } else {
                val popover = WMPopovers(context, Gravity.TOP).apply {
                    setPopupText(widget.tips ?: "")
                    setAutoDismissDelay(0L)
                    // If the popover closes by other means, the icon is deselected, so the next
                    // tap opens it again.
                    setDismissListener {
                        view.isSelected = false
                    }
                }
                widget.popover = popover
                popover.show(view)
            }
            view.isSelected = !wasSelected
        }
    }

}
