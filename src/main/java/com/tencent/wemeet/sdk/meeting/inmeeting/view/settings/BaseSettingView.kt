/*
 * Builds an abstract settings screen: a ConstraintLayout that inflates a title bar and a
 * RecyclerView, then turns a Variant.List into typed rows through the subclass's createItem. The
 * adapter picks a holder from each item's type (0 section, 2 switch, 3 chat, anything else
 * option). Holders read the title color and tag-icon scene from the item's param map and draw
 * rounded backgrounds whose corners depend on the neighbouring rows. Taps and switch changes go
 * back to the subclass through onItemClick with the item's param. updateCheckedState pushes a
 * newly selected identifier into every item and refreshes just the rows whose check flipped.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.settings

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperTipsPopover
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView

import app.binding.BaseSettingBinding
import app.binding.CheckableItemBinding
import app.binding.ItemTagBinding
import app.binding.SwitchItemBinding

/**
 * 设置基础界面页面，内部主要显示Section、Title、Option
 *
 */
abstract class BaseSettingView<T> @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0) :
    ConstraintLayout(ctx, attrs, style) {

    /**
     * Returning null leaves that entry out, since setItems adds only non-null results.
     */
    protected abstract fun createItem(data: Variant.Map): SettingItem?

    protected abstract fun onItemClick(data: Variant)

    /**
     * Gets the tips_data map (or an empty map) when the popover's action is clicked; the default
     * does nothing.
     */
    protected open fun onTipsClicked(param: Variant.Map) {}

    /**
     * A string resource id; applyAccessibilityPaneTitle sets a pane title only when this is
     * greater than 0.
     */
    protected open fun getRootViewAccessibilityPaneTitle(): Int = 0

    /**
     * Property initializers run before the init block, so rvSetting already exists when the
     * adapter is installed there.
     */
    protected val binding: BaseSettingBinding =
        BaseSettingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * type chooses the view holder and the grouping role: 0 is a section, 1 and 3 join selectable
     * groups, and 2 stands apart. updateChecked returns true only when the checked state changed.
     */
    interface SettingItem {
        val title: String
        val isChecked: Boolean
        val type: Int
        fun hasSectionHeader(): Boolean
        fun updateChecked(checkedId: Any?): Boolean
        fun getParam(): Variant
    }

    /**
     * Never checked and never part of a group; imageId is a drawable resource that SectionHolder
     * loads.
     */
    data class ItemSection(override val title: String, private val param: Variant, private val imageId: Int) : SettingItem {
        override val isChecked: Boolean get() = false
        override fun hasSectionHeader() = false
        override fun updateChecked(checkedId: Any?) = false
        override val type: Int get() = 0
        override fun getParam() = param
        fun getImageId() = imageId
    }

    /**
     * checked becomes true exactly when identifier == checkedId. Example: identifier "a",
     * unchecked, updateChecked("a") sets checked and returns true; a second identical call returns
     * false. A null identifier matches a null checkedId.
     */
    data class ItemOption(
        override val title: String, private val param: Variant,
        private var checked: Boolean, private var identifier: Any? = null, private var hasSectionHeader: Boolean = false
    ) : SettingItem {
        override fun hasSectionHeader() = hasSectionHeader
        override fun updateChecked(checkedId: Any?): Boolean {
            val old = isChecked
            checked = identifier == checkedId
            return old != isChecked
        }

        override fun getParam() = param
        override val isChecked: Boolean get() = checked
        override val type: Int get() = 1
    }

    /**
     * Same selection logic as ItemOption but type 3, so it is bound with the chat layout; as a
     * plain class it compares by reference.
     */
    class ChatItem(
        override val title: String, private val param: Variant,
        private var checked: Boolean, private var identifier: Any? = null, private var hasSectionHeader: Boolean = false
    ) : SettingItem {
        override fun hasSectionHeader() = hasSectionHeader
        override fun updateChecked(checkedId: Any?): Boolean {
            val old = isChecked
            checked = identifier == checkedId
            return old != isChecked
        }

        override fun getParam() = param
        override val isChecked: Boolean get() = checked
        override val type: Int get() = 3
    }

    /**
     * Type 2 row shown as a switch; its isChecked drives the switch state rather than a check
     * mark.
     */
    data class ItemCheckBox(
        override val title: String, private val param: Variant,
        private var checked: Boolean, private var identifier: Any? = null, private var hasSectionHeader: Boolean = false
    ) : SettingItem {
        override fun hasSectionHeader() = hasSectionHeader

        override fun updateChecked(checkedId: Any?): Boolean {
            val old = isChecked
            checked = identifier == checkedId
            return old != isChecked
        }

        override fun getParam() = param
        override val isChecked: Boolean get() = checked
        override val type: Int get() = 2
    }

    /**
     * Holds items as Any and casts each to SettingItem; the group helpers decide which rows get
     * rounded corners.
     */
    private inner class SettingAdapter : BaseListAdapter<Any>() {
        /**
         * Example: rows [section, option, option, chat] make position 1 first and position 3 last;
         * a switch or section between selectable rows ends the group.
         */
        fun isFirstInGroup(position: Int) : Boolean {
            return isSelectableItem(getItem(position) as SettingItem) && !isSelectableItem(getItemOrNull(position - 1))
        }

        /**
         * Only a section at position 0 counts, and SectionHolder gives it no top margin.
         */
        fun isTopSection(position: Int): Boolean {
          return position == 0 && isSectionItem(getItem(position) as SettingItem)
        }

        fun isLastInGroup(position: Int): Boolean {
            return isSelectableItem(getItem(position) as SettingItem) && !isSelectableItem(getItemOrNull(position + 1))
        }

        private fun getItemOrNull(position: Int): SettingItem? {
            // Out-of-range neighbours (position -1 or itemCount) become null, which
            // isSelectableItem treats as not selectable, so edge rows still end a group.
            if (position < 0 || position >= itemCount) return null
            return getItem(position) as SettingItem
        }

        private fun isSelectableItem(item: SettingItem?): Boolean {
            return (item?.type == 1 || item?.type == 3)
        }

        private fun isSectionItem(item: SettingItem?): Boolean {
            return (item?.type == 0)
        }

        override fun createViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            // viewType 1 and any unknown type fall through to OptionItemHolder.
            return when (viewType) {
                0 -> SectionHolder(inflater.inflate(R.layout.item_settings_section))
                2 -> HolderCheckBox(inflater.inflate(R.layout.item_settings_switch))
                3 -> ChatItemHolder(inflater.inflate(R.layout.item_settings_chat))
                else -> OptionItemHolder(inflater.inflate(R.layout.item_settings_option))
            }
        }

        override fun getItemViewType(position: Int) = (getItem(position) as SettingItem).type
    }

    private inner class SectionHolder(itemView: View) : BindableViewHolder<Any>(itemView) {
        override fun onBind(position: Int, data: Any) = bindItem(position, data as SettingItem)

        private fun setTopMargin(view: View, topMargin: Int) {
            // Edits the existing params in place; the cast relies on RecyclerView item params
            // extending MarginLayoutParams.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = topMargin
        }

        protected fun bindItem(position: Int, item: SettingItem) {
            val section = item as ItemSection
            itemView.background = buildDefaultBackground()
            // Every section except the one at the top is separated from the row above by the gap
            // dimension.
            val topMargin = if (adapter.isTopSection(position)) 0 else itemView.resources.getDimensionPixelOffset(R.dimen.base_setting_section_height_gap)
            val text = itemView.findViewById<TextView>(R.id.sectionText)
            val icon = itemView.findViewById<ImageView>(R.id.ivSectionIcon)
            // Loads the section's imageId with the view's own context.
            icon.setImageDrawable(ContextCompat.getDrawable(this@BaseSettingView.context, section.getImageId()))
            text.text = item.title
            setTopMargin(itemView, topMargin)
        }
    }

    /**
     * currentItem is replaced on each bind, so a recycled view reports the item it now shows.
     */
    private inner class OptionItemHolder(itemView: View) : BindableViewHolder<Any>(itemView), View.OnClickListener {
        override fun onBind(position: Int, data: Any) = bindItem(position, data as SettingItem)
        private var currentItem: SettingItem? = null
        /**
         * Captured once at creation, before any bind changes the color, so it can be restored
         * later.
         */
        private val defaultTitleColors = CheckableItemBinding.bind(itemView).itemTitle.textColors
        override fun onClick(v: View) {
            currentItem?.getParam()?.let { onItemClick(it) }
        }

        protected fun bindItem(position: Int, item: SettingItem) {
            // Both flags depend on neighbouring rows and decide which corners buildStateBackground
            // rounds.
            val isFirst = adapter.isFirstInGroup(position)
            val isLast = adapter.isLastInGroup(position)
            currentItem = item
            val itemBinding = CheckableItemBinding.bind(itemView)
            // A new background is built on every bind, since the group position can change when
            // the list changes.
            itemView.background = buildStateBackground(isFirst, isLast, item.hasSectionHeader())
            itemView.setOnClickListener(this)
            itemBinding.itemTitle.text = item.title
            itemBinding.itemChecked.setVisible(item.isChecked)
            // A title color of 0 means no title_color key is present, and the layout's own color
            // is restored, so a recycled view drops any color set by an earlier bind.
            if (item.getTitleColor() != 0) {
                itemBinding.itemTitle.setTextColor(item.getTitleColor())
            } else {
                itemBinding.itemTitle.setTextColor(defaultTitleColors)
            }
            val bizGuideScene = item.getTagIconBizGuideScene()
            // An empty scene, meaning the key is missing, hides the tag icon.
            itemBinding.itemTagIcon.setVisible(bizGuideScene.isNotEmpty())
            itemBinding.itemTagIcon.updateBizGuideScene(bizGuideScene)
            // Fed from the item's param map, so each bind replaces the tips of the previously
            // bound item.
            setupTagIconTips(context, itemBinding.itemTagIcon, item.getParam().asMap().copy())
        }
    }

    /**
     * Mirrors OptionItemHolder with the chat layout, restoring the layout's title color when the
     * item sets none.
     */
    private inner class ChatItemHolder(itemView: View) : BindableViewHolder<Any>(itemView), View.OnClickListener {
        private val defaultTitleColors = ItemTagBinding.bind(itemView).itemTitle.textColors
        override fun onBind(position: Int, data: Any) = bindItem(position, data as SettingItem)
        private var currentItem: SettingItem? = null
        override fun onClick(v: View) {
            currentItem?.getParam()?.let { onItemClick(it) }
        }

        protected fun bindItem(position: Int, item: SettingItem) {
            val isFirst = adapter.isFirstInGroup(position)
            val isLast = adapter.isLastInGroup(position)
            currentItem = item
            // Binding is looked up again on each bind; defaultTitleColors was read from the layout
            // at construction.
            val itemBinding = ItemTagBinding.bind(itemView)
            itemView.background =
                buildStateBackground(isFirst, isLast, item.hasSectionHeader())
            itemView.setOnClickListener(this)
            itemBinding.itemTitle.text = item.title
            if (item.getTitleColor() != 0) {
                itemBinding.itemTitle.setTextColor(item.getTitleColor())
            } else {
                itemBinding.itemTitle.setTextColor(defaultTitleColors)
            }
            itemBinding.itemChecked.setVisible(item.isChecked)
            val bizGuideScene = item.getTagIconBizGuideScene()
            itemBinding.itemTagIcon.setVisible(bizGuideScene.isNotEmpty())
            itemBinding.itemTagIcon.updateBizGuideScene(bizGuideScene)
            setupTagIconTips(context, itemBinding.itemTagIcon, item.getParam().asMap().copy())
        }
    }

    /**
     * Switch rows get no group neighbours; their param is reported through the switch listener
     * instead of a click listener.
     */
    private inner class HolderCheckBox(itemView: View) : BindableViewHolder<Any>(itemView) {
        private val defaultTitleColors = SwitchItemBinding.bind(itemView).switchText.textColors
        override fun onBind(position: Int, data: Any) = bindItem(position, data as SettingItem)
        private var currentItem: SettingItem? = null

        protected fun bindItem(position: Int, item: SettingItem) {
            currentItem = item
            val binding = SwitchItemBinding.bind(itemView)
            // A switch item is always drawn as both the first and the last of its group
            itemView.background = buildStateBackground(
                true,
                true,
                item.hasSectionHeader()
            )
            // The listener reads currentItem when it fires, not the item captured here, so a
            // recycled switch reports the row bound now.
            binding.btSwitch.setOnCheckedChangeListener(true) {
                currentItem?.getParam()?.let { onItemClick(it) }
            }
            binding.switchText.text = item.title
            if (item.getTitleColor() != 0) {
                binding.switchText.setTextColor(item.getTitleColor())
            } else {
                binding.switchText.setTextColor(defaultTitleColors)
            }
            // The switch is set from isChecked after the listener is installed; updateCheckedState
            // refreshes it through a rebind.
            binding.btSwitch.setSwitch(item.isChecked, false)
            val bizGuideScene = item.getTagIconBizGuideScene()
            binding.itemTagIcon.setVisible(bizGuideScene.isNotEmpty())
            binding.itemTagIcon.updateBizGuideScene(bizGuideScene)
            setupTagIconTips(context, binding.itemTagIcon, item.getParam().asMap().copy())
        }
    }

    /**
     * Cast on every access; it relies on init having installed a SettingAdapter before any holder
     * is bound.
     */
    private val adapter: SettingAdapter
        get() = (binding.rvSetting.adapter as BaseSettingView<T>.SettingAdapter)

    init {
        // With no item animator, notifyItemChanged in updateCheckedState redraws rows without a
        // change animation.
        binding.rvSetting.itemAnimator = null
        binding.rvSetting.adapter = SettingAdapter()
        binding.rvSetting.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Runs inside the base constructor, so an override of getRootViewAccessibilityPaneTitle
        // executes before the subclass's own properties are initialized.
        applyAccessibilityPaneTitle()
    }

    /**
     * Top corners are rounded only for a group's first row without a section header, bottom
     * corners only for its last. Example: radius 8 gives a lone row 8/8, the first of three 8/0,
     * and a middle row 0/0.
     */
    private fun buildStateBackground(
        isFirst: Boolean,
        isLast: Boolean,
        hasSectionHeader: Boolean
    ): Drawable {
        val radius = resources.getDimension(R.dimen.base_setting_option_border_radius)
        val topRadius = if (isFirst && !hasSectionHeader) radius else 0f
        val bottomRadius = if (isLast) radius else 0f
        return StateListDrawable().apply {
            // The first entry matches any state that is not pressed, and the second matches
            // pressed, so each state maps to one color.
            addState(
                intArrayOf(-android.R.attr.state_pressed),
                createRoundedBackground(
                    resources,
                    R.color.base_setting_option_color_normal,
                    topRadius,
                    bottomRadius
                )
            )
            addState(
                intArrayOf(android.R.attr.state_pressed),
                createRoundedBackground(
                    resources,
                    R.color.base_setting_option_color_pressed,
                    topRadius,
                    bottomRadius
                )
            )
        }
    }

    /**
     * Sections are rounded only on top, so they blend into the rows below.
     */
    private fun buildDefaultBackground(): Drawable {
        val radius = resources.getDimension(R.dimen.base_setting_option_border_radius)
        return createRoundedBackground(resources, R.color.base_setting_option_color_normal, radius, 0f)
    }

    private fun createRoundedBackground(
        resources: Resources,
        colorRes: Int,
        topRadius: Float,
        bottomRadius: Float
    ): Drawable {
        // mutate() gives this drawable its own state, so the color and radii set below do not leak
        // into other drawables loaded from the same resource.
        val base = resources.getDrawable(R.drawable.bg_base_setting_option_normal, null)
            .mutate() as GradientDrawable
        base.setColor(ResourcesCompat.getColor(resources, colorRes, null))
        // GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left.
        val radii = floatArrayOf(
            topRadius, topRadius,
            topRadius, topRadius,
            bottomRadius, bottomRadius,
            bottomRadius, bottomRadius
        )
        base.setCornerRadii(radii)
        return base
    }

    private fun applyAccessibilityPaneTitle() {
        // accessibilityPaneTitle exists only from API 28, so older versions skip it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        val title = getRootViewAccessibilityPaneTitle()
        if (title > 0) {
            val contentDescription = context.getString(title)
            accessibilityPaneTitle = contentDescription
        }
    }

    protected val titleTextView: TextView
        get() = binding.settingTitle

    private fun setupTagIconTips(context: Context, tagIcon: TagIconWrapperView, data: Variant.Map) {
        // A missing or null tips_data gives an empty map, so the three strings below fall back to
        // "".
        val tipsData = if (data.has("tips_data") && !data["tips_data"].isNullptr()) {
            data["tips_data"].asMap().copy()
        } else {
            Variant.newMap()
        }

        val infoContent = if (tipsData.has("info_content")) {
            tipsData.getString("info_content")
        } else ""

        val guideContent = if (tipsData.has("pay_content")) {
            tipsData.getString("pay_content")
        } else ""

        val extraInfoContent = if (tipsData.has("jump_text")) {
            tipsData.getString("jump_text")
        } else ""
        // The strings are read once per bind, and a new popover is built each time the tip
        // callback fires.
        tagIcon.setTipsData(tipsData)
        tagIcon.setTipsCallback {
            val tips = TagIconWrapperTipsPopover(context)
            tips.content = infoContent
            tips.guide = guideContent
            tips.extraText = extraInfoContent
            tips.onActionClickListener = View.OnClickListener {
                onTipsClicked(tipsData)
                tips.dismiss()
            }
            // When the context resolves to no Activity, nothing is shown.
            context.asActivity()?.let { tips.show(it, tagIcon) }
        }
    }

    /**
     * Each entry is converted as a map by createItem, and the adapter receives the whole new list.
     */
    protected fun setItems(list: Variant.List) {
        val items = mutableListOf<SettingItem>()
        list.forEach {
            createItem(it.asMap().copy())?.let { item -> items.add(item) }
        }
        adapter.setItems(items)
    }

    /**
     * Colors only the title block, defaulting to white when no resource is given.
     */
    fun setHeaderColor(@ColorRes resId: Int = R.color.white) {
        binding.titleBlock.setBackgroundColor(ContextCompat.getColor(context, resId))
    }

    fun getLeftBackButton(): View = binding.back
    fun getRightCloseButton(): View = binding.close

    fun setBackIcon(resId: Int) {
        binding.ivBack.setImageResource(resId)
    }

    fun setCloseIcon(resId: Int) {
        // The close button is made visible whenever a close icon is set.
        binding.close.setVisible(true)
        binding.close.setImageResource(resId)
    }

    /**
     * 0 means no title_color key, which the holders treat as "use the layout color"; a key that
     * resolves to 0 is handled the same way.
     */
    fun SettingItem.getTitleColor() =
        getParam().asMap().takeIf { it.has("title_color") }?.resolveColor(context, "title_color")
            ?: 0

    /**
     * Returns "" when the key is absent, which hides the tag icon in every holder.
     */
    fun SettingItem.getTagIconBizGuideScene() = getParam().asMap().takeIf { it.has("tag_icon_biz_guide_scene") }?.getString("tag_icon_biz_guide_scene")
        ?: ""

    /**
     * Sets every item against checkedId and rebinds only rows whose state changed. Example: moving
     * the selection from "a" to "b" refreshes just those two rows; sections never change.
     */
    protected fun updateCheckedState(checkedId: Any?) {
        for (i in 0 until adapter.itemCount) {
            val checkBoxItem = adapter.getItem(i) as SettingItem
            if (checkBoxItem.updateChecked(checkedId)) {
                adapter.notifyItemChanged(i)
            }
        }
    }

    companion object
}
