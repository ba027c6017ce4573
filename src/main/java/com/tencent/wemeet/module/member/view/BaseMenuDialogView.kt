/*
 * Renders a member's action menu inside a dialog and passes the user's choices to the bound view
 * model. Two view-model properties deliver parallel lists: one holds action ids, the other holds
 * each item's text and enable flag. Each time either list arrives, the view stores a copy and
 * rebuilds the menu, pairing the two lists by index. Each item gets its icon and colour from its
 * action id and its group from a group table. Other properties open a nickname edit dialog, show a
 * tip bubble or launch a report page. Department views come back through WeWork link SDK
 * callbacks, and the title is left alone while the department view for the stored open id is
 * showing.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuDialogView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.Menu
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.MenuGroup
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.MenuItem
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.OnMenuItemClickListener
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UsernameEditDialogV2
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.wwlink.IWeWorkLinkSDK
import com.tencent.wemeet.sdk.wwlink.WeWorkLinkSDKProxy
import com.tencent.wemeet.sdk.wwlink.WeakTargetCallback
import com.tencent.wemeet.sdk.meeting.inmeeting.dialog.showWeworkOrgInfo

@WemeetModule(name = "member")
abstract class BaseMenuDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MemberMenuDialogView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    companion object {
        const val VMProperty_showNicknameInputDialog = 1013997968 // Variant.Map(String nickname, String alert_title, String custom_nickname_switch_title, boolean custom_nickname_switch_visible, boolean custom_nickname_switch)
        const val VMProperty_showWebinarNicknameInputDialog = 844514923 // Variant.Map(String nickname, String alert_title, String custom_nickname_switch_title, boolean custom_nickname_switch_visible, boolean custom_nickname_switch)
        const val VMProperty_handleReportViolation = 353554443 // Variant.Map(String report_violation_url, String cookie)
        const val VMProperty_onShowCropExclusiveTips = 400128768 // Variant.Map(String tips_content)
        const val VMProperty_onMenuTextListChanged = 261032271 // Variant.List<Variant.Map> menu item list
        const val VMProperty_onMenuActionListChanged = 199929179 // Variant.List<Variant> action list
        const val VMProperty_onUserItemClickableChanged = 626834836 // Boolean
    }

    /**
     * Set only by setWeworkOrgInfo; onDepartmentShown does nothing while either this or meetingId
     * is still null.
     */
    private var selfOpenId: String? = null
    private var meetingId: Long? = null
    /**
     * The open id last passed to setWeworkOrgInfo. updateTitle compares the shown user's open id
     * with it.
     */
    private var weworkOpenId: String? = null
    /**
     * At most one nickname dialog is held at a time: showUsernameEditDialog dismisses the previous
     * one before replacing it, and hide may dismiss it.
     */
    private var usernameDialog: UsernameEditDialogV2? = null

    /**
     * Both lists are read by index in updateMenu, so item i pairs action i with text entry i. If
     * the text list is shorter, the extra items get empty text and stay enabled.
     */
    private var menuTextList: Variant.List? = null
    private var menuActionList: Variant.List? = null

    /**
     * Id of the last clicked menu item, 0 before any click. hide reads it to decide whether to
     * keep the rename dialog open.
     */
    private var lastClickedAction: Int = 0

    // menu action -> icon
    private val iconResMap = SparseIntArray().apply {
        // An action missing here makes getIconResource return 0, the SparseIntArray default for an
        // absent key. Several actions share a drawable, for example 12 and 13, or 9, 10, 36 and
        // 37.
        put(4, R.drawable.membermenu_mute)
        put(5, R.drawable.membermenu_unmute)
        put(61, R.drawable.membermenu_mic_on_loading)
        put(6, com.tencent.wemeet.module.member.R.drawable.memberlist_icon_phone_off_default)
        put(7, com.tencent.wemeet.module.member.R.drawable.memberlist_icon_phone_on_default)
        put(24, R.drawable.membermenu_privatechat)
        put(8, R.drawable.membermenu_rename)
        put(48, com.tencent.wemeet.module.member.R.drawable.membermenu_business_card)
        put(12, R.drawable.membermenu_cohost)
        put(13, R.drawable.membermenu_cohost)
        put(9, R.drawable.membermenu_host)
        put(26, R.drawable.membermenu_recording)
        put(27, R.drawable.membermenu_recording)
        put(16, R.drawable.membermenu_stop_video)
        put(10, R.drawable.membermenu_host)
        put(17, R.drawable.membermenu_chat_shield)
        put(18, R.drawable.membermenu_chat_forbid)
        put(19, R.drawable.membermenu_chat_unforbid)
        put(20, R.drawable.membermenu_report)
        put(11, R.drawable.membermenu_kickout)
        put(21, R.drawable.membermenu_avatar)
        put(25, R.drawable.membermenu_waitingroom)
        put(23, R.drawable.membermenu_stopscreenshare)
        put(3, R.drawable.in_meeting_hands_up_list)
        put(15, com.tencent.wemeet.module.member.R.drawable.menu_attende_handsdown_icon)
        put(36, R.drawable.membermenu_host)
        put(37, R.drawable.membermenu_host)
        put(22, R.drawable.business_card_logo)
        put(39, R.drawable.membermenu_questionnaire)
        put(
            40,
            com.tencent.wemeet.module.member.R.drawable.memberlist_icon_focus
        )
        put(41, com.tencent.wemeet.module.member.R.drawable.membermenu_revoke_focus)
        put(42, R.drawable.membermenu_view_host_homepage)
        put(43, com.tencent.wemeet.module.member.R.drawable.membermenu_start_video)
        put(45, com.tencent.wemeet.module.member.R.drawable.membermenu_logo_visiable)
        put(46, com.tencent.wemeet.module.member.R.drawable.membermenu_logo_invisiable)
        put(
            34,
            com.tencent.wemeet.module.member.R.drawable.wm_membermenu_logo_promote_to_panelist
        )
        put(
            35,
            com.tencent.wemeet.module.member.R.drawable.wm_membermenu_logo_demote_to_attendee
        )
        put(
            32,
            com.tencent.wemeet.module.member.R.drawable.wm_membermenu_logo_allow_speak
        )
        put(
            33,
            com.tencent.wemeet.module.member.R.drawable.wm_membermenu_logo_disallow_speak
        )
    }

    private fun getIconResource(action: Int): Int {
        return iconResMap[action]
    }

    // menu action -> group; consecutive items of different groups are split into separate groups
    private val actionGroupMap = SparseIntArray().apply {
        // Group numbers only matter when compared with the neighbouring item. An unlisted action
        // reads as 0, so adjacent unlisted actions share a group.
        put(21, 1)
        put(10, 1)
        put(4, 1)
        put(5, 1)
        put(61, 1)
        put(24, 1)
        put(16, 1)
        put(43, 1)
        put(8, 1)
        put(48, 1)
        put(22, 1)
        put(42, 1)

        put(12, 2)
        put(13, 2)
        put(9, 2)
        put(26, 2)
        put(27, 2)

        put(25, 3)

        put(20, 4)
        put(17, 4)
        put(18, 4)
        put(19, 4)

        put(11, 5)
        put(36, 5)
        put(37, 5)
        put(39, 5)

        put(40, 6)
        put(41, 6)

        put(45, 7)
        put(46, 7)
    }

    private fun getActionGroup(action: Int): Int {
        return actionGroupMap[action]
    }

    /**
     * On an item click the dialog is dismissed first, then the view model receives the item id,
     * and finally the id is recorded for hide.
     */
    init {
        menuView.onMenuItemClickListener = object : OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem) {
                // Action 10 only sets visibility to GONE instead of calling hide(), so hide's
                // reset of userItemClickable and its dialog dismissal do not run for this action.
                if (item.id == 10) {
                    visibility = View.GONE
                } else {
                    hide()
                }
                getViewModel().handle(621251082, Variant.ofInt(item.id))
                // Recorded after hide() has run, so that hide still reads the previous click's id;
                // later hides read this one.
                lastClickedAction = item.id
            }
        }
    }

    /**
     * Returns 0 when the list is null or the index is out of range.
     */
    private fun getActionId(index: Int): Int {
        return menuActionList?.getOrNull(index)?.asInt() ?: 0
    }

    /**
     * Returns an empty string when the list is null or has no entry at this index.
     */
    private fun getItemText(index: Int): String {
        return menuTextList?.getOrNull(index)?.asMap()?.getString("item_text") ?: ""
    }

    /**
     * Only action 11 gets the member_menu_kickout colour; every other action uses the primary text
     * colour.
     */
    private fun getItemTextColor(action: Int): Int {
        return if (action == 11) {
            R.color.member_menu_kickout
        } else {
            com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary
        }
    }

    /**
     * An item defaults to enabled when there is no text entry for its index.
     */
    private fun isItemEnabled(index: Int): Boolean {
        return menuTextList?.getOrNull(index)?.asMap()?.getBoolean("item_enable") ?: true
    }

    /**
     * Org info takes priority over company name. When showOrgInfo is true, the company name is
     * never read, and a missing org_info_txt gives an empty result.
     */
    private fun getOrgInfoText(info: Variant.Map, showOrgInfo: Boolean, showCompanyName: Boolean): String {
        var orgInfoText = ""
        if (showOrgInfo) {
            if (info.has("org_info_txt")) {
                orgInfoText = info.getString("org_info_txt")
            }
        } else if (showCompanyName) {
            if (info.has("company_name")) {
                orgInfoText = info.getString("company_name")
            }
        }
        return orgInfoText
    }

    /**
     * Checked in this order: org or company text, then the host label, the co-host label, the
     * bot's corp name, and finally the remark with parentheses removed. For example, a remark of
     * "(Sales)" becomes "Sales".
     */
    private fun resolveTitle(
        info: Variant.Map,
        showOrgInfo: Boolean,
        showCompanyName: Boolean,
        remark: String,
        isHost: Boolean,
        isCoHost: Boolean,
        isAppBot: Boolean
    ): String {
        return when {
            showOrgInfo || showCompanyName -> remark
            isHost -> resources.getString(R.string.inMeetingMemberMenuHost)
            isCoHost -> resources.getString(R.string.inMeetingMemberMenuCoHost)
            isAppBot -> if (info.has("corp_name")) info.getString("corp_name") else ""
            else -> if (info.has("remark")) {
                info.getString("remark").replace("(", "").replace(")", "")
            } else {
                ""
            }
        }
    }

    /**
     * Rebuilds the whole menu from the stored lists. A null action list leaves the current menu
     * untouched, while a null text list still builds items, with empty text.
     */
    private fun updateMenu() {
        menuActionList?.let { acionList ->
            val groupList = ArrayList<MenuGroup>()
            var itemList = ArrayList<MenuItem>()
            // Action 11 is held out of the loop and appended last, so it always ends the menu
            // wherever it appears in the list. If it appears more than once, only the last
            // occurrence is kept.
            var kickoutItem: MenuItem? = null
            // -1 means no item has been placed yet, so the first item never closes an empty group.
            var lastGroup = -1
            for (i in acionList.indices) {
                val action = getActionId(i)
                val menuItem = MenuItem(
                    action,
                    getItemText(i),
                    ResourcesCompat.getColor(resources, getItemTextColor(action), context.theme),
                    getIconResource(action),
                    isItemEnabled(i),
                    action == 12
                )
                // Reads the raw list value, which equals getActionId(i) because the index is
                // always in range here.
                if (11 == acionList[i].asInt()) {
                    kickoutItem = menuItem
                } else {
                    val group = getActionGroup(action)
                    // A new group starts whenever the group number changes. Example: actions 21,
                    // 4, 12, 9, 25 have groups 1, 1, 2, 2, 3, which gives the groups [21, 4], [12,
                    // 9] and [25].
                    if (group != lastGroup && lastGroup != -1) {
                        groupList.add(MenuGroup(itemList))
                        itemList = ArrayList()
                    }
                    itemList.add(menuItem)
                    lastGroup = group
                }
            }
            kickoutItem?.let {
                // Action 11 is in group 5, so it joins the final group only when the last placed
                // item is also in group 5, for example action 36; otherwise it starts a group of
                // its own. If it is the only item, it forms the sole group.
                if (getActionGroup(11) != lastGroup && lastGroup != -1) {
                    groupList.add(MenuGroup(itemList))
                    itemList = ArrayList()
                }
                itemList.add(it)
            }
            // An empty action list adds no group, and setMenu receives an empty menu.
            if (itemList.isNotEmpty()) {
                groupList.add(MenuGroup(itemList))
            }
            menuView.setMenu(Menu(groupList))
        }
    }

    @VMProperty(name = VMProperty_onMenuTextListChanged)
    fun onMenuTextListChanged(textList: Variant.List) {
        // Either list may arrive first. updateMenu runs after each one, so the menu is built twice
        // when both lists change.
        menuTextList = textList.copy()
        updateMenu()
    }

    @VMProperty(name = VMProperty_onMenuActionListChanged)
    fun onMenuActionListChanged(newValue: Variant.List) {
        menuActionList = newValue.copy()
        updateMenu()
    }

    @VMProperty(name = VMProperty_showNicknameInputDialog)
    fun showNicknameInputDialog(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet normal meeting change name", null,
            "BaseMenuDialogView.kt", "showNicknameInputDialog", 308)
        // Nickname and title fall back to empty when their keys are absent; the two switch flags
        // are read without a has() check.
        val nickname: String = if (newValue.has("nickname")) {
            newValue.get("nickname").asString()
        } else {
            ""
        }
        val alertTitle: String = if (newValue.has("alert_title")) {
            newValue.get("alert_title").asString()
        } else {
            ""
        }
        val enableRememberName = newValue.getBoolean("custom_nickname_switch_visible")
        val rememberNicknameSwitch = newValue.getBoolean("custom_nickname_switch")
        showUsernameEditDialog(
            nickname,
            alertTitle,
            enableRememberName,
            newValue.getString("custom_nickname_switch_title"),
            rememberNicknameSwitch
        )
    }

    /**
     * Reads the same keys as showNicknameInputDialog and opens the same dialog; only the log
     * message differs.
     */
    @VMProperty(name = VMProperty_showWebinarNicknameInputDialog)
    fun showWebinarNicknameInputDialog(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webinar change name", null,
            "BaseMenuDialogView.kt", "showWebinarNicknameInputDialog", 289)
        val nickname: String = if (newValue.has("nickname")) {
            newValue.get("nickname").asString()
        } else {
            ""
        }
        val alertTitle: String = if (newValue.has("alert_title")) {
            newValue.get("alert_title").asString()
        } else {
            ""
        }
        val enableRememberName = newValue.getBoolean("custom_nickname_switch_visible")
        val rememberNicknameSwitch = newValue.getBoolean("custom_nickname_switch")
        showUsernameEditDialog(
            nickname,
            alertTitle,
            enableRememberName,
            newValue.getString("custom_nickname_switch_title"),
            rememberNicknameSwitch
        )
    }

    /**
     * Dismisses any earlier dialog, notifies the view model, then builds and shows a new dialog.
     * The confirm and cancel callbacks report only while the view model is attached, so a dialog
     * still open after detachment sends nothing.
     */
    private fun showUsernameEditDialog(
        nickname: String,
        alertTile: String,
        enableRememberName: Boolean,
        rememberNameTitle: String,
        rememberNameChecked: Boolean
    ) {
        usernameDialog?.dismiss()
        getViewModel().handle(1192893400)
        val b = UsernameEditDialogV2(context).apply {
            this.setAlertTitle(alertTile)
            initialValue(nickname)
            if (enableRememberName) {
                enableRememberNicknameSwitch(rememberNameTitle, rememberNameChecked)
            }
            inputCallback(object : UsernameEditDialogV2.InputCallback {
                override fun onConfirm(userName: String) {
                    if (this@BaseMenuDialogView.isViewModelAttached()) {
                        // Sends the typed name together with the dialog's switch state as it is
                        // when the user confirms, not its initial value.
                        val data = Variant.ofMap(
                            "nickname" to userName,
                            "custom_nickname_switch" to this@apply.rememberNicknameSwitch
                        )
                        this@BaseMenuDialogView.getViewModel().handle(579596776, data)
                    }
                }

                override fun onCancel() {
                    super.onCancel()
                    if (this@BaseMenuDialogView.isViewModelAttached()) {
                        this@BaseMenuDialogView.getViewModel().handle(832157143)
                    }
                }
            })
            show()
        }
        usernameDialog = b
    }

    @VMProperty(name = VMProperty_onUserItemClickableChanged)
    fun onUserItemClickableChanged(clickable: Boolean) {
        userItemClickable = clickable
    }

    /**
     * Reset to false by hide, so the view model must send the property again after each hide to
     * make user items clickable.
     */
    var userItemClickable = false

    @VMProperty(name = VMProperty_onShowCropExclusiveTips)
    fun onShowCropExclusiveTips(newValue: Variant.Map) {
        // Turns each literal backslash-n into a real line break and writes the result back into
        // the incoming map.
        val tips = newValue.getString("tips_content").replace("\\n", "\n")
        newValue["tips_content"] = tips

        // 气泡
        val tipsBubbleToolbar =
            ArrowTipsBubbleToolbar(context, Gravity.TOP, R.layout.layout_arrow_tips_bubble_toolbar)
        tipsBubbleToolbar.text = tips
        tipsBubbleToolbar.setOffsets(0, 0, DimenUtil.dp2px(38f), 0)
        // Deferred with post to a later turn of the UI thread before the bubble is anchored to the
        // corp tips icon.
        post {
            tipsBubbleToolbar.show(binding.corpTipsIcon)
        }
    }

    override fun clickSeeMore(sdkId: String) {
        getViewModel().handle(1123491959, Variant.ofMap("sdk_id" to sdkId))
    }

    @VMProperty(name = VMProperty_handleReportViolation)
    fun handleReportViolation(newValue: Variant.Map) {
        val url = newValue["report_violation_url"].asString()
        // Does nothing when the url is null or empty. Otherwise it starts the intent built by
        // ModuleBase, with the url, title, load tag and cookie as extras.
        if (!TextUtils.isEmpty(url)) {
            val intent = ModuleBase.reportViolationIntentBuilder(context)
            intent.putExtra("url", url)
            intent.putExtra("title", context.getString(R.string.report_violation))
            intent.putExtra("load_tag", "report_violation")
            intent.putExtra("cookie", newValue["cookie"].asString())
            context.startActivity(intent)
        }
    }

    override fun onDepartmentShown() {
        super.onDepartmentShown()
        // Needs the user's open id and both ids stored by setWeworkOrgInfo; if any is missing, it
        // returns after the parent call.
        val userInfo = userInfo ?: return
        if (!userInfo.has("open_id") || selfOpenId == null || meetingId == null) return
        WeWorkLinkSDKProxy.openDepartmentPicker(getActivity(), selfOpenId!!, meetingId!!, listOf(userInfo.getString("open_id")), IWeWorkLinkSDK.TextData(
            textSizeSp = 18,
            textColor = ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_k9),
            typeface = Typeface.DEFAULT
        ), IWeWorkLinkSDK.DepartmentScene.SceneProfile, object : WeakTargetCallback<BaseMenuDialogView>(this) {
            override fun onResult(errorCode: Int, errorMessage: String, openid2View: Map<String, View>?, target: BaseMenuDialogView) {
                // userInfo is read from target when the result arrives, so the shown view matches
                // whichever user is current then, and a result without that user's view is
                // ignored.
                val userInfo = target.userInfo
                if (userInfo == null || !userInfo.has("open_id") || openid2View == null) return
                val openId = userInfo.getString("open_id")
                val view = openid2View[openId] as View? ?: return
                target.fullScreenDialog.showWeworkOrgInfo(view)
            }
        })
    }

    /**
     * Leaves the title as the parent set it when the shown user matches weworkOpenId and the
     * department container is visible.
     */
    override fun updateTitle() {
        super.updateTitle()
        userInfo?.let {
            val isHost = it.has("host") && it.getBoolean("host")
            val isCoHost = it.has("co_host") && it.getBoolean("co_host")
            val isAppBot = it.has("app_name") && it.getString("app_name").isNotEmpty()
            val showOrgInfo = it.has("show_org_info") && it.getBoolean("show_org_info")
            val showCompanyName = it.has("company_name") && it.getString("company_name").isNotEmpty()
            val remark = getOrgInfoText(it, showOrgInfo, showCompanyName)
            // Despite its name, this is a Boolean: whether the user's open id equals weworkOpenId.
            val openId = it.has("open_id") && it.getString("open_id") == weworkOpenId
            if (openId && binding.flWeworkDepartmentContainer.isVisible) return@let
            title = resolveTitle(it, showOrgInfo, showCompanyName, remark, isHost, isCoHost, isAppBot)
        }
    }

    /**
     * Also resets userItemClickable. The rename dialog stays open when the last recorded click was
     * action 8; otherwise it is dismissed if it is showing.
     */
    override fun hide() {
        super.hide()
        userItemClickable = false
        usernameDialog?.let {
            // keep the rename dialog open when the menu closes because of the rename action
            if (lastClickedAction == 8) {
                return@let
            }
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Stores the three ids for onDepartmentShown and updateTitle, then asks the SDK for a two-line
     * department view for the member list.
     */
    fun setWeworkOrgInfo(selfOpenId: String, meetingId: Long, openId: String) {
        this.selfOpenId = selfOpenId
        this.meetingId = meetingId
        this.weworkOpenId = openId
        WeWorkLinkSDKProxy.openDepartmentPicker(getActivity(), selfOpenId, meetingId, listOf(openId), IWeWorkLinkSDK.TextData(
            maxLine = 2,
            ellipsize = TextUtils.TruncateAt.END,
            textSizeSp = 12,
            textColor = ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_k6)
        ), IWeWorkLinkSDK.DepartmentScene.SceneMemberList, object : WeakTargetCallback<BaseMenuDialogView>(this) {
            override fun onResult(errorCode: Int, errorMessage: String, openid2View: Map<String, View>?, target: BaseMenuDialogView) {
                val userInfo = target.userInfo
                // A result without a view for the current user's open id is ignored, so the member
                // title stays visible.
                if (userInfo == null || !userInfo.has("open_id") || openid2View == null) return
                val id = userInfo.getString("open_id")
                val view = openid2View[id] as View? ?: return
                // Hides the plain title and puts the SDK view alone in the container, clearing out
                // any earlier view.
                target.binding.run {
                    memberTitle.visibility = View.GONE
                    flWeworkDepartmentContainer.visibility = View.VISIBLE
                    flWeworkDepartmentContainer.removeAllViews()
                    flWeworkDepartmentContainer.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        })
    }
}
