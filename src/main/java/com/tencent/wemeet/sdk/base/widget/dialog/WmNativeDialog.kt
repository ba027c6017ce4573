/*
 * Wraps a WmDialog and drives it from Variant maps whose keys describe the title, content, rich
 * text, checkboxes and up to three buttons, exposing it through IAlertDialog. makeNativeDialog
 * stores the UIActionListener and applies the first map. Each later update merges its keys into
 * one accumulated map and re-applies every section from that merged state, not only the new keys.
 * User actions reach the listener as ids: 0, 1 and 2 for the negative, neutral and positive
 * buttons (with both checkbox states), 4 for the clickable rich-text span, and -1 on dismissal.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.KeyEvent
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import binding2.SpanFactory
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel.IAlertDialog
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel.UIActionListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.onAction
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.isThemeColorName
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.toThemeColorOrDefault

@Suppress("DeferredResultUnused")
class WmNativeDialog(private val context: Context) : IAlertDialog {

    private val dialog: WmDialog = WmDialog(context)
    /**
     * Accumulates every key ever passed in and is never cleared, so a key set by one update stays
     * in effect for later ones unless it is overwritten.
     */
    private val data = Variant.ofMap()
    /**
     * Stays null until makeNativeDialog runs; every report goes through a safe call, so actions
     * before that are dropped.
     */
    private var listener: UIActionListener? = null

    /**
     * Recomputed from the merged map on each update. hasCustomViewData and hasSubContent are only
     * assigned while custom_view_data is present, so once set they keep their last value.
     */
    private var hasTitle: Boolean = false
    private var hasContent: Boolean = false
    private var hasCheckBox: Boolean = false
    private var hasSecCheckBox: Boolean = false
    private var hasNegativeButton: Boolean = false
    private var hasNeutralButton: Boolean = false
    private var hasPositiveButton: Boolean = false
    private var hasCustomViewData: Boolean = false
    private var hasSubContent: Boolean = false

    init {
        // 屏蔽返回键关闭Dialog
        setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
            return@OnKeyListener keyCode == KeyEvent.KEYCODE_BACK // 返回true不让其继续传播
        })
        // Reports dismissal as action -1 with an empty Variant, separate from the button ids 0 to
        // 2.
        setOnDismissListener {
            listener?.onAction(-1, Variant.empty())
        }
    }

    @SuppressLint("DiscouragedApi")
    private fun buildRichTextContent(attrs: Variant.List): Pair<CharSequence, Boolean> {
        val stringBuilder = SpannableStringBuilder()
        var hasClickSpan = false
        var clickSpanItem: Variant? = null
        for (item in attrs) {
            val attr = item.asMap()
            val text = attr.getString("text")
            val span = SpannableString(text)
            if (attr.has("color")) {
                val color = attr.getString("color")
                try {
                    // Example: "#FF0000" is parsed as is, "wm_color_x" is looked up by name as a
                    // colour resource in this package, and "FF0000" becomes "#FF0000" before
                    // parsing.
                    val colorValue = if (color.startsWith("#")) {
                        color.toColorOrDefault()
                    } else if (color.startsWith("wm_color")) {
                        //本地Color常量
                        val id: Int =
                            context.resources.getIdentifier(
                                color,
                                "color",
                                context.packageName
                            )
                        // getIdentifier returns 0 for an unknown name, and getColor then throws
                        // Resources.NotFoundException. The catch below logs it and the item keeps
                        // no colour span.
                        ContextCompat.getColor(context, id)
                    } else {
                        "#${color}".toColorOrDefault()
                    }
                    span.setSpan(
                        ForegroundColorSpan(colorValue),
                        0,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    LoggerHolder.e(
                        LogTag.DEFAULT,
                        "parse color[${color}] failed, $e"
                    )
                }
            }
            // Bold applies only when the key exists and is true, so "bold": false leaves the text
            // plain.
            if (attr.has("bold") && attr.getBoolean("bold")) {
                LoggerHolder.d(LogTag.DEFAULT, "makeNativeDialog bold text $text")
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // An item that carries a "clicked" key is left out of the text here, whatever its
            // value.
            if (!attr.has("clicked")) {
                stringBuilder.append(span)
            }
        }
        // 最后处理点击的文本
        for (item in attrs) {
            val map = item.asMap()
            // Only the first item whose "clicked" is true is used; later ones are ignored.
            if (map.has("clicked") && map.getBoolean("clicked")) {
                clickSpanItem = item
                break
            }
        }
        clickSpanItem?.let { cs ->
            hasClickSpan = true
            // toString keeps only the characters, so the colour and bold spans added above are not
            // carried into the rebuilt text when a clicked item exists.
            val s = stringBuilder.toString()
            stringBuilder.clear()
            stringBuilder.append(
                generateClickSpan(
                    s,
                    cs.asMap().getString("text")
                ) {
                    // A tap on the span reports action 4 with no payload and no checkbox states.
                    listener?.onAction(4)
                })
        }
        return Pair(stringBuilder, hasClickSpan)
    }

    private fun generateClickSpan(
        content: String,
        clickContent: String,
        onClick: () -> Unit
    ): CharSequence {
        val clickColor = ContextCompat.getColor(context, R.color.wm_color_text_septenary)
        // Example: content "Read terms" and clickContent "terms" give start 5 and end 10. If the
        // text does not occur, indexOf yields -1 and end is length minus 1.
        val start = content.indexOf(clickContent)
        val end = start + clickContent.length
        return SpanFactory.createClickableSpan(
            context,
            content,
            IntRange(start, end).first,
            IntRange(start, end).last,
            clickColor
        ) {
            onClick()
        }
    }

    /**
     * Starts from the given resource colour. A valid value is resolved as a theme colour name if
     * it is one, otherwise as hex with "#" prepended. Only IllegalArgumentException is caught and
     * keeps the default; other exceptions propagate.
     */
    private fun getCustomColor(context: Context, @ColorRes id: Int, value: Variant): Int {
        var color = ContextCompat.getColor(context, id)
        if (value.isValid()) {
            try {
                val colorRes = value.asString()
                color = if (isThemeColorName(colorRes)) {
                    toThemeColorOrDefault(colorRes, context)
                } else "#${colorRes}".toColorOrDefault()
                LoggerHolder.d(LogTag.DEFAULT, "positiveColor = $color")
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                LoggerHolder.log(
                    3,
                    LogTag.DEFAULT.name,
                    "getCustomColor: " + e,
                    null,
                    "WmNativeDialog.kt",
                    "getCustomColor",
                    390
                )
            }
        }
        return color
    }

    private fun isFieldNotEmpty(param: Variant.Map, key: String): Boolean {
        // An empty string counts as absent. This lets the title swap in updateUiData clear "title"
        // by writing "".
        return param.has(key) && param.getString(key).length > 0
    }

    fun makeNativeDialog(
        param: Variant.Map,
        context: Context,
        listener: UIActionListener,
    ): WmNativeDialog {
        // The listener must be set before the first apply, so that the button callbacks created
        // during apply already have a target. Returns this for chaining.
        this.listener = listener
        updateUiData(param)
        return this
    }

    fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        dialog.setOnShowListener(listener)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dialog.setOnDismissListener(listener)
    }

    /**
     * Private because init installs the back-key handler through it.
     */
    private fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener){
        dialog.setOnKeyListener(onKeyListener)
    }

    fun onUpdate(param: Variant.Map) {
        updateUiData(param)
    }

    private fun updateButtons(dialog: WmDialog, param: Variant.Map) {
        if (param.has("button_font_size")) {
            val size = param.getInt("button_font_size")
            dialog.setButtonSize(size.toFloat())
        }
        // Builds a fresh result at press time, so it always carries the current states of both
        // checkboxes. The button helpers pass 2 for positive, 0 for negative and 1 for neutral.
        val callback: (Int) -> Unit = { id ->
            val result = Variant.ofMap()
            // 将CheckBox状态返回给业务方
            result.set("checkbox_state", dialog.checked())
            result.set(
                "checkbox_sec_state",
                dialog.subChecked()
            )
            listener?.onAction(id, result)
        }
        updatePositiveButton(dialog, param, callback)
        updateNegativeButton(dialog, param, callback)
        updateNeutralButton(dialog, param, callback)
    }

    private fun updateCheckBox(dialog: WmDialog, param: Variant.Map) {
        if (param.has("checkbox")) {
            val text = param.getString("checkbox")
            // param here is the shared merged map. Writing the toggled state back into it means
            // the next update's setCheckBoxState re-applies the user's choice instead of the
            // original value.
            dialog.checkBox(text) { _, _ ->
                param.set("checkbox_state", dialog.checked())
            }
        }
        if (param.has("checkbox_state")) {
            val check = param.getBoolean("checkbox_state")
            dialog.setCheckBoxState(check)
        }
        if (param.has("checkbox_sec")) {
            val text = param.getString("checkbox_sec")
            // Same write-back as the first checkbox, under the "checkbox_sec_state" key.
            dialog.subCheckBox(text) { _, _ ->
                param.set("checkbox_sec_state", dialog.subChecked())
            }
        }
        if (param.has("checkbox_sec_state")) {
            val check = param.getBoolean("checkbox_sec_state")
            dialog.setSecCheckBoxState(check)
        }
    }

    private fun updateContent(dialog: WmDialog, param: Variant.Map) {
        // 没有SubContent or CheckBox，内容垂直居中展示
        val center = !hasSubContent && !hasCheckBox && !hasSecCheckBox
        // Sets the defaults first; an explicit content_alignment below re-applies gravity while
        // passing the same vertical-centre flag.
        dialog.setContentGravity(isCenterVertical = center)

        // 有Title的情况下，Content的文字颜色和字号需要调整，遵循UI规范
        val fontSize: Float = if (hasTitle) 14f else 16f
        // Explicit content_color and content_font_size below override these defaults. Note that
        // the content_color fallback is the secondary colour even when there is no title.
        val textColor = if (hasTitle) R.color.wm_color_text_secondary
        else R.color.wm_color_text_primary
        dialog.setContentTextSize(fontSize)
        dialog.setContentTextColor(ContextCompat.getColor(dialog.context, textColor))
        if (param.has("content")) {
            dialog.content(param.getString("content"))
        }
        if (param.has("content_color")) {
            dialog.setContentTextColor(
                getCustomColor(
                    dialog.context,
                    R.color.wm_color_text_secondary,
                    param.get("content_color")
                )
            )
        }
        if (param.has("content_font_size")) {
            val fontSize = param.getInt("content_font_size").toFloat()
            dialog.setContentTextSize(fontSize)
        }
        if (param.has("content_margin")) {
            val margin = param.getInt("content_margin")
            dialog.setContentMargin(margin)
        }
        if (param.has("content_alignment")) {
            //[{content_alignment: integer}] // 0(default): 居左 1: 居中 2: 居右
            val alignment = param["content_alignment"].asInt()
            // Any value other than 1 or 2, including negative numbers, falls back to start
            // alignment.
            val gravity = when (alignment) {
                1 -> Gravity.CENTER
                2 -> Gravity.END
                else -> Gravity.START
            }
            dialog.setContentGravity(gravity, center)
        }
    }

    private fun updateCustomViewData(dialog: WmDialog, param: Variant.Map) {
        // The rich content and sub content live in a nested map under custom_view_data, not at the
        // top level.
        if (!param.has("custom_view_data")) return
        // 处理自定义View数据
        val customData = param["custom_view_data"].asMap()
        // Runs after updateContent, so XML rich text set here replaces nothing when plain content
        // exists, because updateRichContent checks hasContent.
        updateRichContent(dialog, customData)
        updateSubContent(dialog, customData)
    }

    private fun updateNegativeButton(
        dialog: WmDialog,
        param: Variant.Map,
        callback: (Int) -> Unit
    ) {
        if (param.has("negative")) {
            val text = param.getString("negative")
            // A tap reports id 0 through the shared callback, which attaches both checkbox states.
            dialog.negativeBtn(text, false) { _, _ ->
                callback(0)
            }
        }
        if (param.has("negative_color")) {
            dialog.setNegativeColor(
                getCustomColor(
                    dialog.context,
                    R.color.wm_color_text_secondary,
                    param.get("negative_color")
                )
            )
        }
        if (param.has("negative_enabled")) {
            dialog.setNegativeBtnEnabled(param["negative_enabled"].asBoolean())
        }
    }

    private fun updateNeutralButton(
        dialog: WmDialog,
        param: Variant.Map,
        callback: (Int) -> Unit
    ) {
        if (param.has("neutral")) {
            val text = param.getString("neutral")
            dialog.neutralBtn(text, false) { _, _ ->
                callback(1)
            }
        }
        if (param.has("neutral_color")) {
            // Here the colour is passed through a neutralBtn overload taking the resolved colour
            // int, rather than a separate colour setter.
            dialog.neutralBtn(
                getCustomColor(
                    dialog.context,
                    R.color.wm_color_text_secondary,
                    param.get("neutral_color")
                )
            )
        }
        if (param.has("neutral_enabled")) {
            dialog.setNeutralBtnEnabled(param["neutral_enabled"].asBoolean())
        }
    }

    private fun updatePositiveButton(
        dialog: WmDialog,
        param: Variant.Map,
        callback: (Int) -> Unit
    ) {
        if (param.has("positive")) {
            val text = param.getString("positive")
            // A tap reports id 2; the fallback colour for positive_color is
            // wm_color_text_septenary rather than the secondary colour.
            dialog.positiveBtn(text, false) { _, _ ->
                callback(2)
            }
        }
        if (param.has("positive_color")) {
            dialog.setPositiveColor(
                getCustomColor(
                    dialog.context,
                    R.color.wm_color_text_septenary,
                    param.get("positive_color")
                )
            )
        }
        if (param.has("positive_enabled")) {
            dialog.setPositiveBtnEnabled(param["positive_enabled"].asBoolean())
        }
    }

    private fun updateSubContent(dialog: WmDialog, param: Variant.Map) {
        if (param.has("sub_content")) {
            dialog.subContent(param.getString("sub_content"))
        }
    }

    private fun updateRichContent(dialog: WmDialog, param: Variant.Map) {
        // 在不存在content字段的情况下才处理xml富文本
        if (!hasContent && param.has("xml_content")) {
            dialog.content(buildRichTextContent(param["xml_content"].asList()).first)
        }
    }

    private fun updateTitle(dialog: WmDialog, param: Variant.Map) {
        if (param.has("title")) {
            dialog.title(param.getString("title"))
        }
        if (param.has("title_color")) {
            dialog.setTitleTextColor(
                getCustomColor(
                    dialog.context,
                    R.color.wm_color_text_primary,
                    param.get("title_color")
                )
            )
        }
        if (param.has("title_font_size")) {
            val size = param.getInt("title_font_size")
            // title_font_size is passed as an Int, while the content and button sizes are
            // converted to Float.
            dialog.setTitleTextSize(size)
        }
        if (param.has("title_bold")) {
            dialog.setTitleTextBold(param.getBoolean("title_bold"))
        }
        if (param.has("title_margin")) {
            dialog.setTitleMargin(param.getInt("title_margin"))
        }
    }

    private fun updateUiData(param: Variant.Map) {
        // 合并数据
        for (entry in param.copy()) {
            // Later values overwrite earlier ones key by key; keys absent from this update keep
            // their previous values.
            data[entry.key] = entry.value
        }

        hasTitle = isFieldNotEmpty(data, "title")
        hasContent = isFieldNotEmpty(data, "content")
        hasCheckBox = isFieldNotEmpty(data, "checkbox")
        hasSecCheckBox = isFieldNotEmpty(data, "checkbox_sec")
        hasNegativeButton = isFieldNotEmpty(data, "negative")
        hasNeutralButton = isFieldNotEmpty(data, "neutral")
        hasPositiveButton = isFieldNotEmpty(data, "positive")
        if (data.has("custom_view_data")) {
            hasCustomViewData = true
            // The nested map is read from the merged data, so sub_content given in an earlier
            // update still affects centring.
            hasSubContent = isFieldNotEmpty(data["custom_view_data"].asMap(), "sub_content")
        }

        // 有CustomView或content时要联动布局
        // 只有Title text时, 交换Title和Content，同时Title字号和颜色一起变化
        if (hasTitle && !hasContent && !hasCustomViewData) {
            // Example: {title: "Saved"} becomes content "Saved" with title "", and so uses the 16f
            // primary content style. The swap is stored in data, so a later update that adds a
            // title sees content already set and shows both.
            data.set("content", data.get("title"))
            data.set("title", "")
            hasTitle = false
            hasContent = true
        }
        // 布局模式
        dialog.applyButtonsLayoutStyle(hasPositiveButton, hasNeutralButton, hasNegativeButton)

        // The section calls run after all flags are final, because updateContent reads hasTitle
        // and the has*CheckBox flags, and updateRichContent reads hasContent.
        updateTitle(dialog, data)
        updateContent(dialog, data)
        updateCustomViewData(dialog, data)
        updateCheckBox(dialog, data)
        updateButtons(dialog, data)
    }

    override fun update(params: Variant) {
        // The Variant must hold a map; it is merged exactly like onUpdate.
        onUpdate(params.asMap())
    }

    override fun show() {
        LoggerHolder.d(LogTag.DEFAULT, "ready to show alert")
        // Passes an empty callback, so nothing extra runs after the dialog is shown.
        dialog.show {

        }
    }

    override fun dismiss() {
        LoggerHolder.d(LogTag.DEFAULT, "ready to dismiss alert")
        // Dismissing through this method also reaches the dismiss listener set in init, so the
        // listener receives -1 here as well.
        dialog.dismiss()
    }
}
