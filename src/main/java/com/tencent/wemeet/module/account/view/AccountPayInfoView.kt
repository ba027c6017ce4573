/*
 * Renders an account membership card inside a ConstraintLayout driven by a stateful view model.
 * The view model pushes Variant.Map payloads into the VMProperty-annotated binders, which fill the
 * shared MemberCardBinding with a header title, benefit rows, an upgrade banner and a row of
 * member-benefit tiles. Taps on promotions, expansion text, the upgrade button and benefit tiles
 * go back through getViewModel().handle with integer codes, and the tile tap also carries its url.
 * The binding is created in onFinishInflate, and the view model gets handle(0) when it attaches
 * and on each activity resume while attached.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.ktextensions.default
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.account.R
import account.binding.BenefitInfoBinding
import account.binding.BenefitInfoItemBinding
import account.binding.MemberCardBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import app.ui.binding.TextViewHelper

@WemeetModule(name = "account")
class AccountPayInfoView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMStatefulView {
    /**
     * Builds a new metadata object from a fixed id on every read rather than caching it.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(116421151)

    /**
     * Holds the most recently created tip popover; each tap on a tip icon replaces it with a new
     * instance.
     */
    private var popovers: WMPopovers? = null
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        // The attachment check matters because a resume can arrive before or after the view model
        // is bound, and getViewModel would have nothing to call otherwise; this repeats the same
        // handle(0) sent in onViewModelAttached.
        if (event == Lifecycle.Event.ON_RESUME && isViewModelAttached()) {
            getViewModel().handle(0)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflates the card with this view as the parent, so its children join this layout
        // directly; any binder that touches binding before this runs would throw
        // UninitializedPropertyAccessException from the lateinit property.
        binding = MemberCardBinding.inflate(LayoutInflater.from(context), this)
    }

    private lateinit var binding: MemberCardBinding

    @VMProperty(name = 394943522)
    fun onBindTitle(data: Variant.Map) {
        // The title goes to a HeaderView looked up in the host activity, not inside this view; if
        // the activity has no view with that id, the safe call skips the update.
        getActivity().findViewById<HeaderView>(R.id.accountInfoHeaderView)?.run {
            this.setMiddleText(data.getString("title"))
            this.setMiddleTextColor(
                data.getString("title_color").toColorOrDefault()
            )
        }
    }

    @VMProperty(name = 91818237)
    fun onBindBenefitPayInfo(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[benefit_pay]: data = $data", null,
            "AccountPayInfoView.kt", "onBindBenefitPayInfo", 78
        )
        // The whole pay-info block is gone when title_text is empty, but the benefit rows below
        // are still rebuilt.
        binding.payInfoLayout.visible(data.getString("title_text").default().isNotEmpty())
        binding.benefitTitleText.text = data.getString("title_text").default()
        binding.benefitTitleText.setTextColor(data.getString("title_text_color").toColorOrDefault())
        val benefitList = data.get("benefit_item").asList()
        // Clears rows from the previous bind so repeated pushes do not stack duplicates.
        binding.benefitLayout.removeAllViews()
        for (index in 0 until benefitList.sizeDeprecated()) {
            // Each row is inflated without a parent and then added with explicit MATCH_PARENT
            // params, so the params passed to addView are the ones that apply.
            val view = LayoutInflater.from(context).inflate(R.layout.wm_account_layout_benefit_info, null)
            val benefitInfoBinding = BenefitInfoBinding.bind(view)
            // Optional keys fall back to an empty string, which later hides the matching label.
            val memberLimitText = if (benefitList[index].asMap().has("member_limit_content")) {
                benefitList[index].asMap().getString("member_limit_content").default()
            } else ""
            val durationLimit = if (benefitList[index].asMap().has("duration_limit")) {
                benefitList[index].asMap().getString("duration_limit").default()
            } else ""

            val expansionText = if (benefitList[index].asMap().has("expansion_text")) {
                benefitList[index].asMap().getString("expansion_text")
            } else ""

            val promotionCardMsg = if (benefitList[index].asMap().has("promotion_card_msg")) {
                benefitList[index].asMap().getString("promotion_card_msg")
            } else ""

            // Rows with neither expansion text nor a promotion message skip the width measuring
            // and just hide both info areas.
            if (expansionText.isNotEmpty() || promotionCardMsg.isNotEmpty()) {
                bindBenefitInfo(benefitList[index].asMap(), benefitInfoBinding)
            } else {
                setViewsVisible(
                    listOf(
                        benefitInfoBinding.benefitInfoLayout,
                        benefitInfoBinding.benefitBottomInfoText
                    ), false
                )
            }
            benefitInfoBinding.benefitMemberText.text = memberLimitText
            benefitInfoBinding.benefitMemberText.visible(memberLimitText.isNotEmpty())
            val params =
                benefitInfoBinding.benefitMemberText.layoutParams as LinearLayout.LayoutParams
            // A single row lets the member label size to its text; with several rows each member
            // label gets the same fixed 46dp width.
            if (benefitList.sizeDeprecated() == 1) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                params.width = DimenUtil.dpToPx(46F)
            }
            benefitInfoBinding.benefitMemberText.layoutParams = params
            benefitInfoBinding.benefitTimeText.text = durationLimit
            benefitInfoBinding.benefitTimeText.visible(durationLimit.isNotEmpty())
            // The tip icon shows only when show_icon is present and true; its text comes from the
            // top-level title_tips, captured now, not from the row.
            if (benefitList[index].asMap().has("show_icon")
                && benefitList[index].asMap().getBoolean("show_icon")
            ) {
                val titleTips = data.getString("title_tips").default()
                setViewsVisible(listOf(benefitInfoBinding.infoTipsIcon), true)
                benefitInfoBinding.infoTipsIcon.setOnClickListener {
                    showTitleTips(
                        titleTips = titleTips,
                        benefitInfoBinding = benefitInfoBinding,
                        view = it
                    )
                }
            } else {
                setViewsVisible(listOf(benefitInfoBinding.infoTipsIcon), false)
            }
            binding.benefitLayout.addView(
                view,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    /**
     * Swaps the icon to its active drawable while the popover is up, and the dismiss listener
     * restores the normal drawable through resetBenefitIcon.
     */
    private fun showTitleTips(titleTips: String, benefitInfoBinding: BenefitInfoBinding, view: View) {
        val imageView = view as ImageView
        popovers = WMPopovers(context, 48, false, true, verticalOffset = -7)
        popovers?.apply {
            if (isShowing()) {
                dismiss()
            }

            this.popupText = titleTips
            this.setDismissListener {
                resetBenefitIcon(benefitInfoBinding)
            }
            benefitInfoBinding.infoTipsIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@AccountPayInfoView.context,
                    R.drawable.wm_account_setting_item_activate
                )
            )
            this.show(imageView)
        }
    }

    private fun resetBenefitIcon(benefitInfoBinding: BenefitInfoBinding) {
        benefitInfoBinding.infoTipsIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.wm_account_setting_item_normal
            )
        )
    }

    /**
     * Chooses where a row's promotion or expansion text goes: inline in benefitInfoLayout when it
     * fits next to the duration text on screen, otherwise in benefitBottomInfoText below. A
     * promotion message wins over expansion text when both are present.
     */
    private fun bindBenefitInfo(benefitList: Variant.Map, benefitInfoBinding: BenefitInfoBinding) {
        val promotionCardMsg = if (benefitList.has("promotion_card_msg")) {
            benefitList.getString("promotion_card_msg")
        } else ""
        val expansionText = if (benefitList.has("expansion_text")) {
            benefitList.getString("expansion_text")
        } else ""

        if (promotionCardMsg.isNotEmpty() || expansionText.isNotEmpty()) {
            val spannable =
                SpannableString(promotionCardMsg)
            if (promotionCardMsg.isNotEmpty()) {
                val cardNumbers = if (benefitList.has("promotion_card_numbers")) {
                    benefitList.getString("promotion_card_numbers")
                } else ""
                val cardNumbersColor = if (benefitList.has("promotion_card_numbers_color")) {
                    benefitList.getString("promotion_card_numbers_color")
                } else ""
                // Finds the card count inside the message to color it; with an empty cardNumbers,
                // indexOf returns 0 and the span has zero length. For example, message "Buy 3
                // cards" with numbers "3" gives start 4 and a span over 4 to 5.
                val start = promotionCardMsg.indexOf(cardNumbers)
                val colorSpan = ForegroundColorSpan(cardNumbersColor.toColorOrDefault())
                // A start of -1 (numbers not found) fails this check, so the message is shown
                // uncolored and only a log entry is written.
                if (start >= 0 && (start + cardNumbers.length) <= promotionCardMsg.length) {
                    spannable.setSpan(
                        colorSpan, start, start + cardNumbers.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                } else {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "content error!", null,
                        "AccountPayInfoView.kt", "processPromotionCardMsg", 169
                    )
                }
            }
            val durationLimit = if (benefitList.has("duration_limit")) {
                benefitList.getString("duration_limit")
            } else ""

            val memberLimitContent = if (benefitList.has("member_limit_content")) {
                benefitList.getString("member_limit_content")
            } else ""
            // 1.计算时间文本的长度
            var maxWidth = 126F
            // A visible member label uses 50dp more of the row, leaving less room for the inline
            // text.
            if (memberLimitContent.isNotEmpty()) {
                // 限制固定宽度和多余使用间距
                maxWidth += 50F
            }
            val spaceWidth = DimenUtil.dpToPx(maxWidth)

            // Both widths are measured with each target view's own paint, so text size and
            // typeface are taken into account.
            val timewidth =
                TextViewHelper.measureTextWidth(benefitInfoBinding.benefitTimeText, durationLimit)
            val infoWidth = TextViewHelper.measureTextWidth(benefitInfoBinding.benefitInfoText, promotionCardMsg)

            // 2.计算文本文的长度
            if (DeviceUtil.instance.screenWidth - spaceWidth - (timewidth + infoWidth) > DimenUtil.dpToPx(9F)) {
                // Exactly one of the inline layout and the bottom text is visible after this
                // branch. For example, with screenWidth 1080, spaceWidth 528, time width 120 and
                // info width 360, the remaining 72 exceeds the 9dp gap (27 at density 3), so the
                // text goes inline; with info width 450 the remainder is -18 and it drops to the
                // bottom.
                setViewsVisible(listOf(benefitInfoBinding.benefitInfoLayout), true)
                setViewsVisible(listOf(benefitInfoBinding.benefitBottomInfoText), false)
                when {
                    promotionCardMsg.isNotEmpty() -> {
                        benefitInfoBinding.benefitInfoText.text = spannable
                        // The inline and bottom promotion taps send the same code (1), and both
                        // expansion taps send 4, so the view model cannot tell which position was
                        // tapped.
                        benefitInfoBinding.benefitInfoLayout.setOnClickListener {
                            onTopPromotionClick(it)
                        }
                    }
                    expansionText.isNotEmpty() -> {
                        benefitInfoBinding.benefitInfoText.text = expansionText
                        benefitInfoBinding.benefitInfoLayout.setOnClickListener {
                            onTopExpansionClick(it)
                        }
                    }
                    else -> {
                        // skip
                    }
                }

            } else {
                setViewsVisible(listOf(benefitInfoBinding.benefitBottomInfoText), true)
                setViewsVisible(listOf(benefitInfoBinding.benefitInfoLayout), false)
                when {
                    promotionCardMsg.isNotEmpty() -> {
                        benefitInfoBinding.benefitBottomInfoText.text = spannable
                        benefitInfoBinding.benefitBottomInfoText.setOnClickListener {
                            onBottomPromotionClick(it)
                        }
                    }
                    expansionText.isNotEmpty() -> {
                        benefitInfoBinding.benefitBottomInfoText.text = expansionText
                        benefitInfoBinding.benefitBottomInfoText.setOnClickListener {
                            onBottomExpansionClick(it)
                        }
                    }
                    else -> {
                        // skip
                    }
                }

            }
        } else {
            // Reached when both texts are empty; hides both info areas.
            setViewsVisible(
                listOf(
                    benefitInfoBinding.benefitInfoLayout,
                    benefitInfoBinding.benefitBottomInfoText
                ), false
            )
        }
    }

    private fun onBottomPromotionClick(it: View) {
        getViewModel().handle(1)
    }

    private fun onBottomExpansionClick(it: View) {
        getViewModel().handle(4)
    }

    private fun onTopPromotionClick(view: View) {
        getViewModel().handle(1)
    }

    private fun onTopExpansionClick(view: View) {
        getViewModel().handle(4)
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no layout space.
     */
    private fun setViewsVisible(views: List<View>, visible: Boolean) {
        views.forEach {
            if (visible) {
                it.visibility = View.VISIBLE

            } else {
                it.visibility = View.GONE
            }
        }
    }

    @VMProperty(name = 731134552)
    fun onBindOperatingInfo(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[operating_pay]: data = $data", null,
            "AccountPayInfoView.kt", "onBindOperatingInfo", 250
        )
        val upgradeText = if (data.has("upgrade_vip_title")) {
            data.getString("upgrade_vip_title")
        } else ""

        // The expand layout and its divider are shown or hidden together, only by whether the
        // upgrade title is empty.
        binding.expandLayout.visible(upgradeText.isNotEmpty())
        binding.divider.visible(upgradeText.isNotEmpty())

        val btnText = if (data.has("upgrade_vip_btn")) {
            data.getString("upgrade_vip_btn")
        } else ""

        val highLightText = if (data.has("high_light_content")) {
            data.getString("high_light_content")
        } else ""

        val highLightColor = data.getString("high_light_color").default()

        // An empty highlight gives start 0 and a zero-length span; a highlight not found in the
        // title gives -1 and falls to the log branch. For example, "Upgrade to save 50%" with
        // highlight "50%" gives start 16 and a span over 16 to 19.
        val start = upgradeText.indexOf(highLightText)
        val spannable =
            SpannableString(upgradeText)
        val colorSpan = ForegroundColorSpan(highLightColor.toColorOrDefault())
        if (start >= 0 && (start + highLightText.length) <= upgradeText.length) {
            spannable.setSpan(
                colorSpan, start, start + highLightText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } else {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "content error!", null,
                "AccountPayInfoView.kt", "onBindOperatingInfo", 269
            )
        }
        binding.benefitExpandText.visible(upgradeText.isNotEmpty())
        binding.benefitExpandText.text = spannable
        binding.upgradeButton.visible(btnText.isNotEmpty())
        binding.upgradeButton.text = btnText
        // The listener is set again on every bind, replacing the previous one, and it fires even
        // while the button is hidden only if it becomes visible again.
        binding.upgradeButton.setOnClickListener {
            onOperatingButtonClick(it)
        }
    }

    private fun onOperatingButtonClick(it: View) {
        getViewModel().handle(2)
    }

    private fun onBenefitLinkClick(url: String, it: View) {

        // Code 3 carries the tile's mobile_url in a map under the "url" key.
        getViewModel().handle(
            3,
            Variant.CREATOR.ofMap("url" to url)
        )
    }

    @VMProperty(name = 494346235)
    fun onReceiveMemberShipBenefitInfo(map: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[member_benefit]: data = $map", null,
            "AccountPayInfoView.kt", "onReceiveMemberShipBenefitInfo", 215
        )
        val benefitList = map.get("member_benefit_info").asList()
        // On an empty list both views are hidden and the method returns before removeAllViews, so
        // tiles from an earlier bind stay attached but are not shown.
        if (benefitList.isEmpty()) {
            setViewsVisible(
                listOf(
                    binding.memberBenefitLayout,
                    binding.memberDivider
                ), false
            )
            return
        }
        setViewsVisible(
            listOf(
                binding.memberBenefitLayout,
                binding.memberDivider
            ),
            true
        )
        binding.memberBenefitLayout.removeAllViews()
        // Concatenates every tile title into one string so its measured width stands for the total
        // width that the titles need.
        var maxLength = ""
        for (index in 0 until benefitList.sizeDeprecated()) {
            val title = benefitList[index].asMap().getString("title")
            maxLength += title
        }

        for (index in 0 until benefitList.sizeDeprecated()) {
            val view = LayoutInflater.from(context).inflate(R.layout.wm_account_layout_member_benefit, null)
            val memberBenefitBinding = BenefitInfoItemBinding.bind(view)

            memberBenefitBinding.titleText.text = benefitList[index].asMap().getString("title")
            memberBenefitBinding.infoText.text = benefitList[index].asMap().getString("benefit")
            val mobileUrl = benefitList[index].asMap().getString("mobile_url")
            memberBenefitBinding.contentLayout.setOnClickListener {
                onBenefitLinkClick(mobileUrl, it)
            }
            val infoParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Splits the space left after 64dp and the title width (capped at 284dp) into three
            // equal gaps. For example, with screenWidth 1080, 64dp at 192, titles at 600 and the
            // cap at 852, the margin is (1080 - 192 - 600) / 3 = 96.
            val margin =
                (DeviceUtil.instance.screenWidth - DimenUtil.dpToPx(64F) - minOf(
                    TextViewHelper.measureTextWidth(memberBenefitBinding.titleText, maxLength),
                    DimenUtil.dpToPx(284F).toFloat()
                )) / 3
            // Only tiles before the last get the end margin, so the last tile sits flush with the
            // layout's end.
            infoParams.marginEnd = if (index < benefitList.sizeDeprecated() - 1) {
                margin.toInt()
            } else 0
            binding.memberBenefitLayout.addView(view, infoParams)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Sends the same code the resume handler sends, so a freshly attached view model gets the
        // same call without waiting for a resume.
        vm.handle(0)
    }
}
