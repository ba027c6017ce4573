/*
 * Renders one waiting-room entry as a RelativeLayout tied to a view model, showing the avatar, the
 * name lines, organization or remark text, a bot tag and the remove and allow buttons. Clicks on
 * the row and on the buttons are forwarded to an ItemActionCallback, together with the stored user
 * map. bindUser renders a map directly through onUserInfoChanged when it carries is_attendee;
 * otherwise it passes the map to the view model with handle. The wording and button style set by
 * setUpWording and setButtonEnable are read only inside bindUser, so they apply from the next
 * bind. onUserInfoTipsUpdate opens a popover after the next layout pass, and popovers keeps at
 * most one popover open at a time.
 */
package com.tencent.wemeet.module.member.view.waitingroom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.WaitingRoomItemViewHolder.ItemActionCallback
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.isViewVisible
import com.tencent.wemeet.sdk.view.setViewVisible
import com.tencent.wemeet.sdk.wwlink.WeWorkLinkSDKProxy
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import viewbinding.WaitingRoomItemBinding

@WemeetModule(name = "member")
class WaitingRoomItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    companion object {}

    /**
     * Holds the currently open popover, or null. showTips creates a new one only while this is
     * null, and the dismiss listener resets it so that a later tip can appear.
     */
    private var popovers: WMPopovers? = null

    /**
     * Labels stored by setUpWording. bindUser copies each one to its view only when it is
     * non-empty; otherwise the text from the layout stays.
     */
    private var removeOutBtnDesc: String? = null
    private var allowInBtnDesc: String? = null
    private var loadingWording: String? = null

    private var actionCallback: ItemActionCallback? = null

    /**
     * Copy of the latest user map, written by bindUser and onUserInfoChanged. The click handlers
     * pass it to the callback and do nothing while it is null.
     */
    private var userInfo: Variant.Map? = null

    override val viewModelType get(): Int = 123865526

    /**
     * Inflated once at construction with this view as the parent, so every child view exists
     * before any bind or property call.
     */
    private val binding: WaitingRoomItemBinding = WaitingRoomItemBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Only switches the allow button's background and text colour in bindUser. The click listener
     * is attached whether this flag is true or false.
     */
    private var buttonEnable = true

    /**
     * Does nothing until a user map has been stored, or while no callback is set.
     */
    private fun onRootClick(view: View) {
        userInfo?.apply {
            actionCallback?.onAccept(this)
        }
    }

    private fun onRemoveClick(view: View) {
        userInfo?.apply {
            actionCallback?.onRemove(this)
        }
    }

    private fun onAllowClick(view: View) {
        userInfo?.apply {
            actionCallback?.onReject(this)
        }

    }

    private fun onPopupDismissed() {
        popovers = null
    }

    /**
     * 更新鹅标标签
     * @param isBot 是否是机器人
     * @param userInfo 用户信息, 不能为空，不要造成NPE
     */
    private fun updateBotTag(isBot: Boolean, userInfo: Variant.Map) {
        // 防止逻辑异常
        if (binding.waitingRoomItemName.isViewVisible() && binding.waitingOrgRoomItemName.isViewVisible()) {
            // Exactly one of the two name views must be visible. If both are visible, the bot tags
            // and suffix views are left as they are.
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "roomItemName and waitingOrgRoomItemName should not both visible",
                null,
                "WaitingRoomItemView.kt",
                "updateBotTag",
                231
            )
            return
        }

        // Same early exit when neither name view is visible, as happens before any user data has
        // been rendered.
        if (!binding.waitingRoomItemName.isViewVisible() && !binding.waitingOrgRoomItemName
                .isViewVisible()
        ) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "roomItemName and waitingOrgRoomItemName should not both invisible",
                null,
                "WaitingRoomItemView.kt",
                "updateBotTag",
                235
            )
            return
        }

        // The bot tag that is shown is the one beside the visible name line. For example, isBot
        // true with only the org name visible shows waitingCorpOrgBot and hides waitingCorpBot.
        binding.waitingCorpBot.setViewVisible(isBot && binding.waitingRoomItemName.isViewVisible())
        binding.waitingCorpBot.setUserInfo(userInfo)

        binding.waitingCorpOrgBot.setViewVisible(isBot && binding.waitingOrgRoomItemName.isViewVisible())
        binding.waitingCorpOrgBot.setUserInfo(userInfo)

        // A suffix view that onUserInfoChanged made visible but filled with an empty
        // corp_suffix_name is hidden here, so an absent suffix takes no space.
        if (binding.waitingOrgCorpSuffixName.isViewVisible() && binding.waitingOrgCorpSuffixName.text.isEmpty()) {
            binding.waitingOrgCorpSuffixName.setViewVisible(false)
        }
        if (binding.waitingCorpSuffixName.isViewVisible() && binding.waitingCorpSuffixName.text.isEmpty()) {
            binding.waitingCorpSuffixName.setViewVisible(false)
        }
    }

    /**
     * operation_state 0 shows the button layout and 1 shows the loading text. Null or any other
     * value hides both.
     */
    private fun updateOperationButtons(operationState: Int?) {
        if (operationState != null && operationState == 0) {
            // 初始状态
            binding.stateNoneLayout.visibility = VISIBLE
        } else {
            binding.stateNoneLayout.visibility = GONE
        }

        if (operationState != null && operationState == 1) {
            // loading状态
            binding.loadingText.visibility = VISIBLE
        } else {
            binding.loadingText.visibility = GONE
        }
    }

    fun bindUser(user: Variant.Map) {
        userInfo = user.copy()

        // 对根view设置点击回调
        setOnClickListener { onRootClick(it) }

        // A map that already has is_attendee is rendered at once. Any other map is only passed to
        // the view model here, and the name lines are not updated by this call.
        if (user.has("is_attendee")) {
            onUserInfoChanged(user)
        } else {
            getViewModel().handle(650870802, user)
        }

        if (!TextUtils.isEmpty(removeOutBtnDesc)) {
            binding.roomItemRemove.text = removeOutBtnDesc
        }
        if (!TextUtils.isEmpty(allowInBtnDesc)) {
            binding.roomItemAllow.text = allowInBtnDesc
        }
        if (!TextUtils.isEmpty(loadingWording)) {
            binding.loadingText.text = loadingWording
        }
        // The avatar is set from the map passed in, whichever rendering path is taken above.
        binding.roomItemAvatar.setUser(user)
        // 对前往和踢出按钮设置点击回调
        binding.roomItemRemove.setOnClickListener { onRemoveClick(it) }
        binding.roomItemAllow.setOnClickListener { onAllowClick(it) }
        // buttonEnable is read at bind time, so calling setButtonEnable later restyles the button
        // only on the next bindUser.
        if (buttonEnable) {
            binding.roomItemAllow.background =
                ContextCompat.getDrawable(context, R.drawable.wm_member_waitingroom_in_enable_bg)
            binding.roomItemAllow.setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
        } else {
            binding.roomItemAllow.background =
                ContextCompat.getDrawable(context, R.drawable.wm_member_waitingroom_in_unable_bg)
            binding.roomItemAllow.setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_disabled))
        }
    }

    fun getBinding(): WaitingRoomItemBinding {
        return binding;
    }


    fun showTips(
        context: Context,
        view: View,
        txt: String,
        time: Long,
        gravity: Int = Gravity.BOTTOM,
        arrowGravity: Int = Gravity.CENTER_HORIZONTAL,
        arrowMarginPx: Int = 0
    ) {
        // While a popover is still open, further calls are ignored, so tips never stack. The new
        // popover dismisses itself after the given delay.
        if (popovers == null) {
            popovers = WMPopovers(
                context,
                gravity,
                false,
                false,
                arrowGravity = arrowGravity,
                arrowMarginPx = arrowMarginPx
            ).apply {
                popupText = txt
                setAutoDismissDelay(time)
                setDismissListener { onPopupDismissed() }
            }
            popovers?.show(view)
        }
    }

    /**
     * Called directly by bindUser and also bound as a view-model property. Keys that are absent
     * fall back to false or to an empty string.
     */
    @VMProperty(name = 324701745)
    fun onUserInfoChanged(user: Variant.Map) {
        userInfo = user.copy()
        val operationState: Int? = user.getInt("operation_state")
        updateOperationButtons(operationState)
        // While operation_state is 1, the row ignores clicks, matching the loading text shown by
        // updateOperationButtons.
        if (operationState != null && operationState == 1) {
            isClickable = false
        } else {
            isClickable = true
        }
        val showOrgInfo: Boolean = user.has("show_org_info") && user.getBoolean("show_org_info")
        val hasCompanyName: Boolean =
            user.has("company_name") && !(user.getString("company_name").isEmpty())
        val nickname: String = if (user.has("nickname")) user.getString("nickname") else ""
        val remark: String = if (user.has("remark")) user.getString("remark") else ""
        val corpSuffixName: String =
            if (user.has("corp_suffix_name")) user.getString("corp_suffix_name") else ""
        var showWeworkOrgView: Boolean =
            user.has("show_wework_org_view") && user.getBoolean("show_wework_org_view")
        val isBot: Boolean = user.has("is_bot") && user.getBoolean("is_bot")

        // When takeView returns a view for the id in wework_org_view, the org layout is forced on
        // even if show_wework_org_view is false.
        if (user.has("wework_org_view")) {
            val view = WeWorkLinkSDKProxy.ViewRefs.takeView(user.getInteger("wework_org_view"))
            if (view != null) {
                showWeworkOrgView = true
                binding.departmentContainer.visibility = VISIBLE
                // Clearing the container first keeps only one department view when the same item
                // is rebound.
                binding.departmentContainer.removeAllViews()
                binding.departmentContainer.addView(
                    view,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                binding.orgRoomItemRemark.visibility = INVISIBLE
            }
        }
        // show "org name" and "tag", on single line
        if (showWeworkOrgView) {
            // The cases are tried in the order wework org view, org info, company name, remark,
            // plain name, and the first match wins. For example, a map with both show_org_info and
            // a company_name shows org_info_txt and never shows company_name.
            binding.orgRoomItemRemark.visibility = INVISIBLE

            binding.departmentContainer.visibility = VISIBLE
            binding.waitingRoomItemName.visibility = GONE
            binding.waitingOrgRoomItemName.visibility = VISIBLE
            if (!TextUtils.isEmpty(remark)) {
                // The remark is appended with no separator, so nickname "A" with remark "B" shows
                // "AB".
                val wholeName = nickname + remark
                binding.waitingOrgRoomItemName.text = wholeName
            } else {
                binding.waitingOrgRoomItemName.text = nickname
            }
            binding.waitingOrgCorpSuffixName.visibility = VISIBLE
            binding.waitingCorpSuffixName.visibility = GONE
            binding.waitingOrgCorpSuffixName.text = corpSuffixName
            // show "org name + tag" in first line, and "org info" in second line
        } else if (showOrgInfo) {
            binding.waitingRoomItemName.visibility = GONE
            binding.waitingOrgRoomItemName.visibility = VISIBLE
            if (!TextUtils.isEmpty(remark)) {
                val wholeName = nickname + remark
                binding.waitingOrgRoomItemName.text = wholeName
            } else {
                binding.waitingOrgRoomItemName.text = nickname
            }
            binding.orgRoomItemRemark.visibility = VISIBLE
            binding.orgRoomItemRemark.text = user.getString("org_info_txt")
            binding.waitingOrgCorpSuffixName.visibility = VISIBLE
            binding.waitingCorpSuffixName.visibility = GONE
            binding.waitingOrgCorpSuffixName.text = corpSuffixName
            // show "org name + tag" in first line, and "company name" in second line
        } else if (hasCompanyName) {
            binding.waitingRoomItemName.visibility = GONE
            binding.waitingOrgRoomItemName.visibility = VISIBLE
            if (!TextUtils.isEmpty(remark)) {
                val wholeName = nickname + remark
                binding.waitingOrgRoomItemName.text = wholeName
            } else {
                binding.waitingOrgRoomItemName.text = nickname
            }
            binding.orgRoomItemRemark.visibility = VISIBLE
            binding.orgRoomItemRemark.text = user.getString("company_name")
            binding.waitingOrgCorpSuffixName.visibility = GONE
            binding.waitingCorpSuffixName.visibility = GONE
            //show "name + tag" in first line, and "remark" in second line
        } else if (!TextUtils.isEmpty(remark)) {
            binding.waitingRoomItemName.visibility = GONE
            binding.waitingOrgRoomItemName.visibility = VISIBLE
            binding.waitingOrgRoomItemName.text = nickname
            binding.orgRoomItemRemark.visibility = VISIBLE
            binding.orgRoomItemRemark.text = remark
            binding.waitingOrgCorpSuffixName.visibility = VISIBLE
            binding.waitingCorpSuffixName.visibility = GONE
            binding.waitingOrgCorpSuffixName.text = corpSuffixName
            // show "name + tag" in a single line
        } else {
            // Only this case uses the single-line name view, so updateBotTag then picks
            // waitingCorpBot.
            binding.waitingRoomItemName.visibility = VISIBLE
            binding.waitingRoomItemName.text = nickname
            binding.waitingOrgRoomItemName.visibility = GONE
            binding.orgRoomItemRemark.visibility = GONE
            binding.waitingOrgCorpSuffixName.visibility = GONE
            binding.waitingCorpSuffixName.visibility = VISIBLE
            binding.waitingCorpSuffixName.text = corpSuffixName
        }

        // Must run after the name visibility above has been set, because updateBotTag decides from
        // that visibility which bot tag to show.
        updateBotTag(isBot = isBot, userInfo = user)
        // Also hides a department view left over from an earlier bind once the wework view is no
        // longer in use.
        if (!showWeworkOrgView) {
            binding.departmentContainer.visibility = GONE
        }
    }

    @VMProperty(name = 477547503)
    fun onUserInfoTipsUpdate(item: Variant.Map) {
        // Without show_company_tips set to true, nothing happens. Missing text defaults to empty,
        // and a missing duration defaults to 2000.
        if (item.has("show_company_tips") && item.getBoolean("show_company_tips")) {
            val tipsText: String =
                if (item.has("company_tips_text")) item.getString("company_tips_text") else ""
            val autoDismissTime: Long =
                if (item.has("company_tips_display_duration")) item.getInteger("company_tips_display_duration") else 2000
            getViewModel().handle(445082981)
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "[show_company_tips]: tipsText = $tipsText, autoDismissTime = $autoDismissTime",
                null,
                "WaitingRoomItemView.kt",
                "onUserInfoTipsUpdate",
                104
            )
            // 布局完成后再展示
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // The tip waits for a layout pass so that remarkTipsAnchor has a position to
                // anchor to.
                override fun onGlobalLayout() {
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "[show_company_tips]: onGlobalLayout change",
                        null,
                        "WaitingRoomItemView.kt",
                        "onGlobalLayout",
                        107
                    )
                    binding.remarkTipsAnchor.let {
                        showTips(
                            context,
                            it!!, tipsText, autoDismissTime,
                            arrowGravity = Gravity.START,
                            arrowMarginPx = DimenUtil.dp2px(30f)
                        )
                    }
                    // The listener removes itself after its first call, so each tips update shows
                    // at most one popover.
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    fun setActionCallback(callback: ItemActionCallback) {
        this.actionCallback = callback
    }

    /**
     * Only stored here; the allow button's look changes on the next bindUser.
     */
    fun setButtonEnable(enable: Boolean) {
        buttonEnable = enable
    }

    /**
     * The values are only stored here; they reach the buttons and the loading text on the next
     * bindUser.
     */
    fun setUpWording(map: Variant.Map) {
        removeOutBtnDesc = map.getString("remove_out_btn_desc")
        allowInBtnDesc = map.getString("allow_in_btn_desc")
        loadingWording = map.getString("loading_wording")
    }
}
