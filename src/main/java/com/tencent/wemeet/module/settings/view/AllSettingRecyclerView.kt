/*
 * Shows a grouped settings list whose rows come from a view model. onBindSettingList turns the
 * view model's maps into SettingItem rows, inserts a title the first time each group id appears,
 * and hands the list to a SimpleAdapter that binds rows through SettingViewHolder. Row taps,
 * switch releases and content-button clicks all send the item's variant map back under one shared
 * handle code, so rows are told apart by the fields in that map. Other view model properties open
 * selection or record action sheets, request camera permission, or close any sheet still open. The
 * two sheet fields are the state shared between the show paths and onDialogDismiss.
 */
package com.tencent.wemeet.module.settings.view

import settings.binding.SettingsItemSettingsBinding
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R.color
import com.tencent.wemeet.module.base.R.drawable
import com.tencent.wemeet.module.base.R.string
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.permissionutils.PermissionGuideHandler as PermissionCallback
import recycler.SimpleAdapter
import recycler.SimpleViewHolder
import com.tencent.wemeet.sdk.base.BaseActivity

@WemeetModule(name = "settings")
class AllSettingRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs),
    MVVMView<StatefulViewModel> {
    /**
     * Kept so onDialogDismiss can cancel the selection sheet; each showSelectSheet call replaces
     * it with a newly created sheet.
     */
    private var actionSheet: ActionSheet? = null
    /**
     * Kept so onDialogDismiss can cancel the record sheet; each showRecordSheet call replaces it.
     */
    private var recordActionSheet: ActionSheet? = null
    override val viewModelType: Int
        get() = 120950182
    /**
     * Every row kind inflates the same layout, and SettingViewHolder shows or hides parts of it
     * for each item.
     */
    private val settingAdapter = SimpleAdapter<SettingItem>(
        { itemView -> SettingViewHolder(itemView) },
        R.layout.settings_item_settings
    )

    init {
        setAdapter(settingAdapter)
        layoutManager = LinearLayoutManager(context)
        // With no item animator, setItems updates redraw rows in place without change animations.
        setItemAnimator(null)
    }

    /**
     * One list row. bind checks isTitle, then isLabel, then isSwitch, then isContentButton, and
     * treats anything else as a plain row, so the first flag set wins. viewId and needDiver are
     * var because onBindSettingList fills them in after construction.
     */
    data class SettingItem(
        val isTitle: Boolean = false,
        val name: String = "",
        val subTitle: String = "",
        val content: String = "",
        val isSwitch: Boolean = false,
        val checked: Boolean = false,
        val addDivider: Boolean = false,
        val id: Int = 0,
        val showDesc: Boolean = false,
        val groupTitle: String = "",
        val groupId: Int = 0,
        val isSupport: Boolean = true,//默认不置灰
        val isLabel: Boolean = false,
        val label: String = "",
        val isSubLevel: Boolean = false,
        var viewId: Int = 0,
        val isNew: Boolean = false,
        val enable: Boolean = true,
        val redDotPath: String = "",
        val isLock: Boolean = false,//是否锁住，隐藏箭头
        val isContentButton: Boolean = false,
        val buttonDetail: String = "",
        var needDiver: Boolean = true,
    ) {
        /**
         * Only these seven fields go back to the view model. Content, group, label and button
         * fields are not sent, so the row is identified by id together with its flags.
         */
        fun toVariantMap() = Variant.CREATOR.ofMap(
            "is_title" to isTitle,
            "name" to name,
            "sub_title" to subTitle,
            "is_switch" to isSwitch,
            "checked" to checked,
            "id" to id,
            "show_desc" to showDesc
        )
    }

    inner class SettingViewHolder(itemView: View) : SimpleViewHolder<SettingItem>(itemView) {
        val binding = SettingsItemSettingsBinding.bind(itemView)

        init {
            // Returning true consumes every touch, so the toggle never flips itself. On finger
            // lift it only reports the row, and the checked state changes only when a new list is
            // bound. Android calls touch listeners only on enabled views, and bind disables the
            // toggle for unsupported rows, so those rows send nothing from here.
            binding.toggle.setOnTouchListener { _: View, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_UP) {
                    this@AllSettingRecyclerView.viewModel.handle(
                        181223446,
                        getItem().toVariantMap()
                    )
                }
                true
            }
            itemView.setOnClickListener {
                // getItem() is read at click time, so this listener, set once per holder, always
                // acts on whatever item the holder is bound to now.
                val item = getItem()
                // Plain rows always report, switch rows report only when supported, and title,
                // label and content-button rows are ignored. Example: a switch with isSupport
                // false fails both halves, so the click does nothing.
                if ((item.isSwitch.not() && item.isTitle.not() && item.isLabel.not() && item.isContentButton.not()) || (item.isSupport && item.isSwitch)) {
                    this@AllSettingRecyclerView.viewModel.handle(
                        181223446,
                        item.toVariantMap()
                    )
                    // performClick runs the tip button's own click handling, so tapping the row
                    // counts as tapping its red-dot tip too.
                    if (item.redDotPath.isNotEmpty()) {
                        binding.tipButton.performClick()
                    }
                }
            }
        }

        /**
         * Holders are reused, so bind first restores the shared state. Without this reset, a
         * holder last used for a content-button row would keep its detail layout, disabled state
         * or unclickable row when it shows a different kind of row.
         */
        @Suppress("NAME_SHADOWING")
        override fun bind(pos: Int, item: SettingItem) {
            itemView.id = item.viewId
            binding.parentDetail.visibility = View.GONE
            binding.parentTextContainer.visibility = View.VISIBLE
            itemView.isClickable = true
            itemView.isEnabled = true
            // Title rows hide the whole row body and show only the group title bar.
            if (item.isTitle) {
                binding.vTitleBar.visibility = View.VISIBLE
                binding.parent.visibility = View.GONE
                binding.title.text = item.groupTitle
            } else if (item.isLabel) {
                binding.label.visibility = View.VISIBLE
                binding.tvName.visibility = View.GONE
                binding.vTitleBar.visibility = View.GONE
                binding.parent.visibility = View.VISIBLE
                binding.arrow.visibility = View.GONE
                binding.tvValue.visibility = View.GONE
                binding.toggle.visibility = View.GONE
                binding.label.text = item.label
                // Label rows get a plain white background, with no pressed-state drawable.
                binding.parent.setBackgroundResource(color.white)
            } else if (item.isSwitch) {
                binding.vTitleBar.visibility = View.GONE
                binding.tvName.visibility = View.VISIBLE
                binding.label.visibility = View.GONE
                binding.parent.visibility = View.VISIBLE
                binding.arrow.visibility = View.GONE
                binding.tvValue.visibility = View.GONE
                binding.toggle.visibility = View.VISIBLE
                binding.tvName.text = item.name
                // Unsupported switches are shown disabled and get plain white instead of the
                // selectable background, so they give no press feedback.
                binding.toggle.isEnabled = item.isSupport
                binding.toggle.isChecked = item.checked
                binding.parent.setBackgroundResource(
                    if (item.isSupport) {
                        drawable.selectable_item_bg_white
                    } else {
                        color.white
                    }
                )
            } else if (item.isContentButton) {
                binding.label.visibility = View.GONE
                binding.vTitleBar.visibility = View.GONE
                binding.parent.visibility = View.VISIBLE
                binding.toggle.visibility = View.GONE
                binding.arrow.visibility = View.GONE
                // Enabled state defaults to true above and is overridden only in this branch and
                // the plain-row branch.
                itemView.isEnabled = item.enable
                binding.tvValue.visibility = View.VISIBLE
                binding.tvValue.text = item.content
                binding.tvName.visibility = View.VISIBLE
                binding.tvName.text = item.name
                // Content-button rows switch to the detail layout. The content is written to both
                // tvValue and textDetailContent, but only the detail container is visible.
                binding.parentDetail.visibility = View.VISIBLE
                binding.parentTextContainer.visibility = View.GONE
                binding.tvButtonAction.text = item.buttonDetail
                binding.textDetailContent.text = item.content
                // This listener is set again on each bind and reads getItem() when clicked, so it
                // reports the item bound at that moment. The row itself is made unclickable below,
                // so only the button reports.
                binding.tvButtonAction.setOnThrottleClickListener {
                    this@AllSettingRecyclerView.viewModel.handle(
                        181223446,
                        getItem().toVariantMap()
                    )
                }
                itemView.isClickable = false
            } else {
                binding.label.visibility = View.GONE
                binding.vTitleBar.visibility = View.GONE
                binding.parent.visibility = View.VISIBLE
                binding.toggle.visibility = View.GONE
                // Locked rows only lose the arrow. They stay clickable and still report through
                // the row click listener.
                binding.arrow.visibility = if (item.isLock) View.GONE else View.VISIBLE
                itemView.isEnabled = item.enable
                binding.tvValue.visibility = View.VISIBLE
                binding.tvValue.text = item.content
                binding.tvName.visibility = View.VISIBLE
                binding.tvName.text = item.name
            }

            // The red dot path is set only when it is non-empty. Otherwise the tip button is
            // hidden, which also stops the row click from triggering it.
            if (item.redDotPath.isNotEmpty()) {
                binding.tipButton.visibility = View.VISIBLE
                binding.tipButton.setRedDotPath(item.redDotPath)
            } else {
                binding.tipButton.visibility = View.GONE
            }

            binding.gvNewIcon.visibility = if (item.isNew) View.VISIBLE else View.GONE

            // The description text is always set, but it is only visible when showDesc is true,
            // which onBindSettingList derives from a non-empty sub_title.
            binding.tvDescription.text = item.subTitle
            binding.descContainer.visibility = if (item.showDesc) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The bottom divider is hidden on the last row, on rows that draw a section divider,
            // and on rows whose needDiver was cleared, that is titles and the row just before a
            // title. Example: with 5 items, the row at pos 4 hides it.
            if (pos == adapter!!.itemCount - 1 || item.addDivider || !item.needDiver) {
                binding.bottomDivider.visibility = View.GONE
            } else {
                binding.bottomDivider.visibility = View.VISIBLE
            }
            // Labels never show a bottom divider, whatever the checks above decided.
            if (item.isLabel) {
                binding.bottomDivider.visibility = View.GONE
            }
            binding.sectionDivider.visibility =
                if (item.addDivider) View.VISIBLE else View.GONE

            // Sub-level rows are indented by a dimension resource. Other rows reset the padding to
            // zero, so a reused holder does not keep the indent.
            if (item.isSubLevel) {
                binding.parent.setPadding(
                    this@AllSettingRecyclerView.resources.getDimension(R.dimen.setting_in_meeting_left_padding)
                        .toInt(), 0, 0, 0
                )
            } else {
                binding.parent.setPadding(
                    0, 0, 0, 0
                )
            }
        }


    }

    /**
     * Maps an item id to the fixed view id that bind assigns to the row. An unlisted id, such as
     * 4, 5, 8, 18 or 47, throws IllegalArgumentException; inside onBindSettingList this happens
     * before setItems, so that whole list update is lost.
     */
    private fun toViewId(type: Int): Int = when (type) {
        0 -> R.id.allsettings_item_mutewhenjoin
        1 -> R.id.allsettings_item_allowunmute_byself
        2 -> R.id.allsettings_item_member_inouttone
        3 -> R.id.allsettings_item_lockmeeting
        6 -> R.id.allsettings_item_loginusers_only
        7 -> R.id.allsettings_item_sharescreen_hostonly
        9 -> R.id.allsettings_item_openwater_mark
        10 -> R.id.allsettings_item_openelapsed_time
        11 -> R.id.allsettings_item_voiceactivated
        12 -> R.id.allsettings_item_audionoise_reduction
        13 -> R.id.allsettings_item_videonoise_reduction
        14 -> R.id.allsettings_item_musicmode
        15 -> R.id.allsettings_item_audiobwe
        16 -> R.id.allsettings_item_audiosmart
        17 -> R.id.allsettings_item_videomirror
        19 -> R.id.allsettings_item_lowlight
        20 -> R.id.allsettings_item_payinfo
        21 -> R.id.allsettings_item_networkdetect
        22 -> R.id.allsettings_item_feedback
        23 -> R.id.allsettings_item_facebeauty
        24 -> R.id.allsettings_item_chatauthority
        25 -> R.id.allsettings_item_docupload_onlyhost
        26 -> R.id.allsettings_item_automovemember_intowaitingroom
        27 -> R.id.allsettings_item_floatmic_enable
        28 -> R.id.allsettings_item_hidemeeting_codeandpassword
        29 -> R.id.allsettings_item_recordauthority
        30 -> R.id.allsettings_item_membership_limit
        31 -> R.id.allsettings_item_showbullet
        32 -> R.id.allsettings_item_newmsgtip
        33 -> R.id.allsettings_item_audiomode
        34 -> R.id.allsettings_item_bandwidthsaving
        35 -> R.id.allsettings_item_exportmembers
        36 -> R.id.allsettings_item_allowredpacket
        37 -> R.id.allsettings_item_chatsetting
        38 -> R.id.allsettings_item_allowguestsharescreen
        39 -> R.id.allsettings_item_allowaudiencehandsup
        40 -> R.id.allsettings_item_allowaudienceemoji
        41 -> R.id.allsettings_item_allowaudiencevideo
        42 -> R.id.allsettings_item_cloudvideoswitch
        43 -> R.id.allsettings_item_speaker_enhance
        44 -> R.id.allsettings_item_open_camera
        45 -> R.id.allsettings_item_open_mic
        46 -> R.id.allsettings_item_speaker
        48 -> R.id.allsettings_item_business_card
        49 -> R.id.allsettings_item_audience_like
        50 -> R.id.allsettings_item_share_open_app
        51 -> R.id.allsettings_item_drive_mode //开车模式
        52 -> R.id.allsettings_item_open_video //打开视频
        53 -> R.id.allsettings_item_renaming
        54 -> R.id.allsettings_item_meeting_preview//会议预览
        55 -> R.id.allsettings_item_look_audience_count
        56 -> R.id.allsettings_item_voice_enhancement// 声音增强
        57 -> R.id.allsettings_only_share_add_annotation
        58 -> R.id.allsettings_collaboration_mode// 协作模式
        else -> throw IllegalArgumentException("viewId invalid")
    }

    /**
     * Builds a fresh sheet with one button per params entry. Each button sends its entry's id back
     * under propType, or 0 when propType is null. When params is null, the sheet shows only the
     * cancel button.
     */
    private fun showSelectSheet(params: Variant.List?, propType: Int?) {
        actionSheet = ActionSheetHelper.create(this)
        actionSheet?.let { sheet ->
            params?.forEach { data ->
                val item = data.asMap()
                // wording and id are read once per entry and captured by that entry's button
                // callback.
                val wording = item.getString("wording")
                val id = item.getInt("id")
                sheet.addButton(wording, 0, 0, 0, false) { _, _, _ ->
                    this@AllSettingRecyclerView.viewModel.handle(
                        propType ?: 0,
                        Variant.CREATOR.ofMap("id" to id)
                    )
                }
            }
            // Any button press also dismisses the sheet; the per-button callbacks above carry the
            // actual choice.
            sheet.setOnButtonClickListener { _, _, _ ->
                sheet.dismiss()
            }
            sheet.setOnDialogDismissListener {
            }
            sheet.addCancelButton(string.cancel)
            sheet.showAnimated()
        }
    }

    /**
     * Same shape as showSelectSheet, except every choice is sent back under the fixed code 101102,
     * the same number as the property that opens this sheet.
     */
    private fun showRecordSheet(params: Variant.List?) {
        recordActionSheet = ActionSheetHelper.create(this)
        recordActionSheet?.let { sheet ->
            params?.forEach { data ->
                val item = data.asMap()
                val wording = item.getString("wording")
                val id = item.getInt("id")
                sheet.addButton(wording, 0, 0, 0, false) { _, _, _ ->
                    this@AllSettingRecyclerView.viewModel.handle(
                        101102,
                        Variant.CREATOR.ofMap("id" to id)
                    )
                }
            }
            sheet.setOnButtonClickListener { _, _, _ ->
                sheet.dismiss()
            }
            sheet.addCancelButton(string.cancel)
            sheet.showAnimated()
        }
    }

    @VMProperty(name = 101100)
    fun onBindSettingList(data: Variant.List) {
        val list = ArrayList<SettingItem>()
        val titlesGroup = hashSetOf<Int>()
        for (it in data) {
            val i = it.asMap()
            LogTag.DEFAULT
            if (titlesGroup.contains(i.getInt("group_id")).not()) {
                list.add(
                    SettingItem(
                        isTitle = true,
                        groupTitle = i.getString("group_title"),
                        groupId = i.getInt("group_id"),
                        needDiver = false
                    )
                )
                titlesGroup.add(i.getInt("group_id"))
            }
            // Type 100903 makes a label row. For all other types, 100901 sets isSwitch and 100904
            // sets isContentButton, and any other value gives a plain row.
            if (i.getInt("type") == 100903) {//label
                list.add(
                    SettingItem(
                        isLabel = true,
                        label = i.getString("label")
                    )
                )
            } else {
                val supportType = 100901
                // is_new, enable, red_dot_path, is_lock and button_detail are optional and fall
                // back to the SettingItem defaults when absent. The other keys are read without a
                // has check. showDesc is true only for a non-empty sub_title.
                list.add(
                    SettingItem(
                        isTitle = false,
                        name = i.getString("title"),
                        subTitle = i.getString("sub_title"),
                        id = i.getInt("id"),
                        isSwitch = i.getInt("type") == supportType,
                        checked = i.getBoolean("checked"),
                        addDivider = i.getBoolean("add_divider"),
                        isSupport = i.getBoolean("is_support"),
                        showDesc = TextUtils.isEmpty(i.getString("sub_title")).not(),
                        groupTitle = i.getString("group_title"),
                        groupId = i.getInt("group_id"),
                        content = i.getString("content"),
                        isSubLevel = i.getBoolean("is_sub_level"),
                        isNew = if (i.has("is_new")) i.getBoolean("is_new") else false,
                        enable = if (i.has("enable")) i.getBoolean("enable") else true,
                        redDotPath = if (i.has("red_dot_path")) i.getString("red_dot_path") else "",
                        isLock = if (i.has("is_lock")) i.getBoolean("is_lock") else false,
                        isContentButton = i.getInt("type") == 100904,
                        buttonDetail = if (i.has("button_detail")) i.getString("button_detail") else "",
                    ).also { item ->
                        item.viewId = toViewId(item.id)
                    }
                )
            }
        }

        // Second pass: the row just before each title, other than a title at index 0, loses its
        // bottom divider, so a group's last row draws none. Example: rows [T1, A, B, T2, C] clear
        // it on B only.
        list.forEachIndexed { index, item ->
            if (item.isTitle && index != 0) {
                list[index - 1].needDiver = false
            }
        }

        // Both callbacks compare by data class equality, so any changed field counts as a
        // different item. The adapter then sees a removal plus an insertion rather than an
        // in-place content change.
        settingAdapter.setItems(list, object : DiffUtil.ItemCallback<SettingItem>() {
            override fun areItemsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean = oldItem == newItem
        })
    }

    @VMProperty(name = 101106)
    fun onCameraPermissionRequest(data: Variant.Map) {
        (activity as BaseActivity).requestPermissionHandler(
            object : PermissionCallback(this, data) {
                override fun onPermissionGranted(permission: String) {
                    if (permission == android.Manifest.permission.CAMERA) {
                        this@AllSettingRecyclerView.viewModel.handle(
                            927199960
                        )
                    }
                }
            })
    }

    @VMProperty(name = 101101)
    @Suppress("UNUSED_PARAMETER")
    fun onDialogDismiss(data: Boolean) {
        LogTag.DEFAULT
        if (actionSheet?.isShowing == true) {
            actionSheet?.cancel()
        }
        if (recordActionSheet?.isShowing == true) {
            recordActionSheet?.cancel()
        }
    }

    @VMProperty(name = 101105)
    fun onMembershipActionsheet(data: Variant.Map) {
        // The entries come from the map's "list" key. The property's own number, 101105, is reused
        // as propType, so choices go back under 101105.
        showSelectSheet(data["list"].asList().copy(), 101105)
    }

    @VMProperty(name = 101102)
    fun onRecordDialogShow(data: Variant.List) {
        LogTag.DEFAULT
        showRecordSheet(data.copy())
    }

    @VMProperty(name = 101103)
    fun onSelectBarrageTipMode(data: Variant.List) {
        LogTag.DEFAULT
        // The property's own number, 101103, is passed as propType, so barrage tip choices go back
        // under 101103.
        showSelectSheet(data.copy(), 101103)
    }

    /**
     * Tells the view model whether the system lets this app post notifications.
     */
    fun setNotificationEnabled(enabled: Boolean) {
        viewModel.handle(318869981, Variant.CREATOR.ofBoolean(enabled))
    }

    /**
     * Each call sends a true flag to the view model; nothing here records whether it was already
     * sent.
     */
    fun notifyShown() {
        viewModel.handle(
            874860187, Variant.CREATOR.ofBoolean(true)
        )
    }
}
