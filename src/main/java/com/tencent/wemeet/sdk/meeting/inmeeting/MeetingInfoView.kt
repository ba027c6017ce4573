/*
 * Shows in-meeting details and network quality as two tabs inside a constraint layout, and its
 * annotated methods are called with view model property values. onDataUpdate is the main path: it
 * inflates the info item row once into the message container, fills in the code, password,
 * organizer, host, URL, participant and subject fields, sets up the tabs and click listeners, and
 * reapplies padding for the current orientation. Network level and network detail values arrive
 * through separate properties. Those values are written into the network rows that the first data
 * update inflates. Clicks are passed to the view model as numeric action codes.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.R.drawable
import com.tencent.wemeet.sdk.R
import app.binding2.MeetingInfoBinding
import app.binding2.MeetingInfoItemBinding
import app.binding2.NetworkInfoBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.widget.WMTabBar

@WemeetModule(name = "app")
class MeetingInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Called after the QR code button has been reported to the view model, so the host can close
     * this panel; when it is null, nothing is dismissed.
     */
    var dismissProvider: MeetingDismissListener? = null

    /**
     * Stays null until the first onDataUpdate; its null state also marks the first bind, so the
     * item rows and network rows are inflated only once across repeated updates.
     */
    private var itemBinding: MeetingInfoItemBinding? = null

    /**
     * Inflated into this view during construction, so its children exist before any view model
     * property arrives.
     */
    val binding = MeetingInfoBinding.inflate(LayoutInflater.from(context), this)

    private fun copyText(text: String) {
        ClipboardUtil.copyTextToClipboard(context, text)
    }

    /**
     * When the flag is false the tips view is set to GONE, and any earlier text is left in place.
     */
    private fun bindInternalTips(data: Variant.Map) {
        val isInternalMeeting = data.getBoolean("is_internal_meeting")
        findViewById<TextView>(R.id.meetingInternalTips).let {
            it.setVisibility(if (isInternalMeeting) VISIBLE else GONE)
            if (isInternalMeeting) {
                it.setText(data.getString("internal_meeting_tips"))
            }
        }
    }

    /**
     * Only the left and top padding change with orientation; right and bottom keep their current
     * values. It runs on every data update and on every configuration change, so the padding
     * follows rotation.
     */
    private fun updateContainerPadding() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.llContainer.setPadding(resources.getDimension(R.dimen.meeting_info_container_lan_margin_left).toInt(),
                resources.getDimension(R.dimen.meeting_info_container_lan_margin_top).toInt(),
                binding.llContainer.paddingRight,
                binding.llContainer.paddingBottom)
        } else {
            binding.llContainer.setPadding(resources.getDimension(R.dimen.meeting_info_container_margin_left).toInt(),
                resources.getDimension(R.dimen.meeting_info_container_margin_top).toInt(),
                binding.llContainer.paddingRight,
                binding.llContainer.paddingBottom)
        }
    }

    /**
     * The view model pushes the text to copy; the code group click sends the displayed code
     * through handle(1) and does not copy it directly.
     */
    @VMProperty(name = RProp.MeetingInfoShortcutVm_kCopyMeetingCode)
    fun copyMeetingCode(msg: String) = copyText(msg)

    /**
     * The group is only ever made visible here, never hidden, so an update with an empty code
     * leaves whatever the previous update showed.
     */
    fun bindMeetingCode(meetingInfoItemBinding: MeetingInfoItemBinding, data: Variant.Map) {
        val meetingCode = data.getString("meeting_code")
        val meetingCodeTitle = data.getString("meeting_code_title")
        if (meetingCode.isNotEmpty()) {
            meetingInfoItemBinding.meetingCodeTitle.text = meetingCodeTitle
            meetingInfoItemBinding.meetingCode.text = meetingCode
            // The decorator gets the full data map, not just the code string.
            MeetingCodeDecorator.decorateCodeView(meetingInfoItemBinding.meetingCode, data)
            meetingInfoItemBinding.meetingCodeGroup.visibility = VISIBLE
        }
    }

    fun bindOrganizer(meetingInfoItemBinding: MeetingInfoItemBinding, data: Variant.Map) {
        // The has() checks make a missing key read as empty, which keeps the organizer group
        // hidden.
        val organizerTitle = if (data.has("organizer_name_title")) data.getString("organizer_name_title") else ""
        val organizer = if (data.has("organizer_name")) data.getString("organizer_name") else ""
        if (organizer.isNotEmpty()) {
            meetingInfoItemBinding.organizerTitle.text = organizerTitle
            meetingInfoItemBinding.organizerName.text = organizer
            ViewUtils.setVisible(meetingInfoItemBinding.organizerGroup, true)
            // The organizer name becomes clickable only when a name is present.
            meetingInfoItemBinding.organizerName.setOnClickListener(this)
        }
    }


    /**
     * The normal password and the PSTN password are checked separately, so either group can show
     * without the other.
     */
    fun bindPassword(meetingInfoItemBinding: MeetingInfoItemBinding, data: Variant.Map) {
        val password = data.getString("password")
        val pstnPassword = data.getString("meeting_pstn_password")
        val passwordTitle = data.getString("password_title")
        val pstnPasswordTitle = data.getString("pstn_password_title");
        if (password.isNotEmpty()) {
            meetingInfoItemBinding.meetingPasswordTitle.text = passwordTitle
            meetingInfoItemBinding.meetingPassword.text = password
            meetingInfoItemBinding.meetingPasswordGroup.visibility = VISIBLE
        }

        if (pstnPassword.isNotEmpty()) {
            meetingInfoItemBinding.meetingPstnPasswordTitle.text = pstnPasswordTitle
            meetingInfoItemBinding.meetingPstnPassword.text = pstnPassword
            meetingInfoItemBinding.meetingPstnPasswordGroup.visibility = VISIBLE
        }
    }

    override fun onClick(view: View?) {
        // A null view or an unmatched id falls through every branch and does nothing.
        when (view?.id) {
            R.id.copyMeetingCodeGroup -> {
                val meetingCode = findViewById<TextView>(R.id.meetingCode)
                viewModel.handle(1,
                    Variant.ofString(meetingCode.text.toString()))
            }

            R.id.copyMeetingUrlGroup -> {
                // The URL is copied from the text already on screen, before the view model is
                // told.
                copyText(findViewById<TextView>(R.id.meetingUrl).text.toString())
                viewModel.handle(2)
            }

            R.id.btnQrCode -> {
                viewModel.handle(3)
                // Dismissal happens after the view model has been told about the click.
                dismissProvider?.onDismiss()
            }

            R.id.networkDetect -> {
                viewModel.handle(7)
            }

            R.id.organizerName -> {
                viewModel.handle(8)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateContainerPadding()
    }

    /**
     * Each call repeats the full bind; missing participant keys read as empty, while the other
     * keys are read directly.
     */
    @VMProperty(name = RProp.MeetingInfoShortcutVm_kMeetingItem)
    fun onDataUpdate(data: Variant.Map) {

        val subject = data.getString("subject")
        val meetingUrl = data.getString("meeting_url")
        val meetingUrlTitle = data.getString("meeting_url_title")
        val hostName = data.getString("host_name")
        val hostNameTitle = data.getString("host_name_title")
        val meetingEncryptTips = data.getString("meeting_encrypt_tips")
        val participateId = if (data.has("participate_id")) data.getString("participate_id") else ""
        val participateIdTitle =
            if (data.has("participate_id_title")) data.getString("participate_id_title") else ""

        val msgInfoContainer = findViewById<ViewGroup>(R.id.msginfoContainer)
        val networkInfoContainer = findViewById<ViewGroup>(R.id.networkinfoContainer)
        // This must be read before the elvis below assigns itemBinding; read afterwards, it would
        // always be false.
        val firstBind = itemBinding == null
        val infoBinding = itemBinding
            ?: MeetingInfoItemBinding.inflate(LayoutInflater.from(context), msgInfoContainer).also { itemBinding = it }
        bindMeetingCode(infoBinding, data)
        bindPassword(infoBinding, data)
        bindOrganizer(infoBinding, data)

        if (firstBind) {
            // The network rows are added once; later updates reuse them through updateNetworkInfo.
            View.inflate(context, R.layout.inmeeting_networkinfo_item, networkInfoContainer)
        }

        // The tab titles and the listener are set again on every update, and each new listener
        // replaces the previous one.
        binding.wmTabBar.setTabs(listOf(
            context.resources.getString(R.string.inmeeting_info_title),
            context.resources.getString(R.string.inmeeting_network_title),
        ))
        binding.wmTabBar.tabChangeListener = object : WMTabBar.TabChangeListener {
            override fun onTabSelected(index: Int) {
                // Index 0 is the info tab. INVISIBLE rather than GONE keeps both containers taking
                // up layout space while they are swapped.
                if (index == 0) {
                    viewModel.handle(5)
                    networkInfoContainer.visibility = View.INVISIBLE
                    msgInfoContainer.visibility = View.VISIBLE
                } else {
                    viewModel.handle(6)
                    networkInfoContainer.visibility = View.VISIBLE
                    msgInfoContainer.visibility = View.INVISIBLE
                }
            }
        }

        if (subject.isNotEmpty()) {
            binding.subject.text = subject
            binding.subject.visibility = VISIBLE
        }

        if (meetingEncryptTips.isNotEmpty()) {
            binding.meetingEncryptTips.text = meetingEncryptTips
            binding.meetingEncryptTipsGroup.visibility = VISIBLE
        }

        if (hostName.isNotEmpty()) {
            infoBinding.creatorNickname.text = hostName
            infoBinding.creatorNicknameTitle.text = hostNameTitle
            infoBinding.creatorNicknameGroup.visibility = VISIBLE
        }

        if (meetingUrl.isNotEmpty()) {
            infoBinding.meetingUrlTitle.text = meetingUrlTitle
            infoBinding.meetingUrl.text = meetingUrl
            infoBinding.meetingUrlGroup.visibility = VISIBLE
        }

        // The participant group is the only row that is hidden again when its value is empty.
        if (participateId.isNotEmpty()) {
            infoBinding.participateId.text = participateId
            infoBinding.participateTitle.text = participateIdTitle
            infoBinding.participateGroup.visibility = VISIBLE
        } else {
            infoBinding.participateGroup.visibility = GONE
        }

        bindInternalTips(data)

        // These listeners are set on every update, even when the matching groups are still hidden.
        infoBinding.copyMeetingCodeGroup.setOnClickListener(this)
        infoBinding.copyMeetingUrlGroup.setOnClickListener(this)

        val isShowQRCode = data.getBoolean("is_show_qr_code")
        // When the flag is false the button is removed; when it is true only the listener is set,
        // so a button hidden by an earlier update stays GONE.
        if (isShowQRCode) {
            binding.btnQrCode.setOnClickListener(this)
        } else {
            binding.btnQrCode.visibility = GONE
        }

        updateContainerPadding()
    }

    override val viewModelType get(): Int = 101

    @VMProperty(name = RProp.MeetingInfoShortcutVm_kNetworkLevel)
    fun updateNetworkQualityLevel(variant: Variant.Map) {
        // The progress indicator is hidden as soon as any level value arrives.
        binding.imNetworkQualityProgress.visibility = GONE
        // Only 1, 2 and 3 get their own icons; any other value, for example 0 or 4, shows the
        // disconnect icon.
        binding.imNetworkQuality.setImageResource(when (variant.getInt("network_display_state")) {
            1 -> drawable.network_quality_signal_great
            2 -> drawable.network_quality_signal_normal
            3 -> drawable.network_quality_signal_bad
            else -> drawable.network_quality_signal_disconnect
        })
        binding.tvNetworkQualityText.text = variant.getString("state_value_text")
    }

    @VMProperty(name = RProp.MeetingInfoShortcutVm_kNetworkInfo)
    fun updateNetworkInfo(variant: Variant.Map) {
        // Binds to the container on each call instead of caching a binding.
        val bding = NetworkInfoBinding.bind(findViewById(R.id.networkinfoContainer))
        bding.networkDetect.setOnClickListener(this)
        bding.rttValue.text = variant.getString("rtt_value_text")
        bding.pingValue.text = variant.getString("ping_value_text")
        // The up and down loss rates are shown with arrow prefixes, for example "↑ " followed by
        // the value text.
        bding.lossRateUp.text = "↑ ${variant.getString("loss_rate_up_value_text")}"
        bding.lossRateDown.text = "↓ ${variant.getString("loss_rate_down_value_text")}"
    }
}
