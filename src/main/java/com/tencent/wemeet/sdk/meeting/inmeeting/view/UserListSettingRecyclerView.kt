/*
 * Renders a view-model-driven settings list and sends the user's choices back to the view model.
 * The view model pushes the header title, the settings rows and the action-sheet choices into the
 * @VMProperty methods. onBindSettingList turns each Variant map into a SettingItem and hands the
 * whole list to a single-layout adapter, which diffs it by id. SettingViewHolder and the action
 * sheet report taps through getViewModel(...).handle with the VMCMD_* codes. Rows must be bound
 * before any tap, because the click handlers read the holder's current item.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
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
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder

@WemeetModule(name = "app")
class UserListSettingRecyclerView(context: Context, attrs: AttributeSet): RecyclerView(context, attrs),
    MVVMView<StatefulViewModel> {
    /**
     * Every row inflates item_lab_setting. Title rows, switch rows and arrow rows differ only in
     * which child views bind() shows or hides.
     */
    private val settingAdapter =
        SingleLayoutListAdapter<SettingItem>({ itemView -> SettingViewHolder(itemView) }, R.layout.item_lab_setting)
    /**
     * Holds the most recently built sheet; each showActionSheet call replaces it with a new
     * instance.
     */
    private var actionSheet: ActionSheet? = null

    /**
     * Adapter and layout manager are set at construction, so a list pushed at any later time can
     * be laid out straight away.
     */
    init {
        adapter = settingAdapter
        layoutManager = LinearLayoutManager(context)
    }

    @VMProperty(name = VMPROP_BIND_HEADER_TITLE)
    fun onBindHeaderTitle(name: String) {
        // The HeaderView is looked up in the hosting activity, not inside this view, so the
        // activity layout must contain R.id.headerView. Its left button finishes that activity.
        getActivity(this).findViewById<HeaderView>(R.id.headerView).apply {
            setMiddleText(name)
            setLeftClickListener {
                getActivity(this@UserListSettingRecyclerView).finish()
            }
        }
    }

    /**
     * 设置页绑定数据
     *
     * @param data 控制数据
     */
    @VMProperty(name = VMPROP_BIND_SETTING_LIST)
    fun onBindSettingList(data: Variant.List) {
        // Each push builds a fresh list that replaces the whole adapter content; rows are never
        // patched in place.
        val newList = mutableListOf<SettingItem>()
        for (i in 0 until data.sizeDeprecated()) {
            val item = data[i].asMap()
            // IS_TITLE, ENABLE, IS_SWITCH, SHOW_DESC and ADD_DIVIDER fall back to false when their
            // key is absent. Note that a missing ENABLE gives false, while SettingItem's own
            // default is true.
            val isTitle = item.has(SettingAttr.IS_TITLE) && item.getBoolean(SettingAttr.IS_TITLE)
            // NAME, DESC, ID and CHECKED are read without a has() check, so the view model is
            // expected to always supply them.
            val title = item.getString(SettingAttr.NAME)
            val hint = item.getString(SettingAttr.DESC)
            val id = item.getInt(SettingAttr.ID)
            val isSwitch = if (item.has(SettingAttr.IS_SWITCH)) item.getBoolean(SettingAttr.IS_SWITCH) else false
            val checked = item.getBoolean(SettingAttr.CHECKED)
            val enable = item.has(SettingAttr.ENABLE) && item.getBoolean(SettingAttr.ENABLE)
            val showDesc = if (item.has(SettingAttr.SHOW_DESC)) item.getBoolean(SettingAttr.SHOW_DESC) else false
            val addDivider = if (item.has(SettingAttr.ADD_DIVIDER)) item.getBoolean(SettingAttr.ADD_DIVIDER) else false
            // IS_SUPPORT is the only flag that defaults to true when absent; the row click handler
            // uses it to decide whether a switch row responds to taps.
            val isSupport = if (item.has(SettingAttr.IS_SUPPORT)) item.getBoolean(SettingAttr.IS_SUPPORT) else true
            val groupTitle = if (item.has(SettingAttr.GROUP_TITLE)) item.getString(SettingAttr.GROUP_TITLE) else ""
            val groupId = if (item.has(SettingAttr.GROUP_ID)) item.getInt(SettingAttr.GROUP_ID) else 0
            val content = if (item.has(SettingAttr.CONTENT)) item.getString(SettingAttr.CONTENT) else ""
            // The IS_TAG key fills isHideNew, defaulting to false. bind() shows the "new" icon
            // only when isHideNew is true, so a missing key hides the icon.
            val isHideNew = if (item.has(SettingAttr.IS_TAG)) item.getBoolean(SettingAttr.IS_TAG) else false
            // Positional arguments follow the constructor order, so DESC lands in subTitle.
            // content and isHideNew are named because viewId sits between them and the earlier
            // parameters.
            val newItem = SettingItem(isTitle,
                title,
                hint,
                isSwitch,
                checked,
                id,
                showDesc,
                enable,
                addDivider,
                groupTitle,
                groupId,
                isSupport,
                content = content,
                isHideNew = isHideNew)
            // 按设置项 id 映射到对应的 view id
            newItem.viewId = when (newItem.id) {
                // Ids not listed here, such as 17 to 22, give viewId 0, and bind() then assigns 0
                // as the row's view id. For example, id 23 maps to userlist_item_sync_calendar.
                SettingPropDef.USER_LIST_SETTING_ID_OPEN_CAMERA -> R.id.userlist_item_opencamera
                SettingPropDef.USER_LIST_SETTING_ID_OPEN_MIC -> R.id.userlist_item_openmic
                SettingPropDef.USER_LIST_SETTING_ID_AUTO_CONNECT_LOCAL -> R.id.userlist_item_autoconnect_local
                SettingPropDef.USER_LIST_SETTING_ID_AUDIO_MODE -> R.id.userlist_item_audiomode
                SettingPropDef.USER_LIST_SETTING_ID_OPEN_UNITOOLKIT_TIPS -> R.id.userlist_item_openwatermark
                SettingPropDef.USER_LIST_SETTING_ID_OPEN_ELAPSE_NOTIFY_TIPS -> R.id.userlist_item_openelapsed
                SettingPropDef.USER_LIST_SETTING_ID_LANGUAGE -> R.id.userlist_item_language_select
                SettingPropDef.USER_LIST_SETTING_ID_ENABLE_VOICE_ACTIVATE -> R.id.userlist_item_voice_activated
                SettingPropDef.USER_LIST_SETTING_ID_SPEAKER -> R.id.userlist_item_speaker
                SettingPropDef.USER_LIST_SETTING_ID_ENABLE_FLOAT_WINDOW_MIC -> R.id.userlist_item_floatmic_enable
                SettingPropDef.USER_LIST_SETTING_ID_SHOW_BRAND_ICON -> R.id.userlist_item_brandicon
                SettingPropDef.USER_LIST_SETTING_ID_LOCKSCREEN_IN_MEETING_DONT_QUIT -> R.id.userlist_item_lockscreen_dontquit
                SettingPropDef.USER_LIST_SETTING_ID_SHOW_BULLET -> R.id.userlist_item_showbullet
                SettingPropDef.USER_LIST_SETTING_ID_NEWMSG_TIP -> R.id.userlist_item_newmsg_tip
                SettingPropDef.USER_LIST_SETTING_ID_RECORDER_DIRECTORY -> R.id.userlist_item_recorddir_path
                SettingPropDef.USER_LIST_SETTING_ID_PUSH -> R.id.userlist_item_push
                SettingPropDef.USER_LIST_SETTING_ID_HIDE_NOVIDEO_MEETINGUSER -> R.id.userlist_item_hidenovideo_meetinguser
                SettingPropDef.USER_LIST_SETTING_ID_AUTO_SET_CALENDAR -> R.id.userlist_item_sync_calendar
                else -> 0
            }
            newList.add(newItem)
        }
        // The diff callback matches rows by id and compares contents by data-class equality, so
        // only rows whose fields changed are rebound.
        settingAdapter.setData(newList, SettingItemDiffCallback())
    }

    /**
     * 向 ViewModel 发送布尔值
     */
    fun sendBoolean(init: Boolean) {
        // Wraps the flag in a boolean Variant and sends it under command code 1.
        getViewModel(this)
            .handle(VMCMD_SEND_BOOLEAN, Variant.ofBoolean(init))
    }

    /**
     * 展示 action sheet
     *
     * @param buttonsList 数据
     */
    private fun showActionSheet(buttonsList: Variant.List?, propertyId: Int?) {
        // A new sheet is created on every call; the previous reference is simply overwritten.
        actionSheet = ActionSheetHelper.create(this)
        actionSheet?.run {
            // When buttonsList is null, no custom buttons are added and the sheet shows only the
            // cancel button.
            buttonsList?.forEach { buttonItem ->
                buttonItem.asMap().run {
                    val buttonText = getString(SettingAttr.WORDING)
                    val id = getInt(SettingAttr.ID)
                    // Each button captures its own id. On click, the id is put into a new map, and
                    // that map reaches the view model only when propertyId equals
                    // USER_LIST_SETTING_PROP_ID_CHOICE_POP; for any other propertyId nothing is
                    // sent.
                    addButton(buttonText, 0, 0, 0, false,
                        object : ActionSheet.ActionSheetButtonListener {
                            override fun onClick(v: View, position: Int, item: ActionSheet.ActionSheetItem) {
                                Variant.newMap().run {
                                    set(SettingAttr.ID, id)
                                    if (propertyId == SettingPropDef.USER_LIST_SETTING_PROP_ID_CHOICE_POP) {
                                        getViewModel(this@UserListSettingRecyclerView)
                                            .handle(VMCMD_CHECK_BARRAGE_TIP_MODE, this)
                                    }
                                }
                            }
                        })
                }
            }
            // A shared listener that dismisses the sheet with animation when any of its buttons is
            // clicked.
            setOnButtonClickListener(object : ActionSheet.ActionSheetButtonListener {
                override fun onClick(v: View, position: Int, item: ActionSheet.ActionSheetItem) {
                    dismissAnimated()
                }
            })
            setOnDialogDismissListener { }
            // The cancel button is added after the custom buttons and before the sheet is shown.
            addCancelButton(R.string.cancel)
            showAnimated()
        }
    }

    /**
     * 选择弹幕提示
     */
    @VMProperty(name = VMPROP_ACTION_LIST)
    fun onSelectBarrageTipMode(data: Variant.List) {
        // Logs the pushed list, then builds the sheet from data.copy() rather than from the bound
        // list itself. Choices from this sheet are forwarded as VMCMD_CHECK_BARRAGE_TIP_MODE.
        WeMeetLog.i("Log", data.toString())
        showActionSheet(data.copy(), SettingPropDef.USER_LIST_SETTING_PROP_ID_CHOICE_POP)
    }

    /**
     * Map keys shared by parsing and toVariantMap. SUB_TITLE and HIDE_RIGHT_TEXT appear only on
     * the outgoing side, and WORDING only in action-sheet buttons.
     */
    @WemeetModule(name = "app")
    object SettingAttr {
        const val IS_TITLE = "is_title"
        const val NAME = "name"
        const val DESC = "desc"
        const val SUB_TITLE = "sub_title"
        const val IS_SWITCH = "is_switch"
        const val CHECKED = "checked"
        const val ID = "id"
        const val SHOW_DESC = "show_desc"
        const val ENABLE = "enable"
        const val ADD_DIVIDER = "add_divider"
        const val GROUP_TITLE = "group_title"
        const val GROUP_ID = "group_id"
        const val IS_SUPPORT = "is_support"
        const val CONTENT = "content"
        const val IS_TAG = "is_tag"
        const val HIDE_RIGHT_TEXT = "hide_right_text"
        const val WORDING = "wording"
    }

    /**
     * One row's state. Because viewId is a constructor property, it takes part in equals(), which
     * areContentsTheSame relies on.
     */
    @WemeetModule(name = "app")
    data class SettingItem(
        val is_title: Boolean,
        val name: String = "",
        val subTitle: String = "",
        val is_switch: Boolean = false,
        val checked: Boolean = false,
        val id: Int = 0,
        val show_desc: Boolean = false,
        val enable: Boolean = true,
        val add_divider: Boolean = false,
        val group_title: String = "",
        val group_id: Int = 0,
        val is_support: Boolean = true,
        val content: String = "",
        var viewId: Int = 0,
        val isHideNew: Boolean = true
    ) {
        /**
         * Sends only a subset of the fields: add_divider, the group fields, is_support, content
         * and viewId are omitted, and isHideNew goes out under HIDE_RIGHT_TEXT.
         */
        fun toVariantMap(): Variant.Map {
            return Variant.ofMap(SettingAttr.IS_TITLE to is_title,
                SettingAttr.NAME to name,
                SettingAttr.SUB_TITLE to subTitle,
                SettingAttr.IS_SWITCH to is_switch,
                SettingAttr.CHECKED to checked,
                SettingAttr.ID to id,
                SettingAttr.SHOW_DESC to show_desc,
                SettingAttr.ENABLE to enable,
                SettingAttr.HIDE_RIGHT_TEXT to isHideNew)
        }
    }

    @WemeetModule(name = "app")
    object SettingPropDef {
        /**
         * Has the same numeric value as VMPROP_ACTION_LIST. showActionSheet compares propertyId
         * against this constant, not against the companion constant.
         */
        const val USER_LIST_SETTING_PROP_ID_CHOICE_POP = 80154
        const val USER_LIST_SETTING_ID_OPEN_CAMERA = 0
        const val USER_LIST_SETTING_ID_OPEN_MIC = 1
        const val USER_LIST_SETTING_ID_AUTO_CONNECT_LOCAL = 2
        const val USER_LIST_SETTING_ID_AUDIO_MODE = 3
        const val USER_LIST_SETTING_ID_OPEN_UNITOOLKIT_TIPS = 4
        const val USER_LIST_SETTING_ID_OPEN_ELAPSE_NOTIFY_TIPS = 5
        const val USER_LIST_SETTING_ID_LANGUAGE = 6
        const val USER_LIST_SETTING_ID_ENABLE_VOICE_ACTIVATE = 7
        const val USER_LIST_SETTING_ID_SPEAKER = 8
        const val USER_LIST_SETTING_ID_ENABLE_FLOAT_WINDOW_MIC = 9
        const val USER_LIST_SETTING_ID_SHOW_BRAND_ICON = 10
        const val USER_LIST_SETTING_ID_LOCKSCREEN_IN_MEETING_DONT_QUIT = 11
        const val USER_LIST_SETTING_ID_SHOW_BULLET = 12
        const val USER_LIST_SETTING_ID_NEWMSG_TIP = 13
        const val USER_LIST_SETTING_ID_RECORDER_DIRECTORY = 14
        const val USER_LIST_SETTING_ID_PUSH = 15
        const val USER_LIST_SETTING_ID_HIDE_NOVIDEO_MEETINGUSER = 16
        const val USER_LIST_SETTING_ID_AUTO_SET_CALENDAR = 23
    }

    companion object {
        /**
         * VMCMD_BIND_ITEM carries a row's toVariantMap() and is sent both by row taps and by
         * switch taps.
         */
        const val VMCMD_BIND_ITEM = 0
        const val VMCMD_CHECK_BARRAGE_TIP_MODE = 2
        const val VMCMD_SEND_BOOLEAN = 1

        const val VMPROP_BIND_SETTING_LIST = 80152

        const val VMPROP_ACTION_LIST = 80154
        const val VMPROP_BIND_HEADER_TITLE = 80148
    }

    /**
     * 设置项 ViewHolder
     */
    @WemeetModule(name = "app")
    private inner class SettingViewHolder(itemView: View) : BaseViewHolder<SettingItem>(itemView) {
        init {
            // Set once per holder, so `item` is read at click time and reflects whichever row is
            // currently bound.
            itemView.setOnClickListener {
                // && binds tighter than ||, so the tap is sent for plain rows (neither switch nor
                // title) and for unsupported switches. A supported switch relies on its checkbox
                // listener instead, and a title row sends nothing.
                if (!item.is_switch && !item.is_title || !item.is_support && item.is_switch) {
                    getViewModel(this@UserListSettingRecyclerView)
                        .handle(VMCMD_BIND_ITEM, item.toVariantMap())
                }
            }
        }

        override fun bind(position: Int, item: SettingItem) {
            // 开关
            itemView.findViewById<CheckBox>(R.id.swLabSetting).setOnClickListener {
                // Sends the bound item's map, whose checked value is the one bound from the data,
                // not the checkbox's new state; the view model is expected to push an updated list
                // back.
                getViewModel(this@UserListSettingRecyclerView)
                    .handle(VMCMD_BIND_ITEM, this@SettingViewHolder.item.toVariantMap())
            }

            // Gives the row a per-setting view id, or 0 when the setting id has no mapping.
            itemView.id = item.viewId
            // 标题
            if (item.is_title) {
                // The title branch only toggles the title and the item container. The switch,
                // arrow and content views keep their previous state, but they sit inside the
                // hidden container.
                itemView.findViewById<TextView>(R.id.tvLabSettingTitle).visibility = VISIBLE
                itemView.findViewById<ConstraintLayout>(R.id.clLabSettingItem).visibility = GONE
                itemView.findViewById<TextView>(R.id.tvLabSettingTitle).text = item.name
            } else if (item.is_switch) {
                // The switch branch resets the title, item-container, arrow and content visibility
                // so a recycled holder shows the switch row correctly.
                itemView.findViewById<TextView>(R.id.tvLabSettingTitle).visibility = GONE
                itemView.findViewById<ConstraintLayout>(R.id.clLabSettingItem).visibility = VISIBLE
                itemView.findViewById<TextView>(R.id.tvItemArrow).visibility = GONE
                itemView.findViewById<TextView>(R.id.tvItemContent).visibility = GONE
                itemView.findViewById<CheckBox>(R.id.swLabSetting).visibility = VISIBLE
                itemView.findViewById<TextView>(R.id.titleLabSetting).text = item.name
                itemView.findViewById<CheckBox>(R.id.swLabSetting).isChecked = item.checked
                itemView.findViewById<CheckBox>(R.id.swLabSetting).isEnabled = item.enable
                itemView.findViewById<ConstraintLayout>(R.id.clLabSettingItem)
                    .setBackgroundResource(R.color.white)
            } else {
                // Plain rows show the arrow and the content text and hide the switch. The reverse
                // of the switch branch, so a recycled holder never shows both.
                itemView.findViewById<TextView>(R.id.titleLabSetting).text = item.name
                itemView.findViewById<CheckBox>(R.id.swLabSetting).isChecked = item.checked
                itemView.findViewById<TextView>(R.id.tvLabSettingTitle).visibility = GONE
                itemView.findViewById<ConstraintLayout>(R.id.clLabSettingItem).visibility = VISIBLE
                itemView.findViewById<CheckBox>(R.id.swLabSetting).visibility = GONE
                itemView.findViewById<TextView>(R.id.tvItemArrow).visibility = VISIBLE
                itemView.findViewById<TextView>(R.id.tvItemContent).visibility = VISIBLE
                itemView.findViewById<TextView>(R.id.tvItemContent).text = item.content
            }
            // Both branches set the icon explicitly, so a recycled holder never keeps the previous
            // row's icon.
            if (!item.isHideNew) {
                itemView.findViewById<ImageView>(R.id.settingIconNew).visibility = GONE
            } else {
                itemView.findViewById<ImageView>(R.id.settingIconNew).visibility = VISIBLE
            }
            itemView.findViewById<TextView>(R.id.subTitleLabSetting).text = item.subTitle
            // The subtitle text is always set, but it is shown only when show_desc is true.
            itemView.findViewById<TextView>(R.id.subTitleLabSetting).visibility = if (item.show_desc) VISIBLE else GONE
            // Only the last row gets the long divider. For example, with 5 rows, positions 0 to 3
            // show the short divider and position 4 shows the long one.
            if (position != adapter!!.itemCount - 1) {
                itemView.findViewById<ImageView>(R.id.item_setting_divider_long).visibility = GONE
                itemView.findViewById<ImageView>(R.id.item_setting_divider_short).visibility = VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.item_setting_divider_long).visibility = VISIBLE
                itemView.findViewById<ImageView>(R.id.item_setting_divider_short).visibility = GONE
            }
        }
    }

    @WemeetModule(name = "app")
    private class SettingItemDiffCallback() : BaseListAdapter.OnItemChangeListener<SettingItem> {
        /**
         * Identity is the setting id; equal ids with different fields count as a change, so the
         * row is rebound.
         */
        override fun areItemsTheSame(oldItem: SettingItem, newItem: SettingItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SettingItem, newItem: SettingItem) = oldItem == newItem
    }

    override val viewModelType get(): Int = 60
}
