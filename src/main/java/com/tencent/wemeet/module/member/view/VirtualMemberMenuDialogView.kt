/*
 * Shows a member's context menu and name-edit dialog, and turns their clicks and inputs into
 * numeric-coded `handle` calls on the attached view model. Two view-model lists drive the menu:
 * action codes and per-item text maps, matched by index. A change to either list rebuilds the
 * grouped menu from both. The `userInfo` setter and `onViewModelAttached` both push the current
 * user map to the view model, so it arrives whichever of the two happens first. At most one name
 * dialog is tracked at a time in `nameEditDialog`.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.member.R as MemberR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuDialogView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UsernameEditDialogV2
import com.tencent.wemeet.sdk.util.R as SdkR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
class VirtualMemberMenuDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MemberMenuDialogView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    companion object {}

    /**
     * Only the most recent dialog is held. It is dismissed before a new one opens, and usually on
     * `hide()`.
     */
    private var nameEditDialog: UsernameEditDialogV2? = null

    /**
     * Index `i` here describes action `i` of `menuActionList`. Each entry is a map that may hold
     * `item_text` and `item_enable`.
     */
    private var menuTextList: Variant.List? = null
    private var menuActionList: Variant.List? = null
    /**
     * `SparseIntArray.get` returns 0 for unregistered keys, so an unlisted action gets icon 0 and
     * group 0.
     */
    private val iconResIds: SparseIntArray = SparseIntArray()
    private val groupIds: SparseIntArray = SparseIntArray()
    /**
     * Read by `hide()` to decide whether the name dialog stays open.
     */
    private var lastMenuAction = 0
    var userItemClickable = false
    var clickedId: String? = null
    var firstUserIndex = -1

    init {
        // icon and menu group per action code
        iconResIds.put(8, R.drawable.membermenu_rename)
        iconResIds.put(
            40,
            MemberR.drawable.memberlist_icon_focus
        )
        iconResIds.put(
            41,
            MemberR.drawable.membermenu_revoke_focus
        )

        // `rebuildMenu` opens a new group whenever the group id changes between consecutive items.
        // So actions 40 and 41 share one group only when they are adjacent.
        groupIds.put(8, 1)
        groupIds.put(40, 6)
        groupIds.put(41, 6)

        menuView.onMenuItemClickListener = object : MemberMenuView.OnMenuItemClickListener {
            override fun onMenuItemClick(it: MemberMenuView.MenuItem) {
            // Id 10 only sets the visibility to `GONE` and skips `hide()`, so `userItemClickable`
            // and the name dialog are left untouched. `lastMenuAction` is set after `hide()`, so
            // the check inside `hide()` sees the previously clicked id.
            if (it.id == 10) {
                visibility = View.GONE
            } else {
                hide()
            }
            getViewModel().handle(621251082, Variant.ofInt(it.id))
            lastMenuAction = it.id
            }
        }

        // The throttled listener limits how often this view-model call can fire on repeated taps.
        binding.corpTipsLayout.setOnThrottleClickListener {
            getViewModel().handle(189153002)
        }
    }

    private fun getGroupId(action: Int): Int {
        return groupIds.get(action)
    }

    /**
     * Returns "" until the text list has arrived, or when the index is past its end.
     */
    private fun getItemText(index: Int): String {
        return menuTextList?.getOrNull(index)?.asMap()?.getString("item_text") ?: ""
    }

    /**
     * Only action 11 gets the `member_menu_kickout` colour; every other action uses the primary
     * text colour.
     */
    private fun getTextColor(action: Int): Int {
        return if (action == 11) {
            R.color.member_menu_kickout
        } else {
            SdkR.color.wm_color_text_primary
        }
    }

    private fun showNameEditDialog(
        nickname: String,
        alertTile: String,
        enableRememberName: Boolean,
        rememberNameTitle: String,
        rememberNameChecked: Boolean
    ) {
        // Dismissing first keeps a single dialog on screen. The view model is notified before the
        // new dialog is built.
        nameEditDialog?.dismiss()
        getViewModel().handle(1192893400)
        val dialog = UsernameEditDialogV2(context)
        dialog.setAlertTitle(alertTile)
        dialog.initialValue(nickname)
        if (enableRememberName) {
            dialog.enableRememberNicknameSwitch(rememberNameTitle, rememberNameChecked)
        }
        dialog.inputCallback(object : UsernameEditDialogV2.InputCallback {
            override fun onConfirm(userName: String) {
                // Results reach the view model only while one is attached; otherwise confirm and
                // cancel are dropped.
                if (isViewModelAttached()) {
                    getViewModel().handle(
                        579596776,
                        Variant.ofMap(
                            "nickname" to userName,
                            "custom_nickname_switch" to dialog.rememberNicknameSwitch
                        )
                    )
                }
            }

            override fun onCancel() {
                super.onCancel()
                if (isViewModelAttached()) {
                    getViewModel().handle(832157143)
                }
            }
        })
        dialog.show()
        nameEditDialog = dialog
    }

    /**
     * The setter stores the text but hides both `memberTitle` and the department container. The
     * getter still returns the stored text.
     */
    override var title: String
        get() = binding.memberTitle.text.toString()
        set(value) {
            binding.flWeworkDepartmentContainer.visibility = View.GONE
            binding.memberTitle.apply {
                text = value
                visibility = View.GONE
            }
        }

    override fun hide() {
        super.hide()
        userItemClickable = false
        nameEditDialog?.apply {
            // The dialog stays open when the last clicked action was 8, the one whose icon is
            // `membermenu_rename`.
            if (lastMenuAction != 8 && isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Does nothing until the action list exists. A missing text list yields "" text and enabled
     * items.
     */
    private fun rebuildMenu() {
        val actionList = menuActionList ?: return

        // the kick-out item (action 11) is always placed last
        var menuItemEleven: MemberMenuView.MenuItem? = null
        val menuGroups: ArrayList<MemberMenuView.MenuGroup> = arrayListOf()
        var groupId = -1
        var items: ArrayList<MemberMenuView.MenuItem> = arrayListOf()
        // Example: actions [8, 11, 40, 41] give groups [8], [40, 41], [11]. Action 8 starts group
        // 1 and 11 is set aside. Action 40 (group 6) flushes [8], then 41 joins it. After the
        // loop, 11 (group 0) flushes [40, 41] and ends in its own group.
        actionList.indices.forEach {
            val action = getActionCode(it)

            val text = getItemText(it)

            val color = ResourcesCompat.getColor(
                resources, getTextColor(action), context.theme
            )

            val iconTint: Int = getIconRes(action)

            val enabled = isItemEnabled(it)

            val menuItem = MemberMenuView.MenuItem(
                action, text, color, iconTint, enabled, action == 12
            )

            // If action 11 occurs more than once, only the last occurrence is kept.
            if (11 == actionList[it].asInt()) {
                menuItemEleven = menuItem
            } else {
                val finalId = getGroupId(action)
                // The -1 start value prevents an empty group being flushed before the first item.
                if (finalId != groupId && groupId != -1) {
                    menuGroups.add(MemberMenuView.MenuGroup(items))
                    items = arrayListOf()
                }
                groupId = finalId
                items.add(menuItem)
            }
        }

        // Action 11 is unregistered, so its group is 0. It joins the trailing group only when that
        // group is also made of unregistered actions.
        if (menuItemEleven != null) {
            val last = getGroupId(11)
            if (last != groupId && groupId != -1) {
                menuGroups.add(MemberMenuView.MenuGroup(items))
                items = arrayListOf()
            }
            items.add(menuItemEleven!!)
        }

        // With an empty action list nothing is added, and `setMenu` receives a menu with no
        // groups.
        if (items.isNotEmpty()) {
            menuGroups.add(MemberMenuView.MenuGroup(items))
        }

        val menu = MemberMenuView.Menu(menuGroups)
        menuView.setMenu(menu)
    }

    /**
     * Returns 0 for a missing list or index. 0 matches no special case in `rebuildMenu`.
     */
    private fun getActionCode(index: Int): Int {
        return menuActionList?.getOrNull(index)?.asInt() ?: 0
    }

    /**
     * An item counts as enabled unless its map explicitly sets `item_enable` to false.
     */
    private fun isItemEnabled(index: Int): Boolean {
        return menuTextList?.getOrNull(index)?.asMap()?.getBoolean("item_enable") ?: true
    }

    private fun getIconRes(action: Int): Int {
        return iconResIds.get(action)
    }

    @VMProperty(name = 199929179)
    fun onMenuActionListChanged(newValue: Variant.List) {
        // Each list is copied and triggers its own rebuild. The menu is correct whichever list
        // arrives first, once both are present.
        menuActionList = newValue.copy()
        rebuildMenu()
    }

    @VMProperty(name = 261032271)
    fun onMenuTextListChanged(textList: Variant.List) {
        menuTextList = textList.copy()
        rebuildMenu()
    }

    @VMProperty(name = 1013997968)
    fun showNicknameInputDialog(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet normal meeting change name", null,
            "VirtualMemberMenuDialogView.kt", "showNicknameInputDialog", 175)
        // A missing `nickname` or `alert_title` becomes "", so the dialog always receives a
        // non-null string.
        val nickname = if (newValue.has("nickname")) newValue.get("nickname").asString() else ""
        val alertTitle = if (newValue.has("alert_title")) newValue.get("alert_title").asString() else ""
        val rememberNameVisible = newValue.getBoolean("custom_nickname_switch_visible")
        val rememberNameChecked = newValue.getBoolean("custom_nickname_switch")
        showNameEditDialog(nickname, alertTitle, rememberNameVisible, newValue.getString("custom_nickname_switch_title"), rememberNameChecked)
    }

    @VMProperty(name = 844514923)
    fun showWebinarNicknameInputDialog(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webinar change name", null,
            "VirtualMemberMenuDialogView.kt", "showWebinarNicknameInputDialog", 156)
        // Unpacks the map exactly like `showNicknameInputDialog`; only the log text differs.
        val nickname = if (newValue.has("nickname")) newValue.get("nickname").asString() else ""
        val alertTitle = if (newValue.has("alert_title")) newValue.get("alert_title").asString() else ""
        val rememberNameVisible = newValue.getBoolean("custom_nickname_switch_visible")
        val rememberNameChecked = newValue.getBoolean("custom_nickname_switch")
        showNameEditDialog(nickname, alertTitle, rememberNameVisible, newValue.getString("custom_nickname_switch_title"), rememberNameChecked)
    }

    @VMProperty(name = 626834836)
    fun onUserItemClickableChanged(clickable: Boolean) {
        userItemClickable = clickable
    }

    override var userInfo: Variant.Map?
        get() = super.userInfo
        set(value) {
            super.userInfo = value
            // `clickedId` becomes null when `user_id` is missing or empty. `firstUserIndex` is
            // sent before the user map only when it is zero or more.
            if (isViewModelAttached() && value != null) {
                getViewModel().apply {
                    clickedId = if (value.has("user_id")) value.getString("user_id") else ""
                    if (clickedId.isNullOrEmpty()) clickedId = null
                    if (firstUserIndex >= 0) {
                        handle(1018306898, Variant.ofInt(firstUserIndex))
                    }
                    handle(498723291, value)
                }
            } else {
                // When nothing is attached the map stays in the superclass, and
                // `onViewModelAttached` sends it later.
                LoggerHolder.log(6, LogTag.DEFAULT.name, "setUserInfo error, info is $value", null,
                    "VirtualMemberMenuDialogView.kt", "setUserInfo", 88)
            }
        }

    override fun updateTitle() {
        super.updateTitle()
        userInfo?.apply {
            // Parentheses are removed, so a remark of "(Host)" becomes "Host"; without a remark
            // the title is "".
            title = if (has("remark")) {
                getString("remark").replace("(", "").replace(")", "")
            } else {
                ""
            }
        }
    }

    override val viewModelType get(): Int {
        return 609752273
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        userInfo?.apply {
            vm.handle(498723291, this)
        }

        // The multi-device listener is installed only when `multi_device_icon_clickable` is true.
        // Its target view is looked up once, here at attach time.
        if (userInfo != null && userInfo!!.has("multi_device_icon_clickable") && userInfo!!.getBoolean("multi_device_icon_clickable")) {
            val memberMenuDialog = findViewById<InMeetingMemberMenuDialogView>(MemberR.id.memberMenuDialog)
            binding.memberMenuMultiDevice.setOnClickListener {
                memberMenuDialog.visibility = View.GONE
                getViewModel().handle(105113285)
            }
        }
    }

    override fun clickSeeMore(sdkId: String) {
        // The id is wrapped in a map under `sdk_id` before being passed on.
        getViewModel().handle(1123491959, Variant.ofMap(
            "sdk_id" to sdkId
        ))
    }
}
