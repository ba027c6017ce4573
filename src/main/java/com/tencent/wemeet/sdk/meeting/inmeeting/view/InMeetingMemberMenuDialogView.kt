/*
 * Builds a member's action menu from two lists the view model supplies by position: action ids and
 * their labels. The menu is grouped into sections, and user choices are sent back to the view
 * model. Setting userInfo, or attaching the view model after it was set, forwards the member map
 * with code 1. The view model then replies through the annotated property methods, which fill the
 * lists, toggle clickability, or open a nickname dialog, a report page or a private chat. Tapping
 * an item sends code 4, records the item's action id and dismisses the dialog, and dismiss uses
 * that id to decide whether the nickname dialog stays open.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseIntArray

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.ReportViolationActivity

@WemeetModule(name = "app")
class InMeetingMemberMenuDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseMemberView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Action ids by position; entry i pairs with entry i of menuTextList, and updateMenu does
     * nothing while this is null.
     */
    private var menuActionList: Variant.List? = null
    private var usernameEditDialog: UsernameEditDialogV2? = null
    /**
     * Labels by the same position as menuActionList; a missing entry yields an empty title.
     */
    private var menuTextList: Variant.List? = null
    /**
     * Action id of the last tapped item, read by dismiss; only a tap changes it, so it keeps its
     * value across later dismissals.
     */
    private var selectedActionId: Int = 0

    /**
     * Mirrors view model property 180073 and is reset to false on every dismiss.
     */
    var userItemClickable = false
    /**
     * The user_id last forwarded to the view model, or null when that key is absent or its value
     * is empty.
     */
    var clickedId: String? = null

    override val viewModelType get(): Int {
        return 44
    }

    /**
     * Icon per action id; an id not listed here, such as 14, gets 0 from SparseIntArray's default.
     */
    private val menuIconRes: SparseIntArray = SparseIntArray().apply {
        put(4, R.drawable.membermenu_mute)
        put(5, R.drawable.membermenu_unmute)
        put(18, R.drawable.membermenu_privatechat)
        put(6, R.drawable.membermenu_rename)
        put(10, R.drawable.membermenu_cohost)
        put(11, R.drawable.membermenu_cohost)
        put(7, R.drawable.membermenu_host)
        put(20, R.drawable.membermenu_recording)
        put(21, R.drawable.membermenu_recording)
        put(8, R.drawable.membermenu_host)
        put(15, R.drawable.membermenu_report)
        put(9, R.drawable.membermenu_kickout)
        put(16, R.drawable.membermenu_avatar)
        put(19, R.drawable.membermenu_waitingroom)
        put(17, R.drawable.membermenu_stopscreenshare)
        put(3, R.drawable.hand_down)
    }

    /**
     * Section number per action id; unlisted ids such as 17 or 3 read as 0, so they share section
     * 0.
     */
    private val menuGroupByItemId: SparseIntArray = SparseIntArray().apply {
        put(16, 1)
        put(8, 1)
        put(4, 1)
        put(5, 1)
        put(18, 1)
        put(14, 1)
        put(6, 1)
        put(10, 2)
        put(11, 2)
        put(7, 2)
        put(20, 2)
        put(21, 2)
        put(19, 3)
        put(15, 4)
        put(9, 5)
    }

    init {
        // item.id holds the position in menuActionList (see updateMenu), so the view model
        // receives that position, while selectedActionId stores the action id found there; it must
        // be set before dismiss reads it.
        menuView.onMenuItemClickListener = object : MemberMenuView.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MemberMenuView.MenuItem) {
                getViewModel().handle(4, Variant.ofInt(item.id))
                selectedActionId = getActionId(item.id)
                dismiss()
            }
        }
    }

    override var userInfo: Variant.Map?
        get() = super.userInfo
        set(info) {
            super.userInfo = info
            // Without an attached view model the map is still stored by the superclass, and
            // onViewModelAttached replays it later.
            if (isViewModelAttached() && info != null) {
                val clickId = if (info.has("user_id")) {
                    info.getString("user_id")
                } else ""
                clickedId = if (TextUtils.isEmpty(clickId)) {
                    null
                } else {
                    clickId
                }
                getViewModel().handle(1, info)
            } else {
                WeMeetLog.logInfo("setUserInfo error, info is $info")
            }
        }

    /**
     * Replays user info that was set before the view model was attached, and records its user id
     * as the setter would have.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        userInfo?.let {
            val clickId = if (it.has("user_id")) it.getString("user_id") else ""
            clickedId = if (TextUtils.isEmpty(clickId)) null else clickId
            vm.handle(1, it)
        }
    }

    override fun setTitles() {
        super.setTitles()
        val userInfo = this.userInfo ?: return
        // Title priority is organisation text when show_org_info is true (empty if org_info_txt is
        // absent), then the host label, then the co-host label, otherwise empty; a host with
        // show_org_info true shows the organisation text.
        val isHost = userInfo.get("host").asBoolean()
        val isCoHost = userInfo.get("co_host").asBoolean()
        val showOrgInfo = userInfo.has("show_org_info") && userInfo.getBoolean("show_org_info")

        val orgInfoText = if (showOrgInfo && userInfo.has("org_info_txt")) {
            userInfo.getString("org_info_txt")
        } else ""

        title = if (showOrgInfo) {
            orgInfoText
        } else if (isHost) {
            resources.getString(R.string.inMeetingMemberMenuHost)
        } else if (isCoHost) {
            resources.getString(R.string.inMeetingMemberMenuCoHost)
        } else ""
    }

    override fun dismiss() {
        super.dismiss()
        userItemClickable = false

        // The rename action (6) keeps its nickname dialog open
        val dialog = usernameEditDialog
        // While the recorded id is anything other than 6, including the initial 0, an open
        // nickname dialog is closed here.
        if (dialog != null && selectedActionId != 6
            && dialog.isShowing
        ) {
            dialog.dismiss()
        }
    }

    @VMProperty(name = 180075)
    fun showNicknameInputDialog(nickname: String) {
        // Replaces any earlier nickname dialog so that only one is tracked; a confirmed name goes
        // to the view model with code 5.
        usernameEditDialog?.dismiss()
        usernameEditDialog = UsernameEditDialogV2(context).apply {
            initialValue(nickname)
            inputCallback(object : UsernameEditDialogV2.InputCallback {
                override fun onConfirm(userName: String) {
                    getViewModel().handle(
                        5,
                        Variant.ofString(userName)
                    )
                }
            })
            show()
        }
    }

    @VMProperty(name = 180076)
    fun handleReportViolation(newValue: Variant.Map) {
        val urlStr = newValue.get("report_violation_url").asString()
        // Nothing opens for an empty URL.
        if (!TextUtils.isEmpty(urlStr)) {
            val intent = Intent(context, ReportViolationActivity::class.java).apply {
                putExtra("url", urlStr)
                putExtra("title", context.getString(R.string.report_violation))
                putExtra("load_tag", "report_violation")
                putExtra("cookie", newValue.get("cookie").asString())
            }
            context.startActivity(intent)
        }
    }

    @VMProperty(name = 180072)
    fun onMenuTextListChanged(textList: Variant.List) {
        // Either list arriving triggers a rebuild; the menu appears only once the action list
        // exists, with empty labels where the text list is shorter.
        menuTextList = textList.copy()
        updateMenu()
    }

    @VMProperty(name = 180073)
    fun onUserItemClickableChanged(clickable: Boolean) {
        userItemClickable = clickable
    }

    @VMProperty(name = 180079)
    fun routerToPrivateChat(newValue: Variant.Map) {
        val params = Intent(context, InMeetingActivity::class.java).apply {
            putExtra("child_view_page", "chatting")
            putExtra("enable_back_to_meeting_member", true)
            // The wrapped variant must be Parcelable, or this cast throws ClassCastException.
            putExtra("private_chat_user", newValue.variant as Parcelable)
        }
        ContextCompat.startActivity(
            context,
            params,
            null
        )
    }

    @VMProperty(name = 180074)
    fun onMenuActionListChanged(newValue: Variant.List) {
        menuActionList = newValue.copy()
        updateMenu()
    }

    /**
     * Example: actions [4, 9, 10, 11, 15] give sections [4], [10, 11], [15], [9], because kickout
     * (9) is held back and appended after every other item.
     */
    private fun updateMenu() {
        val actionList = menuActionList ?: return
        var manageMenuItem: MemberMenuView.MenuItem? = null

        val groups = ArrayList<MemberMenuView.MenuGroup>()
        var currentGroupItems = ArrayList<MemberMenuView.MenuItem>()
        var lastGroup = -1

        for (index in actionList.indices) {
            val itemId = getActionId(index)
            val title = getTitle(index)
            val color = ResourcesCompat.getColor(
                resources,
                getColorRes(itemId),
                context.theme
            )
            // Each item's id passed to MenuItem is its list position, not its action id.
            if (9 == actionList[index].asInt()) {
                manageMenuItem =
                    MemberMenuView.MenuItem(index, title, color, getIconRes(itemId))
            } else {
                val group = getGroup(itemId)
                // A section closes only when the group changes between consecutive items, so one
                // group appearing in two separate runs yields two sections.
                if (group != lastGroup && lastGroup != -1) {
                    groups.add(MemberMenuView.MenuGroup(currentGroupItems))
                    currentGroupItems = ArrayList()
                }
                currentGroupItems.add(MemberMenuView.MenuItem(index, title, color, getIconRes(itemId)))
                lastGroup = group
            }
        }

        manageMenuItem?.let {
            val group = getGroup(9)
            // Kickout's group 5 differs from every other mapped group, so it gets its own final
            // section unless the last item also reads as group 5.
            if (group != lastGroup && lastGroup != -1) {
                groups.add(MemberMenuView.MenuGroup(currentGroupItems))
                currentGroupItems = ArrayList()
            }
            currentGroupItems.add(it)
        }

        // An empty action list leaves no groups, and an empty menu is set.
        if (currentGroupItems.isNotEmpty()) {
            groups.add(MemberMenuView.MenuGroup(currentGroupItems))
        }

        menuView.setMenu(MemberMenuView.Menu(groups))
    }

    private fun getIconRes(id: Int): Int {
        return menuIconRes[id]
    }

    private fun getGroup(id: Int): Int {
        return menuGroupByItemId[id]
    }

    private fun getActionId(index: Int): Int {
        // A null list or an out-of-range position gives 0, which no icon or group entry uses.
        return menuActionList?.getOrNull(index)?.asInt() ?: 0
    }

    private fun getColorRes(id: Int): Int {
        // Only kickout gets its own colour; every other id, including 0, uses the dialog's black.
        return when (id) {
            9 -> R.color.member_menu_kickout
            else -> R.color.member_menu_dialog_item_black
        }
    }

    private fun getTitle(index: Int): String {
        return menuTextList?.getOrNull(index)?.asString() ?: ""
    }

    @WemeetModule(name = "app")
    companion object
}
