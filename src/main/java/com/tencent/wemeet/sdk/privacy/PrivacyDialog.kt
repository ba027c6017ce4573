/*
 * Builds the first-run privacy consent dialog. The body text is a formatted template holding the
 * app name and several policy titles. Each title becomes a tappable link that opens its policy
 * page in OnlyPrivacyBrowserActivity. generatePrivacyContent finds each title's character range in
 * the formatted text and chains SpanFactory.clickableSpanSafety calls over those ranges. The init
 * block passes the result to content() with a LinkMovementMethod so the links receive taps.
 * Callers register positive and negative lambdas after construction, which the buttons read only
 * when tapped, and private helpers fill and show optional checkbox rows in the same layout.
 */
package com.tencent.wemeet.sdk.privacy

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.permissionutils.PermissionGrantReporter
import com.tencent.wemeet.sdk.uikit.dialog.WmOldDialog
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.OnlyPrivacyBrowserActivity
import com.tencent.wemeet.sdk.view.setVisible

import app.binding.CheckBoxDialogBinding
import binding2.SpanFactory

/**
 * Construct the dialog, then set positiveCallback and negativeCallback. A button with no callback
 * set still runs its own handling, and for the positive button that includes the grant report.
 */
class PrivacyDialog(mContext: Context) : WmOldDialog(mContext) {

    /**
     * The layout is inflated with no parent, so the layout root's own layout params are not
     * applied. view and binding must stay above the init block because Kotlin runs property
     * initializers and init blocks in source order.
     */
    private val view: View = View.inflate(context, R.layout.dialog_privacy_service, null)

    private val binding: CheckBoxDialogBinding = CheckBoxDialogBinding.bind(view)

    /**
     * Key under which a positive tap is reported to PermissionGrantReporter.
     */
    private val permissionName = "FirstInstallPrivacyDialog"



    init {
        setContentView(binding.root)
        title(context.getString(R.string.permissionDialogTitle))
        // LinkMovementMethod is what lets the ClickableSpans in the generated text react to taps.
        // The transparent highlight hides the press highlight on a tapped link.
        content(
            generatePrivacyContent(),
            method = LinkMovementMethod(),
            highlightColor = Color.TRANSPARENT,
            textColor = UtilR.color.wm_color_text_primary,
            textSizeRes = R.dimen.textSize12dp,
            contentGravity = Gravity.START
        )
        updatePositiveBtnClickable(true)
        // The callback runs first, so if it throws, the grant is neither reported nor logged.
        positiveBtn(context.getString(R.string.permissionDialogPositive)) { _, _ ->
            positiveCallback?.invoke()
            PermissionGrantReporter.report(permissionName, "true", true)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "the agreed is pressed", null, "PrivacyDialog.kt", "invoke", 64)
        }
        negativeBtn(context.getString(R.string.permissionDialogNegative)) { _, _ ->
            negativeCallback?.invoke()
        }
    }

    /**
     * Fills the app name into permissionDialogContent and returns plain text with no links.
     */
    private fun generateContent(): CharSequence {
        @SuppressLint("StringFormatInvalid")
        val content = String.format(context.getString(R.string.permissionDialogContent), AppGlobals.appName)

        return content
    }

    /**
     * Range rule used throughout: first is the start index of a title and last is start plus
     * length, the index just past its end, and these two values are what clickableSpanSafety
     * receives. For a title of length 6 found at 20, the range is 20..26. A missing title makes
     * indexOf return -1, so its range starts at -1 and is passed on unchanged.
     */
    @SuppressLint("StringFormatInvalid")
    private fun generatePrivacyContent(): CharSequence {
        val softProtocol = context.getString(R.string.wemeetsoftProtocol, AppGlobals.appName)
        val privateProtocol = context.getString(R.string.wemeetprivateProtocol, AppGlobals.appName)
        val privacyProtocol = context.getString(R.string.personalInfoProtocol, AppGlobals.appName)
        val summaryProtocol = context.getString(R.string.wemeetPrivacyProtocolSummary, AppGlobals.appName)

        // The template takes ten arguments in this order. privateProtocol is passed twice, which
        // is why the ranges below look for separate occurrences of it.
        val formattedText = String.format(context.getString(R.string.privacyDialogContent3), AppGlobals.appName, AppGlobals.appName, softProtocol, privateProtocol, privacyProtocol, context.getString(R.string.wemeetthirdSdkListProtocol), context.getString(R.string.wemeetPrivacyPermissionsAndUsageSpecification), privateProtocol, context.getString(R.string.wemeetchildrenPrivacyProtocol), summaryProtocol)

        val softProtocolRange = formattedText.indexOf(softProtocol).let {
            it..it + softProtocol.length
        }
        // Covers the first occurrence of the private policy title.
        val privateProtocolRange = formattedText.toIntRange(privateProtocol)
        // Second occurrence of the same title, found via getTheNthSubstrIndex. This gives -1 if
        // the title appears only once.
        val privateSummaryProtocolRange = formattedText.getTheNthSubstrIndex(privateProtocol, 2).let {
            it..it + privateProtocol.length
        }

        val privacyProtocolRange = formattedText.toIntRange(privacyProtocol)
        val thirdProtocolRange = formattedText.toIntRange(context.getString(R.string.wemeetthirdSdkListProtocol))
        // Last occurrence of the title. When the title appears exactly twice, this is the same
        // range as privateSummaryProtocolRange.
        val childrenSummaryProtocolRange = formattedText.lastIndexOf(privateProtocol).let {
            it..it + privateProtocol.length
        }
        val childrenProtocolRange = formattedText.toIntRange(context.getString(R.string.wemeetchildrenPrivacyProtocol))

        val summaryProtocolRange = formattedText.toIntRange(summaryProtocol)
        val permissionUsageRange = formattedText.toIntRange(context.getString(R.string.wemeetPrivacyPermissionsAndUsageSpecification))

        // Only these two URLs are fetched while the text is built. The other links call their
        // PrivacyUrls getter inside the click lambda, so those URLs are read on each tap.
        val softwareUrl = PrivacyUrls.getDeclarationUrl()
        val privatePolicyUrl = PrivacyUrls.getRegionalPrivacyPolicyUrl()

        // Each call wraps the result of the previous one, so spans accumulate on one text. Ranges
        // are all measured on formattedText, which stays valid because the spans add no characters.
        var spannable = SpanFactory.clickableSpanSafety(
            context,
            formattedText,
            softProtocolRange.first,
            softProtocolRange.last,
            "#006FFF".toColorOrDefault(),
            clickAction = {
                OnlyPrivacyBrowserActivity.open(context, softwareUrl)
            }
        )
        spannable = SpanFactory.clickableSpanSafety(
            context,
            spannable,
            privateProtocolRange.first,
            privateProtocolRange.last,
            "#006FFF".toColorOrDefault(),
            clickAction = {
                OnlyPrivacyBrowserActivity.open(context, privatePolicyUrl)
            }
        )
        spannable = SpanFactory.clickableSpanSafety(
            context,
            spannable,
            privateSummaryProtocolRange.first,
            privateSummaryProtocolRange.last,
            "#006FFF".toColorOrDefault(),
            clickAction = {
                OnlyPrivacyBrowserActivity.open(context, privatePolicyUrl)
            }
        )
        spannable = SpanFactory.clickableSpanSafety(
            context,
            spannable,
            privacyProtocolRange.first,
            privacyProtocolRange.last,
            "#006FFF".toColorOrDefault(),
            clickAction = {
                OnlyPrivacyBrowserActivity.open(context, PrivacyUrls.getDataCollectionUrl())
            }
        )

        spannable = SpanFactory.clickableSpanSafety(
            context,
            spannable,
            thirdProtocolRange.first,
            thirdProtocolRange.last,
            "#006FFF".toColorOrDefault(),
            clickAction = {
                OnlyPrivacyBrowserActivity.open(context, PrivacyUrls.getSecurityPolicyUrl())
            }
        )
        spannable = SpanFactory.clickableSpanSafety(
            context,
            spannable,
            permissionUsageRange.first,
            permissionUsageRange.last,
            "#006FFF".toColorOrDefault(),
            clickAction = {
                OnlyPrivacyBrowserActivity.open(context, PrivacyUrls.getThirdPartyShareUrl())
            }
        )
        // Opens the same regional policy as privatePolicyUrl, but looked up at tap time.
        spannable = SpanFactory.clickableSpanSafety(
            context,
            spannable,
            childrenSummaryProtocolRange.first,
            childrenSummaryProtocolRange.last,
            "#006FFF".toColorOrDefault(),
            clickAction = {
                OnlyPrivacyBrowserActivity.open(context, PrivacyUrls.getRegionalPrivacyPolicyUrl())
            }
        )
        spannable = SpanFactory.clickableSpanSafety(
            context,
            spannable,
            childrenProtocolRange.first,
            childrenProtocolRange.last,
            "#006FFF".toColorOrDefault(),
            clickAction = {
                OnlyPrivacyBrowserActivity.open(context, PrivacyUrls.getKidsPrivacyPolicyUrl())
            }
        )

        spannable = SpanFactory.clickableSpanSafety(
            context,
            spannable,
            summaryProtocolRange.first,
            summaryProtocolRange.last,
            "#006FFF".toColorOrDefault(),
            clickAction = {
                OnlyPrivacyBrowserActivity.open(context, PrivacyUrls.getPersonalInfoUrl())
            }
        )

        return spannable
    }

    /**
     * Two-link variant built the same way from privateAndSoftProtocol. Each title is passed once
     * here, so plain indexOf finding the first occurrence is enough.
     */
    private fun generatePrivacySoftwareItem(): CharSequence {
        val softProtocol = context.getString(R.string.softProtocol)
        val privateProtocol = context.getString(R.string.privateProtocol)
        val formattedText = String.format(context.getString(R.string.privateAndSoftProtocol), softProtocol, privateProtocol)
        val softProtocolRange = formattedText.indexOf(softProtocol).let {
            it..it + softProtocol.length
        }
        val privateProtocolRange = formattedText.indexOf(privateProtocol).let {
            it..it + privateProtocol.length
        }

        val softwareUrl = PrivacyUrls.getDeclarationUrl()
        val privatePolicyUrl = PrivacyUrls.getRegionalPrivacyPolicyUrl()

        var spannable = SpanFactory.clickableSpanSafety(
            context,
            formattedText,
            softProtocolRange.first,
            softProtocolRange.last,
            "#006FFF".toColorOrDefault(),
            clickAction = {
                OnlyPrivacyBrowserActivity.open(context, softwareUrl)
            }
        )
        spannable = SpanFactory.clickableSpanSafety(
            context,
            spannable,
            privateProtocolRange.first,
            privateProtocolRange.last,
            "#006FFF".toColorOrDefault(),
            clickAction = {
                OnlyPrivacyBrowserActivity.open(context, privatePolicyUrl)
            }
        )
        return spannable
    }

    // Index of the order-th occurrence of target, or -1 if there are fewer occurrences.
    private fun String.getTheNthSubstrIndex(target: String, order: Int): Int {
        // Trace for "abab", target "ab", order 2: index is 0 and count is 1. The loop searches
        // from 1, finds 2, and count becomes 2, so it stops and returns 2. Searching from index +
        // 1 lets matches overlap, so "aaa" with "aa" and order 2 gives 1.
        var index = indexOf(target)
        var count = 1
        if (order == 1) {
            return index
        }
        // An order of 0 or less never equals count, so the loop runs until indexOf returns -1.
        while (index != -1 && count != order) {
            index = indexOf(target, index + 1)
            count++
        }
        return index
    }

    private fun String.toIntRange(subStr: String): IntRange {
        // indexOf is evaluated twice on the same string and gives the same start both times. Only
        // the first occurrence is ever covered.
        return IntRange(indexOf(subStr), indexOf(subStr) + subStr.length)
    }

    /**
     * This field is declared after the init block, so its null initializer runs after init. That
     * is fine because init only reads it inside the click lambdas, but a value assigned from init
     * would be overwritten.
     */
    private var positiveCallback: (() -> Unit)? = null

    /**
     * Replaces any earlier callback, so only the last one set runs.
     */
    fun positiveCallback(lamba: () -> Unit) {
        positiveCallback = lamba
    }

    private var negativeCallback: (() -> Unit)? = null

    fun negativeCallback(lamba: () -> Unit) {
        negativeCallback = lamba
    }

    /**
     * Shows the main checkbox row and fills its description. The box itself is passed to
     * setCheckBox with an empty label, the initial checked state and the optional listener.
     */
    private fun checkBox(
        text: CharSequence,
        checked: Boolean = false,
        movementMethod: MovementMethod? = null,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ) {
        binding.cbLayout.setVisible(true)
        binding.tvCbBtnDesc.also {
            it.updateCheckBoxDesc(text, movementMethod)
        }
        binding.cbBtn.also {
            setCheckBox(it, "", checked, function)
        }
    }

    /**
     * Same steps as checkBox, applied to the secondary sub row. Its state is read back with
     * secondarySubChecked.
     */
    private fun secondarySubCheckBox(
        text: CharSequence,
        checked: Boolean = false,
        movementMethod: MovementMethod? = null,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ) {
        binding.secondarySubCbLayout.setVisible(true)
        binding.tvSecondarySubCbBtnDesc.also {
            it.updateCheckBoxDesc(text, movementMethod)
        }
        binding.secondarySubCbBtn.also {
            setCheckBox(it, "", checked, function)
        }
    }

    private fun secondarySubChecked(): Boolean {
        return binding.secondarySubCbBtn.isChecked
    }

    /**
     * Same steps as checkBox, applied to the sub row.
     */
    private fun subCheckBox(
        text: CharSequence,
        checked: Boolean = false,
        movementMethod: MovementMethod? = null,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ) {
        binding.subCbLayout.setVisible(true)
        binding.tvSubCbBtnDesc.also {
            it.updateCheckBoxDesc(text, movementMethod)
        }
        binding.subCbBtn.also {
            setCheckBox(it, "", checked, function)
        }
    }

    /**
     * movementMethod defaults to null, which leaves the description without link handling. Pass
     * LinkMovementMethod when the text carries clickable spans.
     */
    private fun TextView.updateCheckBoxDesc(
        text: CharSequence,
        movementMethod: MovementMethod? = null
    ) {
        this.text = text
        this.movementMethod = movementMethod
        // Transparent highlight keeps a tapped link in the description from showing a coloured
        // press background.
        this.highlightColor = Color.TRANSPARENT
    }

    /**
     * Applies the same drawable resource to all three checkboxes, loading it separately for each
     * box.
     */
    private fun updateCheckboxToCustomDrawable(@DrawableRes drawableId: Int) {
        binding.cbBtn.setButtonDrawable(ContextCompat.getDrawable(context, drawableId))
        binding.secondarySubCbBtn.setButtonDrawable(ContextCompat.getDrawable(context, drawableId))
        binding.subCbBtn.setButtonDrawable(ContextCompat.getDrawable(context, drawableId))
    }

}
