/*
 * Renders a cloud-recording settings screen as a LinearLayout whose sections are filled by
 * view-model pushes to the @VMProperty methods: audio, transcript, host lock and layout,
 * multi-record, smart record with its banner, title, and scroll target. Each bind method reads a
 * Variant.Map, updates its widgets and registers listeners. User actions go back through
 * viewModel.handle with Variant maps, many tagged with source, which onFinishInflate reads from
 * the activity intent's "from" extra. onFinishInflate also attaches the three list adapters that
 * the bind methods later refill. A one-time exposure check for the permission stub runs on every
 * scroll and on activity pause, guarded by permissionSettingShown.
 */
package com.tencent.wemeet.module.record.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import binding2.SpanFactory
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.ColorUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlinx.coroutines.launch
import binding3.CloudRecordSettingBinding
import binding3.RecordSettingItemLayoutBinding
import databinding.SmartRecordSettingItemBinding
import binding3.WmRecordSettingItemWidgetBinding

@WemeetModule(name = "record")
class CloudRecordSettingView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    /**
     * A new ViewModelMetadata with the same fixed id is built on every read of this property.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(1162348880)

    /**
     * Inflated during construction with this view as parent, so every binding field exists before
     * onFinishInflate or any bind method runs.
     */
    private val binding: CloudRecordSettingBinding = CloudRecordSettingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays "" until onFinishInflate finds a "from" extra; it is sent as the "from" value in
     * several handle calls.
     */
    private var source: String = ""

    /**
     * All three adapters start with empty lists and are attached to their RecyclerViews in
     * onFinishInflate; bind methods replace their contents with updateItems.
     */
    private val smartRecordSettingSubListAdapter = ViewHolderAdapter({ itemView -> VHSmartRecordSettingSubList(itemView) }, R.layout.wm_record_smart_record_item_view, Variant.newList())

    private val singleRecordLayoutListAdapter = ViewHolderAdapter({ itemView -> VHSingleRecordLayoutItem(itemView) }, R.layout.wm_record_layout_select_item_view, Variant.newList())

    private val multiRecordSettingSubListAdapter = ViewHolderAdapter({ itemView -> VHMultiRecordSettingSubList(itemView) }, R.layout.wm_record_multi_record_item_view, Variant.newList())

    /** 是否已曝光过录制权限开关 */
    private var permissionSettingShown: Boolean = false

    /** 权限开关是否显示，显示则触发一次埋点 */
    private fun checkRecordPermissionSettingShow() {
        // Once set, the flag stops all later checks, so the exposure is reported at most once per
        // view instance.
        if (permissionSettingShown) {
            return
        }

        // A height of 0 means the stub has no laid-out size yet, so it cannot count as seen.
        val stubHeight = binding.recordPermissionSettingStub.height
        if (stubHeight == 0) {
            return
        }
        val stubTop = binding.recordPermissionSettingStub.top
        // Visible bottom edge is scroll offset plus viewport height; at least a tenth of the stub
        // must be above it. Example: top 1200, height 300 needs a bottom of at least 1230, so
        // scrollY 400 with height 800 (bottom 1200) returns early.
        val scrollHeight = binding.contentScrollView.scrollY + binding.contentScrollView.height
        if (scrollHeight < stubTop + stubHeight / 10) {
            return
        }

        // The flag is set before the log and handle calls so a scroll event arriving meanwhile
        // returns at the first check.
        permissionSettingShown = true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "recordPermissionSetting showed", null,
            "CloudRecordSettingView.kt", "checkRecordPermissionSettingShow", 129)
        viewModel.handle(531915909)
    }

    /**
     * Called on each push; the listener is replaced every time, so only the latest bind's handler
     * is active.
     */
    @VMProperty(name = 182243123)
    fun onBindAudioSwitch(data: Variant.Map) {
        binding.cloudRecordAudioSetting.setTitle(data.getString("name"))
        binding.cloudRecordAudioSetting.setSwitch(data.getBoolean("checked"))
        binding.cloudRecordAudioSetting.setSwitchEnable(data.getBoolean("enable"))

        // The enabled state is read at click time, not taken from this bind's "enable" value; the
        // second event is sent even when the switch is disabled.
        binding.cloudRecordAudioSetting.setOnCheckedChangeListener(true) { checked ->
            if (binding.cloudRecordAudioSetting.isSwitchEnabled()) {
                viewModel.handle(820524345, Variant.ofMap("checked" to checked, "type" to "record-audio"))
            }

            viewModel.handle(438459879, Variant.ofMap("checked" to checked, "from" to source))
        }
    }

    @VMProperty(name = 621564902)
    fun onBindTranscriptSwitch(data: Variant.Map) {

        // Both keys are optional and default to false; "hidden" hides only the switch widget,
        // because the row itself is forced visible below.
        val hidden = if (data.has("hidden")) data.getBoolean("hidden") else false
        val showDesc = if (data.has("show_desc")) data.getBoolean("show_desc") else false

        ViewUtils.setVisible(binding.cloudRecordTranscriptSetting, true)
        binding.cloudRecordTranscriptSetting.setTitle(data.getString("name"))
        binding.cloudRecordTranscriptSetting.setRedDotPath(data.getString("red_dot_path"))
        binding.cloudRecordTranscriptSetting.setTagIconScenePath(data.getString("tag_icon_scene_path"))
        binding.cloudRecordTranscriptSetting.setSwitch(data.getBoolean("checked"))
        binding.cloudRecordTranscriptSetting.setSwitchEnable(data.getBoolean("enable"))
        ViewUtils.setVisible(binding.cloudRecordTranscriptSetting.getSwitchWidget(), !hidden)

        binding.cloudRecordTranscriptSetting.setOnCheckedChangeListener(true) { checked ->
            if (binding.cloudRecordTranscriptSetting.isSwitchEnabled()) {
                viewModel.handle(820524345, Variant.ofMap("checked" to checked, "type" to "transcript"))
            }

            viewModel.handle(554644623, Variant.ofMap("checked" to checked, "from" to source))
        }

        // Only when descriptions are shown are id, desc and learn_more_desc read; a missing desc
        // or learn more text becomes "".
        if (showDesc) {
            val id = data.getInt("id")
            val desc = if (data.has("desc")) data.getString("desc") else ""
            val learnMore = if (data.has("learn_more_desc")) data.getString("learn_more_desc") else ""

            val descText = desc + learnMore
            // The clickable span covers only the learn-more tail. Example: desc "Saved. " (7
            // chars) plus "Learn more" (10) gives a span from 7 to 17; an empty tail gives an
            // empty span.
            val descSpannable = SpanFactory.createClickableSpan(context, desc + learnMore, desc.length, descText.length, getColor(UtilR.color.wm_color_text_septenary)) { view ->
                viewModel.handle(557092233, Variant.ofMap("id" to id))
            }
            binding.cloudRecordTranscriptDesc.text = descSpannable
        }
        // When showDesc is false the previous text stays set but the view is hidden.
        ViewUtils.setVisible(binding.cloudRecordTranscriptDesc, showDesc)
    }

    @VMProperty(name = 591720254)
    @SuppressLint("NotifyDataSetChanged")
    fun onBindHostLockSwitch(data: Variant.Map) {
        // A hidden group returns before anything else, so the layout list keeps its earlier items.
        val hidden = data.getBoolean("hidden")
        ViewUtils.setVisible(binding.cloudRecordGroup, !hidden)
        if (hidden) {
            return
        }

        // Only the presence of the key decides the mode, not its contents.
        val fixLayoutSwitch = data.has("fix_layout_switch_item")
        val isCloudRecording = data.getBoolean("is_cloud_recording")
        ViewUtils.setVisible(binding.singleRecordSetting, fixLayoutSwitch)
        // The group subtitle shows if either the lock switch exists or a cloud recording is
        // running.
        ViewUtils.setVisible(binding.cloudRecordGroupSubtitle, fixLayoutSwitch || isCloudRecording)

        if (fixLayoutSwitch) {
            val lockItem = data["fix_layout_switch_item"].asMap()
            binding.cloudRecordGroupTitle.text = data.getString("name")
            binding.cloudRecordGroupSubtitle.text = data.getString("sub_name")
            binding.cloudRecordGroupRedDot.setRedDotPath(data.getString("red_dot_path"))

            binding.singleRecordSetting.setTitle(lockItem.getString("name"))
            binding.singleRecordSetting.setSubTitle(lockItem.getString("sub_title"))
            // The lock row's subtitle is shown only while cloud recording.
            binding.singleRecordSetting.setSubTitleVisible(isCloudRecording)
            binding.singleRecordSetting.setSwitch(lockItem.getBoolean("checked"))
            binding.singleRecordSetting.setSwitchEnable(lockItem.getBoolean("enable"))

            // The id is captured now, so the listener reports the id from this bind.
            val id = lockItem.getInt("id")
            binding.singleRecordSetting.setOnCheckedChangeListener(true) { checked ->
                viewModel.handle(701212305, Variant.ofMap("checked" to checked, "id" to id))
            }
        } else {
            binding.cloudRecordGroupTitle.text = data.getString("name")
            binding.cloudRecordGroupSubtitle.text = data.getString("sub_name")
        }

        // Builds one row per title_to_ability entry, choosing its icon from the entry's value: 1
        // gives the host-lock icon, 3 follow-host, any other the speaker-switch icon. Only rows
        // whose value equals "value" are selected; with value 3 and entries 1, 2, 3, only the
        // third is.
        val lockMode = data.getInt("value")
        val lockModeItems = Variant.newList()
        for (item in data["title_to_ability"].asList()) {
            val valueId = item.asMap().getInt("value")
            lockModeItems.add(Variant.ofMap(
                "value" to valueId,
                "resId" to when (valueId) {
                    1 -> R.drawable.wm_record_host_lock
                    3 -> R.drawable.wm_record_follow_host
                    else -> R.drawable.wm_record_speaker_switch
                },
                "title" to item.asMap().getString("title"),
                "subTitle" to item.asMap().getString("sub_title"),
                "selected" to (valueId == lockMode)
            ))
        }
        // Replaces the adapter's items, passing a new SingleRecordItemCallback with them.
        singleRecordLayoutListAdapter.updateItems(lockModeItems, SingleRecordItemCallback())
    }

    @VMProperty(name = 794432200)
    @SuppressLint("NotifyDataSetChanged")
    fun onMultiRecordSwitch(data: Variant.Map) {
        // Hiding also removes the divider; returning early leaves the widgets and sub-list as last
        // bound.
        val hidden = data.getBoolean("hidden")
        ViewUtils.setVisible(binding.multiRecordGroup, !hidden)
        ViewUtils.setVisible(binding.multiRecordDivider, !hidden)
        if (hidden) {
            return
        }

        // An empty list leaves the section as previously bound.
        val switchList = data["list"].asList()
        if (switchList.isEmpty()) {
            return
        }
        // The first list entry drives the main switch; all later entries become the sub-list.
        val firstItem = switchList[0].asMap()
        val id = firstItem.getInt("id")
        binding.multiRecordSetting.setTitle(firstItem.getString("name"))
        binding.multiRecordSetting.setSubTitle(firstItem.getString("sub_title"))
        binding.multiRecordSetting.setSwitch(firstItem.getBoolean("checked"))
        binding.multiRecordSetting.setSwitchEnable(firstItem.getBoolean("enable"))
        binding.multiRecordSetting.setRedDotPath(firstItem.getString("red_dot_path"))
        binding.multiRecordSetting.setTagIconScenePath(firstItem.getString("tag_icon_scene_path"))

        // One copy of the tips map is given to the widget and captured by the click handler, so
        // both see the same data.
        val copyParams = firstItem["item_pay_tag_tips"].asMap().copy()
        binding.multiRecordSetting.setOnTagTipsInfo(copyParams)
        binding.multiRecordSetting.setOnTagTipsClick {
            // handleTagTipsClick runs in a coroutine on viewModelScope.
            viewModelScope.launch {
                handleTagTipsClick(copyParams)
            }
        }

        binding.multiRecordSetting.setOnCheckedChangeListener(true) { checked ->
            viewModel.handle(701212305, Variant.ofMap("checked" to checked, "id" to id))
        }

        val subList = Variant.newList()
        // With a single entry the range 1..0 is empty, so the sub-list is cleared.
        for (i in 1..switchList.lastIndex) {
            subList.add(switchList[i].copy())
        }
        multiRecordSettingSubListAdapter.updateItems(subList, MultiRecordItemCallback())
    }

    @SuppressLint("NotifyDataSetChanged")
    @VMProperty(name = 722332420)
    fun onBindSmartRecord(data: Variant.Map) {
        val smartRecordSwitch = data["smart_record_switch"].asMap()
        // The switch's "visible" value controls the whole smart-record group and also gates the
        // privacy text.
        val smartRecordWMSwitch = smartRecordSwitch.getBoolean("visible")
        val privacyStr = data["privacy_subtitle"].asString()
        val privacyDesc = data["privacy_title"].asString()
        val privacyVisible = data["privacy_visible"].asBoolean() && smartRecordWMSwitch
        // The span covers the first occurrence of the subtitle inside the title. Example: "Read
        // the Privacy Policy" with "Privacy Policy" gives start 9, end 23.
        val start = privacyDesc.indexOf(privacyStr)
        val end = start + privacyStr.length
        val privacyContent = SpanFactory.createClickableSpan(context, privacyDesc, start, end, getColor(UtilR.color.wm_color_text_septenary)) {
            viewModel.handle(679089899)
        }

        // 是否使用新的智能会议框架
        val newSmartMeetingEnableFlag: Boolean = data.has("ai_new_framework_switch") && data["ai_new_framework_switch"].type() == 1 &&
                data["ai_new_framework_switch"].asBoolean()

        binding.smartRecordGroupTitle.text = data["name"].asString()
        ViewUtils.setVisible(binding.smartRecordGroup, smartRecordWMSwitch)
        binding.smartRecordPrivacyDesc.text = privacyContent
        ViewUtils.setVisible(binding.smartRecordPrivacyDesc, privacyVisible)

        binding.smartRecordSetting.setTitle(smartRecordSwitch.getString("name"))
        binding.smartRecordSetting.setSwitch(smartRecordSwitch.getBoolean("checked"))
        // desc is used only when its type() equals 2; otherwise the subtitle is cleared so an
        // earlier bind's text does not stay.
        if (smartRecordSwitch.has("desc") && smartRecordSwitch["desc"].type() == 2) {
            binding.smartRecordSetting.setSubTitle(smartRecordSwitch.getString("desc"))
        } else {
            binding.smartRecordSetting.setSubTitle("")
        }
        binding.smartRecordSetting.setSwitchEnable(smartRecordSwitch.getBoolean("enable"))
        binding.smartRecordSetting.setOnCheckedChangeListener(true) { checked ->
            viewModel.handle(1170594644, Variant.ofMap("checked" to checked, "from" to source))
        }

        // New style: 16dp sides and top, bottom 8dp with a banner or 16dp without, and no banner
        // top margin. The else branch restores 16dp all round, a 12dp banner margin and clears the
        // tag icon, so switching styles between binds leaves nothing behind.
        if (newSmartMeetingEnableFlag) {
            // 新版智能会议卡片样式：有 banner 时缩小底部内边距，并显示 AI 标签
            val paddingSize = DimenUtil.dpToPx(16f)
            val bottomMarginSize = DimenUtil.dpToPx(if (data.has("banner_item")) 8f else 16f)
            binding.smartRecordSetting.setPadding(paddingSize, paddingSize, paddingSize, bottomMarginSize)
            ViewUtils.setMarginTop(binding.bannerView, DimenUtil.dpToPx(0f)) // banner上外边距置零（有banner时和上面的智能会议开关卡片的间距）
            // 显示 AI 标签图标
            binding.smartRecordSetting.setTagIconScenePath(if (smartRecordSwitch.has("ai_icon_scene_path")) smartRecordSwitch.getString("ai_icon_scene_path") else "", true)
        } else {
            val padding = DimenUtil.dpToPx(16f)
            binding.smartRecordSetting.setPadding(padding, padding, padding, padding)
            ViewUtils.setMarginTop(binding.bannerView, DimenUtil.dpToPx(12f))
            binding.smartRecordSetting.setTagIconScenePath("", false)
        }

        // Sub-items are copied before being handed to the adapter.
        val subSettingItems = Variant.newList()
        for (item in data["smart_record_sub_items"].asList()) {
            subSettingItems.add(item.copy())
        }
        smartRecordSettingSubListAdapter.updateItems(subSettingItems, SmartRecordItemCallback())

        // Passing null hides the banner, so a banner from an earlier bind disappears when the key
        // is dropped.
        if (data.has("banner_item")) {
            updateBanner(data["banner_item"].asMap())
        } else {
            updateBanner(null)
        }
    }

    /**
     * Called on every smart-record bind; null hides the banner and skips the rest.
     */
    private fun updateBanner(bannerData: Variant.Map?) {
        ViewUtils.setVisible(binding.bannerView, bannerData != null)
        if (bannerData == null) {
            return
        }
        binding.bannerTagIcon.updateScenePath(bannerData.getString("v_icon_scene_path"))
        binding.bannerDesc.text = bannerData.getString("banner_text")

        ViewUtils.setVisible(binding.bannerUpgradeBtnView, bannerData.getBoolean("upgrade_btn_visible"))
        binding.bannerUpgradeBtn.text = bannerData.getString("upgrade_btn_text")
        val arrow = binding.bannerUpgradeArrow.drawable
        // A missing or invalid color falls back to the default text color and clears the arrow's
        // filter, so an earlier tint does not persist.
        val arrowColor = if (bannerData.has("upgrade_btn_arrow_color")) bannerData.getString("upgrade_btn_arrow_color") else ""
        if (ColorUtil.isValidColor(arrowColor)) {
            // The same parsed color tints the arrow through SRC_IN and colors the button text; the
            // drawable is then set again on the image view.
            arrow?.colorFilter = PorterDuffColorFilter(ColorUtil.parseColor(arrowColor, context), PorterDuff.Mode.SRC_IN)
            binding.bannerUpgradeBtn.setTextColor(ColorUtil.parseColor(arrowColor, context))
            binding.bannerUpgradeArrow.setImageDrawable(arrow)
        } else {
            binding.bannerUpgradeBtn.setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_septenary))
            arrow?.clearColorFilter()
            binding.bannerUpgradeArrow.setImageDrawable(arrow)
        }

        // Listeners are re-set on every update; the whole banner and the upgrade button send
        // different events.
        binding.bannerView.setOnClickListener(::onBannerClick)
        binding.bannerUpgradeBtnView.setOnClickListener(::onBannerUpgradeClick)
    }

    private fun onBannerClick(ev: View) {
        viewModel.handle(812970632)
    }

    private fun onBannerUpgradeClick(v: View) {
        viewModel.handle(396918050)
    }

    @VMProperty(name = 875488919)
    fun locateToContent(data: Variant.Map) {
        val selectedContentId = data.getInt("selected_content_id")
        // Posted so the scroll runs after pending layout, when the stub's top has been computed.
        post { scrollToContentPosition(selectedContentId) }
    }

    private fun scrollToContentPosition(selectedContentId: Int) {
        // Only id 5 maps to a position, the permission stub's top; every other id scrolls to 0.
        val position = when (selectedContentId) {
            5 -> binding.recordPermissionSettingStub.top
            else -> 0
        }
        logInfo("scroll to position $position", "CloudRecordSettingView.kt", "locateToContent\$lambda\$9", 481)
        binding.contentScrollView.scrollTo(0, position)
    }

    @VMProperty(name = 996225911)
    fun onBindTitle(title: String) {
        binding.headerView.setMiddleText(title)
    }

    /**
     * Android calls this after inflation from XML; a view built in code skips it, leaving source
     * "" and the lists without adapters.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // With no extras or no "from" key, source keeps its current value.
        val arguments = activity.intent?.extras
        arguments?.toVariant()?.apply {
            source = getString("from")
        }

        binding.headerView.run {
            setLeftImage(UtilR.drawable.back_normal, UtilR.string.abt_common_back)
            setLeftClickListener(::onBackClick)
        }

        // LinkMovementMethod lets the clickable spans set in the bind methods receive taps.
        binding.smartRecordPrivacyDesc.movementMethod = LinkMovementMethod()
        // Removing the item animator means items replaced by updateItems are not animated.
        binding.smartRecordSettingSubList.itemAnimator = null
        binding.smartRecordSettingSubList.adapter = smartRecordSettingSubListAdapter

        binding.cloudRecordTranscriptDesc.movementMethod = LinkMovementMethod()

        binding.singleRecordLayoutList.itemAnimator = null
        binding.singleRecordLayoutList.adapter = singleRecordLayoutListAdapter

        binding.multiRecordSettingSubList.itemAnimator = null
        binding.multiRecordSettingSubList.adapter = multiRecordSettingSubListAdapter

        // Every scroll reruns the permission exposure check.
        binding.contentScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onContentScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    private fun onBackClick(v: View) {
        activity.finish()
    }

    /**
     * A missing desc sets a null subtitle; the tag icon shows unless tag_icon_visible is present
     * and false.
     */
    inner class VHSmartRecordSettingSubList(itemView: View) : BindableViewHolder<Variant>(itemView) {
        private val binding = SmartRecordSettingItemBinding.bind(itemView)

        override fun onBind(position: Int, data: Variant) {
            val item = data.asMap()
            val id = item.getInt("id")
            binding.root.setTitle(item.getString("name"))
            val desc = if (item.has("desc")) item.getString("desc") else null
            binding.root.setSubTitle(desc)

            val newSmartMeetingTagIconFlag = if (item.has("tag_icon_visible")) item.getBoolean("tag_icon_visible") else true
            binding.root.setTagIconScenePath(if (item.has("tag_icon_scene_path")) item.getString("tag_icon_scene_path") else "", newSmartMeetingTagIconFlag)
            binding.root.setSwitch(item.getBoolean("checked"))
            binding.root.setSwitchEnable(item.getBoolean("enable"))
            // The listener gets this holder, its position, the outer view and the item id.
            binding.root.setOnCheckedChangeListener(true, SmartRecordCheckedListener(this, position, this@CloudRecordSettingView, id))
        }
    }

    inner class VHSingleRecordLayoutItem(itemView: View) : BindableViewHolder<Variant>(itemView) {
        private val binding: RecordSettingItemLayoutBinding = RecordSettingItemLayoutBinding.bind(itemView)

        override fun onBind(position: Int, data: Variant) {
            binding.layoutIcon.setImageResource(data.asMap().getInt("resId"))
            binding.title.text = data.asMap().getString("title")
            binding.subTitle.text = data.asMap().getString("subTitle")
            // INVISIBLE keeps the check icon's space, so selected and unselected rows line up.
            binding.selectedIcon.visibility = if (data.asMap().getBoolean("selected")) VISIBLE else INVISIBLE
        }

        /**
         * Sends the row's value twice: as "index", and as "look_angle" with the source.
         */
        override fun onItemChanged(position: Int, data: Variant) {
            super.onItemChanged(position, data)
            val index = data.asMap().getInt("value")
            viewModel.handle(948442759, Variant.ofMap("index" to index))
            viewModel.handle(545424605, Variant.ofMap("look_angle" to index, "from" to source))
        }
    }

    inner class VHMultiRecordSettingSubList(itemView: View) : BindableViewHolder<Variant>(itemView) {
        private val binding: WmRecordSettingItemWidgetBinding = WmRecordSettingItemWidgetBinding.bind(itemView)

        override fun onBind(position: Int, data: Variant) {
            val item = data.asMap()
            binding.root.setTitle(item.getString("name"))
            binding.root.setSwitchEnable(item.getBoolean("enable"))
            binding.root.setSwitch(item.getBoolean("checked"))
            val id = item.getInt("id")
            // The listener gets this holder, its position, the outer view and the item id, as in
            // the smart-record rows.
            binding.root.setOnCheckedChangeListener(true, MultiRecordCheckedListener(this, position, this@CloudRecordSettingView, id))
        }
    }

    /**
     * The scroll values are ignored; the check reads the scroll view's current state itself.
     */
    private fun onContentScrollChanged(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        checkRecordPermissionSettingShow()
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        // On pause the check runs once more, so a stub visible without any scrolling is still
        // reported.
        if (event == Lifecycle.Event.ON_PAUSE) {
            checkRecordPermissionSettingShow()
        }
    }

}
