/*
 * Renders one webinar attendee row. updateUserInfoMap takes a Variant.Map of the attendee's fields
 * and runs a fixed sequence of private updaters that set the name and remark text and show, hide
 * or swap the icons for mic, hand raise, chat ban, sharing, recording, camera, network and
 * certification. Many updaters fall back to an empty string, zero or false when a key is missing.
 * The remark text written by the nickname step is read again by the certification step, so the two
 * must run in that order. updateCompanyInfoTips separately shows a timed popover at the remark
 * anchor after the next layout pass, and the popovers field keeps at most one such tip open until
 * it is dismissed.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

import app.listcontrol.WebinarMemberController
import viewbinding.WebinarAttendeeContentBinding

/**
 * Row view for the webinar attendee list, filled entirely from the Variant.Map passed to
 * updateUserInfoMap.
 */
@WemeetModule(name = "member")
open class WebinarAttendeeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    WebinarVirtualUserInfoView {

    /**
     * Inflated with this view as parent, so the row's child views belong to this ConstraintLayout;
     * every updater reads and writes views through this binding.
     */
    val binding = WebinarAttendeeContentBinding.inflate(LayoutInflater.from(context), this)
    override val viewModelType: Int
        get() = 1102831517

    override var userItemClickable = false

    /**
     * Opens no menu: it passes the index straight to controller.onItemRemoved, and firstUserIndex
     * is not read.
     */
    override fun showMenu(controller: WebinarMemberController, index: Variant, firstUserIndex: Int) {
        controller.onItemRemoved(index)
    }

    /**
     * The mic view appears only when the attendee has an audio input device and is allowed to
     * speak; if either flag is false it is set to GONE.
     */
    private fun updateMicStatus(item: Variant.Map) {
        if (item.getBoolean("has_audio_in_device")) {
            if (item.getBoolean("is_allow_speak")) {
                binding.speakingMicView.setVisibility(VISIBLE)
                binding.speakingMicView.setIconMapType(2)
                binding.speakingMicView.setMicShowStatus(1)
                binding.speakingMicView.setUser(item)
            } else {
                binding.speakingMicView.setVisibility(GONE)
            }
        } else {
            binding.speakingMicView.setVisibility(GONE)
        }
    }

    /**
     * Returns the display nickname and a flag that is true only when the company name is shown
     * without org info. Example: nickname "A" with show_org_info true and an empty
     * certify_display_str puts org_info_txt in the remark and returns "A " plus the remark field.
     * If certify_display_str is non-empty, short_org_txt is used instead.
     */
    private fun updateNicknameAndRemark(item: Variant.Map): Pair<String, Boolean> {
        var nickName = if (item.has("nickname")) item.getString("nickname") else ""
        val isShowOrgInfo = item.has("show_org_info") && item.getBoolean("show_org_info")
        val isCompanyNameVisible = item.has("company_name") && item.getString("company_name").isNotEmpty()
        var certFicationInfo = if (item.has("certification_info")) {
            item["certification_info"].asMap()
        } else {
            null
        }
        // True when there is no certification text. It selects the full org text rather than the
        // short one, likely leaving room for the certification badge shown beside the remark.
        var empty = TextUtils.isEmpty(if (certFicationInfo != null && certFicationInfo.has("certify_display_str")) certFicationInfo.getString("certify_display_str") else "")
        if (isShowOrgInfo) {
            val orgTxt = if (item.has("org_info_txt")) {
                item.getString("org_info_txt")
            } else {
                ""
            }
            val shortOrgText = if (item.has("short_org_txt")) {
                item.getString("short_org_txt")
            } else {
                ""
            }
            binding.remarkText.text = if (empty) {
                orgTxt
            } else {
                shortOrgText
            }
            nickName = nickName + " " +item.getString("remark")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "nickname = $nickName", null, "WebinarAttendeeItemView.kt", "updateNicknameAndRemark", 93)
        } else if (isCompanyNameVisible) {
            val enrollCompany = if (item.has("company_name")) {
                item.getString("company_name")
            } else {
                ""
            }
            binding.remarkText.text = enrollCompany
            nickName = nickName + " " + item.getString("remark")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "nickname = $nickName and enroll company name = $enrollCompany", null, "WebinarAttendeeItemView.kt", "updateNicknameAndRemark", 98)
        } else {
            binding.remarkText.text = if (item.has("remark")) {
                item.getString("remark")
            } else {
                ""
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "nickname = $nickName", null, "WebinarAttendeeItemView.kt", "updateNicknameAndRemark", 102)
        }
        // Empty remark text hides the view, and the certification step reads this text afterwards.
        binding.remarkText.isVisible = !binding.remarkText.text.isNullOrEmpty()
        // 仅展示报名公司名称时为 true
        return Pair(nickName, !isShowOrgInfo && isCompanyNameVisible)
    }

    /**
     * The host never shows the raise-hand icon, even when is_raise_hand is true.
     */
    private fun updateHandUp(item: Variant.Map) {
        if (item.getBoolean("host")) {
            binding.raiseIcon.visibility = GONE
            return
        }
        if (item.getBoolean("is_raise_hand")) {
            binding.raiseIcon.visibility = VISIBLE
            binding.raiseIcon.setImageResource(com.tencent.wemeet.module.base.R.drawable.handup_tips_pic)
        } else {
            binding.raiseIcon.visibility = GONE
        }
    }

    private fun updateChatForbidden(item: Variant.Map) {
        binding.forbidChatIcon.visibility = if (item.has("is_forbid_chat") && item.getBoolean("is_forbid_chat")) {
            VISIBLE
        } else {
            GONE
        }
    }

    private fun updateNetworkQuality(item: Variant.Map) {
        val networkState = if (item.has("network_display_state")) {
            item.getInt("network_display_state")
        } else {
            0
        }
        // Visibility is first set for any non-zero state. The when below then hides the icon again
        // for any value other than 1 to 4. For example, state 5 ends up GONE, and so does state 0.
        if (networkState != 0) {
            binding.networkQualityIcon.visibility = VISIBLE
        }
        when (networkState) {
            1 -> binding.networkQualityIcon.setImageResource(R.drawable.memberlist_network_quality_signal_great)
            2 -> binding.networkQualityIcon.setImageResource(R.drawable.memberlist_network_quality_signal_normal)
            3 -> binding.networkQualityIcon.setImageResource(R.drawable.memberlist_network_quality_signal_bad)
            4 -> binding.networkQualityIcon.setImageResource(R.drawable.memberlist_network_quality_signal_disconnect)
            else -> binding.networkQualityIcon.visibility = GONE
        }
    }

    private fun updateShareAndRecordState(item: Variant.Map) {
        // 屏幕共享
        val valueState = if (item.has("screen") && item.getBoolean("screen")) {
            1
        } else {
            0
        }

        // 音频共享
        val audioShareState = if (item.has("up_audio_share_on") && item.getBoolean("up_audio_share_on")) {
            1
        } else {
            0
        }
        // 网页共享
        val webShareState = if (item.has("up_web_share_on") && item.getBoolean("up_web_share_on")) {
            1
        } else {
            0
        }

        // The three 0/1 flags are ORed, so any active share shows the icon. For example, audio
        // share alone gives 0 or 1 or 0 = 1, so the icon is visible.
        binding.screenSharingIcon.visibility = if (valueState or audioShareState or webShareState != 0) {
            VISIBLE
        } else {
            GONE
        }

        // The icon is chosen even when recording is off. It is a cloud icon only for record_type
        // 1, and the local recording icon otherwise.
        if (item.has("record_type") && item.getInt("record_type") == 1) {
            binding.recordIcon.setImageResource(R.drawable.memberlist_icon_cloudrec)
        } else {
            binding.recordIcon.setImageResource(R.drawable.memberlist_icon_recording)
        }

        val recordState = if (item.has("record") && item.getBoolean("record")) {
            VISIBLE
        } else {
            GONE
        }

        binding.recordIcon.visibility = recordState

        // The audio-share image is used only when neither screen nor web sharing is on. For
        // example, audio only gives 0 or 0 = 0, so the audio image is shown.
        val screenSharingIconRes = if (valueState or webShareState != 0) {
            R.drawable.memberlist_icon_share_default
        } else {
            R.drawable.memberlist_icon_audio_share_default
        }
        binding.screenSharingIcon.setImageResource(screenSharingIconRes)
    }

    /**
     * The camera icon follows the same device-plus-permission gate as the mic. The video flag only
     * picks the on or off image.
     */
    private fun updateCameraStatus(item: Variant.Map) {
        if (item.getBoolean("has_video_in_device")) {
            if (item.getBoolean("is_allow_speak")) {
                binding.videoIcon.setVisibility(VISIBLE)
                binding.videoIcon.setImageResource(
                    if (item.getBoolean("video")) {
                        R.drawable.memberlist_icon_camera_on_default
                    } else {
                        R.drawable.memberlist_icon_camera_off_default
                    }
                )
            } else {
                binding.videoIcon.setVisibility(GONE)
            }
        } else {
            binding.videoIcon.setVisibility(GONE)
        }
    }

    private fun updateCertificationInfo(item: Variant.Map, isCompanyNameVisible: Boolean) {
        val certificationInfo = if (item.has("certification_info")) {
            item["certification_info"].asMap()
        } else {
            null
        }
        val certificationText = if (certificationInfo != null && certificationInfo.has("certify_display_str")) {
            certificationInfo.getString("certify_display_str")
        } else {
            ""
        }

        val certificationType = if (certificationInfo != null && certificationInfo.has("certify_type")) {
            certificationInfo.getInt("certify_type")
        } else {
            0
        }

        // 展示认证信息
        if (!TextUtils.isEmpty(certificationText)) {
            // Relies on remarkText already holding the org text from updateNicknameAndRemark. An
            // empty remark means the attendee is not treated as an org user here.
            val isOrgUser = item.has("show_org_info") && item.getBoolean("show_org_info") && binding.remarkText.text.isNotEmpty()
            binding.certificationInfoView.setCertificationInfo(
                certificationText,
                certificationType,
                binding.remarkText,
                isOrgUser,
                isCompanyNameVisible
            )
            binding.certificationInfoView.setVisibility(VISIBLE)
            // Replaced on every update, so only the latest listener handles throttled clicks. The
            // handle call waits until the view is attached, and only then is the view model looked
            // up.
            binding.certificationInfoView.setOnThrottleClickListener {
                doOnAttach {
                    getViewModel().handle(1087770823)
                }
            }
        } else {
            binding.certificationInfoView.setVisibility(GONE)
        }
    }

    /**
     * The nickname and remark step must run before the certification step, because the
     * certification step reads remarkText and the company-name flag from it.
     */
    override fun updateUserInfoMap(item: Variant.Map) {
        updateMicStatus(item)

        // The more icon is hidden on every update, whatever the item holds.
        binding.moreIcon.isVisible = false

        val result = updateNicknameAndRemark(item)
        binding.userNameText.text = result.first

        updateHandUp(item)

        updateChatForbidden(item)

        updateShareAndRecordState(item)

        binding.avatarView.setUser(item)

        updateCameraStatus(item)

        updateNetworkQuality(item)

        updateCertificationInfo(item, result.second)
    }

    override fun updateCompanyInfoTips(item: Variant.Map) {
        val isShowCompanyTips = item.has("show_company_tips") && item.getBoolean("show_company_tips")
        if (isShowCompanyTips) {
            val tipsText = if (item.has("company_tips_text")) {
                item.getString("company_tips_text")
            } else {
                ""
            }

            // The duration is passed to the popover's auto-dismiss delay. It defaults to 2000 when
            // the key is missing.
            val duration = if (item.has("company_tips_display_duration")) {
                item.getInteger("company_tips_display_duration").toLong()
            } else {
                2000L
            }

            LoggerHolder.log(6, LogTag.DEFAULT.name, "[show_company_tips]: tipsText = $tipsText, autoDismissTime = $duration", null, "WebinarAttendeeItemView.kt", "onReceiveCompanyInfoTips", 220)
            val showTipsFun = {
                showTips(context, binding.remarkTipsAnchor!!, tipsText, duration, arrowGravity = Gravity.START, arrowMarginPx = DimenUtil.dp2px(30f))
            }

            // The tip is deferred until the next global layout pass, when the anchor has been laid
            // out. The listener removes itself after its first call, so each request tries to show
            // the tip once.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "[show_company_tips]: onGlobalLayout change", null, "WebinarAttendeeItemView.kt", "onGlobalLayout", 223)
                    showTipsFun()
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Does nothing while a popover is already open, so a second request's text and duration are
     * dropped rather than queued.
     */
    fun showTips(context: Context, view: View, txt: String, time: Long, gravity: Int = Gravity.BOTTOM, arrowGravity: Int = Gravity.CENTER_HORIZONTAL, arrowMarginPx: Int = 0) {
        if (popovers == null) {
            val tips = WMPopovers(context, gravity = gravity, arrowGravity = arrowGravity, arrowMarginPx = arrowMarginPx).apply {
                popupText = txt
                setAutoDismissDelay(time)
                setDismissListener {
                    onTipsDismissed()
                }
            }
            popovers = tips
            tips.show(view)
        }
    }

    /**
     * Clearing the reference on dismiss lets the next showTips call create a new popover.
     */
    private fun onTipsDismissed() {
        popovers = null
    }

    /**
     * Holds the open tip, or null when none is showing. showTips checks it and onTipsDismissed
     * resets it.
     */
    private var popovers: WMPopovers? = null
}
