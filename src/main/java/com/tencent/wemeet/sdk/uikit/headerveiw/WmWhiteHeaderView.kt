/*
 * A white header bar that inflates WhiteHeaderBinding into this ConstraintLayout and gives it a
 * fixed background colour and a minimum height of the toolbar dimension. applyMode records one of
 * the five HeaderViewMode values and shows or hides ivLeft, tvLeft, ivRight1 and ivRight2 to
 * match. The back-arrow modes also load the back drawable and its content description. The public
 * setters return this so calls can be chained. Order matters: applyMode resets visibility and, in
 * back-arrow modes, replaces ivLeft's click listener with an empty one, so per-screen icons and
 * callbacks should be set after it.
 */
package com.tencent.wemeet.sdk.uikit.headerveiw

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import meeting.ui.binding.WhiteHeaderBinding

/**
 * header，提供5种模式
 */
class WmWhiteHeaderView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * The comments above each entry describe the intended layout; applyMode below defines which
     * views each mode actually shows.
     */
    companion object {
        // TEXT_TEXT:  左边 关闭按钮  右边 文字
        // ICON_     左边 返回按钮  右边 隐藏
        // TRIPLE_ICON 左边 返回按钮  右边 两个图标
        // ICON_ICON 左边 返回按钮  右边 设置图片
        // TEXT_ICON 左边 关闭按钮  右边 设置图片
        public enum class HeaderViewMode {
            TEXT_TEXT,
            ICON_,
            TRIPLE_ICON,
            ICON_ICON,
            TEXT_ICON

        }
    }

    //当前组件所处的模式
    var mode = HeaderViewMode.TEXT_TEXT
    /**
     * Passing this as the parent attaches the inflated views directly to this layout, so every
     * binding reference points at a child of the header.
     */
    private val binding = WhiteHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        // 设置背景色
        setBackgroundColor(ContextCompat.getColor(context, R.color.wm_color_background_quaternary))
        // minHeight is only a floor, so taller content still makes the header grow.
        minHeight = DimenUtil.getDimenPx(R.dimen.wm_toolbar_height)

    }

    /** The title in the middle of the header. */
    var middleTextStr: String
        get() = binding.tvMiddle.text.toString()
        set(value) {
            // Assigning this property directly changes only the text, unlike setSubtitle, which
            // also takes a size.
            binding.tvMiddle.text = value
        }

    /**
     * 设置右边的图标可见性
     *
     */
    private fun setRightIconVisibility(visibility: Int): WmWhiteHeaderView {
        // This controls ivRight1, the view that setRightIconWithClick and setRightIconScale act
        // on.
        binding.ivRight1.visibility = visibility
        return this
    }

    /**
     * 设置右边的文字可见性
     */
    private fun setRightTextVisibility(visibility: Int): WmWhiteHeaderView {
        // This toggles the ivRight2 image, which is the same view setCloseIcon fills.
        binding.ivRight2.visibility = visibility
        return this
    }

    /**
     * 设置中间的文字
     */
    public fun setSubtitle(stringId: Int, textSize: Int): WmWhiteHeaderView {
        binding.tvMiddle.text = context.getString(stringId)
        // A textSize of 0 keeps the current size; otherwise the value is taken as sp, so 16 gives
        // 16sp.
        if (textSize != 0) {
            binding.tvMiddle.textSize = textSize.toFloat()
        }
        return this
    }

    /**
     * 设置中间文字的颜色
     */
    public fun setSubtitleColor(@ColorInt color: Int): WmWhiteHeaderView {
        binding.tvMiddle.setTextColor(color)
        return this
    }

    /**
     * 设置设置右边图标的点击回调
     *
     */
    public fun setRightIconWithClick(
        iconRes: Int,
        onClick: ((View) -> Unit)?
    ) : WmWhiteHeaderView{
        // The icon is made visible here, but a later applyMode can hide it again.
        binding.ivRight1.visibility= View.VISIBLE
        binding.ivRight1.setImageResource(iconRes)
        // The wrapper is installed even when onClick is null, so the icon becomes clickable and
        // does nothing.
        binding.ivRight1.setOnClickListener {
            onClick?.invoke(it)
        }
        return this
    }
    /**
     * Scaling happens around the view's pivot and changes only how the icon is drawn, not the
     * space it takes in the layout.
     */
    fun setRightIconScale(scale: Float): WmWhiteHeaderView {
        binding.ivRight1.apply {
            scaleX = scale
            scaleY = scale
        }
        return this
    }

    /**
     * 设置右边的文字并且设置这个文字的点击回调
     */
    public fun setRightTextWithClick(
        text: CharSequence = "",
        onClickCallback: ((View) -> Unit)? = null
    ) : WmWhiteHeaderView{
        // The text is written into tvLeft, the view that setCloseIconVisibility shows or hides.
        binding.tvLeft.text = text
        binding.tvLeft.setOnClickListener {
            onClickCallback?.invoke(it)
        }
        return this
    }
    /**
     * 设置右边的文字并且这是这个文字的点击回调
     */
    public fun setRightTextRes(
        @StringRes res: Int,
        onClick: ((View) -> Unit)?
    ) : WmWhiteHeaderView{
        val text = context.getString(res)
        // This delegates to setRightTextWithClick, so both entry points put their text in the same
        // view.
        return setRightTextWithClick(text,onClick)
    }
    /**
     * 设置右边的文字是否加粗显示
     */
    public fun setRightTextBold(bold: Boolean): WmWhiteHeaderView {
        // Passing false leaves the current typeface as it is rather than restoring normal weight.
        if (bold) {
            binding.tvLeft.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        return this
    }

    /**
     * 设置右边文字颜色
     */
    public fun setRightTextColor(@ColorInt color: Int): WmWhiteHeaderView {
        binding.tvLeft.setTextColor(color)
        return this
    }

    /**
     * 设置右边文字大小
     */
    public fun setRightTextSize(sp: Float): WmWhiteHeaderView {
        binding.tvLeft.textSize = sp
        // Removing the width cap lets larger text extend instead of being limited by a max width
        // from the layout.
        binding.tvLeft.maxWidth = Integer.MAX_VALUE
        return this
    }

    /**
     * 设置右边icon点击的图标
     */
    public fun setCloseIcon(iconRes: Int): WmWhiteHeaderView {
        binding.ivRight2.setImageResource(iconRes)
        return this
    }


    /**
     * 设置左边图标和点击回调
     */
    public fun setLeftIconWithClick(
        iconRes: Int,
        onClickCallback: ((View) -> Unit)? = null
    ) : WmWhiteHeaderView {
        binding.ivLeft.setImageResource(iconRes)
        binding.ivLeft.setOnClickListener {
            onClickCallback?.invoke(it)
        }
        return this
    }

    /**
     * 设置底部divider的可见性
     */
    public fun setDividerVisible(visible: Boolean) {
        val divider = findViewById<View>(R.id.wmHeaderdivider)
        // INVISIBLE keeps the divider's space in the layout, so hiding it does not shift other
        // views.
        divider.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }


    /**
     * 设置ivLeft的contentDescription字段
     */
    public fun setLeftImageContentDesc(desc: CharSequence) {
        binding.ivLeft.contentDescription = desc
    }
    fun setLeftIconClickListener(listener:OnClickListener):WmWhiteHeaderView{
        // This replaces any listener set by setLeftIconWithClick, including the empty one that
        // back-arrow modes install.
        binding.ivLeft.setOnClickListener(listener)
        return this
    }
    /**
     * 设置模式
     */
    public fun applyMode(mode: HeaderViewMode): WmWhiteHeaderView {
        // Setting the mode property directly skips these visibility changes; only this method
        // applies them.
        this.mode = mode
        // The when covers every enum value, so each call ends in exactly one style method.
        when (mode) {
            HeaderViewMode.TEXT_TEXT -> return applyTextTextStyle()
            HeaderViewMode.TRIPLE_ICON -> return applyTripleIconStyle()
            HeaderViewMode.ICON_ -> return applyBackArrowHiddenRightStyle()
            HeaderViewMode.ICON_ICON -> return applyBackArrowStyle()
            HeaderViewMode.TEXT_ICON -> return applyCloseStyle()
        }
    }

    /**
     * 左边文字，右边图标
     */
    private fun applyTextTextStyle(): WmWhiteHeaderView {
        // Result: tvLeft and ivRight1 are shown, while ivLeft and ivRight2 are gone.
        setLeftIconVisibility(View.GONE)
        setCloseIconVisibility(View.VISIBLE)
        setRightTextVisibility(View.GONE)
        setRightIconVisibility(View.VISIBLE)
        return this
    }

    /**
     * 左边返回图标，右边两个图标
     */
    private fun applyTripleIconStyle(): WmWhiteHeaderView {
        // All four views except tvLeft are shown: the back arrow plus ivRight2 and ivRight1 on the
        // right.
        setLeftIconVisibility(View.VISIBLE)
        setCloseIconVisibility(View.GONE)
        setRightTextVisibility(View.VISIBLE)
        setRightIconVisibility(View.VISIBLE)
        // No callback is passed, so any earlier ivLeft click listener is replaced with one that
        // does nothing.
        setLeftIconWithClick(R.drawable.back_normal)
        setLeftImageContentDesc(resources.getString(R.string.abt_common_back))
        return this
    }

    /**
     * 左边返回图标，右边图标
     */
    private fun applyBackArrowStyle(): WmWhiteHeaderView {
        setLeftIconVisibility(View.VISIBLE)
        setCloseIconVisibility(View.GONE)
        setRightTextVisibility(View.VISIBLE)
        // The only difference from TRIPLE_ICON is that ivRight1 is gone, leaving just ivRight2 on
        // the right.
        setRightIconVisibility(View.GONE)
        setLeftIconWithClick(R.drawable.back_normal)
        setLeftImageContentDesc(resources.getString(R.string.abt_common_back))
        return this

    }

    /**
     * 右边图标，关闭按钮
     */
    private fun applyCloseStyle(): WmWhiteHeaderView {
        // Visibility here matches TEXT_TEXT; the difference is that close_normal is loaded into
        // ivRight2, which stays gone in this mode.
        setLeftIconVisibility(View.GONE)
        setCloseIconVisibility(View.VISIBLE)
        setRightTextVisibility(View.GONE)
        setRightIconVisibility(View.VISIBLE)
        setCloseIcon(R.drawable.close_normal)
        return this
    }

    /**
     * 左边返回按钮
     */
    private fun applyBackArrowHiddenRightStyle(): WmWhiteHeaderView {
        // Only the back arrow remains; tvLeft and both right-hand images are gone.
        setLeftIconVisibility(View.VISIBLE)
        setCloseIconVisibility(View.GONE)
        setRightTextVisibility(View.GONE)
        setRightIconVisibility(View.GONE)
        setLeftIconWithClick(R.drawable.back_normal)
        setLeftImageContentDesc(resources.getString(R.string.abt_common_back))
        return this
    }

    /**
     * 设置左边图标的可见性
     */
    private fun setLeftIconVisibility(visibility: Int): WmWhiteHeaderView {
        binding.ivLeft.visibility = visibility
        return this
    }

    /**
     * 设置关闭图标的可见性
     */
    private fun setCloseIconVisibility(visibility: Int): WmWhiteHeaderView {
        // This toggles tvLeft, the text view filled by setRightTextWithClick and styled by the
        // right-text setters.
        binding.tvLeft.visibility = visibility
        return this
    }


}
