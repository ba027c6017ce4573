/*
 * Shows the in-meeting settings list as a RecyclerView driven by a view model. Handlers marked
 * @VMProperty receive Variant data: onBindSettingList turns groups into title, label and setting
 * rows for the grouped adapter, and other handlers open action sheets, request the camera
 * permission or remove the Bluetooth guide fragment. User choices go back through
 * getViewModel().handle. A blink request is split across steps: onBlinkItem records the target
 * index and scrolls to it, then binding item id 87 runs animateHighlight. blinkPending and
 * blinkIndex carry the state between those steps, and actionSheet keeps the last sheet so
 * onDialogDismiss can cancel it.
 */
package com.tencent.wemeet.module.settings.view

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.activity.SettingInMeetingActivity
import com.tencent.wemeet.module.settings.fragment.SettingBleAuthorizeGuideFragment
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface.ActionSheetTextGravity
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.grouplist.SettingItem
import com.tencent.wemeet.sdk.base.widget.list.grouplist.SettingsGroupAdapter
import com.tencent.wemeet.sdk.permissionutils.PermissionGuideHandler
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperTipsPopover
import kotlinx.coroutines.launch

@WemeetModule(name = "settings")
class SettingInMeetingRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : BaseSettingsRecyclerView(context, attrs) {
    /**
     * Must stay declared above the init block, because Kotlin runs property initializers and init
     * blocks in source order and init assigns this adapter.
     */
    private val groupAdapter = SafeAdapter()
    /**
     * animateHighlight sets this to half the allSetting view's height; if that view isn't found,
     * the previous value is kept, starting at 0.
     */
    private var scrollOffset: Int = 0
    /**
     * Written only when the bind of item id 87 starts a highlight; holds that row's item view.
     */
    private var pendingAnchorView: View? = null
    /**
     * True means no highlight is waiting. onBlinkItem sets it false and the next bind of item id
     * 87 sets it true again, so repeated rebinds while scrolling highlight only once per request.
     */
    private var blinkPending = true
    /**
     * Stays -1 until onBlinkItem finds a matching item id; a request with no matching id resets it
     * to -1.
     */
    private var blinkIndex = -1

    init {
        this.adapter = groupAdapter
        this.layoutManager = LinearLayoutManager(context)
        // With no item animator, list updates from submitGroups appear without RecyclerView's
        // default change animations.
        this.itemAnimator = null
    }
    /**
     * Replaced by each showPopupView call, so only the most recent sheet can be cancelled by
     * onDialogDismiss.
     */
    private var actionSheet: ActionSheetInterface? = null

    /**
     * Adds the blink hook to the grouped adapter's bind step; its callback is built with this
     * view.
     */
    private inner class SafeAdapter : SettingsGroupAdapter(SafeAdapterCallback(this@SettingInMeetingRecyclerView)) {
        override fun bindItemViewHolder(holder: BindableViewHolder<Any?>, position: Int) {
            val item = getItem(position) as SettingItem
            // The highlight fires only for item id 87, whichever id onBlinkItem was asked for, and
            // only while a request is pending.
            if (item.id == 87 && !blinkPending) {
                pendingAnchorView = holder.itemView
                animateHighlight(pendingAnchorView!!)
                blinkPending = true
            }
            // The base bind still runs after the highlight starts, so the row content is filled in
            // as usual.
            super.bindItemViewHolder(holder, position)
        }
    }

    override val viewModelType: Int
        get() = 120950182

    /**
     * Returns the default when the key is absent, so optional fields need no separate has() check.
     * The Int and String variants below work the same way.
     */
    private fun getBooleanOrDefault(item: Variant.Map, key: String, defaultValue: Boolean): Boolean {
        return if (item.has(key)) item.getBoolean(key) else defaultValue
    }

    private fun getIntOrDefault(item: Variant.Map, key: String, defaultValue: Int): Int {
        return if (item.has(key)) item.getInt(key) else defaultValue
    }

    private fun getStringOrDefault(item: Variant.Map, key: String, defaultValue: String): String {
        return if (item.has(key)) item.getString(key) else defaultValue
    }

    /**
     * A group header row: an absent group_title becomes an empty string, and the icon comes from
     * getGroupTitleIcon by group id.
     */
    private fun buildTitleItem(groupId: Int, item: Variant.Map): SettingItem {
        return SettingItem(
            isTitle = true,
            groupId = groupId,
            groupTitle = getStringOrDefault(item, "group_title", ""),
            groupDrawableId = getGroupTitleIcon(groupId)
        )
    }

    /**
     * A plain text row in the group; an absent label gives an empty string.
     */
    private fun buildLabelItem(groupId: Int, item: Variant.Map): SettingItem {
        return SettingItem(
            groupId = groupId,
            isLabel = true,
            label = getStringOrDefault(item, "label", "")
        )
    }

    private fun buildSettingItem(groupId: Int, item: Variant.Map): SettingItem {
        // The title is read without a default, unlike every other field in this method.
        val title = item.getString("title")
        val subTitle = getStringOrDefault(item, "sub_title", "")
        val subTitleClickEnable = getBooleanOrDefault(item, "sub_title_click_enable", false)
        val checked = getBooleanOrDefault(item, "checked", false)
        // The switch, content-tip and bottom-tip flags all come from the type field; if type is
        // absent, all three are false.
        val type100901 = item.isItemType(100901)
        val id = getIntOrDefault(item, "id", -1)
        val enable = getBooleanOrDefault(item, "enable", true)
        val isSupport = getBooleanOrDefault(item, "is_support", false)
        val redDotPath = getStringOrDefault(item, "red_dot_path", "")
        val redDotIcon = getBooleanOrDefault(item, "red_dot_icon", false)
        val content = getStringOrDefault(item, "content", "")
        val isLock = getBooleanOrDefault(item, "is_lock", false)
        val buttonDetail = getStringOrDefault(item, "button_detail", "")
        val infoTips = getStringOrDefault(item, "info_tips", "")
        val leftRedDotPath = getStringOrDefault(item, "left_red_dot_path", "")
        val type100904 = item.isItemType(100904)
        val type100905 = item.isItemType(100905)
        val bottomDesc = getStringOrDefault(item, "bottom_desc", "")
        val tagIconScenePath = getStringOrDefault(item, "tag_icon_scene_path", "")

        // An explicit sub_title_color is resolved against the theme with the tertiary text color
        // as fallback; without the key, that tertiary color is used directly.
        val subTitleColor = if (item.has("sub_title_color")) {
            item.resolveColorWithDefault(context, "sub_title_color", UtilR.color.wm_color_text_tertiary)
        } else {
            getColor(UtilR.color.wm_color_text_tertiary)
        }

        // Null when tag_icon_tips_data is absent; otherwise the copied map is what the row keeps.
        val tagIconTipsData = item.has("tag_icon_tips_data").takeIf { it }?.let {
            item.get("tag_icon_tips_data").copy().asMap()
        }

        val base = SettingItem(
            groupId = groupId,
            id = id,
            name = title,
            subTitle = subTitle,
            subTitleColor = subTitleColor,
            subTitleClickEnable = subTitleClickEnable,
            content = content,
            isSwitch = type100901,
            isContentTip = type100904,
            isBottomTip = type100905,
            checked = checked,
            showDesc = !TextUtils.isEmpty(subTitle),
            enable = enable,
            redDotPath = redDotPath,
            redDotIcon = redDotIcon,
            isSupport = isSupport,
            isLock = isLock,
            buttonDetail = buttonDetail,
            infoTips = infoTips,
            leftRedDotPath = leftRedDotPath,
            bottomDesc = bottomDesc,
            tagIconScenePath = tagIconScenePath,
            tagIconTipsData = tagIconTipsData
        )

        // Only the row with id 68 gets a row-level drawable; the other rows keep the SettingItem
        // default.
        if (item.has("id") && item.getInt("id") == 68) {
            base.groupDrawableId = R.drawable.setting_item_safety_icon
        }

        return base
    }

    private fun buildItem(groupId: Int, item: Variant.Map): SettingItem {
        // Branch order matters: a map with is_title true becomes a title even if its type is
        // 100903. Any other type becomes a full setting row.
        return when {
            item.has("is_title") && item.getBoolean("is_title") -> buildTitleItem(groupId, item)
            item.getInt("type") == 100903 -> buildLabelItem(groupId, item)
            else -> buildSettingItem(groupId, item)
        }

    }

    @VMProperty(name = 640767447)
    @SuppressLint("NotifyDataSetChanged")
    fun onBindSettingList(data: Variant.List) {
        // linkedMapOf keeps groups in the order they arrive. A repeated group_id replaces the
        // earlier group's rows but keeps that group's first position.
        val settingsMap = linkedMapOf<Int, ArrayList<SettingItem>>()

        // 为每个分组在列表头部插入标题项，再把分组内的每一项转换成 SettingItem
        data.forEach { it ->
            val group = it.asMap()

            val groupList = mutableListOf<Variant>()

            val groupId = group.get("group_id").asInt()
            (if (group.has("group_title")) group.get("group_title").asString() else null)?.let {
                groupList.add(
                    Variant.ofMap(
                        "group_id" to groupId,
                        "group_title" to it,
                        "is_title" to true
                    ).variant
                )
            }
            val pItems = group.get("list").asList()
            groupList.addAll(pItems)
            // Every row, header included, is tagged with this group's id.
            settingsMap[groupId] = ArrayList<SettingItem>(groupList.map { item -> buildItem(groupId, item.asMap()) })
        }

        LogTag.DEFAULT.i("the group map is: $settingsMap")

        groupAdapter.submitGroups(
            settingsMap,
            DefaultGroupCallback()
        )
    }

    /**
     * 请求摄像头权限，授权后把动作回传给 ViewModel
     */
    @VMProperty(name = 1191021958)
    fun onCameraPermissionRequest(data: Variant.Map) {
        // Action and parameters are taken out before the permission request, because setPermission
        // runs later and must send them to the view model.
        val action = data.getInt("action")
        val actionParams = data.get("action_params").copy()

        (getActivity() as BaseActivity).requestPermissionHandler(object : PermissionGuideHandler(this, data) {
            override fun setPermission(permission: String) {
                // Only a CAMERA grant forwards the action; other permissions reported to the
                // handler do nothing.
                if (permission == Manifest.permission.CAMERA) {
                    getViewModel().handle(action, actionParams)
                }
            }
        })
    }

    /**
     * 显示选项弹窗
     */
    @VMProperty(name = 241219662)
    fun onMembershipActionsheet(data: Variant.Map) {
        // Both list and title are required; if either is missing, no sheet is shown. The other
        // popup handlers below follow the same rule.
        if (data.has("list") && data.has("title")) {
            val listData = data.get("list").asList()
            val title = data.get("title").asString()
            // The property's own name is passed as propType, so each button's PopupButtonCallback
            // gets both the item id and the popup it came from.
            showPopupView(
                listData.copy(), title, 241219662,
                ActionSheetTextGravity.LEFT, ActionSheetTextGravity.LEFT
            )
        }
    }

    /**
     * 人声增强选择弹窗
     */
    @VMProperty(name = 211387572)
    fun onSelectVocalEnhancement(data: Variant.Map) {
        LogTag.DEFAULT
        if (data.has("list") && data.has("title")) {
            val formatted = data.get("list").asList()
            val title = data.get("title").asString()

            // This sheet centres both its title and its buttons, while the other popups align them
            // left.
            showPopupView(
                formatted.copy(),
                title,
                211387572,
                titleGravity = ActionSheetTextGravity.CENTER,
                buttonGravity = ActionSheetTextGravity.CENTER
            )
        }
    }

    // 弹幕提示模式选择弹窗
    @VMProperty(name = 430846085)
    fun onSelectBarrageTipMode(data: Variant.Map) {
        LogTag.DEFAULT
        if (data.has("list") && data.has("title")) {
            val listData = data.get("list").asList()
            val title = data.get("title").asString()
            showPopupView(
                listData.copy(), title, 430846085,
                ActionSheetTextGravity.LEFT, ActionSheetTextGravity.LEFT
            )
        }
    }

    /**
     * 隐藏蓝牙授权引导页
     */
    @VMProperty(name = 572043308)
    fun onBleAuthorizeGuideShow(show: Boolean) {
        // Only the hide case is handled; a request to show returns at once.
        if (show) {
            return
        }
        val activity = getActivity() as SettingInMeetingActivity
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()

        // Every visible SettingBleAuthorizeGuideFragment is removed in one transaction.
        fm.fragments.forEach {
            if (it is SettingBleAuthorizeGuideFragment && it.isVisible) {
                ft.remove(it)
            }
        }
        // Commits even when no fragment matched, giving an empty transaction.
        ft.commit()
    }


    fun animateHighlight(itemView: View) {
        val colors = intArrayOf(
            0x006FFF,
            0x26006FFF,
            context.getColorCompat(UtilR.color.wm_color_background_senary)
        )
        // Animates the background through the three colors; 666 ms with repeatCount 2 plays it
        // three times, about 1998 ms in all.
        val animator = ValueAnimator.ofArgb(*colors).apply {
            duration = 666L
            repeatCount = 2
        }

        val targetView = itemView.findViewById<View>(BaseR.id.settingItem)

        val rootView: View? = findViewById(R.id.allSetting)

        rootView?.let {
            // For example, an allSetting view 800 px tall gives an offset of 400.
            scrollOffset = it.height / 2
        }
        val screenOrientation: Int = resources.configuration.orientation


        // The extra scroll goes down by scrollOffset in portrait and up by it otherwise, so 400
        // becomes +400 or -400.
        val direction = if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            1
        } else {
            -1
        }

        val dyOffset = direction * scrollOffset
        // Jumps to the stored blinkIndex first; the extra scroll is posted so it runs after that
        // jump has been laid out.
        scrollToPosition(blinkIndex)
        post {
            scrollByOffset(dyOffset)
        }
        animator.start()
        // Each animation frame repaints the settingItem child of the bound row, not the row root.
        animator.addUpdateListener { anim ->
            val animatedValue = anim.animatedValue as Int
            targetView.setBackgroundColor(animatedValue)
        }
    }

    @VMProperty(name = 337449698)
    fun onBlinkItem(item: Variant.Map) {
        // Requests without flash_item_id are ignored and leave all blink state unchanged.
        if (item.has("flash_item_id")) {
            blinkPending = false
            blinkIndex = -1
            val targetItemId = item.getInt("flash_item_id")
            val itemList = groupAdapter.items
            // All items are scanned with no early exit, so if several rows share the id, the last
            // index wins.
            itemList.forEachIndexed { index, settingItem ->
                settingItem as SettingItem
                if (settingItem.id == targetItemId) {
                    blinkIndex = index
                    LogTag.DEFAULT.i(blinkIndex.toString())
                }
            }

            // Posted so the scroll starts after the current frame; runPendingBlink reads
            // blinkIndex at that moment.
            post {
                runPendingBlink()
            }


        }
    }

    /**
     * 通用弹窗展示
     */
    private fun showPopupView(
        listData: Variant.List?,
        title: String,
        propType: Int?,
        titleGravity: ActionSheetTextGravity? = ActionSheetTextGravity.LEFT,
        buttonGravity: ActionSheetTextGravity? = ActionSheetTextGravity.LEFT
    ) {
        LogTag.DEFAULT.i("AllSettingRecyclerView: $listData")
        // A new sheet is created on each call and kept in the field; if creation gives null,
        // nothing is shown.
        val actionSheet = ActionSheetHolder.create(this, 0)
        this.actionSheet = actionSheet
        actionSheet?.let { sheet ->
            listData?.forEach {
                val map = it.asMap()
                val wording = map.getString("wording")
                val id = map.getInt("id")
                val checked =
                    if (map.has("checked")) map.getBoolean("checked") else false
                val disabled =
                    if (map.has("disable")) map.getBoolean("disable") else false

                // Only button_type 2 maps to sheet type 1; any other or absent value gives 0.
                var buttonType =
                    if (map.has("button_type") && map.getInt("button_type") == 2) 1 else 0
                // The tag-icon scene defaults to an empty string and the tips data to a new empty
                // map when those keys are absent.
                val tagIconBizGuideScene = if (map.has("tag_icon_biz_guide_scene")) {
                    map.getString("tag_icon_biz_guide_scene")
                } else ""
                val tagIconTipsData = if (map.has("tips_data")) {
                    map.get("tips_data").asMap()
                } else Variant.newMap()

                // Tapping a button's tag icon opens the tips popover anchored at that icon.
                val onTagIconClick: (tips: Variant.Map?, anchor: View) -> Unit = { tips, anchor ->
                    showTagIconTips(context, anchor, tips)
                }
                // A disabled entry always gets type 8, overriding the mapping above. For example,
                // button_type 2 with disable true gives 8.
                buttonType = if (disabled) {
                    8
                } else {
                    buttonType
                }
                sheet.addButtonWithTagIcon(
                    wording,
                    0,
                    buttonType,
                    0,
                    checked,
                    tagIconBizGuideScene,
                    tagIconTipsData.copy(),
                    onTagIconClick,
                    PopupButtonCallback(id, propType, this)
                )
            }
            // A null gravity leaves the sheet's own default in place.
            titleGravity?.let { gravity ->
                sheet.setTitleGravity(gravity)
            }
            buttonGravity?.let { gravity ->
                sheet.setButtonGravity(gravity)
            }
            sheet.setMainTitle(title)
            // A close listener is set on the sheet; the cancel button is added after all option
            // buttons.
            sheet.setOnButtonClickListener(ActionSheetCloseListener(sheet))
            sheet.addCancelButton(BaseR.string.cancel)
            sheet.showAnimated()
        }
    }

    /**
     * 判断类型
     */
    private fun Variant.Map.isItemType(type: Int): Boolean {
        // False when type is absent, so callers never read a missing key.
        return this.has("type") && this.getInt("type") == type
    }

    /**
     * 初始化标题头部分icon
     */
    private fun getGroupTitleIcon(groupId: Int): Int {
        LogTag.DEFAULT.i("groupId = $groupId")

        // Group ids not listed here fall back to the personal-settings icon.
        val drawableId = when (groupId) {
            1 -> BaseR.drawable.setting_audio_icon
            2 -> BaseR.drawable.setting_video_icon
            4 -> R.drawable.setting_security_icon
            14 -> BaseR.drawable.setting_im_icon
            18 -> R.drawable.wm_settings_setting_privacy_icon
            9 -> R.drawable.setting_group_host_icon
            10 -> R.drawable.setting_panelist_icon
            11 -> R.drawable.setting_attendee_icon
            else -> BaseR.drawable.setting_personal_setting_icon
        }
        return drawableId
    }

    fun sendEnableState(enable: Boolean) {
        // Sends the enable state to the view model as a Boolean variant.
        getViewModel().handle(318869981, Variant.ofBoolean(enable))
    }

    @VMProperty(name = 217517379)
    fun onRecordDialogShow(data: Variant.Map) {
        LogTag.DEFAULT
        if (data.has("title") && data.has("list")) {
            val listData = data.get("list").asList()
            val title = data.get("title").asString()

            showPopupView(
                listData.copy(), title, 217517379,
                ActionSheetTextGravity.LEFT, ActionSheetTextGravity.LEFT
            )
        }
    }

    @VMProperty(name = 59244586)
    fun onDialogDismiss(data: Boolean) {
        LogTag.DEFAULT
        // The Boolean argument is not read; the sheet is cancelled only when one exists and is
        // showing.
        if (actionSheet?.isShowing() == true) {
            actionSheet?.cancel()
        }

    }

    fun sendEnabledSignal() {
        // Always sends true, unlike sendEnableState.
        getViewModel().handle(874860187, Variant.ofBoolean(true))
    }

    private fun scrollByOffset(offset: Int) {
        this.scrollBy(0, offset)
    }

    private fun getTipsString(tipsData: Variant.Map, key: String): String {
        return if (tipsData.has(key)) tipsData.getString(key) else ""
    }

    private fun showTagIconTips(context: Context, anchor: View, tipsData: Variant.Map?) {
        // Null tips data shows nothing; missing keys become empty strings in the popover.
        if (tipsData != null) {
            val infoContent = getTipsString(tipsData, "info_content")
            val payContent = getTipsString(tipsData, "pay_content")
            val jumpText = getTipsString(tipsData, "jump_text")

            val tipsPopover = TagIconWrapperTipsPopover(context)
            tipsPopover.apply {
                this.content = infoContent
                this.guide = payContent
                this.extraText = jumpText
                onActionClickListener = View.OnClickListener { view ->
                    onTagIconTipsClick(this, tipsData, view)
                }
            }
            // The popover is shown only when the context resolves to an activity.
            val activity = context.asActivity()
            activity?.let {
                tipsPopover.show(it, anchor)
            }
        }
    }

    private fun onTagIconTipsClick(popover: TagIconWrapperTipsPopover, data: Variant.Map?, view: View) {
        // The click is handled in the view-model scope, and the popover is dismissed right away
        // without waiting for it.
        getViewModelScope().launch {
            handleTagIconTipsClick(data)
        }
        popover.dismiss()
    }

    private fun runPendingBlink() {
        val index = blinkIndex
        // A negative index means no row matched, so no scroll happens.
        if (index < 0) return

        smoothScrollToPosition(index)
    }
}
