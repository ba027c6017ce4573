/*
 * Renders a settings screen for an AI helper feature and forwards the user's choices to a view
 * model. State arrives through the VMProperty-annotated methods, which write it into views from
 * the generated binding. User actions go back through getViewModel().handle with integer action
 * ids, sometimes with an Int or Boolean Variant argument. The binding is created in
 * onFinishInflate, so every refresh method depends on inflation having finished first. onUIRefresh
 * expects a list of three maps: the group section, then the record section, then the bottom
 * section.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.view.setVisible

import appbox.binding.AIHelperSettingBinding

/**
 * ConstraintLayout that acts as the MVVM view; the JvmOverloads constructor lets it be created
 * from XML with only a context and attribute set.
 */
@WemeetModule(name = "appbox")
class AIHelperSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * The type value is sent with action 639895 when the main switch changes: checked sends 1,
     * unchecked sends 2.
     */
    enum class AIHelperEnable(val type: Int) {
        ENABLE(1), DISABLE(2)
    }

    /**
     * The type value is what sendAccessScope forwards, and each permission row is bound to exactly
     * one of these scopes.
     */
    enum class AIHelperAccessScope(val type: Int) {
        ONLY_HOST(0), IN_MEETING(1), ALL(2)
    }

    /**
     * Assigned in onFinishInflate; any property refresh that reaches it before then throws,
     * because the property is lateinit.
     */
    private lateinit var binding: AIHelperSettingBinding

    override val viewModelType: Int get() = 217296499

    /**
     * Sends the scope's int as an Int Variant with action 356104; for example, tapping
     * tvPermissionHost sends 0.
     */
    private fun sendAccessScope(type: AIHelperAccessScope) {
        getViewModel().handle(356104, Variant.ofInt(type.type))
    }

    /**
     * A single span instance is reused by every bottom refresh and attached to each freshly built
     * text; a tap sends action 815111 with no argument.
     */
    private val linkSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            getViewModel().handle(815111)
        }

        // Colours the link and removes its underline, so the link is marked only by its colour.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = this@AIHelperSettingView.getColor(UtilR.color.wm_color_text_septenary)
            ds.isUnderlineText = false
        }
    }

    /**
     * Indexes 0, 1 and 2 are read without checks, so the list must hold at least three maps in
     * group, record, bottom order; the sections are refreshed in that order.
     */
    @VMProperty(name = 769483)
    fun onUIRefresh(params: Variant.List) {
        logDebug("params = $params")
        val groupData = params[0].asMap()
        val recordData = params[1].asMap()
        val bottomData = params[2].asMap()
        refreshGroupUI(groupData)
        refreshRecordUI(recordData)
        refreshBottomUI(bottomData)
    }

    /**
     * The title falls back to an empty string when group_title is missing. Entry 0 of list drives
     * the usage switch row and entry 1 drives the member permission block; if list is absent, both
     * are skipped.
     */
    private fun refreshGroupUI(groupData: Variant.Map) {
        binding.tvSettingTitle.text =
            groupData.has("group_title").let { if (it) groupData.getString("group_title") else "" }
        val list = groupData.run { if (has("list")) get("list") else null }
        list?.asList()?.get(0)?.asMap()?.let {
            // The row stays hidden unless is_show is present and true.
            val showGroup = if (it.has("is_show")) it.getBoolean("is_show") else false
            binding.clFirst.setVisible(showGroup)
            binding.tvUseTitle.text = it.getString("name")
            binding.useSwitch.setSwitch(it.getBoolean("checked"), false)
            var descName = ""
            if (it.has("sub_name")) {
                descName = it.getString("sub_name")
            }
            binding.tvUseDesc.text = descName
            // The description and its divider are hidden together when sub_name is missing or
            // empty.
            binding.tvUseDesc.setVisible(descName.isNotEmpty())
            binding.vUseLine.setVisible(descName.isNotEmpty())
        }
        // The second list entry carries the member permission settings
        val permissionData = list?.asList()?.get(1)?.asMap()
        permissionData?.let {
            refreshPermissionUI(it)
        }
    }

    private fun refreshRecordUI(recordData: Variant.Map) {
        // The whole record section is hidden unless the map carries visible set to true.
        binding.clRecord.setVisible(recordData.run { if (has("visible")) getBoolean("visible") else false })
        binding.tvSettingTitleRecord.text =
            recordData.has("group_title").let {
                if (it) recordData.getString("group_title") else ""
            }
        val list = recordData.run { if (has("list")) get("list") else null }
        // Only the first entry is used: name and checked are read unconditionally, while desc is
        // optional and hides the description when absent or empty.
        list?.asList()?.get(0)?.asMap()?.let {
            var descName = ""
            binding.tvUseTitleRecord.text = it.getString("name")
            binding.useSwitchRecord.setSwitch(it.getBoolean("checked"), false)
            if (it.has("desc")) {
                descName = it.getString("desc")
            }
            binding.tvUseDescRecord.text = descName
            binding.tvUseDescRecord.setVisible(descName.isNotEmpty())
        }
    }

    /**
     * Builds up to three text lines from entry 0, each hidden when its text is empty; only the
     * third line gets the clickable link span.
     */
    private fun refreshBottomUI(bottomData: Variant.Map) {
        val list = bottomData.run { if (has("list")) get("list") else null }
        list?.asList()?.get(0)?.asMap()?.let {
            // Unlike the optional name keys, is_show is read without a has check.
            val isShow = it.getBoolean("is_show")
            binding.clBottom.setVisible(isShow)

            val first = if (it.has("name_first")) it.getString("name_first") else ""
            val second = if (it.has("name_second")) it.getString("name_second") else ""
            val third = if (it.has("name_third")) it.getString("name_third") else ""

            binding.tvBottomFirst.text = first
            binding.tvBottomFirst.setVisible(first.isNotEmpty())
            binding.tvBottomSecond.text = second
            binding.tvBottomSecond.setVisible(second.isNotEmpty())
            val builder = SpannableStringBuilder().apply {
                append(third)
                // The link covers the range from start inclusive to end exclusive. For example,
                // with third = "Read terms", start 5 and end 10 make "terms" clickable; the range
                // must lie within third's length.
                val start = it.getInt("link_name_range_start")
                val end = it.getInt("link_name_range_end")
                setSpan(linkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvBottomThird.setVisible(third.isNotEmpty())
            binding.tvBottomThird.text = builder
            // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
            // highlight removes the pressed background over the link.
            binding.tvBottomThird.movementMethod = LinkMovementMethod.getInstance()
            binding.tvBottomThird.highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Fills the three scope rows (all, in meeting, only host), each with optional text, a bold
     * range, a visibility flag and a checked flag. can_selected enables or disables all three rows
     * at once.
     */
    private fun refreshPermissionUI(permissionData: Variant.Map) {
        val isShow = permissionData.getBoolean("is_show")
        binding.memberPermission.setVisible(isShow)
        binding.tvMemberTitle.text = permissionData.getString("name")
        binding.tvMemberTitle.setVisible(permissionData.getBoolean("title_label_show"))
        val enable = permissionData.getBoolean("can_selected")
        val isShowAll = permissionData.getBoolean("all_is_show")
        val isShowApply = permissionData.getBoolean("inmeeting_is_show")
        val isShowHost = permissionData.getBoolean("only_host_is_show")
        // A single colour is chosen here and applied to all three rows: primary when selectable,
        // disabled otherwise.
        val tvColor = if (enable) {
            ContextCompat.getColor(context, UtilR.color.wm_color_text_primary)
        } else ContextCompat.getColor(context, UtilR.color.wm_color_text_disabled)
        // Each divider line follows the visibility of its matching row.
        binding.viewLineFirst.setVisible(isShowAll)
        binding.viewLineSecond.setVisible(isShowApply)
        binding.viewLineEnd.setVisible(isShowHost)

        // The text defaults to empty, but the bold range keys are read unconditionally, so a
        // non-empty range still needs text long enough to hold it.
        val allText = if (permissionData.has("all_text")) permissionData.getString("all_text") else ""
        val allSystemStartIndex = permissionData.getInt("all_text_range_start")
        val allSystemEnd = permissionData.getInt("all_text_range_end")
        val allSpannableString = SpannableString(allText)
        allSpannableString.setSpan(
            StyleSpan(Typeface.BOLD), allSystemStartIndex,
            allSystemEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPermissionAll.text = allSpannableString
        binding.tvPermissionAll.setVisible(isShowAll)
        // The row's selected state comes only from the view model; clicking a row sends a scope
        // but never sets isSelected here, so the highlight changes on the next refresh.
        binding.tvPermissionAll.isSelected = permissionData.getBoolean("all_checked")
        binding.tvPermissionAll.isEnabled = enable
        binding.tvPermissionAll.setTextColor(tvColor)

        // The end drawable switches to the disable variant when the rows cannot be selected.
        if (enable) {
            binding.tvPermissionAll.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.wm_appbox_ai_helper_permission_selector, 0
            )
        } else {
            binding.tvPermissionAll.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.wm_appbox_ai_helper_permission_selector_disable, 0
            )
        }

        val applyText = if (permissionData.has("inmeeting_text")) permissionData.getString("inmeeting_text") else ""
        val applySystemStartIndex = permissionData.getInt("inmeeting_text_range_start")
        val applySystemEnd = permissionData.getInt("inmeeting_text_range_end")
        val applySpannableString = SpannableString(applyText)
        applySpannableString.setSpan(
            StyleSpan(Typeface.BOLD), applySystemStartIndex,
            applySystemEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPermissionApply.text = applySpannableString
        binding.tvPermissionApply.setVisible(isShowApply)
        binding.tvPermissionApply.isSelected = permissionData.getBoolean("inmeeting_checked")
        binding.tvPermissionApply.isEnabled = enable
        binding.tvPermissionApply.setTextColor(tvColor)

        if (enable) {
            binding.tvPermissionApply.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.wm_appbox_ai_helper_permission_selector, 0
            )
        } else {
            binding.tvPermissionApply.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.wm_appbox_ai_helper_permission_selector_disable, 0
            )
        }

        val hostText = if (permissionData.has("only_host_text")) permissionData.getString("only_host_text") else ""
        // Unlike the other two rows, the host range keys are optional and default to 0..0, which
        // gives a zero-length bold span.
        val hostSystemStartIndex = if (permissionData.has("only_host_text_range_start")
        ) permissionData.getInt("only_host_text_range_start") else 0
        val hostSystemEnd = if (permissionData.has("only_host_text_range_end")
        ) permissionData.getInt("only_host_text_range_end") else 0
        val hostSpannableString = SpannableString(hostText)
        hostSpannableString.setSpan(
            StyleSpan(Typeface.BOLD), hostSystemStartIndex,
            hostSystemEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPermissionHost.text = hostSpannableString
        binding.tvPermissionHost.setVisible(isShowHost)
        binding.tvPermissionHost.isSelected = permissionData.getBoolean("only_host_checked")
        binding.tvPermissionHost.isEnabled = enable
        binding.tvPermissionHost.setTextColor(tvColor)
        if (enable) {
            binding.tvPermissionHost.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.wm_appbox_ai_helper_permission_selector, 0
            )
        } else {
            binding.tvPermissionHost.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.wm_appbox_ai_helper_permission_selector_disable, 0
            )
        }
    }

    /**
     * Pushes the title string into the middle of the header.
     */
    @VMProperty(name = 135989)
    fun refreshTitleUI(title: String) {
        binding.headerView.setMiddleText(title)
    }

    /**
     * Every banner key is optional: a missing flag hides its view and missing text becomes empty.
     * The pay content is written even when the banner is hidden.
     */
    @VMProperty(name = 504833)
    fun refreshBannerUI(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "on refreshBannerUI : $data", null,
            "AIHelperSettingView.kt", "refreshBannerUI", 108
        )
        val isShowPay = if (data.has("pay_banner_switch")) data.getBoolean("pay_banner_switch") else false
        val isShowPayBtn = if (data.has("pay_button_switch")) data.getBoolean("pay_button_switch") else false
        val payContent = if (data.has("pay_info_content")) data.getString("pay_info_content") else ""
        val btnContent = if (data.has("pay_button_text")) data.getString("pay_button_text") else ""
        binding.clPay.setVisible(isShowPay)
        binding.tvPayBtn.text = btnContent
        binding.tvPayBtn.setVisible(isShowPayBtn)
        binding.tvPay.text = payContent
    }

    /**
     * The feedback row appears only for non-empty content; tapping it sends action 1072005.
     */
    @VMProperty(name = 174811)
    fun refreshFeedBackUI(content: String) {
        binding.llFeedBack.setVisible(content.isNotEmpty())
        binding.feedBack.text = content
    }

    /**
     * Binds the inflated children and wires every listener. From this point all actions go to the
     * view model, and the header's left button finishes the host activity.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AIHelperSettingBinding.bind(this)
        binding.headerView.apply {
            setMiddleTextSize(resources.getDimensionPixelSize(BaseR.dimen.textSize16dp).toFloat())
            setLeftClickListener {
                this@AIHelperSettingView.getActivity().finish()
            }
        }
        // Maps the checked state to AIHelperEnable; for example, turning the switch on sends
        // 639895 with Int 1.
        binding.useSwitch.setOnCheckedChangeListener(true) {
            val type = if (it) {
                AIHelperEnable.ENABLE
            } else {
                AIHelperEnable.DISABLE
            }
            getViewModel().handle(639895, Variant.ofInt(type.type))
        }

        // Unlike the main switch, the record switch sends the raw Boolean with action 124095.
        binding.useSwitchRecord.setOnCheckedChangeListener(true) {
            getViewModel().handle(124095, Variant.ofBoolean(it))
        }
        // Throttled click listeners send the row's scope; the scope order here is all, in meeting,
        // host.
        binding.tvPermissionAll.setOnThrottleClickListener {
            sendAccessScope(AIHelperAccessScope.ALL)
        }
        binding.tvPermissionApply.setOnThrottleClickListener {
            sendAccessScope(AIHelperAccessScope.IN_MEETING)
        }
        binding.tvPermissionHost.setOnThrottleClickListener {
            sendAccessScope(AIHelperAccessScope.ONLY_HOST)
        }
        binding.llFeedBack.setOnThrottleClickListener {
            getViewModel().handle(1072005)
        }
        // A tap on the pay button sends action 866069 with no argument.
        binding.tvPayBtn.setOnThrottleClickListener {
            getViewModel().handle(866069)
        }

    }

}
