/*
 * Shows the action menu for one member of the raise-hand list. The menu is built from two lists
 * that the view model pushes: action codes and their labels. Each time either list changes, the
 * view keeps a copy and rebuilds the menu, mapping every action code to an icon and a group number
 * through two lookup tables. The code 12 item is always moved into a group of its own. Setting
 * userInfo records the clicked user id and passes the map to the view model, and
 * onViewModelAttached sends it again if it was set earlier. A tap on an item reports it to the
 * view model and hides the dialog, but hide leaves the rename dialog open when the tapped action
 * was 7.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseIntArray
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.ReportViolationActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class InMeetingHandupMemberMenuDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MemberMenuDialogView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Labels for the menu items, read by index in step with actionList; null until the first push,
     * in which case every label is empty.
     */
    private var textList: Variant.List? = null
    /**
     * Action codes in menu order; rebuildMenu returns without doing anything while this is null.
     */
    private var actionList: Variant.List? = null
    /**
     * Id of the last tapped item, starting at 0; hide reads it to decide whether the nickname
     * dialog survives.
     */
    private var lastClickedAction = 0
    /**
     * The member's user_id, stored as null when the key is missing or its value is empty.
     */
    var clickedId: String? = null
    /**
     * The nickname input dialog this view currently owns, replaced each time
     * showNicknameInputDialog runs.
     */
    private var dialog: UsernameEditDialogV2? = null
    /**
     * Maps an action code to its drawable; a code with no entry (for example 4 or 5) gets 0 from
     * SparseIntArray.get, so its MenuItem carries icon id 0.
     */
    private val iconResIds: SparseIntArray by lazy {
        SparseIntArray().apply {
            put(0, com.tencent.wemeet.module.base.R.drawable.hands_up_emoji)
            put(
                1,
                com.tencent.wemeet.module.base.R.drawable.membermenu_avatar
            ) // 查看主页
            put(
                2,
                com.tencent.wemeet.module.base.R.drawable.membermenu_mute
            ) // 静音
            put(
                3,
                com.tencent.wemeet.module.base.R.drawable.membermenu_unmute
            ) // 取消静音
            put(
                6,
                com.tencent.wemeet.module.base.R.drawable.membermenu_privatechat
            ) // 发起聊天
            put(
                7,
                com.tencent.wemeet.module.base.R.drawable.membermenu_rename
            ) // 改名
            put(
                8,
                com.tencent.wemeet.module.base.R.drawable.membermenu_cohost
            ) // 设为联席主持人
            put(
                9,
                com.tencent.wemeet.module.base.R.drawable.membermenu_host
            ) // 转让主持人
            put(
                10,
                com.tencent.wemeet.sdk.R.drawable.member_set_attendee
            ) // 转为参会人
            put(
                11,
                com.tencent.wemeet.module.base.R.drawable.membermenu_report
            ) // 举报
            put(
                12,
                com.tencent.wemeet.module.base.R.drawable.membermenu_kickout
            ) // 踢出
            put(
                13,
                com.tencent.wemeet.module.base.R.drawable.membermenu_stop_video
            ) // 停止视频
            put(
                14,
                com.tencent.wemeet.module.base.R.drawable.membermenu_recording
            ) // 录制
            put(
                15,
                com.tencent.wemeet.module.base.R.drawable.membermenu_recording
            ) // 录制


            put(
                16,
                com.tencent.wemeet.module.base.R.drawable.membermenu_unmute
            )

            put(
                17,
                com.tencent.wemeet.module.base.R.drawable.membermenu_mute
            )

            put(
                18,
                com.tencent.wemeet.sdk.R.drawable.member_set_panelist
            )

            put(
                19,
                com.tencent.wemeet.module.base.R.drawable.membermenu_waitingroom // 挪到等候室
            )
        }
    }

    var userItemClickable = true

    private fun getTextColorId(): Int {
        return com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary
    }

    /**
     * Returns an empty label when textList is null or shorter than index, so a code that arrives
     * before its text still gets an item.
     */
    private fun getItemText(index: Int): String {
        return textList?.getOrNull(index)?.asString() ?: ""
    }

    /**
     * Maps an action code to a group number, and items with the same number share one MenuGroup;
     * any code not listed falls into group 0 by SparseIntArray's default.
     */
    private val groupIds: SparseIntArray by lazy {
        SparseIntArray().apply {
            put(0, 1)
            put(1, 1) // 查看主页
            put(
                2,
                1
            ) // 静音
            put(
                3,
                1
            ) // 取消静音
            put(
                6,
                1
            ) // 发起聊天
            put(
                7,
                1
            ) // 改名
            put(
                13,
                1
            ) // 停止视频

            put(
                8,
                2
            ) // 设为联席主持人
            put(
                9,
                2
            ) // 转让主持人
            put(
                10,
                2
            ) // 转为参会人
            put(
                14,
                2
            ) // 录制
            put(
                15,
                2
            ) // 录制

            put(
                16,
                2
            )
            put(
                17,
                2
            )
            put(
                18,
                2
            )

            put(
                19,
                3
            ) // 挪到等候室

            put(
                11,
                4
            ) // 举报

            put(
                12,
                5
            ) // 踢出
        }
    }

    /**
     * Returns 0 when actionList is null or index is out of range.
     */
    private fun getActionType(index: Int) = actionList?.getOrNull(index)?.asInt() ?: 0

    private fun getIconResId(action: Int): Int {
        return iconResIds.get(action)
    }

    private fun getGroupId(action: Int): Int {
        return groupIds.get(action)
    }

    /**
     * The click listener stores item.id before calling hide(), so hide already sees the new action
     * and keeps the rename dialog for code 7.
     */
    init {
        menuView.onMenuItemClickListener = object :
            com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.OnMenuItemClickListener {
            override fun onMenuItemClick(item: com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.MenuItem) {
                viewModel.handle(
                    898507,
                    Variant.CREATOR.newMap().also {
                        it["RaiseHandListMenuMenuItemClickFields_kIntegerItemType"] = item.id
                    }
                )
                lastClickedAction = item.id
                hide()
            }
        }
    }

    /**
     * Called after either list changes, so on the first pushes the labels and codes can briefly be
     * out of step.
     */
    private fun rebuildMenu() {
        val list = actionList ?: return

        val menuGroups = mutableListOf<com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.MenuGroup>()
        val groupedItems = hashMapOf<Int, MutableList<com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.MenuItem>>()
        var kickoutItem: com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.MenuItem? = null

        for (i in list.indices) {
            val action = getActionType(i)
            val menuItem = com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.MenuItem(
                action,
                getItemText(i),
                ResourcesCompat.getColor(resources, getTextColorId(), context.theme),
                getIconResId(action)
            )

            // A code 12 item is held aside instead of being grouped; if the list repeats 12, only
            // the last one is kept.
            if (12 == list[i].asInt()) {
                kickoutItem = menuItem
            } else {
                groupedItems.getOrPut(getGroupId(action)) { mutableListOf() }.add(menuItem)
            }
        }

        kickoutItem?.let {
            // After the loop, the held item becomes the only entry of group 5, which no other code
            // maps to.
            groupedItems[getGroupId(12)] = mutableListOf(it)
        }

        if (groupedItems.isNotEmpty()) {
            // Groups are added in HashMap iteration order, and nothing sorts them; items inside a
            // group keep their order from actionList.
            groupedItems.forEach { (_, value) ->
                menuGroups.add(com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.MenuGroup(value))
            }
        }

        // Runs even when no groups were built, which sets an empty Menu.
        menuView.setMenu(com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.Menu(menuGroups))
    }

    @VMProperty(name = 399921)
    fun onMenuActionListChanged(newValue: Variant.List) {
        this.actionList = newValue.copy()
        rebuildMenu()
    }

    @VMProperty(name = 858788)
    fun onMenuTextListChanged(textList: Variant.List) {
        this.textList = textList.copy()
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "textlist = $textList",
            null,
            "InMeetingHandupMemberMenuDialogView.kt",
            "onMenuTextListChanged",
            176
        )
        rebuildMenu()
    }

    @VMProperty(name = 591830)
    fun onHideMenu(isHide: Boolean) {
        // Only true hides the dialog; false is ignored.
        if (isHide) hide()
    }

    /**
     * The title comes from userInfo, with host taking priority over co_host; a member who is
     * neither gets an empty title. If userInfo is null, the previous title stays.
     */
    override fun onShow() {
        super.onShow()
        userInfo?.let {
            val isHost = it["host"].asBoolean()
            val isCoHost = it["co_host"].asBoolean()
            title =
                when {
                    isHost -> resources.getString(R.string.inMeetingMemberMenuHost)
                    isCoHost -> resources.getString(R.string.inMeetingMemberMenuCoHost)
                    else -> ""
                }
        }

    }

    override var userInfo: Variant.Map?
        get() = super.userInfo
        set(info) {
            super.userInfo = info
            // The map is passed to the view model only once one is attached; otherwise it stays in
            // super.userInfo so that onViewModelAttached can send it later.
            if (isViewModelAttached && info != null) {
                clickedId = info.run {
                    if (info.has("user_id")) getString("user_id") else ""
                }
                if (TextUtils.isEmpty(clickedId)) {
                    clickedId = null
                }
                viewModel.handle(
                    991834,
                    info
                )
                return
            }
            // Logged when no view model is attached or info is null; a non-null info is still
            // stored above.
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "setUserInfo error, info is $info",
                null,
                "InMeetingHandupMemberMenuDialogView.kt",
                "setUserInfo",
                50
            )
        }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        userInfo?.let {
            vm.handle(991834, it)
        }
    }

    @VMProperty(name = 241223)
    fun reportViolation(newValue: Variant.Map) {
        val url = newValue["report_violation_url"].asString()

        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(context, ReportViolationActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", context.getString(R.string.report_violation))
            intent.putExtra("load_tag", "report_violation")
            intent.putExtra("cookie", newValue["cookie"].asString())
            context.startActivity(intent)
        }

    }

    @VMProperty(name = 476255)
    fun showNicknameInputDialog(nickname: String) {
        // Any earlier dialog is dismissed first, so at most one nickname dialog is open; on
        // confirm, the entered name goes to the view model as a string.
        dialog?.dismiss()
        dialog = UsernameEditDialogV2(context).apply {
            initialValue(nickname)
            inputCallback(object : UsernameEditDialogV2.InputCallback {
                override fun onConfirm(userName: String) {
                    viewModel.handle(
                        957862,
                        Variant.CREATOR.ofString(userName)
                    )
                }
            })
            show()
        }
    }

    /**
     * The nickname dialog is dismissed along with the menu unless the last tapped action was 7.
     */
    override fun hide() {
        super.hide()
        val d = dialog
        // 改名 (7) 时保留输入框
        if (d != null && lastClickedAction != 7) {
            if (d.isShowing) {
                d.dismiss()
            }
        }
    }

    override val viewModelType get(): Int {
        return 181
    }
}
