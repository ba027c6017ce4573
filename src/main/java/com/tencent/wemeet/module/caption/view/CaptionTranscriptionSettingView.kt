/*
 * Shows a grouped list of settings in a RecyclerView, filled by the view model through the
 * @VMProperty callbacks, and sends user actions back through viewModel.handle. Those actions are
 * switch changes, action-sheet choices, link taps, rows that settle fully into view, and highlight
 * results. onBindSettingList turns each group map into SettingItem rows and puts a title row first
 * when the group has a title. For the row with id 5, buildItem moves the description into a
 * clickable SpannableString kept in linkText, and VH shows it in a TextView it adds under the
 * row's title. onHighlightUpdate scrolls to an index and then, one post later, asks that row's
 * holder to flash its highlight background; highlighted, highlightIndex and highlightId keep this
 * state so the next touch can clear it.
 */
package com.tencent.wemeet.module.caption.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import captionbinding.CaptionTranscriptionSettingBinding
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.caption.R as CaptionR
import com.tencent.wemeet.module.caption.R.dimen
import com.tencent.wemeet.module.settings.view.ActionSheetCloseListener
import com.tencent.wemeet.module.settings.view.DefaultGroupCallback
import com.tencent.wemeet.sdk.animation.AnimationListenerAdapter
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.list.grouplist.GroupSettingItemViewHolder
import com.tencent.wemeet.sdk.base.widget.list.grouplist.SettingItem
import com.tencent.wemeet.sdk.base.widget.list.grouplist.SettingsGroupAdapter
import com.tencent.wemeet.sdk.util.R.color
import com.tencent.wemeet.sdk.util.R.drawable
import com.tencent.wemeet.sdk.util.R.string
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import app.binding.LabSettingItemBinding
import kotlinx.coroutines.launch

/**
 * 字幕转写设置页面
 */
@WemeetModule(name = "caption")
class CaptionTranscriptionSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    companion object {}

    /**
     * Inflated with this view as parent during construction, so the children already exist when
     * onFinishInflate wires up the list and the header.
     */
    private val binding = CaptionTranscriptionSettingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Written by buildItem when it builds the id-5 row and read by VH.bindItem when that row is
     * bound; there is one field for the whole view, so the last id-5 item built is the one shown.
     */
    private var linkText: SpannableString? = null

    /**
     * Every row holder is a VH with no long-click listener, and its action callback is an
     * AdapterCallback created with this view.
     */
    private val adapter = SettingsGroupAdapter(
        { VH(context, it, null, AdapterCallback(this)) }
    )

    /**
     * 当前是否处于高亮状态
     */
    private var highlighted = false
    /**
     * Adapter position and setting id of the last highlight request; dispatchTouchEvent hands them
     * back to highlightItem to clear the effect, and -1 means no request has been made yet.
     */
    private var highlightIndex: Int = -1
    private var highlightId: Int = -1

    /**
     * Any touch, including the start of a scroll, first stops an active highlight; the event then
     * goes through normal dispatch and is never consumed here.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // 触摸时取消正在进行的高亮
        if (highlighted) {
            highlightItem(false, highlightIndex, highlightId)
        }
        return super.dispatchTouchEvent(event)
    }

    @VMProperty(name = 900182)
    fun onBindUiData(data: Variant.Map) {
        // Only the title entry of the map is read; it becomes the header's middle text.
        binding.headerView.setMiddleText(
            data["CaptionTranscriptionSettingsViewUiDataFields_kStringTitle"].asString()
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        activity.window.statusBarColor = Color.TRANSPARENT

        binding.rvSettings.adapter = adapter
        // Item animations are turned off, so submitted groups and rebinds appear at once, without
        // change animations.
        binding.rvSettings.itemAnimator = null
        // 使用垂直布局管理器
        binding.rvSettings.layoutManager = LinearLayoutManager(context)
        binding.headerView.apply {
            setLeftImage(drawable.back_normal, string.abt_common_back)
            setLeftClickListener {
                activity.finish()
            }
        }

        // Each time scrolling stops, the setting id of every fully visible row is reported through
        // exposeItem; rows only partly on screen are skipped, and the let skips positions that
        // have no attached view.
        binding.rvSettings.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取RecyclerView的布局管理器
                    val layoutManager = binding.rvSettings.layoutManager as LinearLayoutManager

                    // 获取第一个可见项的信息
                    val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                    // 获取最后一个可见项的信息
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                    // 遍历可见项并执行相应的操作
                    for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                        val view = layoutManager.findViewByPosition(i)
                        view?.let {
                            // 获取itemView对应的ViewHolder
                            val holder = binding.rvSettings.getChildViewHolder(it)
                            if (holder is VH) {
                                exposeItem(holder.settingId)
                            }
                        }
                    }
                }
            }
        })
    }

    // 外部滚动到第几个item
    @VMProperty(name = 1037043)
    fun onHighlightUpdate(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "data = $data", null,
            "CaptionTranscriptionSettingView.kt", "onHighlightUpdate", 322
        )
        // Both values are read right away; the scroll itself is posted so it runs after work
        // already queued on the RecyclerView, such as a pending layout.
        val index = data.getInt("CaptionTranscriptionSettingsViewHighlightFields_kIntegerIndex")
        val settingId = data.getInt("CaptionTranscriptionSettingsViewHighlightFields_kIntegerSettingId")
        binding.rvSettings.post {
            scrollAndHighlight(index, settingId)
        }
    }

    /**
     * With 8 items maxChildIndex is 7: index 9 is logged and reported as false without scrolling,
     * while index 3 scrolls and then highlights in a later post.
     */
    private fun scrollAndHighlight(index: Int, settingId: Int) {
        val layoutManager = binding.rvSettings.layoutManager ?: return
        val maxChildIndex = layoutManager.itemCount - 1
        if (index > maxChildIndex) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "index invalid. maxChildIndex = $maxChildIndex, index = $index", null,
                "CaptionTranscriptionSettingView.kt", "onHighlightUpdate\$lambda\$6", 330
            )
            handleHighlightResult(false)
            return
        }
        // scrollToPosition only requests a layout; the target row's view exists after that pass,
        // which is why highlightItem is posted instead of called directly.
        layoutManager.scrollToPosition(index)
        binding.rvSettings.post {
            highlightItem(true, index, settingId)
        }
    }

    @VMProperty(name = 165866)
    fun onShowSelection(data: Variant.Map) {
        // Each list element is a map with title, value, selected and enable entries; each one
        // becomes one button on the sheet.
        val selectList = data["CaptionTranscriptionSettingsViewShowSelectionFields_kPtrList"].asList()
        val title = data["CaptionTranscriptionSettingsViewShowSelectionFields_kStringTitle"].asString()
        val settingId = data["CaptionTranscriptionSettingsViewShowSelectionFields_kIntegerId"].asInteger()
        // If create returns null, the safe call skips the whole block and no sheet is shown.
        val actionSheet = ActionSheetHolder.create(this, 0)
        actionSheet?.apply {
            selectList.forEach {
                val selectMap = it.asMap()
                val title = selectMap.getString("title")
                val value = selectMap.getString("value")
                val selected = selectMap.getBoolean("selected")
                // Options whose enable is false pass 6 instead of 0 as the third argument. A click
                // sends the sheet's setting id together with this option's value string, whichever
                // option was selected before.
                addButton(title, 0, if (selectMap.getBoolean("enable")) 0 else 6, 0, selected) { _, _, _ ->
                    viewModel.handle(
                        738927,
                        Variant.CREATOR.ofMap(
                            "CaptionTranscriptionSettingsViewSettingItemClickFields_kIntegerId" to settingId,
                            "CaptionTranscriptionSettingsViewSettingItemClickFields_kPtrValue" to value
                        )
                    )
                }
            }
            setMainTitle(title)
            setOnButtonClickListener(ActionSheetCloseListener(this))
            addCancelButton(R.string.cancel)
            showAnimated()
        }
    }

    /**
     * Each element is a group map. For example {group_id: 2, group_title: "A", list: [x, y]}
     * becomes three rows: a title row, then x, then y. A repeated group_id replaces the rows
     * stored earlier, and all groups are submitted together at the end.
     */
    @VMProperty(name = 394966)
    fun onBindSettingList(params: Variant.List) {
        // mutableMapOf keeps insertion order, so groups reach submitGroups in the order the view
        // model sent them.
        val groupMap = mutableMapOf<Int, List<SettingItem>>()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "groupMap $groupMap", null,
            "CaptionTranscriptionSettingView.kt", "onBindSettingList", 391
        )
        params.forEach {
            it.asMap().let { groupData ->
                val actualList = mutableListOf<Variant>()
                val groupId = groupData["group_id"].asInt()
                val groupTitle = if (groupData.has("group_title")) {
                    groupData["group_title"].asString()
                } else {
                    null
                }
                if (groupTitle != null) {
                    val headerItem = Variant.CREATOR.ofMap(
                        "group_id" to groupId,
                        "group_title" to groupTitle,
                        "is_title" to true,
                    )
                    actualList.add(headerItem.variant)
                }
                actualList.addAll(groupData["list"].asList())
                groupMap[groupId] = actualList.map { groupItem ->
                    buildItem(groupId, groupItem.asMap())
                }.toList()
            }
        }
        adapter.submitGroups(groupMap, DefaultGroupCallback())
    }

    /**
     * Maps flagged is_title become title-only rows with no divider. Every other map becomes a
     * normal row, and missing keys get defaults: id -1, empty strings, type 0, enable true,
     * checked false.
     */
    private fun buildItem(groupId: Int, groupItem: Variant.Map) = when {
        groupItem.has("is_title") && groupItem.getBoolean("is_title") -> {
            SettingItem(isTitle = true, groupId = groupId, groupTitle = if (groupItem.has("group_title")) {
                groupItem["group_title"].asString()
            } else {
                ""
            }, needDiver = false)
        }

        else -> {
            val id = if (groupItem.has("id")) {
                groupItem.getInt("id")
            } else {
                -1
            }
            var desc = if (groupItem.has("sub_title")) {
                groupItem.getString("sub_title")
            } else {
                ""
            }

            // 带链接的说明文字单独展示在条目下方
            if (id == 5) {
                val start = if (groupItem.has("highlight_start")) {
                    groupItem.getInt("highlight_start")
                } else {
                    -1
                }
                val end = if (groupItem.has("highlight_end")) {
                    groupItem.getInt("highlight_end")
                } else {
                    -1
                }
                val spannableDesc = SpannableString(desc)
                // A tap on the span sends this row's id; updateDrawState gives the link a text
                // colour and removes the default underline.
                spannableDesc.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        viewModel.handle(
                            711908,
                            Variant.CREATOR.ofMap("CaptionTranscriptionSettingsViewLinkClickFields_kIntegerId" to id)
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = context.getColorCompat(color.wm_color_text_septenary)
                        ds.isUnderlineText = false
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                linkText = spannableDesc
                desc = ""
            }

            val title = if (groupItem.has("title")) {
                groupItem.getString("title")
            } else {
                ""
            }
            val type = if (groupItem.has("type")) {
                groupItem.getInt("type")
            } else {
                0
            }
            // isSwitch is true only when type is present and equals 0; a map with no type also
            // gets itemType 0 but is not a switch.
            SettingItem(
                groupId = groupId,
                name = title,
                id = id,
                subTitle = desc,
                isSwitch = groupItem.has("type") && groupItem.getInt("type") == 0,

                itemType = type,
                enable = if (groupItem.has("enable")) {
                    groupItem.getBoolean("enable")
                } else {
                    true
                },
                checked = if (groupItem.has("checked")) {
                    groupItem.getBoolean("checked")
                } else {
                    false
                },
                content = if (groupItem.has("content")) {
                    groupItem.getString("content")
                } else {
                    ""
                },
                infoTips = if (groupItem.has("info_tips")) {
                    groupItem.getString("info_tips")
                } else {
                    ""
                },
                isBtnDisabledClick = if (groupItem.has("visually_disabled_but_clickable")) {
                    groupItem.getBoolean("visually_disabled_but_clickable")
                } else {
                    false
                },
                subTitle2 = if (groupItem.has("sub_title2")) {
                    groupItem.getString("sub_title2")
                } else {
                    ""
                }
            )
        }
    }

    /**
     * Runs in viewModelScope and fires once per fully visible row every time scrolling settles, so
     * the same id can be reported many times.
     */
    private fun exposeItem(dataId: Int) {
        viewModelScope.launch {
            viewModel.handle(
                944947,
                Variant.CREATOR.ofMap("CaptionTranscriptionSettingsViewScrollToItemFields_kIntegerId" to dataId)
            )
        }
    }

    /**
     * When opening, the index and id are stored first, so a touch during the effect can clear it.
     * highlighted takes the result of startHighlight, and that result is reported. When closing,
     * highlighted stays true only if clearHighlight returns false, that is, when the row at index
     * is now bound to another id. If no view is attached at index, nothing changes and nothing is
     * reported.
     */
    private fun highlightItem(open: Boolean, index: Int, highLightId: Int) {
        val layoutManager = binding.rvSettings.layoutManager ?: return
        val view = layoutManager.findViewByPosition(index) ?: return
        val itemHolder = binding.rvSettings.getChildViewHolder(view)
        if (itemHolder is VH) {
            if (open) {
                highlightIndex = index
                this.highlightId = highLightId
                highlighted = itemHolder.startHighlight(highLightId)
                handleHighlightResult(highlighted)
            } else {
                highlighted = !itemHolder.clearHighlight(highLightId)
            }
        }
    }

    /**
     * 将高亮效果是否生效返回给前端
     */
    private fun handleHighlightResult(result: Boolean) {
        // Unlike the other handle calls here, the result is sent as a bare boolean variant instead
        // of a map.
        viewModelScope.launch {
            viewModel.handle(
                108808,
                Variant.CREATOR.ofBoolean(result)
            )
        }
    }

    /**
     * The tag stored on itemView under CaptionR.id.rvSettings holds the extra label TextView. Its
     * presence tells a recycled holder whether its layout currently has the label added.
     */
    inner class VH(
        private val context: Context,
        itemView: View,
        itemLongClickListener: GroupSettingItemViewHolder.ItemLongClickListener?,
        action: (Variant.Map) -> Unit
    ) : GroupSettingItemViewHolder(context, itemView, itemLongClickListener, action) {

        private val subTitleLabel = itemView.findViewById<TextView>(R.id.subTitleLabSetting)
        private val settingItem = itemView.findViewById<ConstraintLayout>(R.id.settingItem)
        private val rightButtons = itemView.findViewById<LinearLayout>(R.id.llRightButtons)

        /**
         * Filled in init before any label is added, so restoring it gives back the row's inflated
         * constraints.
         */
        private val originalConstraints = ConstraintSet()

        private val originalLayoutParams: ViewGroup.LayoutParams

        init {
            // 保存 settingItem 的原始约束
            originalConstraints.clone(settingItem)

            // The LayoutParams object is saved and given back later. addSubTitleLabel sets a
            // changed copy in its place, so the saved object keeps the original margins.
            originalLayoutParams = rightButtons.layoutParams
        }

        /**
         * Adds the label to settingItem and stores it in the tag. It gives the right buttons a top
         * margin on a new params copy, then rebuilds the constraints so the label sits below the
         * title container and spans from the icon's end to the buttons' end.
         */
        private fun addSubTitleLabel() {
            val newTextView = TextView(context)
            // Adds 2 px to each line's height and multiplies the spacing by 1.2.
            newTextView.setLineSpacing(2.0f, 1.2f)

            val params = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.marginStart = newTextView.resources.getDimensionPixelSize(dimen.wm_caption_activity_horizontal_margin)
            params.marginEnd = newTextView.resources.getDimensionPixelSize(dimen.wm_caption_activity_horizontal_margin)
            params.width = 0
            newTextView.layoutParams = params

            newTextView.setTextColor(newTextView.context.getColorCompat(color.wm_color_text_tertiary))
            newTextView.id = View.generateViewId()

            itemView.setTag(CaptionR.id.rvSettings, newTextView)

            settingItem.addView(newTextView)

            ConstraintLayout.LayoutParams(rightButtons.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = resources.getDimensionPixelSize(dimen.wm_caption_activity_vertical_margin)
            }.let {
                rightButtons.layoutParams = it
            }

            // Cloned after addView, so the set includes the new label's id and applyTo keeps the
            // other children's current constraints.
            val rvConstraintSet =
                ConstraintSet().apply {
                    clone(settingItem)

                    connect(
                        newTextView.id, ConstraintSet.TOP, R.id.lltitleContainer, ConstraintSet.BOTTOM, resources
                            .getDimensionPixelSize(dimen.wm_caption_activity_vertical_margin)
                    )

                    // The bottom constraints of the title container, buttons and icon are cleared,
                    // which leaves the label below them.
                    clear(R.id.lltitleContainer, ConstraintSet.BOTTOM)

                    clear(R.id.llRightButtons, ConstraintSet.BOTTOM)
                    clear(R.id.clSettingItemIcon, ConstraintSet.BOTTOM)

                    connect(
                        newTextView.id, ConstraintSet.START, R.id.clSettingItemIcon, ConstraintSet.END, resources
                            .getDimensionPixelSize(dimen.wm_caption_activity_horizontal_margin)
                    )
                    connect(newTextView.id, ConstraintSet.END, R.id.llRightButtons, ConstraintSet.END, 0)

                    constrainWidth(newTextView.id, ConstraintSet.MATCH_CONSTRAINT)
                    constrainWidth(newTextView.id, ConstraintSet.MATCH_CONSTRAINT)

                    setHorizontalWeight(newTextView.id, 1.0f)
                    applyTo(settingItem)
                }
        }

        /**
         * This is the reverse of addSubTitleLabel, and the tag must hold a TextView, so bindItem
         * calls it only when the tag is non-null. The tag is cleared so the next bind sees no
         * label; then the saved constraints and the saved, unchanged LayoutParams object are put
         * back.
         */
        private fun removeSubTitleLabel() {
            //获取 当前viewHolder 的 subTitleLabel
            val binding = itemView.getTag(CaptionR.id.rvSettings) as TextView

            itemView.setTag(CaptionR.id.rvSettings, null)

            settingItem.removeView(binding)

            // 恢复原始的约束
            settingItem.setConstraintSet(originalConstraints)
            rightButtons.layoutParams = originalLayoutParams
        }

        /**
         * Holds the running fade so that clearHighlight can cancel it; it is set back to null when
         * the animation ends.
         */
        private var highlightAnimator: ObjectAnimator? = null

        /**
         * For example, a holder that last showed id 5 and is now bound to id 3 loses its label; a
         * holder bound to id 5 with no label gets one, filled with linkText and made clickable
         * through LinkMovementMethod.
         */
        override fun bindItem(position: Int, item: SettingItem) {
            super.bindItem(position, item)
            binding.swLabSetting.setOnCheckedChangeListener(
                true, ItemCheckedChangeListener(this, this@CaptionTranscriptionSettingView, item)
            )

            // Read before any removal; when the label is removed, this local is not used again
            // because the item's id is not 5.
            var currentSubTitle = itemView.getTag(CaptionR.id.rvSettings) as TextView?
            // 当前项不用字幕转写，但是之前有字幕转写
            if (currentSubTitle != null && item.id != 5) {
                removeSubTitleLabel()
            }

            if (currentSubTitle == null && item.id == 5) {
                addSubTitleLabel()
                currentSubTitle = itemView.getTag(CaptionR.id.rvSettings) as TextView?
            }

            if (item.id == 5) {
                currentSubTitle!!.text = linkText
                currentSubTitle.movementMethod = LinkMovementMethod.getInstance()
            }

            // Rows of itemType 5 show the check drawable only when checked; INVISIBLE keeps the
            // arrow's space, so unchecked rows keep the same width.
            if (item.itemType == 5) {
                if (item.checked) {
                    binding.tvItemArrow.setImageResource(R.drawable.selector_setting_item_check)
                    binding.tvItemArrow.visibility = View.VISIBLE
                } else {
                    binding.tvItemArrow.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * The id check stops a recycled holder, now bound to another setting, from flashing. Alpha
         * runs from 1 to 0.2 over 300 ms, and REVERSE with repeatCount 6 gives 7 runs, about 2.1 s
         * in total, ending at 0.2; then the background is hidden.
         */
        fun startHighlight(index: Int): Boolean {
            if (index != settingId) {
                return false
            }
            binding.highlightBg.setVisible(true)
            val animator = ObjectAnimator.ofFloat(binding.highlightBg, "alpha", 1f, 0.2f).apply {
                addListener(object : AnimationListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.highlightBg.setVisible(false)
                        highlightAnimator = null
                    }
                })
                duration = 300
                repeatMode = ValueAnimator.REVERSE
                repeatCount = 6
            }

            animator.start()
            highlightAnimator = animator
            return true
        }

        /**
         * Returns false and leaves the visuals alone when the holder shows another id. Otherwise
         * it hides the background and cancels the animator, and cancelling a running animator also
         * calls onAnimationEnd.
         */
        fun clearHighlight(index: Int): Boolean {
            if (index != settingId) {
                return false
            }
            binding.highlightBg.setVisible(false)
            highlightAnimator?.cancel()
            highlightAnimator = null
            return true
        }

        /**
         * Taken from the SettingItem this holder was last bound to, so it changes whenever the
         * holder is recycled.
         */
        val settingId: Int
            get() = (data as SettingItem).id
    }

    override val viewModelType: Int
        get() = 122525060
}
