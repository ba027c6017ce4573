/*
 * Declares the contract for an action sheet: main and secondary titles, buttons added one call at
 * a time, a cancel button, text gravity, listeners, and show, dismiss and cancel. Every button
 * overload takes the same click callback shape (clicked view, type, ButtonConfig) as the
 * sheet-wide listener.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.tencent.wemeet.sdk.appcommon.Variant

interface ActionSheetInterface {
    /**
     * CENTER_LEFT_ALIGN is a fourth option beside the three plain alignments. Both setTitleGravity
     * and setButtonGravity accept it.
     */
    enum class ActionSheetTextGravity {
        LEFT, CENTER, RIGHT, CENTER_LEFT_ALIGN
    }

    /**
     * One button entry: its text, icon resource, style type (6 is disabled), checked state, view
     * id (0 or less falls back to the button index) and its own click listener.
     */
    class ButtonConfig(
        text: CharSequence,
        resId: Int,
        styleType: Int,
        isChecked: Boolean,
        viewId: Int,
        listener: ((view: View, type: Int, config: ButtonConfig) -> Unit)?
    ) : ActionSheet.ActionSheetItem(text, resId, styleType, isChecked, viewId, listener)

    /**
     * getRootView may return null, while getMvvmDialogContext's non-null type always yields a
     * Context.
     */
    fun getRootView(): View?
    fun getMvvmDialogContext(): Context
    fun setSecondaryTitle(text: CharSequence?)
    fun setMainTitle(text: CharSequence?)

    /**通过R.string获取到的或者直接提供数字**/
    fun addButton(resId: Int, viewId: Int, isChecked: Boolean = false)

    /**
     * The listener has no default value, so callers must pass it explicitly, even when it is null.
     */
    fun addButton(text: CharSequence?, viewId: Int, isChecked: Boolean = false, listener: ((view: View, type: Int, config: ButtonConfig) -> Unit)?)

    fun addButton(resId: Int, styleType: Int, viewId: Int, isChecked: Boolean = false, listener: ((view: View, type: Int, config: ButtonConfig) -> Unit)?)

    /**
     * @param btnStyleType 按钮样式, 6 为不可点击
     */
    fun addButton(text: CharSequence?, resId: Int, btnStyleType: Int, viewId: Int, isChecked: Boolean = false, listener: ((view: View, type: Int, config: ButtonConfig) -> Unit)?)

    fun addButtonWithIcon(text: CharSequence, resId: Int, styleType: Int, viewId: Int, isChecked: Boolean = false, listener: ((view: View, type: Int, config: ButtonConfig) -> Unit)?)

    fun addButtonWithRightIcon(
        text: CharSequence,
        resId: Int,
        marginStart: Float,
        styleType: Int,
        viewId: Int,
        isChecked: Boolean = false,
        listener: ((view: View, type: Int, config: ButtonConfig) -> Unit)?,
    )

    /**
     * Unlike the other button overloads, isChecked has no default here. showTagIconTipsCallback is
     * non-null and receives a Variant.Map and the tips view.
     */
    fun addButtonWithTagIcon(
        text: CharSequence,
        resId: Int,
        styleType: Int,
        viewId: Int,
        isChecked: Boolean,
        tagIconScene: String,
        tagIconTipsData: Variant.Map,
        showTagIconTipsCallback: ((data: Variant.Map, viewTips: View) -> Unit),
        listener: ((view: View, type: Int, config: ButtonConfig) -> Unit)?
    )

    /**
     * The icon comes as an IconSpec, so it can draw text over its drawable (see IconSpec.bindTo).
     */
    fun addButtonWithTextInRightIcon(
        text: CharSequence,
        styleType: Int,
        viewId: Int,
        icon: IconSpec,
        isChecked: Boolean = false,
        listener: ((view: View, type: Int, config: ButtonConfig) -> Unit)?,
    )

    /**
     * The sheet-wide click callback gets the clicked view, the button index and its config.
     */
    fun setOnButtonClickListener(listener: ((view: View, type: Int, config: ButtonConfig) -> Unit)?)

    fun setTitleGravity(gravity: ActionSheetTextGravity)

    fun setButtonGravity(gravity: ActionSheetTextGravity)

    fun setOnDialogDismissListener(listener: (() -> Unit)?)
    fun setOnContentViewAddedListener(listener: (() -> Unit)?)

    fun setLandscape(isLandscape: Boolean)

    fun addCancelButton(resId: Int)
    fun addCancelButton(text: CharSequence?)
    fun setOnCancelClickListener(listener: (() -> Unit)?)
    fun show()
    fun showAnimated()
    fun dismiss()
    fun dismissAnimated()
    fun isShowing(): Boolean
    fun setActionContentView(view: View?, center: Boolean, land: Boolean)
    fun setShowAnimationListener(listener: Animation.AnimationListener?)
    fun cancel()
}
