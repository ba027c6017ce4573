/*
 * Shows a member's action menu and header inside a waiting room, driven by a view model. The view
 * model pushes the menu groups, the member info and nickname prompts through the VMProperty
 * methods, and menu clicks and nickname input go back through getViewModel().handle. The header
 * title is derived in show() from the userInfo map. setWeworkOrgInfo stores the member ids and
 * asks openDepartmentPicker for a department view that may replace that title. onDepartmentShown
 * reuses the stored ids, so it does nothing until setWeworkOrgInfo has run.
 */
package com.tencent.wemeet.module.member.view.waitingroom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuDialogView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UsernameEditDialogV2
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.wwlink.IWeWorkLinkSDK
import com.tencent.wemeet.sdk.wwlink.WeWorkLinkSDKProxy
import com.tencent.wemeet.sdk.wwlink.WeakTargetCallback
import com.tencent.wemeet.sdk.meeting.inmeeting.dialog.showWeworkOrgInfo
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.member.R as MemberR

/**
 * 成员对话框弹窗
 */
@WemeetModule(name = "member")
class WaitingMemberMenuDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MemberMenuDialogView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * The nickname dialog now open, kept so a later prompt can dismiss it before opening another.
     */
    private var usernameDialog: UsernameEditDialogV2? = null

    /**
     * The ids stored by setWeworkOrgInfo; onDepartmentShown runs only when selfOpenId and
     * meetingId are both set, and show() compares openId with the member's open_id.
     */
    private var selfOpenId: String? = null
    private var meetingId: Long? = null
    private var openId: String? = null

    init {
        // A clicked item's id goes to the view model, then the dialog hides, so every item closes
        // the menu.
        menuView.onMenuItemClickListener = object : MemberMenuView.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MemberMenuView.MenuItem) {
                getViewModel().handle(794921862, Variant.ofInt(item.id))
                hide()
            }
        }
    }

    @VMProperty(name = 658582358)
    fun updateMenu(menu: Variant.List /*menuGroupList*/) {
        // Each element of the list is read as a group map and becomes one MenuGroup, keeping the
        // pushed order.
        this.menuView.setMenu(MemberMenuView.Menu(menu.map {
            createMenuGroup(it.asMap())
        }))
    }

    @VMProperty(name = 368152298)
    fun updateOrgInfo(info: Variant.Map /*orgInfo*/) {
        // Replaces the member info before show so the title is computed from the new data.
        userInfo = info
        // 更新组织信息
        show()
    }

    @VMProperty(name = 967893351)
    fun showNicknameInputDialog(newValue: Variant.Map) {
        // Only one nickname dialog stays open; a new prompt replaces the old one.
        usernameDialog?.dismiss()
        // A missing nickname or alert_title falls back to an empty string, not an error.
        val nickname = if (newValue.has("nickname")) newValue["nickname"].asString() else ""
        val alertTitle = if (newValue.has("alert_title")) newValue["alert_title"].asString() else ""
        val switchVisible = newValue.getBoolean("custom_nickname_switch_visible")

        val inputDialog = UsernameEditDialogV2(context)
        inputDialog.setAlertTitle(alertTitle)
        inputDialog.initialValue(nickname)
        // The remember-nickname switch is added only when the view model asks for it, with its
        // title and starting state.
        if (switchVisible) {
            val switchOn = newValue.getBoolean("custom_nickname_switch")
            inputDialog.enableRememberNicknameSwitch(
                newValue.getString("custom_nickname_switch_title"),
                switchOn
            )
        }
        inputDialog.inputCallback(object : UsernameEditDialogV2.InputCallback {
            override fun onConfirm(userName: String) {
                // Input confirmed after the view model detached is dropped. Otherwise the nickname
                // and the switch state as read at confirm time go back together in one map.
                if (isViewModelAttached) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "userName = $userName", null,
                        "WaitingMemberMenuDialogView.kt", "onInput", 94
                    )
                    getViewModel().handle(
                        316541542,
                        Variant.ofMap("nickname" to userName, "custom_nickname_switch" to inputDialog.rememberNicknameSwitch)
                    )
                }
            }
        })
        inputDialog.show()
        usernameDialog = inputDialog
    }

    /**
     * Each entry under "items" becomes a MenuItem whose icon and enabled state are chosen locally
     * from its numeric id.
     */
    private fun createMenuGroup(map: Variant.Map /*menuGroup*/): MemberMenuView.MenuGroup {
        val subItems = map["items"].asList()
        return MemberMenuView.MenuGroup(subItems.map {
            // Shadows the lambda parameter with its map form, so the reads below use the map.
            val it = it.asMap()
            val id = it.getInt("id")
            MemberMenuView.MenuItem(
                id,
                it.getString("title"),
                iconResId = getMenuItemIconRes(id),
                enabled = resolveEnabled(id),
            )
        })
    }

    private fun resolveEnabled(id: Int): Boolean {
        return when (id) {
            // The Variant goes to the view model, and its value is read back after handle returns.
            // If the handler leaves it alone, the item stays enabled.
            3 -> {
                // 由 ViewModel 回写该项是否可用
                val enabled = Variant.ofBoolean(true)
                getViewModel().handle(913427683, enabled)
                enabled.asBoolean()
            }
            else -> true
        }
    }

    private fun getMenuItemIconRes(id: Int): Int {
        return when (id) {
            0 -> MemberR.drawable.membermenu_grant
            1 -> MemberR.drawable.membermenu_auto_grant
            2 -> BaseR.drawable.membermenu_kickout
            3 -> BaseR.drawable.membermenu_privatechat
            4 -> BaseR.drawable.membermenu_questionnaire
            5 -> BaseR.drawable.membermenu_rename
            else -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "unexpected id: $id", null,
                    "WaitingMemberMenuDialogView.kt", "getMenuItemIconRes", 147
                )
                0
            }
        }
    }

    override fun onDepartmentShown() {
        super.onDepartmentShown()
        // Opens the department picker for the member in the profile scene with larger text (18sp).
        // Nothing happens until setWeworkOrgInfo has supplied selfOpenId and meetingId.
        userInfo?.let { info ->
            if (info.has("open_id") && selfOpenId != null && meetingId != null) {
                WeWorkLinkSDKProxy.openDepartmentPicker(
                    activity,
                    selfOpenId!!,
                    meetingId!!,
                    listOf(info.getString("open_id")),
                    IWeWorkLinkSDK.TextData(
                        textSizeSp = 18,
                        textColor = ContextCompat.getColor(context, R.color.wm_k9),
                        onClickListener = null,
                    ),
                    IWeWorkLinkSDK.DepartmentScene.SceneProfile,
                    object : WeakTargetCallback<WaitingMemberMenuDialogView>(this) {
                        override fun onResult(
                            eventID: Int,
                            errorMsg: String,
                            departmentView: Map<String, View>?,
                            target: WaitingMemberMenuDialogView,
                        ) {
                            // The lookup uses userInfo as it is when the result arrives, so a view
                            // keyed by an earlier member's open_id is not shown.
                            target.userInfo?.let { targetInfo ->
                                if (targetInfo.has("open_id")) {
                                    departmentView?.let {
                                        val view =
                                            it.get(targetInfo.getString("open_id"))
                                        if (view != null) {
                                            target.fullScreenDialog.showWeworkOrgInfo(view)
                                        }
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    override fun show() {
        super.show()
        // Title precedence is org_info_txt when show_org_info is true, else a non-empty
        // company_name, else remark, else an empty string. For example, show_org_info false,
        // company_name "" and remark "A" gives "A".
        userInfo?.let {
            val visible =
                it.has("show_org_info") && it.getBoolean("show_org_info")

            val hasCorpName = it.has("company_name") && it.getString("company_name").isNotEmpty()
            val hasRemark = it.has("remark")
            var title = if (hasRemark) it.getString("remark") else ""
            if (visible) {
                title =
                    if (it.has("org_info_txt")) it.getString("org_info_txt") else ""
            } else if (hasCorpName) {
                title = it.getString("company_name")
            }
            if (it.has("open_id")) {
                // When the department view for this same member is already in the container, the
                // title is not set again, so the loaded department view is kept.
                if (it.getString("open_id") == openId && ViewUtils.isVisible(binding.flWeworkDepartmentContainer)) {
                    // 忽略已经获取过企业信息的用户
                    return
                }
            }
            this.title = title
        }
    }

    /**
     * 更新企业信息
     */
    fun setWeworkOrgInfo(selfOpenId: String, meetingId: Long, openId: String) {
        // Stored so onDepartmentShown and show() can refer to the same member later.
        this.selfOpenId = selfOpenId
        this.meetingId = meetingId
        this.openId = openId
        // Asks for a compact member-list view: 12sp, at most two lines, ellipsized at the end.
        WeWorkLinkSDKProxy.openDepartmentPicker(
            activity,
            selfOpenId,
            meetingId,
            listOf(openId), IWeWorkLinkSDK.TextData(
                textSizeSp = 12,
                textColor = ContextCompat.getColor(context, R.color.wm_k6),
                maxLine = 2,
                ellipsize = TextUtils.TruncateAt.END,
            ),
            IWeWorkLinkSDK.DepartmentScene.SceneMemberList,
            object : WeakTargetCallback<WaitingMemberMenuDialogView>(this) {
                override fun onResult(
                    eventID: Int,
                    errorMsg: String,
                    departmentView: Map<String, View>?,
                    target: WaitingMemberMenuDialogView,
                ) {
                    // Only a view whose key matches the current member's open_id replaces the
                    // plain title. With no matching view the title stays as set by show.
                    target.userInfo?.let { targetInfo ->
                        if (targetInfo.has("open_id")) {
                            departmentView?.let {
                                val view = it.get(targetInfo.getString("open_id"))
                                if (view != null) {
                                    // The plain title is hidden and the container shown, so only
                                    // one of the two is visible at a time.
                                    target.binding.memberTitle.visibility = GONE
                                    target.binding.flWeworkDepartmentContainer.visibility = VISIBLE
                                    // Clearing first keeps repeated results from stacking several
                                    // department views in the container.
                                    target.binding.flWeworkDepartmentContainer.removeAllViews()
                                    target.binding.flWeworkDepartmentContainer.addView(
                                        view,
                                        FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.WRAP_CONTENT,
                                            FrameLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        )

    }

    /**
     * 通知 ViewModel 更新用户信息
     */
    fun notifyUserInfo(user: Variant.Map) {
        // Passes the member map to the view model unchanged. Any resulting title or menu update
        // comes back through the VMProperty methods.
        getViewModel().handle(959612651, user)
    }

    /**
     * The numeric type the MVVM layer uses to bind this view to its view model.
     */
    override val viewModelType get(): Int {
        return 1064639852
    }

}
