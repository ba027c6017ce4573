/*
 * A configurable alert dialog built from one inflated layout. It offers title, content,
 * sub-content, two checkboxes, an image row and up to three buttons, all set through chained calls
 * that each return the dialog. setContentView and applyBtnsLayoutStyle look up the child views and
 * keep them in the nullable fields, and every setter works on whatever those fields hold at the
 * time it runs. So the button layout must be chosen before the buttons are set up. Both show paths
 * apply the single-button background just before showing and skip showing when the activity is not
 * running.
 */
package com.tencent.wemeet.sdk.uikit.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getChildren
import com.tencent.wemeet.sdk.app.isActivityNotRunning
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.app.safeShowDialog
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil

/**
 * The width parameter is the window width in pixels. The context must resolve to an Activity, or
 * construction throws IllegalArgumentException.
 */
open class WmOldDialog(context: Context, width: Int = DimenUtil.getPixelSize(R.dimen.wm_dialog_width)) : Dialog(context) {

    companion object {
        const val TAG = "WmOldDialog"

        const val BUTTONS_HORIZONTAL_STYLE = 0
        const val BUTTONS_VERTICAL_STYLE = 1

        /**
         * The content width options and line spacing options below are read only by the long
         * content(...) overload.
         */
        const val CONTENT_MAX_WIDTH_MATCH_PARENT = 1
        const val CONTENT_MAX_WIDTH_FIX = 2
        const val CONTENT_LINE_EXTRA_SPACING = 1
        const val CONTENT_LINE_NORMAL_SPACING = 2

        const val ICON_TYPE_CLOUD_RECORD = 0
        const val ICON_TYPE_LARGE_ROOM = 1
        const val ICON_TYPE_TRANSLATE = 2
        const val ICON_TYPE_MEETING_CONTROL = 3
        const val ICON_TYPE_LAYOUT = 4
    }

    /**
     * These references are replaced each time applyBtnsLayoutStyle runs, so a setter called
     * earlier may have worked on a view that is now hidden. Any of them is null when its id is not
     * found in the current content view.
     */
    private var mPositiveBtn: TextView? = null
    private var mNeutralBtn: TextView? = null
    private var mNegativeBtn: TextView? = null
    private var mCbBtn: CheckBox? = null
    private var mSubCbBtn: CheckBox? = null
    private var mTvTitle: TextView? = null

    private var mImgListLayout: LinearLayout? = null

    /**
     * The layout is inflated here, before init runs, because the overridden setContentView called
     * from init looks up views inside it.
     */
    private val mView: View = View.inflate(context, R.layout.wm_view_old_dialog, null)
    /**
     * The activity is kept so that dismiss and show(func) can check its lifecycle state without
     * casting the context again.
     */
    private var mActivity: Activity = context.asActivity() ?:
        throw IllegalArgumentException("context must be a activity for dialog!")
    private var mShowInPip = false

    /**
     * The window background is made transparent so that only the inflated layout's own background
     * shows. The dialog starts non-cancelable. setContentView also binds the horizontal button
     * set.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(mView)
        window?.attributes?.width = width
        setCancelable(false)
    }

    /**
     * This applies only when exactly one of negative and positive is VISIBLE and the other is
     * GONE. If both are visible, both are gone, or either is null, no background is changed, and
     * the neutral button is never considered.
     */
    private fun applyButtonStyle() {
        when {
            isSingleNegativeBtn() -> mNegativeBtn?.setBackgroundResource(R.drawable.wm_selector_dialog_single_btn)
            isSinglePositiveBtn() -> mPositiveBtn?.setBackgroundResource(R.drawable.wm_selector_dialog_single_btn)
        }
    }


    private fun isSingleNegativeBtn() = mNegativeBtn != null && mNegativeBtn?.visibility == View.VISIBLE &&
            mPositiveBtn != null && mPositiveBtn?.visibility == View.GONE

    private fun isSinglePositiveBtn() = mPositiveBtn != null && mPositiveBtn?.visibility == View.VISIBLE &&
            mNegativeBtn != null && mNegativeBtn?.visibility == View.GONE


    private fun updateImgItem(rootView: LinearLayoutCompat, item: Any?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "rootView:$rootView, item_data:$item", null,
            "WmOldDialog.kt", "updateImgItem", 423)
        throw NullPointerException()
    }

    /**
     * The visibility changes run on the button references from the previous call, so buttons set
     * up under the old layout are hidden. The fields are then re-bound to the new layout's views,
     * and the new buttons keep whatever visibility the layout gives them. An unknown style only
     * logs, then binds the horizontal ids, because isVertical is false.
     */
    fun applyBtnsLayoutStyle(style: Int) = apply {
        val verticalBtnsLayout = findViewById<LinearLayout>(R.id.verticalBtnsLayout)
        val horizontalBtnsLayout = findViewById<LinearLayout>(R.id.horizontalBtnsLayout)

        when (style) {
            BUTTONS_VERTICAL_STYLE -> {
                verticalBtnsLayout?.visibility = View.VISIBLE
                horizontalBtnsLayout?.visibility = View.GONE
                mPositiveBtn?.visibility = View.GONE
                mNegativeBtn?.visibility = View.GONE
            }
            BUTTONS_HORIZONTAL_STYLE -> {
                horizontalBtnsLayout?.visibility = View.VISIBLE
                verticalBtnsLayout?.visibility = View.GONE
                mPositiveBtn?.visibility = View.GONE
                mNeutralBtn?.visibility = View.GONE
                mNegativeBtn?.visibility = View.GONE
            }
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid WmOldDialog buttons layout", null,
                    "WmOldDialog.kt", "applyBtnsLayoutStyle", 92)
            }
        }

        val isVertical = BUTTONS_VERTICAL_STYLE == style

        mPositiveBtn = findViewById(if (isVertical) R.id.btnPositiveVertical else R.id.btnPositive)
        // The neutral button exists only in the vertical layout, so in horizontal style this field
        // is null and every neutral setter does nothing.
        mNeutralBtn = findViewById<TextView>(R.id.btnNeutralVertical).takeIf { isVertical }
        mNegativeBtn = findViewById(if (isVertical) R.id.btnNegativeVertical else R.id.btnNegative)
        mCbBtn = findViewById(R.id.cbBtn)
        mSubCbBtn = findViewById(R.id.subCbBtn)
        mTvTitle = findViewById(R.id.tvTitle)

        mImgListLayout = findViewById(R.id.imgListLayout)

        LoggerHolder.log(6, LogTag.DEFAULT.name, "WmOldDialog buttons orientation, isVertical:$isVertical", null,
            "WmOldDialog.kt", "applyBtnsLayoutStyle", 103)
    }

    fun checkBox(textId: Int, checked: Boolean = false, function: ((DialogInterface, Int) -> Unit)? = null) =
        checkBox(context.getString(textId), checked, function)

    /**
     * If no checkbox view is bound, the dialog is returned unchanged and the text, state and
     * callback are dropped.
     */
    fun checkBox(text: CharSequence, checked: Boolean = false, function: ((DialogInterface, Int) -> Unit)? = null): WmOldDialog {
        return setCheckBox(mCbBtn ?: return this, text, checked, function)
    }

    /**
     * Returns false when no checkbox is bound.
     */
    fun checked() = mCbBtn?.isChecked ?: false

    fun setCheckBoxState(checked: Boolean) = apply { mCbBtn?.isChecked = checked }

    fun setSecCheckBoxState(checked: Boolean) = apply { mSubCbBtn?.isChecked = checked }

    /**
     * Horizontal gravity of the content text, centred vertically in its box when asked.
     */
    fun setContentGravity(gravity: Int = Gravity.CENTER_HORIZONTAL, isCenterVertical: Boolean = false) = apply {
        // For example, passing Gravity.START with isCenterVertical true gives START or
        // CENTER_VERTICAL.
        requireViewById<TextView>(R.id.tvContent).gravity =
            if (isCenterVertical) gravity or Gravity.CENTER_VERTICAL else gravity
    }

    /** Size in sp. */
    fun setContentTextSize(size: Float) = apply { requireViewById<TextView>(R.id.tvContent).textSize = size }

    /** Size from a dimension resource, in pixels. */
    fun setContentTextSize(@DimenRes sizeRes: Int) = apply {
        requireViewById<TextView>(R.id.tvContent).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(sizeRes))
    }

    fun setContentTextColor(@ColorInt color: Int) = apply { requireViewById<TextView>(R.id.tvContent).setTextColor(color) }

    /** Left and right margin in dp, as the margin of content(). */
    fun setContentMargin(margin: Int) = apply {
        // The dp value is applied to both left and right. The top and bottom margins are kept, and
        // the params are reassigned so the view lays out again. Nothing changes if the params are
        // not MarginLayoutParams.
        val contentLayout = requireViewById<TextView>(R.id.tvContent)
        (contentLayout.layoutParams as? MarginLayoutParams)?.let {
            it.setMargins(DensityUtil.dpToPx(margin), it.topMargin, DensityUtil.dpToPx(margin), it.bottomMargin)
            contentLayout.layoutParams = it
        }
    }

    fun setNegativeBtnEnabled(enabled: Boolean) = apply { mNegativeBtn?.isEnabled = enabled }

    fun setNeutralBtnEnabled(enabled: Boolean) = apply { mNeutralBtn?.isEnabled = enabled }

    fun setPositiveBtnEnabled(enabled: Boolean) = apply { mPositiveBtn?.isEnabled = enabled }

    fun setTitleTextColor(@ColorInt color: Int) = apply { mTvTitle?.setTextColor(color) }

    /** Size in sp. */
    fun setTitleTextSize(size: Int) = apply { mTvTitle?.textSize = size.toFloat() }

    fun setTitleTextBold(bold: Boolean) = apply { mTvTitle?.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL) }

    /** Left and right margin in dp, as the margin of title(). */
    fun setTitleMargin(margin: Int) = apply {
        (mTvTitle?.layoutParams as? MarginLayoutParams)?.let {
            it.setMargins(DensityUtil.dpToPx(margin), it.topMargin, DensityUtil.dpToPx(margin), it.bottomMargin)
            mTvTitle?.layoutParams = it
        }
    }

    /**
     * The neutral button exists only in the vertical layout, so three buttons go vertical and
     * fewer stay horizontal.
     */
    fun applyButtonsLayoutStyle(hasPositive: Boolean, hasNeutral: Boolean, hasNegative: Boolean) =
        applyBtnsLayoutStyle(if (hasNeutral) BUTTONS_VERTICAL_STYLE else BUTTONS_HORIZONTAL_STYLE)

    /**
     * textSize is in pixels, and 0 leaves the size unchanged. The link movement method lets
     * clickable spans in the text respond to taps.
     */
    fun content(text: SpannableString, textSize: Float = 0f) = apply {
        val tvContent = requireViewById<TextView>(R.id.tvContent)
        tvContent?.visibility = View.VISIBLE
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.text = text
        if (textSize == 0f) return@apply
        tvContent?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * When the activity is finishing, the dialog is left showing and nothing else runs. Any
     * exception from the platform dismiss is printed and swallowed, so callers never see it.
     */
    override fun dismiss() {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "call dismiss(): activity $mActivity: isDestroyed = ${mActivity.isDestroyed}, isFinishing = ${mActivity.isFinishing} ",
            null, "WmOldDialog.kt", "dismiss", 439)
        if (mActivity.isFinishing) {
            // 页面销毁了，没必须要处理dismiss
            return
        }
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun negativeBtn(@StringRes text: Int, dismiss: Boolean = true, function: ((DialogInterface, Int) -> Unit)? = null) =
        negativeBtn(context.getString(text), dismiss, function)

    /**
     * Clicking dismisses first, when asked, and then calls the callback with BUTTON_NEGATIVE. So
     * the callback runs after dismiss even though the dialog is already closing.
     */
    open fun negativeBtn(text: String, dismiss: Boolean = true, function: ((DialogInterface, Int) -> Unit)? = null) = apply {
        mNegativeBtn?.text = text
        mNegativeBtn?.visibility = View.VISIBLE
        mNegativeBtn?.setOnClickListener {
            if (dismiss) this@WmOldDialog.dismiss()
            function?.invoke(this@WmOldDialog, DialogInterface.BUTTON_NEGATIVE)
        }
    }

    @SuppressLint("ResourceAsColor")
    fun neutralBtn(@ColorInt neutralColor: Int = ContextCompat.getColor(context, R.color.wm_color_text_secondary)) = apply {
        mNeutralBtn?.setTextColor(neutralColor)
    }

    /**
     * This works only after the vertical style is applied. Otherwise the text and listener are
     * silently dropped.
     */
    open fun neutralBtn(text: String, dismiss: Boolean = true, function: ((DialogInterface, Int) -> Unit)? = null) = apply {
        mNeutralBtn?.text = text
        mNeutralBtn?.visibility = View.VISIBLE
        mNeutralBtn?.setOnClickListener {
            if (dismiss) this@WmOldDialog.dismiss()
            function?.invoke(this@WmOldDialog, DialogInterface.BUTTON_NEUTRAL)
        }
    }

    fun positiveBtn(textId: Int, dismiss: Boolean = true, function: ((DialogInterface, Int) -> Unit)? = null) =
        positiveBtn(context.getString(textId), dismiss, function)

    /**
     * The listener order matches negativeBtn: dismiss first, then the callback with
     * BUTTON_POSITIVE.
     */
    open fun positiveBtn(text: String, dismiss: Boolean = true, function: ((DialogInterface, Int) -> Unit)? = null) = apply {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "positiveBtn positiveBtn positiveBtn mPositiveBtn:${mPositiveBtn == null}", null,
            "WmOldDialog.kt", "positiveBtn", 390)
        mPositiveBtn?.text = text
        mPositiveBtn?.visibility = View.VISIBLE
        mPositiveBtn?.setOnClickListener {
            if (dismiss) this@WmOldDialog.dismiss()
            function?.invoke(this@WmOldDialog, DialogInterface.BUTTON_POSITIVE)
        }
    }

    /**
     * The same gravity goes to both the main and the sub content text.
     */
    fun setAlignment(contentGravity: Int) {
        val tvContent = requireViewById<TextView>(R.id.tvContent)
        val tvSubContent = requireViewById<TextView>(R.id.tvSubContent)
        if (tvContent != null) {
            tvContent.gravity = contentGravity
        }
        if (tvSubContent != null) {
            tvSubContent.gravity = contentGravity
        }
    }

    /**
     * fontSize is in pixels, and 0 is treated as no change. All three buttons are resized, but an
     * unbound neutral button is skipped.
     */
    fun setButtonSize(fontSize: Float) = apply {
        if (fontSize == 0f) return@apply
        mPositiveBtn?.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        mNeutralBtn?.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        mNegativeBtn?.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
    }

    final override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
    }

    /**
     * isChecked is read inside the click listener, after the toggle, so the callback gets
     * BUTTON_POSITIVE when the click left the box checked and BUTTON_NEGATIVE when it left it
     * unchecked. Without a callback, the click only toggles the box.
     */
    protected fun setCheckBox(
        checkBoxInstance: CheckBox,
        text: CharSequence,
        checked: Boolean = false,
        function: ((DialogInterface, Int) -> Unit)? = null
    ) = apply {
        checkBoxInstance.visibility = View.VISIBLE
        checkBoxInstance.text = text
        checkBoxInstance.isChecked = checked
        checkBoxInstance.setOnClickListener {
            if (function != null) {
                function(
                    this@WmOldDialog,
                    if (checkBoxInstance.isChecked) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE
                )
            }
        }
    }

    /**
     * After any content view is set, the view fields are re-bound in horizontal style, so a custom
     * layout must use the same ids for the views to be found.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        applyBtnsLayoutStyle(BUTTONS_HORIZONTAL_STYLE)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        applyBtnsLayoutStyle(BUTTONS_HORIZONTAL_STYLE)
    }

    @SuppressLint("ResourceAsColor")
    fun setNegativeColor(@ColorInt negativeColor: Int = ContextCompat.getColor(context, R.color.wm_color_text_secondary)) =
        apply { mNegativeBtn?.setTextColor(negativeColor) }

    fun setPositiveColor(positiveColor: Int) = apply { mPositiveBtn?.setTextColor(positiveColor) }

    fun setShowInPip(showInPip: Boolean) {
        mShowInPip = showInPip
    }

    /**
     * The block runs only once the activity window is attached, so configuration inside func sees
     * bound views. The single-button style is applied after func, so it reflects the final
     * visibility. Showing is skipped when the activity is not running, and any exception is
     * printed rather than thrown.
     */
    fun show(func: WmOldDialog.() -> Unit) {
        mActivity.postOnUiThreadAfterWindowAttached {
            this.func()
            applyButtonStyle()
            try {
                if (context.isActivityNotRunning()) return@postOnUiThreadAfterWindowAttached
                super.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike show(func), this applies the button style immediately and leaves the activity-state
     * handling to safeShowDialog.
     */
    override fun show() {
        applyButtonStyle()
        safeShowDialog {
            super.show()
        }
    }

    /**
     * This works like checkBox, but on the second checkbox, and returns the dialog unchanged when
     * that view is not bound.
     */
    fun subCheckBox(text: CharSequence, checked: Boolean = false, function: ((DialogInterface, Int) -> Unit)? = null): WmOldDialog {
        return setCheckBox(mSubCbBtn ?: return this, text, checked, function)
    }

    fun subChecked() = mSubCbBtn?.isChecked ?: false

    /**
     * Empty text hides the sub content, and any other text makes it visible.
     */
    fun subContent(text: String) {
        requireViewById<TextView>(R.id.tvSubContent).apply {
            setText(text)
            visibility = if (text.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    fun title(@StringRes textId: Int) = title(context.getString(textId))

    /**
     * Child views and list entries are paired in order, and the loop stops at whichever runs out
     * first. Each child is cast to LinearLayoutCompat, so a child of any other type throws
     * ClassCastException.
     */
    fun updateImgList(list: List<Any>) {
        mImgListLayout?.visibility = View.VISIBLE
        mImgListLayout?.run {
            val iterator = getChildren().toList().iterator()
            val iterator2 = list.toList().iterator()
            while (iterator.hasNext() && iterator2.hasNext()) {
                val item = iterator.next() as LinearLayoutCompat
                val item_data = iterator2.next()
                requireNotNull(item_data)

                updateImgItem(item, null)
            }
        }
    }

    /**
     * Both clickable and enabled are set, so a disabled button also takes on its disabled look.
     */
    fun updatePositiveBtnClickable(clickable: Boolean) {
        mPositiveBtn?.isClickable = clickable
        mPositiveBtn?.isEnabled = clickable
    }

    fun updatePositiveBtnText(text: String) {
        mPositiveBtn?.text = text
    }


    @SuppressLint("ResourceAsColor")
    fun positiveBtnColor(@ColorInt positiveColor: Int = ContextCompat.getColor(context, R.color.wm_color_text_septenary)) = apply {
        mPositiveBtn?.setTextColor(positiveColor)
    }

    /**
     * Only the text and visibility change here. Size, typeface and margins keep their current
     * values.
     */
    fun title(text: CharSequence) = apply {
        mTvTitle?.visibility = View.VISIBLE
        mTvTitle?.text = text
    }

    /**
     * textSize is in pixels, and 0 keeps the current size. The typeface is always reset, so a
     * false bold value clears bold set earlier. A margin of 0 leaves the margins as they are, and
     * any other value sets left and right in dp on the existing params.
     */
    fun title(text: String, textSize: Float = 0f, margin: Int = 0, alertTitleBold: Boolean = false) = apply {
        mTvTitle?.visibility = View.VISIBLE
        mTvTitle?.text = text
        if (textSize != 0f) {
            mTvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        mTvTitle?.setTypeface(null, if (alertTitleBold) Typeface.BOLD else Typeface.NORMAL)
        if (margin != 0) {
            (mTvTitle?.layoutParams as? MarginLayoutParams)?.setMargins(
                DensityUtil.dpToPx(margin),
                (mTvTitle?.layoutParams as MarginLayoutParams).topMargin,
                DensityUtil.dpToPx(margin),
                (mTvTitle?.layoutParams as MarginLayoutParams).bottomMargin
            )
        }
    }


    fun title(
        text: String,
        textSize: Float = 0f,
        margin: Int = 0,
        @SuppressLint("ResourceAsColor") @ColorInt textColor: Int = ContextCompat.getColor(context, R.color.wm_color_text_primary),
        bold: Boolean = false
    ) = apply {
        // The color is applied before delegating, so the delegated title call changes only text,
        // size, typeface and margins.
        mTvTitle?.setTextColor(textColor)
        title(text, textSize, margin, bold)
    }

    /**
     * color is a color value, while textColor is a color resource id. When given, textColor
     * overrides color. If both textSize and textSizeRes are given, check throws
     * IllegalStateException after the pixel size has already been applied.
     * CONTENT_LINE_EXTRA_SPACING keeps spacing added at 0 and sets the line height multiplier to
     * 1.25. CONTENT_LINE_NORMAL_SPACING leaves the current spacing. A maxHeight of -1 keeps the
     * current limit. The fixed width is set only when maxWidth is CONTENT_MAX_WIDTH_FIX and margin
     * is 0. A nonzero margin sets left and right in dp instead. Gravity.CENTER leaves the current
     * gravity untouched.
     */
    fun content(
        text: CharSequence?,
        @ColorInt color: Int = ContextCompat.getColor(context, R.color.wm_color_text_secondary),
        method: MovementMethod? = null,
        @ColorInt highlightColor: Int = -1,
        maxHeight: Int = -1,
        @ContentWidth maxWidth: Int = CONTENT_MAX_WIDTH_FIX,
        textSize: Float = 0f,
        @ColorRes textColor: Int = Int.MIN_VALUE,
        @DimenRes textSizeRes: Int = 0,
        @ContentSpace lineSpace: Int = CONTENT_LINE_EXTRA_SPACING,
        contentGravity: Int = Gravity.CENTER,
        margin: Int = 0
    ) = apply {
        val contentLayout = requireViewById<TextView>(R.id.tvContent)
        contentLayout.text = text
        // Null or empty text hides the content view, but the other styling below is still applied.
        contentLayout.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        contentLayout.setTextColor(color)
        contentLayout.setHighlightColor(highlightColor)
        // The movement method is always assigned, so the default null removes any link handling
        // set earlier.
        contentLayout.movementMethod = method
        if (textSize != 0f) {
            contentLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        if (textColor != Int.MIN_VALUE) {
            contentLayout.setTextColor(ContextCompat.getColor(context, textColor))
        }
        if (textSizeRes != 0) {
            check(textSize == 0f)
            contentLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(textSizeRes))
        }

        when (lineSpace) {
            CONTENT_LINE_EXTRA_SPACING -> contentLayout.setLineSpacing(0f, 1.25f)
            CONTENT_LINE_NORMAL_SPACING -> {
            }
        }

        if (maxHeight != -1) {
            contentLayout.maxHeight = maxHeight
        }
        if (maxWidth == CONTENT_MAX_WIDTH_FIX && margin == 0) {
            contentLayout.layoutParams = contentLayout.layoutParams.apply {
                /**
                 * 以正文的最大宽度作为可用宽度
                 */
                width = context.resources.getDimensionPixelOffset(R.dimen.wm_dialog_content_max_width)
            }
        }
        if (margin != 0) {
            (contentLayout.layoutParams as? MarginLayoutParams)?.setMargins(
                DensityUtil.dpToPx(margin),
                (contentLayout.layoutParams as MarginLayoutParams).topMargin,
                DensityUtil.dpToPx(margin),
                (contentLayout.layoutParams as MarginLayoutParams).bottomMargin
            )
        }
        if (contentGravity != Gravity.CENTER) {
            contentLayout.gravity = contentGravity
        }
    }
}
