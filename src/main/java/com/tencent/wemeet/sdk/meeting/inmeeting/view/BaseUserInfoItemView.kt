/*
 * Renders one meeting participant row as an abstract ConstraintLayout. onFinishInflate binds the
 * child views by id, and updateUserInfo then applies a Variant.Map binding: text, icons and
 * visibility, plus up to three popover tips. Each tip waits for a one-shot global layout listener
 * so its anchor has been laid out first. Pending listeners are kept in globalLayoutListeners so
 * onDetachedFromWindow can remove those that never fired. showTips keeps one popover per row and
 * clears the reference on dismiss so a later tip can appear.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewSizeUtil
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import wework.org.view.WeworkOrgViewFactory

/**
 * Subclasses supply the layout that carries the ids looked up in onFinishInflate. All view fields
 * are nullable and used through safe calls, so an id missing from a layout just leaves that
 * feature inert.
 */
abstract class BaseUserInfoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var raiseHandIcon: ImageView? = null
    private var forbidChatIcon: ImageView? = null
    private var speakingView: MicAnimatorView? = null
    private var moreIcon: ImageView? = null
    private var avatarView: AvatarView? = null
    private var networkQualityIcon: ImageView? = null
    private var userNameView: TextView? = null
    private var remarkNameView: TextView? = null
    private var noiseFlagView: TextView? = null
    private var translatorLangView: TextView? = null
    private var screenSharingIcon: ImageView? = null
    private var recordIcon: ImageView? = null
    private var videoIcon: ImageView? = null
    private var remarkTextView: TextView? = null
    private var focusIcon: ImageView? = null
    /**
     * The popover currently on screen. While it is non-null, showTips refuses new tips; the
     * dismiss listener sets it back to null.
     */
    private var popovers: WMPopovers? = null

    private var orgInfoTipsAnchor: View? = null
    private var corpSuffixNameView: TextView? = null
    private var weworkDepartmentContainer: FrameLayout? = null

    /**
     * Listeners that are registered but have not yet shown their tip. Each one removes itself
     * after it fires; onDetachedFromWindow clears the rest.
     */
    private val globalLayoutListeners = mutableListOf<OnGlobalLayoutListener>()

    /**
     * Hook that updateCompanyInfoTips calls before scheduling a company tip. The base version does
     * nothing.
     */
    protected open fun resetCompanyTips() {}

    /**
     * Hook run from viewModelScope once the org info tip has been shown. The base version does
     * nothing.
     */
    protected open fun onOrgInfoTipsShown() {

    }

    /**
     * Does nothing unless show_company_tips is present and true. Missing text defaults to an empty
     * string and a missing duration to 2000 ms. The tip is anchored on orgInfoTipsAnchor with its
     * arrow at the start, 30 dp in.
     */
    fun updateCompanyInfoTips(binding: Variant.Map) {
        if (!binding.has("show_company_tips") || !binding.getBoolean("show_company_tips")) {
            return
        }
        val tipsText = if (binding.has("company_tips_text")) binding.getString("company_tips_text") else ""
        val autoDismissTime = if (binding.has("company_tips_display_duration")) binding.getInteger("company_tips_display_duration") else 2000L
        resetCompanyTips()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[show_company_tips]: tipsText = $tipsText, autoDismissTime = $autoDismissTime", null, "BaseUserInfoItemView.kt", "updateCompanyInfoTips", 378)
        viewTreeObserver.let {
            // The tip is shown from the first layout pass after registration, so the anchor has a
            // measured position. If orgInfoTipsAnchor is null, nothing is shown and the listener
            // stays registered, running again on every layout until detach.
            val listener = object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "[show_company_tips]: onGlobalLayout change", null, "BaseUserInfoItemView.kt", "onGlobalLayout", 382)
                    orgInfoTipsAnchor?.let {
                        showTips(context, it, tipsText, autoDismissTime,
                            arrowGravity = Gravity.START,
                            arrowMarginPx = DisplayUtil.dp2px(30f))
                        // Removing the listener from both the observer and the list makes it
                        // one-shot, and stops the detach cleanup from touching a listener already
                        // gone.
                        this@BaseUserInfoItemView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        globalLayoutListeners.remove(this)
                    }
                }
            }
            globalLayoutListeners.add(listener)
            it.addOnGlobalLayoutListener(listener)
        }
    }

    /**
     * Applies a whole participant binding. The three tip methods run near the end, after the text
     * and visibility updates, so their layout listeners fire on a pass that already includes those
     * changes.
     */
    fun updateUserInfo(binding: Variant.Map) {
        updateAudioIcon(binding)
        // The more icon is always hidden here, whatever the binding holds.
        moreIcon?.visibility = View.GONE
        val name = if (binding.has("nickname")) binding.getString("nickname") else ""
        LoggerHolder.log(6, LogTag.DEFAULT.name, "nickname = $name", null, "BaseUserInfoItemView.kt", "updateUserInfo", 120)
        updateRemarkAndOrgInfo(binding)
        updateAppBotIcon(binding)
        val corpSuffixName =
            if (binding.has("corp_suffix_name")) binding.getString("corp_suffix_name") else ""
        // An empty or missing corp_suffix_name hides the suffix view instead of leaving an empty
        // gap.
        corpSuffixNameView?.visibility = if (corpSuffixName.isNotEmpty()) View.VISIBLE else View.GONE
        corpSuffixNameView?.text = corpSuffixName
        userNameView?.text = name
        // noisy_text is read without a has check. The colour is only applied when the text is
        // non-empty, so an empty label keeps whatever colour it had before.
        noiseFlagView?.text = binding.getString("noisy_text")
        if (noiseFlagView?.text?.isNotEmpty()==true){
            noiseFlagView?.setTextColor(binding.getString("noisy_text_color").toColorOrDefault())
        }
        updateRaiseHand(binding)
        updateForbidChat(binding)
        updateStatusIcons(binding)
        focusIcon?.let { ViewSizeUtil.setVisible(it, binding.has("spotlight_on") && binding.getBoolean("spotlight_on")) }
        // The avatar is bound to the new user data first and refreshed afterwards.
        avatarView?.bindUser(binding)
        avatarView?.refresh()
        showOrgInfoTips(binding)
        showNicknameTips(binding)
        updateCompanyInfoTips(binding)
        updatePinState(binding)
    }

    private fun updatePinState(binding: Variant.Map) {
        // A pinned participant puts the whole row into the selected state.
        this.isSelected = binding.getBoolean("is_pin")
    }

    /**
     * Shows the speaking indicator only when the participant has an audio input device. Connect
     * type 1 selects the local mic animation and 2 the PSTN one; any other type keeps the drawable
     * set earlier.
     */
    private fun updateAudioIcon(binding: Variant.Map) {
        val audioConnectType = binding.getInt("audio_connect_type")
        if (binding.getBoolean("has_audio_in_device")) {
            speakingView?.visibility = View.VISIBLE
            when (audioConnectType) {
                1 -> speakingView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_in_meeting_mic_blue_anim_userlist_local))
                2 -> speakingView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_in_meeting_mic_blue_anim_userlist_pstn))
            }
            speakingView?.setUser(binding)
        } else {
            speakingView?.visibility = View.GONE
        }
    }

    /**
     * Chooses what fills the two remark slots, in this order of priority: the wework org view,
     * then org info, then company name, then nothing. Example: remark "abc" with show_org_info
     * true and org_info_txt "Dept" sets remarkNameView to " abc" and remarkTextView to "Dept".
     * With no flags set, remarkTextView shows "abc" and remarkNameView is gone.
     */
    private fun updateRemarkAndOrgInfo(binding: Variant.Map) {
        var remark = binding.getString("remark")
        val openOrgInfo = binding.has("show_org_info") && binding.getBoolean("show_org_info")
        val containCompanyName = binding.has("company_name") && binding.getString("company_name").length > 0
        val weworkOrgView = binding.has("show_wework_org_view") && binding.getBoolean("show_wework_org_view")
        var weworkOrgViewVisible = weworkOrgView

        if (binding.has("wework_org_view")) {
            // 容器已显示同一用户的视图时不再重建
            val replaceView = weworkDepartmentContainer?.tag != binding.getString("open_id") || weworkDepartmentContainer?.let { ViewSizeUtil.isShown(it) } != true
            if (replaceView) {
                // If the factory returns null, the container is left untouched and
                // weworkOrgViewVisible keeps the value of the show_wework_org_view flag.
                WeworkOrgViewFactory.createView(binding.getInteger("wework_org_view"))?.let { view ->
                    weworkDepartmentContainer?.visibility = View.VISIBLE
                    weworkDepartmentContainer?.removeAllViews()
                    weworkDepartmentContainer?.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    weworkDepartmentContainer?.tag = binding.getString("open_id")
                    // INVISIBLE rather than GONE keeps the remark text's layout space while the
                    // org view is shown in its place.
                    remarkTextView?.visibility = View.INVISIBLE
                    weworkOrgViewVisible = true
                }
            }
        } else {
            if (weworkOrgView) {
                remarkTextView?.visibility = View.INVISIBLE
                weworkDepartmentContainer?.visibility = View.VISIBLE
            }
        }


        // In the wework case the remark goes into remarkNameView with a leading space, and
        // remarkTextView stays invisible because the block below is skipped.
        if (weworkOrgViewVisible) {
            remarkNameView?.visibility = View.VISIBLE
            remark = " $remark"
            remarkNameView?.text = remark
        } else if (openOrgInfo) { // 部门信息
            remarkNameView?.visibility = View.VISIBLE
            remarkNameView?.text = " $remark"
            remark = if (binding.has("org_info_txt")) binding.getString("org_info_txt") else ""
            LoggerHolder.log(6, LogTag.DEFAULT.name, "remark = $remark", null, "BaseUserInfoItemView.kt", "updateRemarkAndOrgInfo", 315)
        } else if (containCompanyName) {  // 企业名
            remarkNameView?.visibility = View.VISIBLE
            remarkNameView?.text = " $remark"
            remark = if (binding.has("company_name")) binding.getString("company_name") else ""
            LoggerHolder.log(6, LogTag.DEFAULT.name, "enroll company name = $remark", null, "BaseUserInfoItemView.kt", "updateRemarkAndOrgInfo", 323)
        } else {
            remarkNameView?.visibility = View.GONE
        }

        // Unless the wework view is in use, remarkTextView shows the chosen text and is hidden
        // when that text is empty. The wework container is always hidden in this case.
        if (!weworkOrgViewVisible) {
            remarkTextView?.text = remark
            if (TextUtils.isEmpty(remark)) {
                remarkTextView?.visibility = View.GONE
            } else {
                remarkTextView?.visibility = View.VISIBLE
            }
            weworkDepartmentContainer?.visibility = View.GONE
        }
    }

    /**
     * A non-empty app_name puts the bot icon to the right of the name, with 6 px of padding.
     * Otherwise every compound drawable is cleared.
     */
    private fun updateAppBotIcon(binding: Variant.Map) {
        if (binding.has("app_name") && binding.getString("app_name").isNotEmpty()) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_app_bot)
            userNameView?.compoundDrawablePadding = 6
            userNameView?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        } else {
            userNameView?.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Open so subclasses can change how the raise-hand state is shown.
     */
    open fun updateRaiseHand(binding: Variant.Map) {
        if (binding.getBoolean("is_raise_hand")) {
            raiseHandIcon?.visibility = View.VISIBLE
            raiseHandIcon?.setImageResource(R.drawable.hands_up_emoji)
        } else {
            raiseHandIcon?.visibility = View.GONE
        }
    }

    /**
     * A missing is_forbid_chat key counts as false, which hides the icon.
     */
    fun updateForbidChat(binding: Variant.Map) {
        if (binding.has("is_forbid_chat") && binding.getBoolean("is_forbid_chat")) {
            forbidChatIcon?.visibility = View.VISIBLE
        } else {
            forbidChatIcon?.visibility = View.GONE
        }
    }

    /**
     * The sharing icon is visible if any of the screen, audio or web share flags is set. Screen or
     * web sharing uses the share drawable; audio-only sharing uses the audio share drawable.
     * record_type 1 picks the cloud recording icon, and "record" alone decides whether the
     * recording icon is visible.
     */
    private fun updateStatusIcons(binding: Variant.Map) {
        val screen = binding.has("screen") && binding.getBoolean("screen")
        val upAudioShareOn = binding.has("up_audio_share_on") && binding.getBoolean("up_audio_share_on")
        val upWebShareOn = binding.has("up_web_share_on") && binding.getBoolean("up_web_share_on")
        screenSharingIcon?.visibility = if (upAudioShareOn || screen || upWebShareOn) View.VISIBLE else View.GONE
        if (binding.has("record_type") && binding.getInt("record_type") == 1) {
            recordIcon?.setImageResource(R.drawable.memberlist_icon_cloudrec)
        } else {
            recordIcon?.setImageResource(R.drawable.memberlist_icon_recording)
        }
        recordIcon?.visibility = if (binding.has("record") && binding.getBoolean("record")) View.VISIBLE else View.GONE
        val screenIconRes = if (screen || upWebShareOn) R.drawable.memberlist_icon_share_default else R.drawable.memberlist_icon_audio_share_default
        screenSharingIcon?.setImageResource(screenIconRes)

        if (binding.getBoolean("has_video_in_device")) {
            videoIcon?.visibility = View.VISIBLE
            // When the participant has a camera, the video flag chooses between the on and off
            // camera drawables.
            videoIcon?.setImageResource(if (binding.getBoolean("video")) R.drawable.memberlist_icon_camera_on_default else R.drawable.memberlist_icon_camera_off_default)
        } else {
            videoIcon?.visibility = View.GONE
        }

        // State 0 hides the network icon. States 1 to 4 show signal great, normal, bad and
        // disconnected. Any other non-zero value is first made visible and then hidden by the else
        // branch.
        val networkDisplayState = binding.getInt("network_display_state")
        if (networkDisplayState != 0) {
            networkQualityIcon?.visibility = View.VISIBLE
        }
        when (networkDisplayState) {
            1 ->networkQualityIcon?.setImageResource(R.drawable.memberlist_network_quality_signal_great)
            2 ->networkQualityIcon?.setImageResource(R.drawable.memberlist_network_quality_signal_normal)
            3 ->networkQualityIcon?.setImageResource(R.drawable.memberlist_network_quality_signal_bad)
            4 ->networkQualityIcon?.setImageResource(R.drawable.memberlist_network_quality_signal_disconnect)
            else ->networkQualityIcon?.visibility = View.GONE
        }

    }

    /**
     * Unlike the company tip, the text and duration here have no defaults. The cast on the
     * onOrgInfoTipsShown call requires the concrete subclass to implement MVVMView, otherwise the
     * cast throws when the tip fires.
     */
    private fun showOrgInfoTips(binding: Variant.Map) {
        if (!binding.has("show_org_info_tips") || !binding.getBoolean("show_org_info_tips")) {
            return
        }
        val tipsText = binding.getString("org_info_tips_text")
        val autoDismissTime = binding.getInteger("auto_dismiss_time")
        viewTreeObserver.let {
            val listener = object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "[org_info_tips]: onGlobalLayout change", null, "BaseUserInfoItemView.kt", "onGlobalLayout", 258)
                    orgInfoTipsAnchor?.let {
                        showTips(context, it, tipsText, autoDismissTime.toLong())
                        (this@BaseUserInfoItemView as MVVMView<*>).viewModelScope.launchWhenAttached {
                            onOrgInfoTipsShown()
                        }
                        this@BaseUserInfoItemView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        globalLayoutListeners.remove(this)
                    }
                }
            }
            globalLayoutListeners.add(listener)
            it.addOnGlobalLayoutListener(listener)
        }
    }

    /**
     * show_nickname_tips holds a nested map. The tip is skipped unless that map has both content
     * and display_duration. It is anchored on the user name view, so it does not depend on
     * orgInfoTipsAnchor.
     */
    private fun showNicknameTips(binding: Variant.Map) {
        if (!binding.has("show_nickname_tips")) {
            return
        }
        val nicknameTipsMap = binding.getMap("show_nickname_tips")
        if (nicknameTipsMap == null || !nicknameTipsMap.has("content") || !nicknameTipsMap.has("display_duration")) {
            return
        }
        val tipsText = nicknameTipsMap.getString("content")
        val autoDismissTime = nicknameTipsMap.getInteger("display_duration")
        userNameView?.let { view ->
            viewTreeObserver?.let { observer ->
                val listener = object : OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "[nickname_tips]: onGlobalLayout change", null, "BaseUserInfoItemView.kt", "onGlobalLayout", 237)
                        // If another popover is already showing, showTips returns early, yet this
                        // listener still removes itself, so the nickname tip is dropped rather
                        // than retried.
                        showTips(context, view, tipsText, autoDismissTime.toLong())
                        this@BaseUserInfoItemView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        globalLayoutListeners.remove(this)
                    }
                }
                globalLayoutListeners.add(listener)
                observer.addOnGlobalLayoutListener(listener)
            }
        }
    }

    /**
     * Removes listeners still waiting for a layout pass, so a detached row cannot pop up a tip
     * later and the listeners do not stay registered on the observer.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (l in globalLayoutListeners) {
            viewTreeObserver?.removeOnGlobalLayoutListener(l)
        }
        globalLayoutListeners.clear()
    }


    /**
     * Resolves every child view once, after inflation. updateUserInfo is meant to run after this
     * point; before it, all of its view updates are no-ops.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        raiseHandIcon = findViewById(R.id.ivRaise)
        forbidChatIcon = findViewById(R.id.ivForbidChat)
        speakingView = findViewById(R.id.ivSpeaking)
        moreIcon = findViewById(R.id.ivMore)
        avatarView = findViewById(R.id.ivAvatar)
        networkQualityIcon = findViewById(R.id.ivNetworkQuality)
        userNameView = findViewById(R.id.tvUserName)
        remarkNameView = findViewById(R.id.tvUserNameRemark)
        noiseFlagView = findViewById(R.id.tvNoiseFlag)
        translatorLangView = findViewById(R.id.tvTranslatorLang)
        screenSharingIcon = findViewById(R.id.ivScreenSharing)
        recordIcon = findViewById(R.id.ivRecord)
        videoIcon = findViewById(R.id.ivVideo)
        remarkTextView = findViewById(R.id.tvRemark)
        focusIcon = findViewById(R.id.ivFocus)
        orgInfoTipsAnchor = findViewById(R.id.viewOrgInfoTipsAnchor)
        corpSuffixNameView = findViewById(R.id.tvCorpSuffixName)
        weworkDepartmentContainer = findViewById(R.id.flWeworkDepartmentContainer)
    }

    /**
     * Shows at most one popover per row at a time. When several tip listeners fire in the same
     * layout pass, the first to run wins and the others return here without showing anything.
     */
    fun showTips(context: Context, view: View, txt: String, time: Long,
                 gravity: Int = Gravity.BOTTOM,
                 arrowGravity: Int = Gravity.CENTER_HORIZONTAL,
                 arrowMarginPx: Int = 0) {
        if (null != popovers) return
        val newPopovers = WMPopovers(
            context, gravity,
            gravityArrow = arrowGravity, gravityArrowPaddingPx = arrowMarginPx
        )
        newPopovers.setText(txt)
        newPopovers.setAutoDismissTime(time)
        // Clearing the reference on dismiss, including after the auto-dismiss time has passed, is
        // what lets the next tip be shown.
        newPopovers.setOnDismissListener {
            popovers = null
        }
        popovers = newPopovers
        newPopovers.show(view)
    }
}
