/*
 * Binds a SettingItem to one row of a grouped settings list, showing it as a title header, a plain
 * label, a switch row, a row with a clickable bottom description, or a plain arrow row with
 * content text. onBind casts the value and calls bindItem, which first resets listeners, colors
 * and drawables a recycled holder may still carry, then lets setItemViewVisible pick the layout by
 * the first matching flag, and finally updates red dots, tag icon, subtitles and tips. Row clicks,
 * switch changes and taps on a disabled switch all send the item's toVariantMap() to mAction.
 * Subtitle, bottom-description and tag-popover taps go to listeners registered through the
 * setters, and setBackgroundStyle is called separately to place the row within its group.
 */
package com.tencent.wemeet.sdk.base.widget.list.grouplist

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.CircularImageView
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperTipsPopover

import app.binding.LabSettingItemBinding

import binding2.SpanFactory

/**
 * mAction receives the bound item as a Variant.Map on row clicks and switch events;
 * longClickListener may be null, which turns long presses off for every row.
 */
open class GroupSettingItemViewHolder(
    private val mContext: Context,
    itemView: View,
    private val longClickListener: ItemLongClickListener?,
    private val mAction: ((Variant.Map) -> Unit)
) : BaseGroupItemViewHolder(itemView) {
    val binding: LabSettingItemBinding = LabSettingItemBinding.bind(itemView)
    /**
     * Holds the most recent info popover so a click can dismiss it if it is showing.
     */
    private var popover: WMPopovers? = null
    private var itemClickListener: ItemClickListener? = null
    private var tagInfoClickListener: TagInfoClickListener? = null

    /**
     * When tipsData is null nothing on tagIconView is changed, so the tips data and callback from
     * an earlier bind stay in place.
     */
    private fun setOnTagTipsInfo(tipsData: Variant.Map?) {
        tipsData?.let {
            // Any missing key falls back to an empty string, so the popover still opens with that
            // part blank.
            val infoContent = if (it.has("info_content")) it.getString("info_content") else ""
            val payContent = if (it.has("pay_content")) it.getString("pay_content") else ""
            val jumpText = if (it.has("jump_text")) it.getString("jump_text") else ""
            // The copy is shared by tagIconView and the action listener, so both see the same
            // snapshot for the lifetime of this callback.
            val copyParams = it.copy()
            binding.tagIconView.setTipsData(copyParams)
            binding.tagIconView.setTipsCallback {
                // A new popover is built on each tap and is shown only when mContext resolves to
                // an Activity; otherwise the tap does nothing.
                val popup = TagIconWrapperTipsPopover(mContext)
                popup.content = infoContent
                popup.guide = payContent
                popup.extraText = jumpText
                popup.onActionClickListener = View.OnClickListener {
                    tagInfoClickListener?.onTagInfoClick(binding.tagIconView, copyParams)
                    popup.dismiss()
                }
                mContext.asActivity()?.let { activity -> popup.show(activity, binding.tagIconView) }
            }
        }
    }

    init {
        // The icon swaps to the active drawable while the tip is shown and the dismiss listener
        // restores the normal one; when infoTips is null no popup text is set and nothing is
        // shown.
        binding.ivInfoIcon.setOnClickListener {
            val iv = it as ImageView
            // A fresh popover is created on every click
            popover = WMPopovers(mContext, 48, false, true, verticalOffset = -7)
            if (popover?.isShowing() == true) {
                popover?.dismiss()
            }
            popover?.apply {
                (data as SettingItem).infoTips?.let { msg ->
                    popupText = msg
                    setDismissListener {
                        iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.setting_item_normal_icon))
                    }
                    iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.setting_item_activate_icon))
                    show(it)
                }
            }
        }
    }

    /**
     * These getters expose binding views directly, so callers and subclasses can adjust them after
     * bindItem runs.
     */
    val contentText: TextView
        get() = binding.tvItemContent

    val iconContainer: ConstraintLayout
        get() = binding.clSettingItemIcon

    val iconView: CircularImageView
        get() = binding.ivSettingItemIcon

    val titleView: TextView
        get() = binding.titleLabSetting

    /**
     * A value that is not a SettingItem throws ClassCastException here.
     */
    override fun onBind(position: Int, value: Any?) {
        bindItem(position, value as SettingItem)
    }

    /**
     * Type picks which view gets the rounded drawable: 0 and 5 style the header llTitle, while 1,
     * 2 and 4 style the row itself. INVISIBLE keeps the divider's space and GONE removes it. Any
     * other type, for example 3, falls to else, which uses the white selectable background when
     * isWhite is true and the senary background color otherwise.
     */
    override fun setBackgroundStyle(type: Int, isWhite: Boolean) {
        when (type) {
            0 -> {
                binding.llTitle.setBackgroundResource(R.drawable.bg_setting_item_radius_top)
                binding.transparentDivider.visibility = View.INVISIBLE
            }
            1 -> {
                binding.clLabSettingItem.setBackgroundResource(R.drawable.bg_setting_item_radius_top)
                binding.transparentDivider.visibility = View.INVISIBLE
            }
            2 -> {
                binding.transparentDivider.visibility = View.GONE
                binding.clLabSettingItem.setBackgroundResource(R.drawable.bg_setting_item_radius_bottom)
            }
            4 -> {
                binding.transparentDivider.visibility = View.INVISIBLE
                binding.clLabSettingItem.setBackgroundResource(R.drawable.bg_setting_item_radius_both)
            }
            5 -> {
                binding.llTitle.setBackgroundResource(R.drawable.bg_setting_item_radius_top)
                binding.transparentDivider.visibility = View.GONE
            }
            else -> {
                binding.transparentDivider.visibility = View.GONE
                if (isWhite) {
                    binding.clLabSettingItem.setBackgroundResource(R.drawable.selectable_item_bg_white)
                } else {
                    binding.clLabSettingItem.setBackgroundColor(
                        mContext.getColorCompat(com.tencent.wemeet.sdk.util.R.color.wm_color_background_senary)
                    )
                }
            }
        }
    }

    /**
     * The listener and enabled-state steps read data instead of item, so data must already hold
     * the same SettingItem when this runs. The title color is reset first so that a nameColor from
     * a previously bound item does not carry over when bindNormalItem is not reached.
     */
    protected open fun bindItem(position: Int, item: SettingItem) {
        itemView.id = item.id

        binding.llRightIcon.visibility = View.VISIBLE
        setupSwitchListener(position)
        updateClickListener()
        updateLongClickListener()
        binding.titleLabSetting.setTextColor(
            ContextCompat.getColor(binding.titleLabSetting.context, R.color.setting_item_text_color)
        )

        setItemViewVisible(item)

        // Clears a left drawable left by a recycled holder; bindNormalItem sets one only when
        // groupDrawableId is not -1.
        if (item.groupDrawableId == -1) {
            binding.titleLabSetting.setCompoundDrawables(null, null, null, null)
            binding.titleLabSetting.compoundDrawablePadding = DimenUtil.dpToPx(0F)
        }

        // Disabling these views lets their color state lists show the unsupported look without
        // hiding them.
        binding.titleLabSetting.isEnabled = (this.data as SettingItem).isSupport
        binding.tvItemContent.isEnabled = (this.data as SettingItem).isSupport
        binding.tvItemArrow.isEnabled = (this.data as SettingItem).isSupport
        updatePrimaryRedDot(item)
        updateContentMaxWidth()
        updateSecondaryRedDot(item)
        // An empty tagIconScenePath hides the tag icon, but the path and tips are still pushed to
        // it.
        ViewUtils.setVisible(binding.tagIconView, item.tagIconScenePath.isNotEmpty())
        binding.tagIconView.updateScenePath(item.tagIconScenePath)
        setOnTagTipsInfo(item.tagIconTipsData)
        updateSubTitleState(item)
        updateContentTip(item)
        ViewUtils.setVisible(binding.tvSubTitle2, item.subTitle2.isNotEmpty())
        binding.tvSubTitle2.text = item.subTitle2
    }

    /**
     * mAction gets the map built from data before checked is updated on the item returned by
     * callback for pos. When isBtnDisabledClick is set, taps on the disabled switch still reach
     * mAction; otherwise the disabled handler is cleared so a recycled holder does not keep it.
     */
    private fun setupSwitchListener(pos: Int) {
        binding.swLabSetting.setOnCheckedChangeListener(true) { isChecked ->
            this@GroupSettingItemViewHolder.mAction.invoke((this@GroupSettingItemViewHolder.data as SettingItem).toVariantMap())
            (this@GroupSettingItemViewHolder.callback?.invoke(pos) as SettingItem?)?.checked = isChecked
        }
        if ((data as SettingItem).isBtnDisabledClick) {
            binding.swLabSetting.setDisableWithEvent {
                mAction.invoke((data as SettingItem).toVariantMap())
            }
        } else {
            binding.swLabSetting.clearDisableWithEvent()
        }
    }

    /**
     * With a red-dot path the dot view shows it; without one the path is cleared and, if
     * redDotIcon is true, a red-dot drawable with 4dp padding is drawn left of the content text
     * instead.
     */
    private fun updatePrimaryRedDot(item: SettingItem) {
        if (item.redDotPath.isNotEmpty()) {
            binding.settingRedDot.visibility = View.VISIBLE
            binding.settingRedDot.setRedDotPath(item.redDotPath)
        } else {
            binding.settingRedDot.visibility = View.GONE
            binding.settingRedDot.setRedDotPath("")
            if (item.redDotIcon) {
                binding.tvItemContent.setLeftCompoundDrawablesWithIntrinsicBounds(R.drawable.item_profile_red_dot)
                binding.tvItemContent.compoundDrawablePadding = DimenUtil.dpToPx(4F)
            } else {
                binding.tvItemContent.setLeftCompoundDrawablesWithIntrinsicBounds(0)
                binding.tvItemContent.compoundDrawablePadding = DimenUtil.dpToPx(0F)
            }
        }
    }

    /**
     * Caps content width by screen size: a screen width of 1080 gives a 150dp limit, one of 1600
     * gives 300dp.
     */
    private fun updateContentMaxWidth() {
        if (com.tencent.wemeet.sdk.util.DensityUtil.getScreenWidth() > 1400) {
            binding.tvItemContent.maxWidth = DimenUtil.dpToPx(300F).toInt()
        } else {
            binding.tvItemContent.maxWidth = DimenUtil.dpToPx(150F).toInt()
        }
    }

    private fun updateSecondaryRedDot(item: SettingItem) {
        if (item.leftRedDotPath.isNotEmpty()) {
            binding.leftSettingRedDot.visibility = View.VISIBLE
            // The path is emptied before the new one is applied, matching how the dot is cleared
            // when hidden.
            binding.leftSettingRedDot.setRedDotPath("")
            binding.leftSettingRedDot.setRedDotPath(item.leftRedDotPath)
        } else {
            binding.leftSettingRedDot.visibility = View.GONE
            binding.leftSettingRedDot.setRedDotPath("")
        }
    }

    /**
     * Shares its rule with updateSubTitleState: a non-empty subTitle is shown here only when
     * isContentTip is true, and in the subtitle view otherwise, so at most one of the two views
     * shows the text.
     */
    private fun updateContentTip(item: SettingItem) {
        val visible = !TextUtils.isEmpty(item.subTitle) && item.isContentTip
        ViewUtils.setVisible(binding.tvContentTip, visible)
        if (visible) {
            binding.tvContentTip.text = item.subTitle
            binding.tvContentTip.setLeftCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_common_content_tip)
        }
    }

    private fun updateSubTitleState(item: SettingItem) {
        val visible = !TextUtils.isEmpty(item.subTitle) && !item.isContentTip
        if (visible) {
            binding.subTitleLabSetting.text = item.subTitle
            binding.subTitleLabSetting.visibility = View.VISIBLE
        } else {
            binding.subTitleLabSetting.visibility = View.GONE
        }
        // Zero means no custom color and selects the tertiary text color; because of this, fully
        // transparent (ARGB 0) cannot be requested.
        if (item.subTitleColor == 0) {
            binding.subTitleLabSetting.setTextColor(
                binding.subTitleLabSetting.context.getColorCompat(com.tencent.wemeet.sdk.util.R.color.wm_color_text_tertiary)
            )
        } else {
            binding.subTitleLabSetting.setTextColor(item.subTitleColor)
        }
        // Clickable subtitles report to itemClickListener with the subtitle view; otherwise the
        // listener and clickability are removed so a reused holder does not keep them.
        if (item.subTitleClickEnable) {
            binding.subTitleLabSetting.isClickable = true
            binding.subTitleLabSetting.setOnThrottleClickListener(1000) {
                itemClickListener?.onItemClick(binding.subTitleLabSetting, data as SettingItem)
            }
        } else {
            binding.subTitleLabSetting.setOnClickListener(null)
            binding.subTitleLabSetting.isClickable = false
        }
        // The info icon whose click handler is set in init appears only for items with non-empty
        // infoTips.
        binding.ivInfoIcon.isVisible = !item.infoTips.isNullOrEmpty()
    }

    /**
     * Shows the arrow row with content text and hides the label, header and switch. A nameColor of
     * 0 keeps the default color, and the lock icon follows isLock.
     */
    private fun bindNormalItem(item: SettingItem) {
        binding.tvLabel.visibility = View.GONE
        binding.transparentDividerTop.visibility = View.GONE
        binding.llTitle.visibility = View.GONE
        binding.clLabSettingItem.visibility = View.VISIBLE
        binding.swLabSetting.visibility = View.GONE
        binding.tvItemArrow.visibility = View.VISIBLE
        binding.tvItemContent.visibility = View.VISIBLE
        binding.tvItemContent.text = item.content
        ViewUtils.setMinHeight(binding.tvItemContent, DensityUtil.dpToPx(16))
        binding.titleLabSetting.visibility = View.VISIBLE
        binding.titleLabSetting.text = item.name
        if (item.nameColor == 0) {
            binding.titleLabSetting.setTextColor(
                ContextCompat.getColor(
                    binding.titleLabSetting.context, R.color.setting_item_text_color
                )
            )
        } else {
            binding.titleLabSetting.setTextColor(item.nameColor)
        }
        if (item.groupDrawableId != -1) {
            binding.titleLabSetting.setLeftCompoundDrawablesWithIntrinsicBounds(item.groupDrawableId)
            binding.titleLabSetting.compoundDrawablePadding = DimenUtil.dpToPx(4F)
        }
        binding.ivLockIcon.isVisible = item.isLock
    }

    /**
     * Shows only the header: groupDrawableId wins when it is not -1, otherwise a non-empty
     * groupIconUrl is loaded into a 16dp icon, and with neither the icon is hidden.
     */
    private fun bindIconItem(item: SettingItem) {
        binding.llTitle.visibility = View.VISIBLE
        binding.clLabSettingItem.visibility = View.GONE
        binding.tvLabel.visibility = View.GONE
        binding.transparentDividerTop.visibility = View.GONE
        binding.clBottomDesc.visibility = View.GONE
        binding.tvLabSettingTitle.text = item.groupTitle
        if (item.groupDrawableId != -1) {
            binding.imSettingTitleIcon.visibility = View.VISIBLE
            binding.imSettingTitleIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, item.groupDrawableId
                )
            )
        } else {
            if (!TextUtils.isEmpty(item.groupIconUrl)) {
                binding.imSettingTitleIcon.visibility = View.VISIBLE
                binding.imSettingTitleIcon.layoutParams.width = DimenUtil.dpToPx(16F)
                binding.imSettingTitleIcon.layoutParams.height = DimenUtil.dpToPx(16F)
                GlideImageLoader.loadImage(
                    binding.imSettingTitleIcon.context,
                    item.groupIconUrl.toString(),
                    ImageViewTarget(binding.imSettingTitleIcon, 0)
                )
            } else {
                binding.imSettingTitleIcon.visibility = View.GONE
            }
        }
    }

    private fun updateClickListener() {
        // Switch, title and label rows get no row click, so taps on them never reach mAction.
        if ((data as SettingItem).isSwitch || (data as SettingItem).isTitle || (data as SettingItem).isLabel) {
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        } else {
            itemView.setOnClickListener {
                this@GroupSettingItemViewHolder.mAction.invoke((this@GroupSettingItemViewHolder.data as SettingItem).toVariantMap())
                // Clicking the row also clicks any red dot view that has a path, so their own
                // click handling runs along with mAction.
                if ((data as SettingItem).redDotPath.isNotEmpty()) {
                    binding.settingRedDot.performClick()
                }
                if ((data as SettingItem).leftRedDotPath.isNotEmpty()) {
                    binding.leftSettingRedDot.performClick()
                }
            }
            itemView.isClickable = true
        }
    }

    private fun updateLongClickListener() {
        // Long press needs both a listener and itemLongClickEnable; returning true consumes the
        // long press so no normal click follows it.
        if (longClickListener == null || !(data as SettingItem).itemLongClickEnable) {
            itemView.setOnLongClickListener(null)
            itemView.isLongClickable = false
        } else {
            itemView.setOnLongClickListener { view ->
                longClickListener.onItemLongClick(view, this@GroupSettingItemViewHolder.data as SettingItem); true
            }
            itemView.isLongClickable = true
        }
    }

    /**
     * Only the first matching flag applies, in this order: isTitle, isLabel, isSwitch,
     * isBottomTip. An item with both isTitle and isSwitch set is bound as a header.
     */
    fun setItemViewVisible(item: SettingItem) {
        when {
            item.isTitle -> bindIconItem(item)
            item.isLabel -> {
                binding.clLabSettingItem.visibility = View.GONE
                binding.llTitle.visibility = View.GONE
                binding.transparentDivider.visibility = View.GONE
                binding.clBottomDesc.visibility = View.GONE
                binding.tvLabel.visibility = View.VISIBLE
                binding.transparentDividerTop.visibility = View.VISIBLE
                binding.tvLabel.text = item.label
            }
            item.isSwitch -> {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "GroupAdapter: " + item.name + "  " + item.checked,
                    null,
                    "SettingsGroupAdapter.kt",
                    "setItemViewVisible",
                    452
                )
                binding.tvLabel.visibility = View.GONE
                binding.transparentDividerTop.visibility = View.GONE
                binding.llTitle.visibility = View.GONE

                binding.titleLabSetting.visibility = View.VISIBLE
                binding.clLabSettingItem.visibility = View.VISIBLE
                binding.tvItemArrow.visibility = View.GONE
                binding.tvItemContent.visibility = View.GONE
                binding.swLabSetting.visibility = View.VISIBLE
                binding.clBottomDesc.visibility = View.GONE
                binding.titleLabSetting.text = item.name
                binding.swLabSetting.isEnabled = item.isSupport
                // The accessibility text is built from the same checked value, so screen readers
                // announce the state the switch shows.
                binding.swLabSetting.setSwitch(item.checked, false)
                binding.swLabSetting.setAccessibilityContent(
                    if (item.checked) mContext.getString(
                        R.string.wm_core_switch_content_description_checked,
                        item.name
                    ) else mContext.getString(R.string.wm_core_switch_content_description_unchecked, item.name)
                )
            }
            // clBottomDesc is made visible before bindNormalItem, which leaves it untouched. Only
            // the buttonDetail part is clickable: with bottomDesc "Learn" (5 chars) and
            // buttonDetail "more" (4 chars), the span covers indices 5 to 9 of "Learnmore".
            item.isBottomTip -> {
                binding.clBottomDesc.visibility = View.VISIBLE
                bindNormalItem(item)
                val mainContent = item.bottomDesc
                val actionText = item.buttonDetail
                val span = SpanFactory.createClickableSpan(
                    mContext,
                    mainContent + actionText,
                    mainContent.length,
                    mainContent.length + actionText.length,
                    mContext.getColorCompat(com.tencent.wemeet.sdk.util.R.color.wm_color_primary)
                ) {
                    itemClickListener?.onItemClick(binding.tvBottomDesc, data as SettingItem)
                }
                // LinkMovementMethod is needed for the TextView to pass taps to the clickable
                // span.
                binding.tvBottomDesc.movementMethod = LinkMovementMethod.getInstance()
                binding.tvBottomDesc.text = span
            }
            else -> {
                binding.clBottomDesc.visibility = View.GONE
                bindNormalItem(item)
            }
        }
    }

    interface ItemLongClickListener {
        fun onItemLongClick(itemView: View, data: SettingItem)
    }

    interface ItemClickListener {
        fun onItemClick(itemView: View, data: SettingItem)
    }

    interface TagInfoClickListener {
        fun onTagInfoClick(itemView: View, tag: Variant.Map)
    }

    /**
     * The field is read when a click happens, so a listener set after binding still receives later
     * subtitle and bottom-description taps.
     */
    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Like itemClickListener, this is read at tap time; with none set, the popover action only
     * dismisses it.
     */
    fun setTagInfoClickListener(listener: TagInfoClickListener) {
        tagInfoClickListener = listener
    }
}
