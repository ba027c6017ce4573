/*
 * Builds a horizontal title bar with left, middle and right regions, each a container filled with
 * default text and image views inflated from a layout chosen by a styleable attribute. Setters
 * change those default views directly. The ensure*Shown helpers put a default text view back into
 * its container when setLeftView, setMiddleView or setRightView has replaced the contents. Every
 * view reference is looked up once in init, so the fields keep pointing at the inflated defaults
 * even after a container has been cleared. Click listeners, enabled state and weights act on whole
 * containers, while a few listeners go to single inner views.
 */
package com.tencent.wemeet.sdk.base.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Matrix
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

@Suppress("unused")
class HeaderView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Starts as the default layout and is replaced in init by the headerViewLayoutId attribute
     * when the XML supplies one.
     */
    private var layoutId = R.layout.header_view

    val leftContainer: FrameLayout
    private val middleContainer: RelativeLayout
    private val tvOnlyLeft: TextView
    private val layoutLeft: RelativeLayout
    private val ivLeft: ImageView
    private val tvLeft: TextView
    private val tvMiddle: TextView
    private val tvMiddleSub: TextView
    private val tvMiddleBottomSub: TextView
    private val rightContainer: ConstraintLayout
    private val tvRight: TextView
    private val ivRight: ImageView

    init {
        // With a null context, ta is null and the elvis below falls back to the default layout.
        val ta = context?.obtainStyledAttributes(attrs, R.styleable.HeaderView)
        layoutId = ta?.getResourceId(R.styleable.HeaderView_headerViewLayoutId, R.layout.header_view)
            ?: R.layout.header_view
        ta?.recycle()
        // Inflation must come before the findViewById calls below. Any custom layout must contain
        // every id looked up there.
        inflate(context, layoutId, this)

        // Set after inflation so the region containers sit side by side. The setLayoutWeight
        // weights divide the width between them.
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setPadding(0, 0, 0, 0)


        leftContainer = findViewById(R.id.leftContainer)
        middleContainer = findViewById(R.id.middleContainer)
        tvOnlyLeft = findViewById(R.id.tvOnlyLeft)
        layoutLeft = findViewById(R.id.layoutLeft)
        ivLeft = findViewById(R.id.ivLeft)
        tvLeft = findViewById(R.id.tvLeft)
        tvMiddle = findViewById(R.id.tvMiddle)
        tvMiddleSub = findViewById(R.id.tvMiddleSub)
        tvMiddleBottomSub = findViewById(R.id.tvMiddleBottomSub)
        rightContainer = findViewById(R.id.rightContainer)
        tvRight = findViewById(R.id.tvRight)
        ivRight = findViewById(R.id.ivRight)
    }


    val leftText: CharSequence
        get() = tvLeft.text

    val leftView: View
        get() = tvLeft

    /**
     * This cast throws ClassCastException unless the middle container's current params are
     * RelativeLayout.LayoutParams.
     */
    val middleContainerParams: RelativeLayout.LayoutParams
        get() = middleContainer.layoutParams as RelativeLayout.LayoutParams

    val middleText: CharSequence
        get() = tvMiddle.text

    val middleView: View
        get() = tvMiddle

    val rightView: View
        get() = tvRight

    /**
     * If setLeftView has swapped out layoutLeft, the container is cleared and layoutLeft is added
     * back. Otherwise the existing children stay as they are.
     */
    private fun ensureLeftTextShown() {
        if (leftContainer.indexOfChild(layoutLeft) == -1) {
            leftContainer.removeAllViews()
            leftContainer.addView(layoutLeft)
        }
        tvLeft.visibility = VISIBLE
    }

    /**
     * Unlike the other helpers, this one does not clear the container. The sub text is added
     * beside whatever is already in the middle.
     */
    private fun ensureMiddleSubTextShown() {
        if (middleContainer.indexOfChild(tvMiddleSub) == -1) {
            middleContainer.addView(tvMiddleSub)
        }
        tvMiddleSub.visibility = VISIBLE
    }

    /**
     * Clears the middle container, including any sub text, before adding tvMiddle back. A later
     * ensureMiddleSubTextShown therefore has to add the sub text again.
     */
    private fun ensureMiddleTextShown() {
        if (middleContainer.indexOfChild(tvMiddle) == -1) {
            middleContainer.removeAllViews()
            middleContainer.addView(tvMiddle)
        }
        tvMiddle.visibility = VISIBLE
    }

    private fun ensureRightTextShown() {
        if (rightContainer.indexOfChild(tvRight) == -1) {
            rightContainer.removeAllViews()
            rightContainer.addView(tvRight)
        }
        tvRight.visibility = VISIBLE
    }

    fun setLeftImageVisible(enable: Boolean) {
        ivLeft.visibility = if (enable) VISIBLE else GONE
    }

    fun setRightImageShown(enable: Boolean) {
        ivRight.visibility = if (enable) VISIBLE else GONE
    }

    /**
     * When enable is true, the image is shown and centred. When it is false, a layout pass is
     * awaited and the image matrix is then translated.
     */
    fun updateRightImage(enable: Boolean) {
        ivRight.visibility = if (enable) VISIBLE else GONE
        if (enable) {
            ivRight.scaleType = ScaleType.CENTER
        } else {
            // Once laid out, align the image to the right edge and center it vertically
            post {
                // The posted block runs after measurement, so width and height are real. For a
                // 48x40 view with a 24x24 drawable: x = 48 - 24 = 24, and y = round((40 - 24) *
                // 0.5) = 8. With a height of 41, 17 * 0.5 = 8.5 rounds to 9.
                try {
                    // MATRIX scale type is needed because ImageView applies imageMatrix only in
                    // that mode.
                    ivRight.scaleType = ScaleType.MATRIX
                    val matrix = Matrix()
                    val fInitialWidth = ivRight.drawable.intrinsicWidth.toFloat()
                    val fOffset_x: Float = ivRight.width.toFloat() - fInitialWidth
                    val fInitialHeight = ivRight.drawable.intrinsicHeight.toFloat()
                    val fTargetHeight = ivRight.height.toFloat()
                    var fOffset_y = fTargetHeight - fInitialHeight
                    fOffset_y = Math.round(fOffset_y * 0.5).toFloat()
                    matrix.setTranslate(fOffset_x, fOffset_y)
                    ivRight.imageMatrix = matrix
                    ivRight.requestLayout()
                } catch (e: Exception) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, null, e, "HeaderView.kt",
                        "enableRightTextDefault\$lambda\$10", 460
                    )
                    e.printStackTrace()
                }
            }
        }
    }

    fun setRightContainerVisible(show: Boolean) {

        // INVISIBLE rather than GONE, so the right region keeps its space in the row.
        rightContainer.visibility = if (show) VISIBLE else INVISIBLE
    }

    /**
     * Uses the shared back icon and its description. The listener is on leftContainer, so a tap
     * anywhere in the left region finishes the activity.
     */
    fun setDefaultAction(activity: Context) {
        setLeftImage(UtilR.drawable.back_normal, UtilR.string.abt_common_back)
        setLeftClickListener {
            finishActivity(activity, it)
        }
    }

    private fun finishActivity(activity: Context, view: View?) {
        // Only an Activity is finished. For any other Context, such as a wrapper, the click does
        // nothing.
        if (activity is Activity) {
            activity.finish()
        }
    }

    fun setLayoutWeight(leftWeight: Float, middleWeight: Float, rightWeight: Float) {
        // Each container's params are cast to LinearLayout.LayoutParams. Reassigning them after
        // the weight change requests a new layout.
        var params = leftContainer.layoutParams as LayoutParams
        params.weight = leftWeight
        leftContainer.layoutParams = params

        params = middleContainer.layoutParams as LayoutParams
        params.weight = middleWeight
        middleContainer.layoutParams = params

        params = rightContainer.layoutParams as LayoutParams
        params.weight = rightWeight
        rightContainer.layoutParams = params
    }

    fun setLeftClickListener(l: OnClickListener?) {
        leftContainer.setOnClickListener(l)
    }

    fun setLeftEnable(enable: Boolean) {
        leftContainer.isEnabled = enable
    }

    /**
     * Resource id 0 for contentDescription means none, so the description is set only for positive
     * ids. When enable is false, the image is hidden and its drawable is left unchanged.
     */
    fun setLeftImage(resId: Int, contentDescription: Int = 0, enable: Boolean = true) {
        if (enable) {
            ivLeft.setImageResource(resId)
            if (contentDescription > 0) {
                ivLeft.contentDescription = context.getString(contentDescription)
            }
        }
        ivLeft.visibility = if (enable) VISIBLE else GONE
    }

    /**
     * Always shows the image, then sets its height and width to the same size value through
     * ViewUtils.
     */
    fun setLeftImageWithSize(srcId: Int, contentDescription: Int = 0, size: Int) {
        ivLeft.setImageResource(srcId)
        if (contentDescription > 0) {
            ivLeft.contentDescription = context.getString(contentDescription)
        }
        ivLeft.visibility = VISIBLE
        ViewUtils.setViewHeight(ivLeft, size)
        ViewUtils.setViewWidth(ivLeft, size)
    }

    /**
     * Switches the left region from the text-only view to layoutLeft, the image/text group.
     */
    fun setLeftOnlyImage(resId: Int, enable: Boolean = true) {
        tvOnlyLeft.visibility = GONE
        layoutLeft.visibility = VISIBLE
        if (enable) {
            ivLeft.setImageResource(resId)
        }
        ivLeft.visibility = if (enable) VISIBLE else GONE
    }

    /**
     * The reverse of setLeftOnlyImage: it hides the image/text group and shows the standalone
     * text.
     */
    fun setLeftOnlyText(text: String?) {
        layoutLeft.visibility = GONE
        tvOnlyLeft.visibility = VISIBLE
        tvOnlyLeft.text = text
    }

    /**
     * Calls ensureLeftTextShown, which restores layoutLeft and shows tvLeft, before setting the
     * colour on tvOnlyLeft.
     */
    fun setLeftOnlyTextColor(color: Int) {
        ensureLeftTextShown()
        tvOnlyLeft.setTextColor(color)
    }

    /**
     * The size is in pixels, not sp.
     */
    fun setLeftOnlyTextSize(size: Float) {
        ensureLeftTextShown()
        tvOnlyLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Applied only when the view's params are FrameLayout.LayoutParams. Otherwise the call does
     * nothing.
     */
    fun setLeftOnlyTextXOffset(offsetPX: Int) {
        val params = (tvOnlyLeft.layoutParams as? FrameLayout.LayoutParams)
        params?.let {
            it.marginStart = offsetPX
            tvOnlyLeft.layoutParams = it
        }
    }

    fun setLeftText(@StringRes textId: Int) {
        ensureLeftTextShown()
        tvLeft.text = context.getString(textId)
    }

    /**
     * Null is shown as empty text.
     */
    fun setLeftText(text: String?) {
        ensureLeftTextShown()
        tvLeft.text = text ?: ""
    }

    fun setLeftTextColor(color: Int) {
        ensureLeftTextShown()
        tvLeft.setTextColor(color)
    }

    /**
     * Single line with an end ellipsis. setEms fixes the width to the given number of ems. This
     * does not restore the view into the container.
     */
    fun setLeftTextMaxEms(ems: Int) {
        tvLeft.ellipsize = TextUtils.TruncateAt.END
        tvLeft.maxLines = 1
        tvLeft.setEms(ems)
    }

    fun setLeftTextSize(size: Float) {
        ensureLeftTextShown()
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Replaces everything in the left container. Later left-text setters re-add layoutLeft and
     * drop this view.
     */
    fun setLeftView(leftView: View) {
        leftContainer.removeAllViews()
        leftContainer.addView(leftView)
    }

    /**
     * Makes the bottom sub text visible. No container check is needed because setMiddleView never
     * re-adds it.
     */
    fun setMiddleBottomSubText(text: String) {
        tvMiddleBottomSub.visibility = View.VISIBLE
        tvMiddleBottomSub.text = text
    }

    fun setMiddleBottomSubText(@StringRes textId: Int) {
        val text = context.getString(textId)
        setMiddleBottomSubText(text)
    }

    fun setMiddleBottomSubTextColor(color: Int) {
        tvMiddleBottomSub.visibility = View.VISIBLE
        tvMiddleBottomSub.setTextColor(color)
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    fun setMiddleBottomSubTextVisibility(visibility: Int) {
        tvMiddleBottomSub.visibility = visibility
    }

    fun setMiddleClickListener(l: OnClickListener?) {
        middleContainer.setOnClickListener(l)
    }

    fun setMiddleEnable(enable: Boolean) {
        middleContainer.isEnabled = enable
    }

    fun setMiddleContainerParams(params: RelativeLayout.LayoutParams) {
        middleContainer.layoutParams = params
    }

    fun setMiddleSubText(@StringRes textId: Int) {
        val text = context.getString(textId)
        setMiddleSubText(text)
    }

    fun setMiddleSubText(text: String) {
        ensureMiddleSubTextShown()
        tvMiddleSub.text = text
    }

    fun setMiddleSubTextColor(color: Int) {
        ensureMiddleSubTextShown()
        tvMiddleSub.setTextColor(color)
    }

    /**
     * Changes visibility only. If the view has been removed from the container, it stays detached.
     */
    fun setMiddleSubTextVisibility(visibility: Int) {
        tvMiddleSub.visibility = visibility
    }

    /**
     * A size of 0 keeps the current size. Any other value goes through the textSize setter, which
     * uses sp, unlike setMiddleTextSize, which uses pixels.
     */
    fun setMiddleText(@StringRes textId: Int, size: Int = 0) {
        ensureMiddleTextShown()
        tvMiddle.text = context.getString(textId)
        if (size != 0) {
            tvMiddle.textSize = size.toFloat()
        }
    }

    fun setMiddleText(text: String, size: Int = 0) {
        ensureMiddleTextShown()
        tvMiddle.text = text
        if (size != 0) {
            tvMiddle.textSize = size.toFloat()
        }
    }

    /**
     * Bold is simulated on the paint instead of switching the typeface.
     */
    fun setMiddleTextBold(bold: Boolean) {
        tvMiddle.paint.isFakeBoldText = bold
    }

    fun setMiddleTextColor(color: Int) {
        ensureMiddleTextShown()
        tvMiddle.setTextColor(color)
    }

    /**
     * Leaves text and visibility unchanged and does not restore the view into the container.
     */
    fun setMiddleTextMaxWidth(maxWidth: Int) {
        tvMiddle.maxWidth = maxWidth
    }

    fun setMiddleTextSize(size: Float) {
        ensureMiddleTextShown()
        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Clears the middle container, so both tvMiddle and tvMiddleSub are detached until an ensure
     * helper re-adds them.
     */
    fun setMiddleView(view: View) {
        middleContainer.removeAllViews()
        middleContainer.addView(view)
    }

    fun setRightClickListener(l: OnClickListener?) {
        rightContainer.setOnClickListener(l)
    }

    /**
     * Changes clickability only. setRightEnable changes the enabled state.
     */
    fun setRightClickable(clickable: Boolean) {
        rightContainer.isClickable = clickable
    }

    fun setRightEnable(enable: Boolean) {
        rightContainer.isEnabled = enable
    }

    /**
     * Same rules as setLeftImage: descriptions only for positive ids, and when enable is false the
     * view is hidden and its drawable is kept.
     */
    fun setRightImage(enable: Boolean, resId: Int = 0, contentDescription: Int = 0) {
        if (enable) {
            ivRight.setImageResource(resId)
            if (contentDescription > 0) {
                ivRight.contentDescription = context.getString(contentDescription)
            }
        }
        ivRight.visibility = if (enable) VISIBLE else GONE
    }

    /**
     * The listener is on the image alone, separate from the right container's listener.
     */
    fun setRightImageClickLister(l: OnClickListener?) {
        ivRight.setOnClickListener(l)
    }

    fun setRightImageVisible(enable: Boolean) {
        ivRight.visibility = if (enable) VISIBLE else GONE
    }

    /**
     * Applies the given scale type, shows the image, then makes it square at the given size.
     */
    fun setRightImageWithSize(
        srcId: Int,
        contentDescription: Int = 0,
        size: Int,
        scaleType: ScaleType
    ) {
        ivRight.setImageResource(srcId)
        ivRight.scaleType = scaleType
        if (contentDescription > 0) {
            ivRight.contentDescription = context.getString(contentDescription)
        }
        ivRight.visibility = VISIBLE
        ViewUtils.setViewHeight(ivRight, size)
        ViewUtils.setViewWidth(ivRight, size)
    }

    fun setRightText(@StringRes textId: Int) {
        ensureRightTextShown()
        tvRight.text = context.getString(textId)
    }

    fun setRightText(text: String) {
        ensureRightTextShown()
        tvRight.text = text
    }

    fun setRightTextClickLister(l: OnClickListener?) {
        tvRight.setOnClickListener(l)
    }

    fun setRightTextColor(color: Int) {
        ensureRightTextShown()
        tvRight.setTextColor(color)
    }

    fun setRightTextColor(color: ColorStateList) {
        ensureRightTextShown()
        tvRight.setTextColor(color)
    }

    fun setRightTextColorRes(@ColorRes color: Int) {
        ensureRightTextShown()
        tvRight.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * The drawable goes at the right side of the text, at its intrinsic size. An id of 0 for srcId
     * clears it. Any non-zero description id is used here, unlike the positive-id check used for
     * images.
     */
    fun setRightTextImage(srcId: Int, contentDescription: Int = 0) {
        ensureRightTextShown()
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, srcId, 0)
        if (contentDescription != 0) {
            tvRight.contentDescription = context.getString(contentDescription)
        }
    }

    /**
     * Same as setRightTextImage, but the drawable is placed to the left of the text.
     */
    fun setRightTextLeftImage(srcId: Int, contentDescription: Int = 0) {
        ensureRightTextShown()
        tvRight.setCompoundDrawablesWithIntrinsicBounds(srcId, 0, 0, 0)
        if (contentDescription != 0) {
            tvRight.contentDescription = context.getString(contentDescription)
        }
    }

    /**
     * Applies the same padding to all four sides.
     */
    fun setRightTextPadding(padding: Int) {
        tvRight.setPadding(padding, padding, padding, padding)
    }

    fun setRightTextSize(size: Float) {
        ensureRightTextShown()
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Changes visibility only. It does not restore the view into the container.
     */
    fun setRightTvClickVisible(v: Boolean) {
        tvRight.visibility = if (v) VISIBLE else GONE
    }

    /**
     * Replaces the right container's contents. Right-text setters later clear it and re-add
     * tvRight.
     */
    fun setRightView(rightView: View) {
        rightContainer.removeAllViews()
        rightContainer.addView(rightView)
    }

}
