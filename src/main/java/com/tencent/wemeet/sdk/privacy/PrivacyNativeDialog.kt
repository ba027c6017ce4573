/*
 * Builds a privacy-consent dialog from a Variant.Map: a title, content text with tappable link
 * ranges, up to three buttons and up to three checkboxes. updateNativeDialog is the entry point.
 * It reads the button labels, builds the content through generateContent, picks a button layout
 * style and wires the positive and negative buttons to listener actions 2 and 0. It then fills the
 * checkboxes and hands the rest to makeCommonDialog. Checkbox links and toggles report back
 * through action 4 with a "url" or "all_checked" payload, while links in the main content open a
 * webview page directly.
 */
package com.tencent.wemeet.sdk.privacy

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.widget.TextView
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.onAction
import com.tencent.wemeet.sdk.base.widget.dialog.WmNativeDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import databinding.DialogPrivacyServiceBinding
import router.navigate
import text.SpannableHelper

class PrivacyNativeDialog(mContext : Context) : WmNativeDialog(mContext){

    /**
     * Inflated with no parent and bound once, so every later call changes these same views.
     */
    private val view: View = View.inflate(context, R.layout.dialog_privacy_service, null)
    private val binding: DialogPrivacyServiceBinding = DialogPrivacyServiceBinding.bind(view)

    init {
        // Runs at construction, so the bound views are already the dialog's content before any
        // checkbox or button setup.
        setContentView(binding.root)
    }

    /**
     * The list size decides which rows are shown: 1 shows the main row, 2 adds the sub row, and 3
     * or more adds the secondary row. Entries past the third are ignored, and a null list leaves
     * every row untouched.
     */
    private fun fillCheckBoxList(checkboxes: Variant.List?, listener: StatefulViewModel.UIActionListener) {
        checkboxes?.let {

            if (it.sizeDeprecated() > 0)
                // The first entry goes through generatePrivacySoftware, so it needs two tints.
                // Each toggle re-sends all_checked, computed over only the rows this list made
                // visible.
                checkBox(generatePrivacySoftware(context, it.get(0).asMap()) { content -> listener.onAction(4, Variant.ofMap("url" to content)) },
                        movementMethod = LinkMovementMethod.getInstance(),
                        function = { _, _ -> listener.onAction(4, Variant.ofMap("all_checked" to allChecked(it.sizeDeprecated()))) })
            if (it.sizeDeprecated() > 1) {
                subCheckBox(generateSingleAreaList(context, it.get(1).asMap()) { content -> listener.onAction(4, Variant.ofMap("url" to content)) },
                        movementMethod = LinkMovementMethod.getInstance(),
                        function = { _, _ -> listener.onAction(4, Variant.ofMap("all_checked" to allChecked(it.sizeDeprecated()))) })
                if (it.sizeDeprecated() > 2) {
                    secondarySubCheckBox(generateSingleAreaList(context, it.get(2).asMap()) { content -> listener.onAction(4, Variant.ofMap("url" to content)) },
                            movementMethod = LinkMovementMethod.getInstance(),
                            function = { _, _ -> listener.onAction(4, Variant.ofMap("all_checked" to allChecked(it.sizeDeprecated()))) })
                }
                // Applied only when at least two rows exist, and to all three buttons, including a
                // hidden secondary one.
                updateCheckboxToCustomDrawable(R.drawable.wm_selector_circle_checkbox)
            }
        }
    }

    /**
     * Conditions for rows that were never shown short-circuit to true. For example, with count 2
     * the result is checked() && subChecked(), and the secondary box is not consulted.
     */
    private fun allChecked(count: Int): Boolean {
        return checked() && (count < 2 || subChecked()) && (count < 3 || secondarySubChecked())
    }

    /**
     * A missing "content" key becomes an empty string. If there is no custom_view_data, or its
     * tint list is empty, the plain string is returned with no spans.
     */
    private fun generateContent(param : Variant.Map): CharSequence {
        var contentStr = if (param.has("content")) param.getString("content") else ""
        val customView =
            if (param.has("custom_view_data")) param.get("custom_view_data").asMap()
            else null

        customView?.let {
            val tints = it.get("content_tints").asList()
            if (tints.sizeDeprecated() > 0) {
                val tintMap = tints.first().asMap().copy()
                // The first tint starts the span chain on the raw string, and each later tint
                // wraps the previous result. A tap here navigates straight to the webview page and
                // does not go through the listener.
                var spannable = SpannableHelper.setLinkSpan(context, contentStr, tintMap.getInt("start"), tintMap.getInt("end"), "#${tintMap.getString("color")}".toColorOrDefault()) {
                    context.navigate("wemeet://page/webview", Bundle().apply { putString("url", tintMap.getString("url")) })
                }
                for (i in 1 until tints.sizeDeprecated()) {
                    val tabElement = tints.get(i).copy()

                    spannable = SpannableHelper.setLinkSpan(context, spannable, tabElement.asMap().getInt("start"), tabElement.asMap().getInt("end"), "#${tabElement.asMap().getString("color")}".toColorOrDefault()) {
                        context.navigate("wemeet://page/webview", Bundle().apply { putString("url", tabElement.asMap().getString("url")) })
                    }
                }
                return spannable
            }
        }
        return contentStr
    }

    /**
     * Reads tint entries 0 and 1 without checking the list size, so it expects at least two. Taps
     * hand each tint's url to urlAction instead of navigating.
     */
    private fun generatePrivacySoftware(context: Context, privacyMap: Variant.Map, urlAction: (String) -> Unit): CharSequence {
        val tintMap = privacyMap.get("tints").asList().get(0).asMap().copy()
        var spannable: CharSequence = SpannableHelper.setClickableSpan(
            context,
            if (privacyMap.has("content"))
                privacyMap.getString("content")
            else
                "",
            tintMap.getInt("start"),
            tintMap.getInt("end"),
            "#${tintMap.getString("color")}".toColorOrDefault()) { urlAction(tintMap.getString("url")) }

        // Layered on top of the first span's result, so both link ranges stay active in one text.
        val secondTintMap = privacyMap.get("tints").asList().get(1).asMap().copy()
        spannable = SpannableHelper.setClickableSpan(
            context,
            spannable,
            secondTintMap.getInt("start"),
            secondTintMap.getInt("end"),
            "#${secondTintMap.getString("color")}".toColorOrDefault()) { urlAction(secondTintMap.getString("url")) }
        return spannable
    }

    /**
     * Uses only the first tint; any further entries in "tints" are ignored.
     */
    private fun generateSingleAreaList(context: Context, map: Variant.Map, urlAction: (String) -> Unit): CharSequence {
        val tintMap = map.get("tints").asList().get(0).asMap().copy();
        val spannable: CharSequence = SpannableHelper.setClickableSpan(
            context,
            if (map.has("content")) map.getString("content") else "",
            tintMap.getInt("start"),
            tintMap.getInt("end"),
            "#${tintMap.getString("color")}".toColorOrDefault()
        ) { urlAction(tintMap.getString("url")) }

        return spannable
    }

    /**
     * LinkMovementMethod is what lets the clickable spans receive taps. With the default null, any
     * earlier movement method is cleared. The transparent highlight keeps a tapped link from
     * staying tinted.
     */
    private fun updateCheckBoxDesc(textView : TextView, text: CharSequence, movementMethod: MovementMethod? = null) {
        textView.text = text
        textView.movementMethod = movementMethod
        textView.highlightColor = Color.TRANSPARENT;
    }

    fun checkBox(text: CharSequence, checked: Boolean = false, movementMethod: MovementMethod? = null, function: ((DialogInterface, Int) -> Unit)? = null) {
        binding.cbLayout.setVisible(true)
        updateCheckBoxDesc(binding.tvCbBtnDesc, text, movementMethod);
        // The label is passed as an empty string because the visible description lives in the
        // separate TextView set just above.
        setCheckBox(binding.cbBtn, "", checked, function)
    }

    fun secondarySubChecked(): Boolean {
        return binding.secondarySubCbBtn.isChecked
    }

    /**
     * Same steps as checkBox, applied to the third row's layout, description and button.
     */
    fun secondarySubCheckBox(text: CharSequence, checked: Boolean = false, movementMethod: MovementMethod? = null, function: ((DialogInterface, Int) -> Unit)? = null) {
        binding.secondarySubCbLayout.setVisible(true)
        updateCheckBoxDesc(binding.tvSecondarySubCbBtnDesc, text, movementMethod);
        setCheckBox(binding.secondarySubCbBtn, "", checked, function)
    }
    /**
     * Same steps as checkBox, applied to the second row's views.
     */
    fun subCheckBox(text: CharSequence, checked: Boolean = false, movementMethod: MovementMethod? = null, function: ((DialogInterface, Int) -> Unit)? = null) {
        binding.subCbLayout.setVisible(true)
        updateCheckBoxDesc(binding.tvSubCbBtnDesc, text, movementMethod);
        setCheckBox(binding.subCbBtn, "", checked, function)
    }

    fun updateCheckboxToCustomDrawable(@DrawableRes drawableId: Int) {
        // A drawable is fetched separately for each button rather than sharing one Drawable object
        // between them.
        binding.cbBtn.buttonDrawable = ContextCompat.getDrawable(context, drawableId)
        binding.secondarySubCbBtn.buttonDrawable = ContextCompat.getDrawable(context, drawableId)
        binding.subCbBtn.buttonDrawable = ContextCompat.getDrawable(context, drawableId)
    }

    fun updateNativeDialog(param : Variant.Map, context : Context, listener: StatefulViewModel.UIActionListener) {

        // A missing key gives an empty label, and an empty positive or negative label means that
        // button is not created below.
        val negativeBtnMessage = if (param.has("negative")) param.getString("negative") else ""
        val neutralBtnMessage = if (param.has("neutral")) param.getString("neutral") else ""
        val positiveBtnMessage = if (param.has("positive")) param.getString("positive") else ""

        // Unlike the other keys, the title is read without a has() check.
        val title = param.getString("title")
        val content = generateContent(param)

        val customViewData = if (param.has("custom_view_data")) param.get("custom_view_data").asMap() else null
        val customViewCheckboxes = customViewData?.get("checkboxes")?.asList()

        // Style 1 only when all three labels are non-empty; otherwise 0. For example, positive and
        // negative labels without a neutral one give 0.
        applyBtnsLayoutStyle((if (neutralBtnMessage.isNotEmpty() && negativeBtnMessage.isNotEmpty() && positiveBtnMessage.isNotEmpty()) 1 else 0))

        if (positiveBtnMessage.isNotEmpty()) {
            // The agree press sends action 2 and logs the event.
            positiveBtn(positiveBtnMessage, false) { _, _ ->
                listener.onAction(2)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "the agreed is pressed", null, "PrivacyNativeDialog.kt", "invoke", 59)
            }
        }

        if (negativeBtnMessage.isNotEmpty())
            // The negative button sends action 0.
            negativeBtn(negativeBtnMessage, false) { _, _ ->
                listener.onAction(0)
            }
        
        // Checkboxes are filled before makeCommonDialog runs.
        fillCheckBoxList(customViewCheckboxes, listener)

        // The neutral label is passed through rather than set up here. The content color resource
        // is wm_k6 when there is no checkbox list and wm_k9 when there is one.
        this.makeCommonDialog(
            title,
            content,
            context,
            param,
            neutralBtnMessage,
            listener,
            defaultContentColor(
                context,
                param, if (customViewCheckboxes == null) R.color.wm_k6 else R.color.wm_k9
            ),
            LinkMovementMethod.getInstance()
        )
    }
}
