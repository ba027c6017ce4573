/*
 * Shows the account menu as a vertical list in which each MenuItem picks its row layout through
 * itemType. The adapter returns itemType as the view type and maps it to one of eight holder
 * classes; any type it does not list falls to the stateful row. Callers push a whole list through
 * setMenuItems and set itemOnClickListener or itemOnLongClickListener. Holders forward their click
 * hooks to those listeners, most of them after first touching a red dot view. All holders read
 * shared MenuItem fields such as isTop/isBottom for the background, viewId, enabled and the red
 * dot paths, and every constructor builds the adapter before anything else can use it.
 */
package com.tencent.wemeet.module.account.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.components.reddot.RedDotView
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.SimpleViewHolder
import com.tencent.wemeet.sdk.uikit.multiply.WmMultiplyChoiceView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.setPaddingBottom
import com.tencent.wemeet.sdk.view.setVisibility

import account.binding.ActivitySpaceItemBinding
import account.binding.WmAccountProfileItemRedDotBinding
import account.binding.HelpCenterItemBinding
import account.binding.ShortItemBinding
import account.binding.ShortProfileItemBinding
import account.binding.ShortProfileTipsBinding
import account.binding.TitleItemBinding

@WemeetModule(name = "account")
class MenuView : RecyclerView {
    companion object

    /**
     * Replaces the whole adapter list with a mutable copy of list, but only while the list is idle
     * and not in a layout pass. If the user is scrolling or layout is running, the call returns
     * without storing the list, so the menu keeps its old rows until the next call.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMenuItems(list: List<MenuItem>) {
        if (scrollState == SCROLL_STATE_IDLE && !isComputingLayout) {
            mAdapter.replaceAll(list.toMutableList())
        }
    }

    /**
     * Only itemType is a constructor property, so the generated equals, hashCode, copy and
     * toString see only itemType. Two items with the same type but different titles compare equal.
     */
    data class MenuItem(
        val itemType: Int,
    ) {
        /**
         * Groups 1, 2 and 3 are in longClickList, which keeps stateful and red dot rows enabled
         * whatever enabled says.
         */
        var groupId = 0
        var title: CharSequence? = null
        var subtitle: CharSequence? = null
        /**
         * Stateful rows pass this value to setArrowDescTextColor.
         */
        var order = 0
        /**
         * In stateful rows this draws the red dot drawable beside the subtitle; in red dot rows it
         * shows upgradeIcon.
         */
        var showBadge = false
        var isNew = false
        /**
         * Defaults to false, so rows are disabled and show no arrow until a caller sets it.
         */
        var enabled = false
        var extra: String? = null
        /**
         * Only values above 0 are written to the row's view id; 0 or less leaves the view id
         * unchanged.
         */
        var viewId: Int = 0
        /**
         * Each holder treats a blank or empty path as "no red dot", but they differ: some hide the
         * dot, some just skip setting it.
         */
        var redDotPath: String = ""
        /**
         * Read by activity space and profile rows; null leaves their right-hand dot untouched.
         */
        var rightRedDotPath: String? = null
        /**
         * Red dot rows of type 7 use a non-blank tag as the path of the right-hand dot.
         */
        var tag: String? = null
        /**
         * Stateful rows map 1 and 2 to the hot label and 3 to the new label; other values leave
         * the icon alone.
         */
        var labelType: Long = 0
        var tintColor: Int = 0
        var pair: Pair<*, *>? = null
        /**
         * Combined with isBottom to pick the background: both true gives the single-card selector,
         * top only gives the top selector, bottom only gives the bottom selector, neither gives
         * the middle one. Top rows also get 16dp bottom padding.
         */
        var isTop = false
        var isBottom = false
        /**
         * Applied only by title rows, as the title text color.
         */
        var textColor: Int = 0
        var centerTitle: Boolean = false
        /**
         * Stateful and red dot rows set their height to 44dp when true and 56dp when false.
         */
        var compact: Boolean = false
        /**
         * Loaded into the icon of profile rows (type 3) through GlideImageLoader.
         */
        var iconUrl: String = ""
        /**
         * The event id sent to the view model when the row is clicked.
         */
        var actionId: Int = 0
        /**
         * False hides the next arrow of a stateful row even while the row is enabled.
         */
        var showArrow: Boolean = true
    }

    /**
     * Invoked from each holder's click path with the adapter position and the bound item. If it is
     * null, clicks still update the red dot views but reach no caller.
     */
    var itemOnClickListener: ((position: Int, item: MenuItem) -> Unit)? = null
    /**
     * Only stateful and red dot holders call this, after running the base adapter's
     * onItemDetached.
     */
    var itemOnLongClickListener: ((position: Int, item: MenuItem) -> Unit)? = null

    /**
     * Initialized by setupAdapter, which every constructor calls, so it is set before setMenuItems
     * can run.
     */
    private lateinit var mAdapter: BaseBindableAdapter<Any?>
    /**
     * Group ids whose rows are forced enabled in stateful and red dot holders.
     */
    private val longClickList: List<Int> by lazy { listOf(1, 2, 3) }

    /**
     * Each constructor calls setupAdapter right after the RecyclerView super call.
     */
    constructor(context: Context) : super(context) {
        setupAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupAdapter()
    }

    /**
     * Builds the list adapter, turns on stable ids and attaches the adapter together with a
     * vertical LinearLayoutManager.
     */
    private fun setupAdapter() {
        mAdapter = object : BaseListAdapter<Any?>() {
            // Types 3, 4, 5, 7, 8, 9, 10 and 11 get dedicated holders. Any other value, for
            // example 0, 1, 2 or 6, gets the stateful row inflated from the base module's layout.
            override fun createItemViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
                // view types are the itemType values of the menu items
                return when (viewType) {

                    4 -> HelpCenterViewHolder(
                        inflater.inflate(R.layout.item_menu_new_help_center)
                    )

                    5 -> ActivitySpaceEntranceViewHolder(
                        inflater.inflate(R.layout.item_menu_activity_space_entrance)
                    )

                    // Types 7 and 8 share one layout and one holder class. The view type is kept
                    // as variant so the holder knows which red dot views to bind and click.
                    7 -> RedDotViewHolder(
                        inflater.inflate(R.layout.wm_account_profile_item_red_dot),
                        viewType
                    )

                    8 -> RedDotViewHolder(
                        inflater.inflate(R.layout.wm_account_profile_item_red_dot),
                        viewType
                    )

                    3 -> ProfileViewHolder(
                        inflater.inflate(R.layout.profile_item_layout)
                    )

                    9 -> TitleViewHolder(
                        inflater.inflate(R.layout.wm_account_profile_item_title)
                    )

                    10 -> ShortProfileViewHolder(
                        inflater.inflate(R.layout.wm_account_short_profile_item)
                    )

                    11 -> DisableTipsViewHolder(
                        inflater.inflate(R.layout.wm_account_disable_tips_item)
                    )

                    else -> StatefulViewHolder(
                        inflater.inflate(BaseR.layout.item_menu_stateful_view)
                    )
                }
            }

            // Each row's id is its position in the current list.
            override fun getItemId(pos: Int): Long = pos.toLong()

            // The cast requires every element of items to be a MenuItem.
            override fun getItemViewType(pos: Int): Int = (items[pos] as MenuItem).itemType
        }
        // This has to run before the adapter is assigned, because RecyclerView throws if stable
        // ids change once the adapter has observers.
        mAdapter.setHasStableIds(true)
        adapter = mAdapter
        // A LinearLayoutManager built from context alone lays rows out vertically.
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Handles every unlisted view type with a WmMultiplyChoiceView row. Both click and long click
     * are routed to the MenuView listeners.
     */
    private inner class StatefulViewHolder(itemView: View) : SimpleViewHolder(itemView) {

        override fun onBind(index: Int, item: Any?) {
            bindItem((item as MenuItem))
        }

        /**
         * Sends the base adapter's onItemDetached hook to the long-click path.
         */
        override fun onItemDetached(position: Int, data: Any?) {
            onItemLongClick(position, data as MenuItem)
        }

        /**
         * Sends the base adapter's onItemChanged hook to the click path.
         */
        override fun onItemChanged(position: Int, data: Any?) {
            onItemClick(position, data as MenuItem)
        }


        /**
         * Sets height, background, padding, id, enabled state, texts, drawables, red dot and label
         * icon on every bind. Apart from the height step, it casts itemView to
         * WmMultiplyChoiceView without a check, so the inflated root must be that type.
         */
        fun bindItem(data: MenuItem) {
            if (itemView is WmMultiplyChoiceView) {
                if (data.compact) {
                    // For example, a compact row gets 44dp and a normal row gets 56dp, converted
                    // to pixels for the current density.
                    itemView.layoutParams.height = DensityUtil.dpToPxInt(44)
                } else {
                    itemView.layoutParams.height = DensityUtil.dpToPxInt(56)
                }
            }
            when {
                // Same four-way choice as the other holders: for example, isTop true and isBottom
                // false picks the top selector.
                data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_profile)
                data.isTop && !data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_top)
                !data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_bottom)
                else -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_middle)
            }
            if (data.isTop) {
                itemView.setPaddingBottom(DimenUtil.dpToPx(16f))
            } else {
                itemView.setPaddingBottom(0)
            }

            // The inflated layout must contain a RedDotView with id redDot; both bind and click
            // look it up here.
            val redDotView = (itemView as WmMultiplyChoiceView).findViewById<RedDotView>(R.id.redDot)
            if (data.viewId > 0) {
                this.itemView.id = data.viewId
            }

            (itemView as WmMultiplyChoiceView).isEnabled =
                if (this@MenuView.longClickList.contains(data.groupId)) {
                    // Reached when groupId is 1, 2 or 3: the row stays enabled even if
                    // data.enabled is false. The arrow below still follows data.enabled alone.
                    true
                } else {
                    data.enabled
                }

            // A null title or subtitle skips the setter, so the view keeps whatever text it
            // already had.
            data.title?.let {
                (itemView as WmMultiplyChoiceView).setTitleText(it)
            }

            data.subtitle?.let {
                (itemView as WmMultiplyChoiceView).setArrowDescText(it)
            }

            val titleTextView = (itemView as WmMultiplyChoiceView).titleView
            // Passing 0 clears the right drawable, so the new_version mark shows only while isNew
            // is true.
            titleTextView.setRightCompoundDrawablesWithIntrinsicBounds(if (data.isNew) BaseR.drawable.new_version else 0)
            titleTextView.compoundDrawablePadding = DimenUtil.dpToPx(3f)

            // A resource of 0 removes any drawable beside the subtitle.
            val redDotRes = if (data.showBadge) {
                BaseR.drawable.item_profile_red_dot
            } else {
                0
            }
            (itemView as WmMultiplyChoiceView).setDescDrawableAndMargin(redDotRes, 0)
            (itemView as WmMultiplyChoiceView).setArrowDescTextColor(data.order)
            // The next arrow needs both enabled and showArrow. A forced-enabled row from
            // longClickList with enabled false still gets no arrow.
            if (data.enabled && data.showArrow) {
                (itemView as WmMultiplyChoiceView).setArrowDescDrawable(R.drawable.wm_account_short_item_next)
            } else {
                (itemView as WmMultiplyChoiceView).setArrowDescDrawable(0)
            }
            (itemView as WmMultiplyChoiceView).setArrowDescPadding()
            (itemView as WmMultiplyChoiceView).setPadding(
                DimenUtil.dpToPx(16f),
                DimenUtil.dpToPx(16f),
                DimenUtil.dpToPx(16f),
                DimenUtil.dpToPx(16f)
            )

            // redDotPath is a non-null String, so this is a blank check. A blank path hides the
            // dot and resets its path to the empty string, so the view keeps no earlier path.
            if (!data.redDotPath.isNullOrBlank()) {
                redDotView.visibility = View.VISIBLE
                redDotView.setRedDotPath(data.redDotPath)
            } else {
                redDotView.visibility = View.GONE
                redDotView.setRedDotPath("")
            }

            // Only 1, 2 and 3 change the icon; for any other value the icon's visibility and image
            // are not touched.
            when (data.labelType) {
                1L, 2L -> {
                    (itemView as WmMultiplyChoiceView).setIconVisible(true)
                    (itemView as WmMultiplyChoiceView).setIconResource(BaseR.drawable.lab_hot_en)
                }
                3L -> {
                    (itemView as WmMultiplyChoiceView).setIconVisible(true)
                    (itemView as WmMultiplyChoiceView).setIconResource(BaseR.drawable.lab_new)
                }
            }
        }

        /**
         * Runs the base onItemDetached first and then notifies the long-click listener.
         */
        fun onItemLongClick(position: Int, item: MenuItem) {
            super.onItemDetached(position, item)
            itemOnLongClickListener?.invoke(position, item)
        }

        /**
         * Clicks the row's red dot before notifying the listener, so the dot reacts to the tap as
         * well.
         */
        fun onItemClick(position: Int, data: MenuItem) {
            val redDotView = (itemView as WmMultiplyChoiceView).findViewById<RedDotView>(R.id.redDot)
            redDotView.performClick()
            itemOnClickListener?.invoke(position, data)

        }
    }

    /**
     * Type 10 row with a title, a subtitle and an icon that shows only while enabled. It has no
     * long-click handling.
     */
    private inner class ShortProfileViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = ShortProfileItemBinding.bind(itemView)
        override fun onBind(position: Int, data: Any?) {
            bindItem((data as MenuItem))
        }

        override fun onItemChanged(position: Int, data: Any?) {
            onItemClick(position, data as MenuItem)
        }

        fun bindItem(data: MenuItem) {
            if (data.viewId > 0) {
                this.itemView.id = data.viewId
            }
            when {
                data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_profile)
                data.isTop && !data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_top)
                !data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_bottom)
                else -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_middle)
            }
            if (data.isTop) {
                itemView.setPaddingBottom(DimenUtil.dpToPx(16f))
            } else {
                itemView.setPaddingBottom(0)
            }

            // Unlike the stateful row, enabled is taken as is here, with no longClickList
            // override.
            this.itemView.isEnabled = data.enabled

            binding.profileTitle.text = data.title
            binding.profileText.text = data.subtitle
            // The icon's visibility follows enabled.
            binding.shortItemIcon.setVisibility(data.enabled)
        }


        /**
         * Passes straight to the listener without touching any red dot.
         */
        fun onItemClick(position: Int, item: MenuItem) {
            itemOnClickListener?.invoke(position, item)
        }
    }

    /**
     * Type 4 row with a title, an arrow subtitle, an icon shown while enabled, and a red dot.
     */
    private inner class HelpCenterViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = HelpCenterItemBinding.bind(itemView)
        override fun onBind(index: Int, data: Any?) {
            bindItem((data as MenuItem))
        }

        override fun onItemChanged(position: Int, data: Any?) {
            onItemClick(position, (data as MenuItem))
        }


        fun bindItem(data: MenuItem) {
            if (data.viewId > 0) {
                this.itemView.id = data.viewId
            }
            when {
                data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_profile)
                data.isTop && !data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_top)
                !data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_bottom)
                else -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_middle)
            }
            if (data.isTop) {
                itemView.setPaddingBottom(DimenUtil.dpToPx(16f))
            } else {
                itemView.setPaddingBottom(0)
            }

            this.itemView.isEnabled = data.enabled
            binding.tipText.text = data.title
            binding.arrowDesText.text = data.subtitle
            binding.itemIcon.setVisibility(data.enabled)

            val redDotPath = data.redDotPath
            // An empty path skips the call, so the dot keeps whatever path it was given before.
            if (redDotPath.isNotEmpty()) {
                binding.crDot.setRedDotPath(redDotPath)
            }

        }

        /**
         * Clicks crDot before notifying the listener.
         */
        fun onItemClick(position: Int, item: MenuItem) {
            binding.crDot.performClick()
            itemOnClickListener?.invoke(position, item)
        }

    }

    /**
     * Type 5 row with two red dots: spaceRedDot is driven by redDotPath and spaceMessageRedDot by
     * rightRedDotPath.
     */
    private inner class ActivitySpaceEntranceViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = ActivitySpaceItemBinding.bind(itemView)
        override fun onBind(index: Int, data: Any?) {
            bindItem((data as MenuItem))
        }

        override fun onItemChanged(position: Int, data: Any?) {
            onItemClick(position, (data as MenuItem))
        }

        fun bindItem(data: MenuItem) {
            if (data.viewId > 0) {
                this.itemView.id = data.viewId
            }
            when {
                data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_profile)
                data.isTop && !data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_top)
                !data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_bottom)
                else -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_middle)
            }
            if (data.isTop) {
                itemView.setPaddingBottom(DimenUtil.dpToPx(16f))
            } else {
                itemView.setPaddingBottom(0)
            }
            this.itemView.isEnabled = data.enabled
            binding.titleText.text = data.title
            binding.enterText.text = data.subtitle
            binding.itemIcon.setVisibility(data.enabled)
            //刷新红点
            val redDotPath = data.redDotPath
            // When a path is present, lab_new is set both as the dot's red dot background and as
            // its plain view background. Empty paths skip the whole block.
            if (!redDotPath.isNullOrEmpty()) {
                binding.spaceRedDot.setRedDotPath(data.redDotPath)
                binding.spaceRedDot.redDotBackgroundResource = BaseR.drawable.lab_new
                binding.spaceRedDot.setBackgroundResource(BaseR.drawable.lab_new)
            }

            val rightRedDotPath = data.rightRedDotPath
            // A null or empty right path leaves spaceMessageRedDot as it was.
            if (!rightRedDotPath.isNullOrEmpty()) {
                binding.spaceMessageRedDot.setRedDotPath(rightRedDotPath)
            }
        }

        fun onItemClick(position: Int, item: MenuItem) {
            // Only the message dot is clicked on tap; spaceRedDot is not touched here.
            binding.spaceMessageRedDot.performClick()
            itemOnClickListener?.invoke(position, item)
        }

    }


    /**
     * Type 9 row that shows only the title, in textColor, with a gravity chosen by centerTitle.
     */
    private inner class TitleViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = TitleItemBinding.bind(itemView)
        override fun onBind(index: Int, data: Any?) {
            bindItem((data as MenuItem))
        }

        override fun onItemChanged(position: Int, data: Any?) {
            onItemClick(position, (data as MenuItem))
        }


        fun bindItem(data: MenuItem) {
            if (data.viewId > 0) {
                this.itemView.id = data.viewId
            }
            when {
                data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_profile)
                data.isTop && !data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_top)
                !data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_bottom)
                else -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_middle)
            }
            if (data.isTop) {
                itemView.setPaddingBottom(DimenUtil.dpToPx(16f))
            } else {
                itemView.setPaddingBottom(0)
            }
            this.itemView.isEnabled = data.enabled
            binding.titleText.text = data.title
            // textColor defaults to 0, so a caller must set it for the title to be visible.
            binding.titleText.setTextColor(data.textColor)
            if (data.centerTitle) {
                binding.titleText.gravity = Gravity.START
            } else {
                binding.titleText.gravity = Gravity.CENTER
            }
        }

        /**
         * Passes straight to the listener without touching any red dot.
         */
        fun onItemClick(position: Int, item: MenuItem) {
            itemOnClickListener?.invoke(position, item)
        }


    }

    /**
     * Type 3 row with a remotely loaded icon, a title, an action subtitle, a next arrow and a red
     * dot on the icon.
     */
    private inner class ProfileViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = ShortItemBinding.bind(itemView)
        override fun onBind(index: Int, data: Any?) {
            bindItem((data as MenuItem))
        }

        override fun onItemChanged(position: Int, data: Any?) {
            onItemClick(position, (data as MenuItem))
        }


        fun bindItem(data: MenuItem) {
            if (data.viewId > 0) {
                this.itemView.id = data.viewId
            }
            when {
                data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_profile)
                data.isTop && !data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_top)
                !data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_bottom)
                else -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_middle)
            }
            if (data.isTop) {
                itemView.setPaddingBottom(DimenUtil.dpToPx(16f))
            } else {
                itemView.setPaddingBottom(0)
            }

            this.itemView.isEnabled = data.enabled
            binding.titleText.text = data.title
            binding.actionText.text = data.subtitle
            // Loads iconUrl into iconImage through ImageViewTarget on every bind.
            GlideImageLoader.loadImage(
                this@MenuView.context,
                data.iconUrl,
                ImageViewTarget(binding.iconImage, 0)
            )
            // The action text is hidden when the subtitle is null or empty.
            binding.actionText.setVisibility(!data.subtitle.isNullOrEmpty())
            binding.shortItemNext.setVisibility(data.enabled)

            //刷新红点
            data.rightRedDotPath?.let {
                // A null rightRedDotPath skips this block; an empty one hides the icon dot but
                // still passes the empty path to it.
                binding.iconRedDot.setVisibility(it.isNotEmpty())
                binding.iconRedDot.setRedDotPath(it)
            }

        }


        fun onItemClick(position: Int, item: MenuItem) {
            // Calls updateViewTouchState on the icon dot before notifying the listener.
            binding.iconRedDot.updateViewTouchState()
            itemOnClickListener?.invoke(position, item)
        }
    }

    /**
     * Serves view types 7 and 8 from one layout. variant is fixed per holder, so a recycled holder
     * always binds and clicks the same set of dots.
     */
    private inner class RedDotViewHolder(itemView: View, private val variant: Int) : BindableViewHolder<Any?>(itemView) {
        private val binding = WmAccountProfileItemRedDotBinding.bind(itemView)

        override fun onBind(index: Int, data: Any?) {
            bindItem((data as MenuItem))
        }

        override fun onItemDetached(position: Int, data: Any?) {
            onItemLongClick(position, (data as MenuItem))
        }

        override fun onItemChanged(position: Int, data: Any?) {
            onItemClick(position, (data as MenuItem))
        }


        /**
         * Unlike the stateful row, the height is set here without a type check on itemView.
         */
        fun bindItem(data: MenuItem) {
            if (data.compact) {
                itemView.layoutParams.height = DensityUtil.dpToPxInt(44)
            } else {
                itemView.layoutParams.height = DensityUtil.dpToPxInt(56)
            }

            when {
                data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_profile)
                data.isTop && !data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_top)
                !data.isTop && data.isBottom -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_bottom)
                else -> this.itemView.setBackgroundResource(R.drawable.wm_account_selector_middle)
            }
            if (data.isTop) {
                itemView.setPaddingBottom(DimenUtil.dpToPx(16f))
            } else {
                itemView.setPaddingBottom(0)
            }
            if (data.viewId > 0) {
                this.itemView.id = data.viewId
            }
            // As in the stateful row, groups 1, 2 and 3 stay enabled whatever data.enabled is.
            this.itemView.isEnabled = if (this@MenuView.longClickList.contains(data.groupId)) {
                true
            } else {
                data.enabled
            }
            data.title?.let {
                binding.titleText.text = it
            }

            data.subtitle?.let {
                binding.arrowDesText.text = it
            }
            // The arrow follows data.enabled, not the forced enabled state above.
            binding.arrowIcon.setVisibility(data.enabled)
            if (data.showBadge) {
                binding.upgradeIcon.visibility = View.VISIBLE
            } else {
                binding.upgradeIcon.visibility = View.GONE
            }
            // variant is the view type this holder was created for
            when (variant) {
                // Type 7 shows redDot for redDotPath and keeps redDotIcon hidden. It first hides
                // redDotRight, then shows it again only for a non-blank tag.
                7 -> {
                    if (data.redDotPath.isNotBlank()) {
                        binding.redDot.visibility = View.VISIBLE
                        binding.redDotIcon.visibility = View.GONE
                        binding.redDot.setRedDotPath(data.redDotPath)
                    } else {
                        binding.redDot.visibility = View.GONE
                    }
                    binding.redDotRight.visibility = View.GONE
                    data.tag?.let {
                        if (!it.isNullOrBlank()) {
                            binding.redDotRight.visibility = View.VISIBLE
                            binding.redDotRight.setRedDotPath(it)
                        }
                    }
                }

                // Type 8 shows redDotIcon for redDotPath and hides redDot. A blank path hides
                // redDotIcon but leaves redDot as it was.
                8 -> {
                    if (data.redDotPath.isNotBlank()) {
                        binding.redDot.visibility = View.GONE
                        binding.redDotIcon.visibility = View.VISIBLE
                        binding.redDotIcon.setRedDotPath(data.redDotPath)
                    } else {
                        binding.redDotIcon.visibility = View.GONE
                    }
                }
            }
        }

        fun onItemLongClick(position: Int, item: MenuItem) {
            super.onItemDetached(position, item)
            itemOnLongClickListener?.invoke(position, item)
        }

        /**
         * The dots touched on click match the ones bound for the variant: redDot and redDotRight
         * for 7, redDotIcon for 8.
         */
        fun onItemClick(position: Int, data: MenuItem) {
            when (variant) {
                7 -> {
                    binding.redDot.performClick()
                    binding.redDotRight.updateViewTouchState()
                }
                8 -> {
                    binding.redDotIcon.updateViewTouchState()
                }
            }
            itemOnClickListener?.invoke(position, data)
        }
    }

    /**
     * Type 11 row that binds only the subtitle into the tips text and overrides no click or
     * long-click hook.
     */
    private inner class DisableTipsViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = ShortProfileTipsBinding.bind(itemView)
        override fun onBind(index: Int, data: Any?) {
            bindItem((data as MenuItem))
        }


        fun bindItem(data: MenuItem) {
            binding.editTipsText.text = data.subtitle
        }
    }
}
