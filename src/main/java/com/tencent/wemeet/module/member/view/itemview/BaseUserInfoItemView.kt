/*
 * Renders one meeting participant as a ConstraintLayout row driven by a Variant.Map.
 * onFinishInflate looks up every child view once, and bindUserInfo then passes the same map
 * through a fixed chain of update helpers that toggle visibility, text and icons, reading each key
 * with a has() guard where one exists. Tip bubbles are postponed to the next global layout through
 * listeners kept in tipsListeners, and showTips lets only one popover exist at a time through the
 * popovers field. The AI summary icon fade is held in alphaAnimator, and both the pending
 * listeners and the fade are dropped in onDetachedFromWindow. Subclasses plug in through
 * onOrgInfoTipsShown, onCompanyTipsPrepare and the open updateRaiseHand.
 */
package com.tencent.wemeet.module.member.view.itemview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.WMBotIconView
import com.tencent.wemeet.sdk.animation.AnimationListenerAdapter
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.sdk.wwlink.WeWorkLinkSDKProxy
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

/**
 * Abstract base for participant rows; the layout it inflates must supply the child IDs looked up
 * in onFinishInflate, and any missing ID leaves its field null so every later `?.` call on it is
 * skipped.
 */
@WemeetModule(name = "member")
abstract class BaseUserInfoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout (context, attrs, defStyleAttr) {

    private var raiseHandView: ImageView? = null
    private var forbidChatView: ImageView? = null
    private var speakingView: MicAnimatorView? = null
    private var moreView: ImageView? = null
    private var avatarView: AvatarView? = null
    private var networkQualityView: ImageView? = null
    private var userNameView: TextView? = null
    private var botIconView: WMBotIconView? = null   // 机器人头像
    private var userNameRemarkView: TextView? = null // 昵称右边的备注
    private var noiseFlagView: TextView? = null
    private var translatorLangView: TextView? = null
    private var screenSharingView: ImageView? = null
    private var recordView: ImageView? = null
    private var videoView: ImageView? = null
    private var remarkView: TextView? = null
    private var focusView: ImageView? = null
    /**
     * Non-null while a popover is on screen; showTips refuses to open another until the dismiss
     * listener resets this to null.
     */
    private var popovers: WMPopovers? = null
    /**
     * Shared anchor for both the organisation-info tip and the company tip.
     */
    private var orgInfoTipsAnchor: View? = null
    private var corpSuffixNameView: TextView? = null

    /**
     * Exposed to subclasses; the container also carries the multi-device type as a tag keyed by
     * its own view ID.
     */
    protected var mAllowMultiDevice: ConstraintLayout? = null // 同意多入会的容器布局
    protected var mMultiDeviceImageView: ImageView? = null // 同意多入会：手机/电脑 icon
    protected var mMultiDeviceTextView: TextView? = null // 同意多入会：带边框的 text 展示

    private var weworkOrgContainer: FrameLayout? = null  // 企微关联时的组织架构
    protected var mCertificationInfoView: InMeetingMemberCertificationInfoView? = null
    protected var mIvAiSummaryThought: ImageView? = null
    /**
     * The running fade-out of mIvAiSummaryThought, or null when no fade is in progress.
     */
    private var alphaAnimator: ObjectAnimator? = null
    /**
     * Layout listeners registered by the tip methods and not yet fired; kept so they can be
     * unregistered when the view detaches.
     */
    private val tipsListeners = mutableListOf<OnGlobalLayoutListener>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        raiseHandView = findViewById(R.id.ivRaise)
        forbidChatView = findViewById(R.id.ivForbidChat)
        speakingView = findViewById(R.id.ivSpeaking)
        moreView = findViewById(R.id.ivMore)
        avatarView = findViewById(R.id.ivAvatar)
        networkQualityView = findViewById(R.id.ivNetworkQuality)
        userNameView = findViewById(R.id.tvUserName)
        botIconView = findViewById(R.id.botIconView)
        mAllowMultiDevice = findViewById(R.id.ivAllowMultiDevice)
        mMultiDeviceImageView = findViewById(R.id.multiDeviceImageView)
        mMultiDeviceTextView = findViewById(R.id.multiDeviceTextView)
        userNameRemarkView = findViewById(R.id.tvUserNameRemark)
        noiseFlagView = findViewById(R.id.tvNoiseFlag)
        translatorLangView = findViewById(R.id.tvTranslatorLang)
        screenSharingView = findViewById(R.id.ivScreenSharing)
        recordView = findViewById(R.id.ivRecord)
        videoView = findViewById(R.id.ivVideo)
        remarkView = findViewById(R.id.tvRemark)
        focusView = findViewById(R.id.ivFocus)
        orgInfoTipsAnchor = findViewById(R.id.viewOrgInfoTipsAnchor)
        corpSuffixNameView = findViewById(R.id.tvCorpSuffixName)
        weworkOrgContainer = findViewById(R.id.flWeworkDepartmentContainer)
        mCertificationInfoView = findViewById(R.id.certificationInfoView)
        mIvAiSummaryThought = findViewById(R.id.ivAiSummaryThought)

        // 设置点击区域
        botIconView?.setClickView(userNameView)
    }

    /**
     * Fills the remark line, the text next to the nickname and the certification badge.
     * updateWeworkOrgView runs first because it may show the org container and hide remarkView,
     * and its result decides whether remarkView is touched here at all.
     */
    private fun updateRemarkAndCertification(item: Variant.Map) {
        val externalRemark = item.getString("remark")
        val extraInfo = if (item.has("certification_info")){
            item.get("certification_info").asMap()
        } else null
        // A missing certification_info map and a missing certify_display_str key both end as "",
        // which hides the certification view below.
        val remark = extraInfo?.let { if (it.has("certify_display_str")) it.getString("certify_display_str") else "" } ?: ""
        val certifyType = extraInfo?.let { if (it.has("certify_type")) it.getInt("certify_type") else 0 } ?: 0
        val isEmptyText = TextUtils.isEmpty(remark)
        val showOrgInfo = item.has("show_org_info") && item.getBoolean("show_org_info")
        val showEnrollOrgInfo = item.has("company_name") && item.getString("company_name").isNotEmpty()
        val showWeworkOrgInfo = updateWeworkOrgView(item)

        // Example: remark "VIP", show_org_info true, org_info_txt "Sales", no certification
        // string: tempText is "Sales", the name-side label shows " VIP", and the style flag is
        // false.
        val (tempText, onlyCorpNameTipsStyle) = updateRemarkDisplay(
            item,
            externalRemark,
            showWeworkOrgInfo,
            showOrgInfo,
            showEnrollOrgInfo,
            !isEmptyText
        )

        // When the org view is shown, remarkView keeps the GONE state that updateWeworkOrgView
        // gave it.
        if (!showWeworkOrgInfo) {
            // The remark stays hidden for associate-type users even when tempText is non-empty.
            remarkView?.text = tempText
            // 判断是否有备注设置
            if (!TextUtils.isEmpty(tempText) && !isAssociateType(item)) {
                remarkView?.visibility = View.VISIBLE
            } else {
                remarkView?.visibility = View.GONE
            }
            weworkOrgContainer?.visibility = View.GONE
        }

        // 更新认证信息显示
        if (!isEmptyText) {
            // True when remarkView is filled with organisation text or replaced by the org
            // container rather than holding the plain remark; passed so setCertificationInfo knows
            // which case it is in.
            val remarkMissing = ((showOrgInfo && tempText.isNotEmpty()) || showWeworkOrgInfo)
            mCertificationInfoView?.setCertificationInfo(
                remark,
                certifyType,
                remarkView,
                remarkMissing,
                onlyCorpNameTipsStyle
            )
            mCertificationInfoView?.visibility = View.VISIBLE
        } else {
            // With no certification string the badge hides whatever the remark state is.
            mCertificationInfoView?.visibility = View.GONE
        }
    }

    /**
     * 更新备注显示（处理组织信息和企业名称）
     *
     * @param item 参会者信息
     * @param remark 备注文本
     * @param showWeworkOrgInfo 是否显示企微组织信息
     * @param showOrgInfo 是否显示组织信息
     * @return 返回Pair(最终显示的文本, 是否只显示企业名称风格)
     */
    private fun updateRemarkDisplay(
        item: Variant.Map,
        remark: String,
        showWeworkOrgInfo: Boolean,
        showOrgInfo: Boolean,
        showEnrollOrgInfo: Boolean,
        hasCertificationInfo: Boolean
    ): Pair<String, Boolean> {
        // Branches are checked in priority order: org container, then org info, then enrolment
        // company name. In all three the caller's remark moves to userNameRemarkView with a
        // leading space. In the last two, tempText is replaced by organisation text. With no flag
        // set, the label hides and the remark is returned unchanged.
        var tempText = remark
        var onlyCorpNameTipsStyle = false

        if (showWeworkOrgInfo) {
            userNameRemarkView?.visibility = View.VISIBLE
            tempText = " $tempText"
            userNameRemarkView?.text = tempText
        }else if (showOrgInfo) {
            userNameRemarkView?.visibility = View.VISIBLE
            userNameRemarkView?.text = " $tempText"
            tempText = if (item.has("org_info_txt")) item.getString("org_info_txt") else ""
            val shortOrgInfo = if (item.has("short_org_txt")) item.getString("short_org_txt") else ""

            // 如果有认证信息，短文本优先作为 remark
            tempText = if (hasCertificationInfo) shortOrgInfo else tempText
            LoggerHolder.log(6, LogTag.DEFAULT.name, "remark = $tempText", null, "BaseUserInfoItemView.kt", "updateRemarkDisplay", 448)
        } else if (showEnrollOrgInfo) {
            // 报名备注 + 企业名称（参与报名）
            userNameRemarkView?.visibility = View.VISIBLE
            userNameRemarkView?.text = " $tempText"
            // Example: company_name "Acme" returns ("Acme", true). The caller only sets
            // showEnrollOrgInfo when this key is non-empty.
            tempText = if (item.has("company_name")) item.getString("company_name") else ""
            LoggerHolder.log(6, LogTag.DEFAULT.name, "enroll company name = $tempText", null, "BaseUserInfoItemView.kt", "updateRemarkDisplay", 455)
            onlyCorpNameTipsStyle = true // 设置为"参与报名"气泡
        } else {
            userNameRemarkView?.visibility = View.GONE
        }

        return Pair(tempText, onlyCorpNameTipsStyle)
    }

    /**
     * Open for subclasses; unlike most flags here, is_raise_hand is read with no has() check.
     */
    open fun updateRaiseHand(item: Variant.Map) {
        if (item.getBoolean("is_raise_hand")) {
            raiseHandView?.visibility = View.VISIBLE
            raiseHandView?.setImageResource(com.tencent.wemeet.module.base.R.drawable.hands_up_emoji)
        } else {
            raiseHandView?.visibility = View.GONE
        }
    }

    /**
     * The mic animator is configured with show status and icon map before setUser, and only for
     * users whose device has audio and who are not associate-type.
     */
    private fun updateSpeak(user: Variant.Map) {
        // 关联入会的用户不显示
        if (user.getBoolean("has_audio_in_device") && !isAssociateType(user)) {
            speakingView?.visibility = View.VISIBLE
            LoggerHolder.log(6, LogTag.DEFAULT.name, "set_user", null, "BaseUserInfoItemView.kt", "updateSpeak", 292)
            speakingView?.setMicShowStatus(1)
            speakingView?.setIconMapType(2)
            speakingView?.setUser(user)
        } else {
            speakingView?.visibility = View.GONE
        }
    }
    /**
     * 显示机器人标志，跟名字右侧
     */
    private fun updateBotIcon(item: Variant.Map) {
        // is_bot must be present and true; setUserInfo is only called in that case.
        if (item.has("is_bot") && item.getBoolean("is_bot")) {
            botIconView?.visible = true
            botIconView?.setUserInfo(item)
        } else {
            botIconView?.visible = false
        }
    }

    fun updateForbidChat(item: Variant.Map) {
        if (item.has("is_forbid_chat") && item.getBoolean("is_forbid_chat")) {
            forbidChatView?.visibility = View.VISIBLE
        } else {
            forbidChatView?.visibility = View.GONE
        }
    }

    /**
     * The share icon shows when any of four flags is set. Its image is chosen by priority:
     * "screen" or up_web_share_on gives the share icon, else wait_screen gives the waiting icon,
     * else the audio-share icon. Example: only up_audio_share_on true shows the audio-share image.
     */
    private fun updateStatusIcons(info: Variant.Map) {
        val hasAudioShare = info.has("screen") && info.getBoolean("screen")
        val audioShareOn = info.has("up_audio_share_on") && info.getBoolean("up_audio_share_on")
        val webShareOn = info.has("up_web_share_on") && info.getBoolean("up_web_share_on")
        val showWaitBack = info.has("wait_screen") && info.getBoolean("wait_screen")

        val hasScreenSharing = hasAudioShare || audioShareOn || webShareOn || showWaitBack
        screenSharingView?.visibility = if(hasScreenSharing) View.VISIBLE else View.GONE

        // 显示录制icon
        if (info.has("record_type") && info.getInt("record_type") == 1) {
            recordView?.setImageResource(R.drawable.memberlist_icon_cloudrec)
        } else {
            recordView?.setImageResource(R.drawable.memberlist_icon_recording)
        }
        recordView?.visibility =
            if (info.has("record") && info.getBoolean("record"))
                View.VISIBLE
            else View.GONE

        val idx = if (hasAudioShare or webShareOn) {
            R.drawable.memberlist_icon_share_default
        } else if (showWaitBack) {
            R.drawable.wm_member_list_icon_waiting_share_default
        } else {
            R.drawable.memberlist_icon_audio_share_default
        }
        screenSharingView?.setImageResource(idx)

        // The camera icon appears only for devices with video, and the "video" flag picks its on
        // or off image.
        if (info.getBoolean("has_video_in_device")) {
            videoView?.visibility = View.VISIBLE
            videoView?.setImageResource(if (info.getBoolean("video")) {
                R.drawable.memberlist_icon_camera_on_default
            } else {
                R.drawable.memberlist_icon_camera_off_default
            })
        } else {
            videoView?.visibility = View.GONE
        }

        // States 1 to 4 map to the great, normal, bad and disconnect signal drawables; any other
        // value, including an absent key's result, hides the indicator.
        when (info.getInt("network_display_state")) {
            1 -> {
                networkQualityView?.visibility = View.VISIBLE
                networkQualityView?.setImageResource(R.drawable.memberlist_network_quality_signal_great)
            }
            2 -> {
                networkQualityView?.visibility = View.VISIBLE
                networkQualityView?.setImageResource(R.drawable.memberlist_network_quality_signal_normal)
            }
            3 -> {
                networkQualityView?.visibility = View.VISIBLE
                networkQualityView?.setImageResource(R.drawable.memberlist_network_quality_signal_bad)
            }
            4 -> {
                networkQualityView?.visibility = View.VISIBLE
                networkQualityView?.setImageResource(R.drawable.memberlist_network_quality_signal_disconnect)
            }
            else -> {
                networkQualityView?.visibility = View.GONE
            }
        }
    }

    /**
     * 更新多设备同意入会相关信息
     */
    private fun updateMultiDeviceInfo(item: Variant.Map) {
        // Type 0 shows only the bordered text and type 1 only the device icon. Any other type is
        // logged and falls back to text. The text is assigned in every visible case and becomes ""
        // when multi_device_icon_text is absent.
        if (item.has("multi_device_icon_visible") && item.getBoolean("multi_device_icon_visible")) {
            val type = item.getInt("multi_device_icon_type")
            // The type is stored on the container under its own ID so other code, such as
            // subclasses, can read which variant is displayed.
            mAllowMultiDevice?.setTag(R.id.ivAllowMultiDevice, type)
            mAllowMultiDevice?.visibility = View.VISIBLE

            when (type) {
                0 -> {
                    mMultiDeviceImageView?.visibility = View.GONE
                    mMultiDeviceTextView?.visibility = View.VISIBLE

                }
                1 -> {
                    mMultiDeviceImageView?.visibility = View.VISIBLE
                    mMultiDeviceTextView?.visibility = View.GONE
                }
                else -> {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown type: $type", null, "BaseUserInfoItemView.kt", "updateMultiDeviceInfo", 151)
                    mMultiDeviceImageView?.visibility = View.GONE
                    mMultiDeviceTextView?.visibility = View.VISIBLE
                }
            }

            // 设置文本内容
            mMultiDeviceTextView?.text = if (item.has("multi_device_icon_text")) {
                item.getString("multi_device_icon_text")
            } else {
                ""
            }
        } else {
            // Hiding the container alone would leave the children's states stale for the next
            // visible bind, so all three are reset.
            mAllowMultiDevice?.visibility = View.GONE
            mMultiDeviceImageView?.visibility = View.GONE
            mMultiDeviceTextView?.visibility = View.GONE
        }
    }

    /**
     * 更新pin状态
     */
    private fun updatePinState(item: Variant.Map) {
        // Selected state propagates to the child views, so state_selected selectors in the row
        // reflect the pin.
        isSelected = item.getBoolean("is_pin")
    }

    /**
     * Binds the whole row in a fixed order. The remark step runs before the corp-suffix label. The
     * tip methods register their listeners in the order org info, nickname, company. Pin state is
     * applied last. The "more" button is always hidden here.
     */
    fun bindUserInfo(item: Variant.Map) {
        updateSpeak(item)
        moreView?.visibility = View.GONE
        val nickname = if (item.has("nickname")) item.getString("nickname") else ""
        // 备注信息展示: 不设置的情况下为空数据
        updateRemarkAndCertification(item)
        updateBotIcon(item)
        // 对外名称
        val corpSuffixName = if (item.has("corp_suffix_name")) item.getString("corp_suffix_name") else ""
        corpSuffixNameView?.let {
            it.visibility = if (corpSuffixName.isNotEmpty() && !isAssociateType(item)) View.VISIBLE else View.GONE
            it.text = corpSuffixName
        }
        userNameView?.text = nickname
        noiseFlagView?.text = item.getString("noisy_text")
        // Only a non-empty noise label gets its colour; an empty one keeps the previous colour.
        if (!noiseFlagView?.text.isNullOrEmpty()) {
            noiseFlagView?.setTextColor(item.getString("noisy_text_color").toColorOrDefault())
        }

        // 显示 "允许多设备加入"
        updateMultiDeviceInfo(item)

        updateRaiseHand(item)
        updateForbidChat(item)

        // 显示屏幕共享和视频
        updateStatusIcons(item)

        focusView?.visible = item.has("spotlight_on") && item.getBoolean("spotlight_on")
        avatarView?.setUser(item)
        // Any grayscale left on the avatar is removed after each bind.
        avatarView?.clearGrayScale()

        // Because showTips keeps one popover at a time and each listener removes itself after
        // calling it, a tip whose listener fires while another popover is showing is dropped.
        showOrgInfoTips(item)
        showNicknameTips(item)
        showCompanyTips(item)
        updatePinState(item)
    }

    /**
     * Needs a nested show_nickname_tips map holding both content and display_duration. The tip is
     * anchored to the nickname text and shown once on the next global layout, after which the
     * listener unregisters itself. It is only tracked when a view tree observer is available.
     */
    private fun showNicknameTips(item: Variant.Map) {
        if (item.has("show_nickname_tips")) {
            val showTips = item.getMap("show_nickname_tips")
            if (showTips != null) {
                if (showTips.has("content") && showTips.has("display_duration")) {
                    val tipsText = showTips.getString("content")
                    val autoDismissTime = showTips.getInteger("display_duration")
                    val anchor = userNameView
                    if (anchor != null) {
                        val listener = object : OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                LoggerHolder.log(6, LogTag.DEFAULT.name, "[nickname_tips]: onGlobalLayout change", null, "BaseUserInfoItemView.kt", "onGlobalLayout", 316)
                                showTips(context, anchor, tipsText, autoDismissTime)
                                viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                tipsListeners.remove(this)
                            }
                        }
                        viewTreeObserver?.run {
                            tipsListeners.add(listener)
                            addOnGlobalLayoutListener(listener)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads org_info_tips_text and auto_dismiss_time without has() checks. The listener only shows
     * the tip and unregisters itself once orgInfoTipsAnchor is non-null; otherwise it stays
     * registered until detach.
     */
    private fun showOrgInfoTips(item: Variant.Map) {
        if (item.has("show_org_info_tips") && item.getBoolean("show_org_info_tips")) {
            val tipsText = item.getString("org_info_tips_text")
            val autoDismissTime = item.getInteger("auto_dismiss_time")
            val listener = object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "[org_info_tips]: onGlobalLayout change", null, "BaseUserInfoItemView.kt", "onGlobalLayout", 337)
                    orgInfoTipsAnchor?.also {
                        showTips(context, it, tipsText, autoDismissTime)
                        (this@BaseUserInfoItemView as MVVMView<*>).viewModelScope.launchWhenAttached {
                            onOrgInfoTipsShown()
                        }
                        viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        tipsListeners.remove(this)
                    }
                }
            }
            tipsListeners.add(listener)
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    /**
     * Hook for subclasses, run after the organisation-info tip has been shown.
     */
    protected open fun onOrgInfoTipsShown() { }

    /**
     * Unregisters every tip listener that has not fired yet, then resets the AI summary icon's
     * alpha and cancels its fade.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tipsListeners.forEach { listener ->
            viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        tipsListeners.clear()
        cancelAiSummaryThoughtAnimation()
    }
    /**
     * Shows txt in a popover anchored to view, by default below it with a centred arrow and no
     * arrow margin; time is handed to setAutoDismissDelay. The call is ignored while another
     * popover from this row is still open.
     */
    fun showTips(context: Context, view: View, txt: String, time: Long,  gravity : Int = Gravity.BOTTOM,arrowGravity:Int = Gravity.CENTER_HORIZONTAL,arrowMarginPx: Int = 0) {
        if (popovers != null) {
            return
        }

        popovers = WMPopovers(
            context,
            gravity,
            arrowGravity = arrowGravity,
            arrowMarginPx = arrowMarginPx
        ).apply {
            popupText = txt
            setAutoDismissDelay(time)
            // Clearing the field on dismissal, whether automatic or manual, is what allows the
            // next tip to appear.
            dismissListener = PopupWindow.OnDismissListener { popovers = null }
        }
        popovers?.show(view)
    }

    /**
     * 更新 AI 小结入口按钮展示状态。
     * @param params 包含 show_ai_summary_thought_entrance
     */
    fun updateAiSummaryThought(params: Variant.Map) {
        // Both branches cancel first so alpha is back at 1. Canceling a running ObjectAnimator
        // also fires onAnimationEnd, which hides the icon, so setting visible must come after the
        // cancel.
        if (params.has("show_ai_summary_thought_entrance") && params.getBoolean("show_ai_summary_thought_entrance")) {
            cancelAiSummaryThoughtAnimation()
            mIvAiSummaryThought?.visible = true
        } else {
            cancelAiSummaryThoughtAnimation()
            startAiSummaryThoughtFade()
        }
    }

    /**
     * Alpha is restored before canceling, so an interrupted fade does not leave the icon partly
     * transparent.
     */
    private fun cancelAiSummaryThoughtAnimation() {
        mIvAiSummaryThought?.alpha = 1f
        alphaAnimator?.cancel()
        alphaAnimator = null
    }

    /**
     * Fades alpha from 1 to 0 over 500 ms, then hides the view and clears alphaAnimator in the end
     * callback.
     */
    private fun startAiSummaryThoughtFade() {
        mIvAiSummaryThought?.let { view ->
            val animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            animator.addListener(object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visible = false
                    alphaAnimator = null
                }
            })
            animator.duration = 500
            animator.start()
            alphaAnimator = animator
        }
    }

    /**
     * True only when associate_type is present and equals 10; such users get no speaking
     * indicator, remark or corp-suffix label.
     */
    private fun isAssociateType(user: Variant.Map): Boolean {
        return user.has("associate_type") && user.getInt("associate_type") == 10
    }

    /**
     * 更新企微组织框架
     */
    private fun updateWeworkOrgView(item: Variant.Map): Boolean {
        // The container's tag holds the open_id of the user whose org view it currently shows. A
        // repeat bind for that user with the container visible returns true at once without
        // fetching a new view.
        val showWeworkOrg = item.has("show_wework_org_view") && item.getBoolean("show_wework_org_view")
        if (item.has("wework_org_view")){
            if (weworkOrgContainer?.tag == item.getString("open_id") && weworkOrgContainer?.isVisible == true){
                return true
            }
            // When takeView yields a view it replaces the container's content, records the
            // open_id, hides the remark and returns true. A null result falls through to returning
            // the show_wework_org_view flag with the container unchanged.
            WeWorkLinkSDKProxy.ViewRefs.takeView(item.getInteger("wework_org_view"))?.let { orgView ->
                weworkOrgContainer?.visibility = View.VISIBLE
                weworkOrgContainer?.removeAllViews()
                weworkOrgContainer?.addView(orgView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                weworkOrgContainer?.tag = item.getString("open_id")
                remarkView?.visibility = View.GONE
                return true
            }
        }
        else if (showWeworkOrg){
            remarkView?.visibility = View.GONE
            weworkOrgContainer?.visibility = View.VISIBLE
        }
        return showWeworkOrg
    }

    /**
     * Hook for subclasses, called right before the company tip's layout listener is registered.
     */
    protected open fun onCompanyTipsPrepare() { }

    /**
     * 显示企业提示
     */
    fun showCompanyTips(item: Variant.Map) {
        // Text defaults to "" and the duration to 2000L. The bubble uses the same anchor as the
        // org tip, below it, with the arrow at the start edge offset by 30 dp. Like the org tip,
        // its listener waits for a non-null anchor before removing itself.
        if (item.has("show_company_tips") && item.getBoolean("show_company_tips")) {
            val tipsText = if (item.has("company_tips_text")) item.getString("company_tips_text") else ""
            val autoDismissTime = if (item.has("company_tips_display_duration")) {
                item.getInteger("company_tips_display_duration")
            } else {
                2000L
            }
            onCompanyTipsPrepare()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[show_company_tips]: tipsText = $tipsText, autoDismissTime = $autoDismissTime", null, "BaseUserInfoItemView.kt", "updateCompanyInfoTips", 502)

            // 使用OnGlobalLayoutListener确保在布局完成后显示气泡
            val listener = object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "[show_company_tips]: onGlobalLayout change", null, "BaseUserInfoItemView.kt", "onGlobalLayout", 506)
                    orgInfoTipsAnchor?.let { anchorView ->
                        showTips(context, anchorView, tipsText, autoDismissTime, Gravity.BOTTOM, Gravity.START, DimenUtil.dp2px(30f))
                        viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        tipsListeners.remove(this)
                    }
                }
            }
            tipsListeners.add(listener)
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }
}
