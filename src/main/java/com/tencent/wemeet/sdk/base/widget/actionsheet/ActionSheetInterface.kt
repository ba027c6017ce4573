package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Contract for a bottom action sheet: titles, buttons that each carry an id, gravity, landscape
 * mode, animated show and dismiss, and listeners for dismiss, cancel and content added.
 */
interface ActionSheetInterface {
    enum class ActionSheetTextGravity {
        LEFT, CENTER, RIGHT, CENTER_LEFT_ALIGN
    }

    /**
     * One button entry. flag false gives the main style and true the danger style, as on
     * addButton. The tag fields default to empty and null, so a button carries no tag icon unless
     * addButtonWithTagIcon supplies one.
     */
    class ButtonConfig(
        val text: CharSequence,
        val id: Int,
        val color: Int,
        val flag: Boolean = false,
        val iconRes: Int,
        var onClick: ((View, Variant?, Int) -> Unit)?,
        val tagIconScene: String = "",
        val tagMap: Variant.Map? = null,
        val tagListener: ((View, Variant?) -> Unit)? = null
    )

    fun getRootView(): View?
    fun getMvvmDialogContext(): Context
    fun setSecondaryTitle(secTitle: CharSequence?)
    fun setMainTitle(mainTitle: CharSequence?)

    /**
     * @param textColor 文本颜色
     * @param flag 按钮样式  false:mainButton  true:dangerButton
     */
    fun addButton(text: CharSequence, id: Int, textColor: Int, type: Int, flag: Boolean = false, onClick: (View, Variant?, Int) -> Unit)

    /**
     * @param flag 按钮样式  false:mainButton  true:dangerButton
     */
    fun addButton(text: CharSequence, id: Int, flag: Boolean = false, onClick: (View, Variant?, Int) -> Unit)

    fun addButtonWithTextInRightIcon(
        text: CharSequence,
        id: Int,
        textColor: Int,
        icon: IconSpec,
        flag: Boolean = false,
        onClick: (View, Variant?, Int) -> Unit
    )

    fun addButtonWithIcon(
        text: CharSequence,
        id: Int,
        textColor: Int,
        icon: Int,
        flag: Boolean = false,
        onClick: (View, Variant?, Int) -> Unit
    )

    /**
     * The click callback gets the clicked view, an optional Variant payload and the button id
     * passed when the button was added.
     */
    fun setOnButtonClickListener(onButtonClick: (View, Variant?, Int) -> Unit)

    /**通过R.string获取到的或者直接提供数字**/
    fun addButton(stringRes: Int, id: Int, flag: Boolean = false)

    fun addButton(stringRes: Int, id: Int, textColor: Int, flag: Boolean = false, onClick: (View, Variant?, Int) -> Unit)

    fun addButtonWithRightIcon(
        text: CharSequence,
        id: Int,
        iconSize: Float,
        textColor: Int,
        iconRes: Int,
        flag: Boolean = false,
        onClick: (View, Variant?, Int) -> Unit
    )

    fun addButtonWithTagIcon(
        text: CharSequence,
        id: Int,
        textColor: Int,
        iconRes: Int,
        flag: Boolean,
        tagIconScene: String,
        tagMap: Variant.Map,
        tagListener: ((View, Variant?) -> Unit)?,
        onClick: (View, Variant?, Int) -> Unit
    )

    fun setTitleGravity(gravity: ActionSheetTextGravity)

    fun setButtonGravity(gravity: ActionSheetTextGravity)

    fun setOnDialogDismissListener(dismissListener: () -> Unit)
    fun setOnContentViewAddedListener(listener: () -> Unit)

    fun setLandscape(land: Boolean)

    fun addCancelButton(stringRes: Int)
    fun addCancelButton(text: CharSequence)
    fun setOnCancelClickListener(listener: () -> Unit)
    fun showAnimated()
    fun dismissAnimated()
    fun isShowing(): Boolean
    /**
     * The two Boolean flags are passed through to the implementation unchanged, and their meaning
     * is not named here.
     */
    fun setActionContentView(view: View, height: Boolean, center: Boolean)
    fun setShowAnimationListener(listener: Animation.AnimationListener)
    fun cancel()
}
