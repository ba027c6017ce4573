/*
 * A RecyclerView that shows an in-meeting settings list pushed from a view model and sends taps,
 * switch toggles and permission results back to it. The view model delivers data through methods
 * annotated with @VMProperty. onBindSettingList flattens the entries into SettingItem rows,
 * inserts a group header before each new group, and hands the rows to a single-layout adapter with
 * a diff callback. SettingViewHolder binds headers, labels, switches and value rows into one
 * layout by toggling visibility, and reports clicks as action 0 with the row's map. Other
 * callbacks open action sheets built from id and wording entries, and onDialogDismiss closes
 * whichever of the two sheets is showing.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.permission.PermissionRequest
import com.tencent.xcast.Log

@WemeetModule("app")
class AllSettingRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs),
    MVVMView<StatefulViewModel> {
    /**
     * Every row uses the same item_settings layout, so onBind must set the visibility of each part
     * for every row kind.
     */
    private val settingAdapter: SingleLayoutListAdapter<SettingItem> =
        SingleLayoutListAdapter({ itemView -> SettingViewHolder(itemView) }, R.layout.item_settings)
    /**
     * Holds the most recent generic action sheet so onDialogDismiss can cancel it; each
     * showActionSheet call replaces the reference.
     */
    private var actionSheet: ActionSheet? = null
    /**
     * Holds the record sheet separately from actionSheet, so both can be open and dismissed
     * independently.
     */
    private var recordActionSheet: ActionSheet? = null

    init {
        // The adapter and layout manager are attached at construction, before any list data
        // arrives from the view model.
        adapter = this.settingAdapter
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Asks the view model to resend state by sending action 1 with true; the new list comes back
     * through onBindSettingList.
     */
    fun refresh() {
        getViewModel().handle(1, Variant.ofBoolean(true))
    }

    @VMProperty(80160)
    fun onBindSettingList(data: Variant.List) {
        // The flat output list mixes header rows, label rows and setting rows in the order they
        // arrive.
        val settingList = ArrayList<SettingItem>()
        // Tracks groups that already have a header. For entries with group_id 1, 1, 2 the output
        // is header(1), item, item, header(2), item. For the order 1, 2, 1 the third entry gets no
        // new header, so it follows group 2's rows.
        val groupIdSet = hashSetOf<Int>()
        data.forEach {
            val map = it.asMap()
            // Constant comparison: item logging is disabled in this build
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "item is $map")
            }
            // The header is added before the entry itself, so every group's header comes ahead of
            // its first entry.
            if (!groupIdSet.contains(map.getInt("group_id"))) {
                // The first positional argument is isTitle; a header carries only its group title
                // and id and keeps the default id 0.
                val assembleSettingItem = SettingItem(
                    true,
                    groupTitle = map.getString("group_title"),
                    groupId = map.getInt("group_id")
                )
                settingList.add(assembleSettingItem)
                groupIdSet.add(map.getInt("group_id"))
            }
            // Entries of type 80142 become label rows that show only the label text and carry none
            // of the setting fields.
            if (map.getInt("type") == 80142) {
                val title = map.getString("label")
                val assembleSettingItem =
                    SettingItem(label = title, isLabel = true)
                settingList.add(assembleSettingItem)
            } else {
                val title = map.getString("title")
                val subtitle = map.getString("sub_title")
                val id = map.getInt("id")
                // Only type 80140 renders as a switch; any other non-label type becomes a value
                // row with content and an arrow.
                val isSwitch = map.getInt("type") == 80140
                val checked = map.getBoolean("checked")
                val addDivider = map.getBoolean("add_divider")
                val isSupport = map.getBoolean("is_support")
                // The description block is shown only when sub_title is non-empty, and showDesc
                // also forces the long divider in onBind.
                val showDesc = !TextUtils.isEmpty(map.getString("sub_title"))
                val groupTitle = map.getString("group_title")
                val groupId = map.getInt("group_id")
                val content = map.getString("content")
                val isSubLevel = map.getBoolean("is_sub_level")
                // is_new is optional, so its presence is checked first and a missing key counts as
                // false.
                val isNew = map.has("is_new") && map.getBoolean("is_new")
                val assembleSettingItem =
                    SettingItem(
                        false,
                        title,
                        subtitle,
                        content,
                        isSwitch,
                        checked,
                        addDivider,
                        id,
                        showDesc,
                        groupTitle,
                        groupId,
                        isSupport,
                        isSubLevel = isSubLevel,
                        isNew = isNew
                    )
                // Each setting row gets a fixed view id from its numeric id; an id missing from
                // toViewId's table throws and aborts the whole bind.
                assembleSettingItem.viewId = toViewId(assembleSettingItem.id)
                settingList.add(assembleSettingItem)
            }
        }
        // setData receives a fresh list plus a diff callback, so only rows whose identity or
        // contents changed are rebound.
        settingAdapter.setData(settingList, ItemDiffCallback())
    }

    @Suppress("DuplicatedCode")
    private fun toViewId(id: Int): Int {
        // Maps each known setting id to a stable resource id that onBind assigns to the row view.
        // Ids outside the table, for example 4, 5 or 8, throw IllegalArgumentException.
        return when (id) {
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
            18 -> R.id.allsettings_item_lowlight
            19 -> R.id.allsettings_item_payinfo
            20 -> R.id.allsettings_item_networkdetect
            21 -> R.id.allsettings_item_feedback
            22 -> R.id.allsettings_item_facebeauty
            23 -> R.id.allsettings_item_chatauthority
            24 -> R.id.allsettings_item_docupload_onlyhost
            25 -> R.id.allsettings_item_automovemember_intowaitingroom
            26 -> R.id.allsettings_item_floatmic_enable
            27 -> R.id.allsettings_item_hidemeeting_codeandpassword
            28 -> R.id.allsettings_item_recordauthority
            29 -> R.id.allsettings_item_membership_limit
            30 -> R.id.allsettings_item_showbullet
            31 -> R.id.allsettings_item_newmsgtip
            32 -> R.id.allsettings_item_audiomode
            else -> throw IllegalArgumentException("viewId invalid")
        }
    }

    @VMProperty(80163)
    fun onSelectBarrageTipMode(data: Variant.List) {
        Log.d("onDialogShow", "$data")
        // The list is copied before being passed on, because the sheet's button listeners keep a
        // reference to it after this callback returns.
        showActionSheet(data.copy(), 80163)
    }

    @VMProperty(80165)
    fun onMembershipActionsheet(data: Variant.List) {
        showActionSheet(data.copy(), 80165)
    }

    @VMProperty(80166)
    fun onCameraPermissionRequest(data: Variant.Map) {
        (getActivity() as BaseActivity).requestPermission(
            object : PermissionRequest(this@AllSettingRecyclerView, data) {
                // Only a CAMERA result is forwarded, as action 2; results for any other permission
                // are ignored.
                override fun onPermissionResult(permission: String) {
                    when (permission) {
                        Manifest.permission.CAMERA -> this@AllSettingRecyclerView.getViewModel().handle(2)
                        else -> {
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds a fresh sheet with one button per entry, using each map's wording as the label and
     * its id for the listener, which also receives the list and the action type so the caller can
     * be told which sheet was used.
     */
    private fun showActionSheet(list: Variant.List?, actionType: Int?) {
        actionSheet = ActionSheetHelper.create(this@AllSettingRecyclerView)
        actionSheet?.run {
            // A null list still produces a sheet that has only the cancel button.
            if (list != null) {
                for (value in list) {
                    val obj = value.asMap()
                    val content = obj.getString("wording")
                    val id = obj.getInt("id")
                    addButton(
                        content, 0, 0, 0,
                        ActionSheetButtonListener(id, this, this@AllSettingRecyclerView, list, actionType)
                    )
                }
            }
            // The click listener is set after the buttons are added and before the sheet is shown,
            // so it applies to every entry button.
            setOnButtonClickListener(DismissOnClickListener(this))
            setOnDialogDismissListener(EmptyDismissListener)
            addCancelButton(R.string.cancel)
            showAnimated()
        }
    }

    @VMProperty(80162)
    fun onRecordDialogShow(data: Variant.List) {
        Log.d("onRecordDialogShow", "$data")
        // The record sheet is copied and built the same way as showActionSheet, but its buttons
        // use RecordButtonListener and carry no action type.
        showRecordSheet(data.copy())
    }

    private fun showRecordSheet(list: Variant.List?) {
        recordActionSheet = ActionSheetHelper.create(this@AllSettingRecyclerView)
        recordActionSheet?.run {
            if (list != null) {
                for (value in list) {
                    val obj = value.asMap()
                    val content = obj.getString("wording")
                    val id = obj.getInt("id")
                    addButton(
                        content, 0, 0, 0,
                        RecordButtonListener(id, this, this@AllSettingRecyclerView, list)
                    )
                }
            }
            setOnButtonClickListener(DismissClickListener(this))
            addCancelButton(R.string.cancel)
            showAnimated()
        }
    }

    /**
     * The view model closes sheets through this callback. The Boolean is only logged, and each
     * sheet is cancelled only if it is currently showing.
     */
    @VMProperty(80161)
    fun onDialogDismiss(data: Boolean) {
        Log.d("onDialogDismiss", "$data")
        if (actionSheet?.isShowing == true) {
            actionSheet?.cancel()
        }
        if (recordActionSheet?.isShowing == true) {
            recordActionSheet?.cancel()
        }
    }

    @WemeetModule("app")
    private class ItemDiffCallback : BaseListAdapter.OnItemChangeListener<SettingItem> {
        /**
         * Header and label rows keep the default id 0, so they match each other on identity and
         * areContentsTheSame decides whether they are rebound.
         */
        override fun areItemsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean {
            // Data-class equality compares every constructor property, viewId included, so any
            // changed field triggers a rebind.
            return oldItem == newItem
        }
    }

    @WemeetModule("app")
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
        val isSupport: Boolean = true,
        val isLabel: Boolean = false,
        val label: String = "",
        val isSubLevel: Boolean = false,
        var viewId: Int = 0,
        val isNew: Boolean = false,
    ) {
        /**
         * Only these seven fields reach the view model when a row is tapped or toggled; the group,
         * content, support and new flags are not sent.
         */
        fun toMap(): Variant.Map {
            return Variant.ofMap("is_title" to isTitle, "name" to name, "sub_title" to subTitle, "is_switch" to isSwitch, "checked" to checked, "id" to id, "show_desc" to showDesc)
        }
    }

    /**
     * The number identifies which view model getViewModel returns for this view.
     */
    override val viewModelType get(): Int {
        return 59
    }

    @WemeetModule("app")
    private inner class SettingViewHolder(itemView: View) : BaseViewHolder<SettingItem>(itemView) {
        init {
            // The touch listener returns true for every event, so the CheckBox never toggles
            // itself. Its checked state changes only after the view model pushes a new list.
            containerView.findViewById<CheckBox>(R.id.swLabSetting)
                .setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Only ACTION_UP sends the row's map, so a single tap produces one action
                        // 0 call and not one per touch event.
                        getViewModel().handle(
                            0,
                            getItem().toMap()
                        )
                    }
                    return@setOnTouchListener true
                }
            itemView.setOnClickListener {
                val data = getItem()
                // Headers, labels and supported switches ignore whole-row clicks, since switches
                // report through the CheckBox. An unsupported switch (isSwitch true, isSupport
                // false) and any plain value row fall through and send action 0.
                if ((data.isSwitch || data.isTitle || data.isLabel) && !(!data.isSupport && data.isSwitch)) {
                    return@setOnClickListener
                } else {
                    getViewModel().handle(0, data.toMap())
                }
            }
        }

        override fun onBind(p: Int, item: SettingItem) {
            // 控件显示隐藏适配
            itemView.id = item.viewId
            if (item.isTitle) {
                containerView.findViewById<LinearLayout>(R.id.llTitle).visibility = View.VISIBLE
                // Hiding the item container also hides the switch, arrow and content views inside
                // it, so the header branch does not reset them one by one.
                containerView.findViewById<ConstraintLayout>(R.id.clLabSettingItem).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.tvLabSettingTitle).text = item.groupTitle
            } else if (item.isLabel) {
                containerView.findViewById<TextView>(R.id.titleLabel).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.titleLabSetting).visibility = View.GONE
                containerView.findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
                containerView.findViewById<ConstraintLayout>(R.id.clLabSettingItem).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvItemArrow).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.tvItemContent).visibility = View.GONE
                containerView.findViewById<CheckBox>(R.id.swLabSetting).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.titleLabel).text = item.label
                containerView.findViewById<ConstraintLayout>(R.id.clLabSettingItem).setBackgroundResource(R.color.white)
            } else if (item.isSwitch) {
                containerView.findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.titleLabSetting).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.titleLabel).visibility = View.GONE
                containerView.findViewById<ConstraintLayout>(R.id.clLabSettingItem).visibility =
                    View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvItemArrow).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.tvItemContent).visibility = View.GONE
                containerView.findViewById<CheckBox>(R.id.swLabSetting).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.titleLabSetting).text = item.name
                // The white background is applied only when the switch is supported; an
                // unsupported switch is also disabled but still shows its checked state.
                if (item.isSupport) {
                    containerView.findViewById<CheckBox>(R.id.swLabSetting).isEnabled = true
                    containerView.findViewById<CheckBox>(R.id.swLabSetting).isChecked = item.checked
                    containerView.findViewById<ConstraintLayout>(R.id.clLabSettingItem)
                        .setBackgroundResource(R.color.white)
                } else {
                    containerView.findViewById<CheckBox>(R.id.swLabSetting).isEnabled = false
                    containerView.findViewById<CheckBox>(R.id.swLabSetting).isChecked = item.checked
                }
            } else {
                containerView.findViewById<TextView>(R.id.titleLabel).visibility = View.GONE
                containerView.findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
                containerView.findViewById<ConstraintLayout>(R.id.clLabSettingItem).visibility =
                    View.VISIBLE
                containerView.findViewById<CheckBox>(R.id.swLabSetting).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.tvItemArrow).visibility = View.VISIBLE
                // Value rows show their current value text next to an arrow in place of the
                // switch.
                containerView.findViewById<TextView>(R.id.tvItemContent).apply {
                    visibility = View.VISIBLE
                    text = item.content
                }
                containerView.findViewById<TextView>(R.id.titleLabSetting).apply {
                    visibility = View.VISIBLE
                    text = item.name
                }
            }
            containerView.findViewById<ImageView>(R.id.ivInmeetingItemTips).apply {
                // The tips icon is set for every row kind, so a recycled view never keeps another
                // row's marker.
                visibility = if (item.isNew) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            containerView.findViewById<TextView>(R.id.subTitleLabSetting).text = item.subTitle
            containerView.findViewById<LinearLayout>(R.id.clDesc).visibility =
                if (item.showDesc) View.VISIBLE else View.GONE
            if (item.isTitle) {
                containerView.findViewById<ImageView>(R.id.item_setting_divider_long).visibility =
                    View.GONE
                containerView.findViewById<ImageView>(R.id.item_setting_divider_short).visibility =
                    View.GONE
            } else {
                // A row gets the long divider when it is the last item, asks for a divider, or
                // shows a description. For 5 rows, position 4 always gets it, and the others get
                // the short one unless they have a flag set.
                if (p == this@AllSettingRecyclerView.adapter!!.itemCount - 1 || item.addDivider || item.showDesc) {
                    containerView.findViewById<ImageView>(R.id.item_setting_divider_long).visibility =
                        View.VISIBLE
                    containerView.findViewById<ImageView>(R.id.item_setting_divider_short).visibility =
                        View.GONE
                } else {
                    containerView.findViewById<ImageView>(R.id.item_setting_divider_long).visibility =
                        View.GONE
                    containerView.findViewById<ImageView>(R.id.item_setting_divider_short).visibility =
                        View.VISIBLE
                }
            }

            // Labels hide the short divider after the general rule, so they show either the long
            // divider or none.
            if (item.isLabel) {
                containerView.findViewById<ImageView>(R.id.item_setting_divider_short).visibility =
                    View.GONE
            }
            // 根据是否addDivider判断是否显示分割线
            if (item.addDivider) {
                containerView.findViewById<View>(R.id.divider_line).visibility = View.VISIBLE
            } else {
                containerView.findViewById<View>(R.id.divider_line).visibility = View.GONE
            }
            // 根据是否sublevel判断是否显示左边距
            if (item.isSubLevel) {
                // Sub-level rows get a left indent from the dimension resource; other rows reset
                // the padding to 0 because views are recycled.
                containerView.findViewById<ConstraintLayout>(R.id.clLabSettingItem)
                    .setPadding(resources.getDimension(R.dimen.setting_in_meeting_left_padding).toInt(), 0, 0, 0)
            } else {
                containerView.findViewById<ConstraintLayout>(R.id.clLabSettingItem).setPadding(0, 0, 0, 0)
            }
        }
    }
}
