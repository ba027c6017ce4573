/*
 * A popup that wraps a caller's view in an inflated frame, with a background chosen by style.
 * showAt and updatePosition first run the layout method for the style, which measures the content
 * and stores xOffset and yOffset. They then pass those offsets to showAsDropDown or update. The
 * offsets are therefore relative to the anchor's bottom-left corner.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.tordedex.binding.StatusPopupBinding
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlin.math.max

class AiTordeDexStatusPopupWindow(
    context: Context,
    customContentView: View,
    private val style: AiTordeDexStatusPopupStyle
) : PopupWindow(context) {
    private val binding = StatusPopupBinding.inflate(LayoutInflater.from(context))

    /**
     * These stay 0 until a layout method runs. A style other than the two handled keeps whatever
     * values were last stored.
     */
    private var xOffset = 0
    private var yOffset = 0

    init {
        // our content view
        contentView = binding.root


        // 将 content view 添加到 container
        if (customContentView.parent != null) {
            (customContentView.parent as ViewGroup).removeView(customContentView)
        }
        // The view is detached first because a view that already has a parent cannot be added to
        // another group; addView would throw.
        binding.container.addView(
            customContentView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )


        // 设置弹窗属性
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        elevation = 10f

        // 设置样式
        ViewUtils.setVisible(binding.arrow, false)

        // Any other style keeps the container's default background.
        if (style == AiTordeDexStatusPopupStyle.VoiceActivate) {
            binding.container.setBackgroundResource(R.drawable.wm_sim_interpret_sim_interpret_ai_voice_activated_popup_bg)
        } else if (style == AiTordeDexStatusPopupStyle.AiStatus) {
            binding.container.setBackgroundResource(R.drawable.wm_sim_interpret_sim_interpret_ai_status_popup_bg)
        }
    }


    /**
     * Display cutouts exist only from API 28. This returns 0 on older versions, or when the insets
     * or cutout are null.
     */
    private fun getSafeAreaTop(anchorView: View): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            anchorView.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
        } else {
            0
        }
    }


    fun showAt(anchorView: View) {
        if (style == AiTordeDexStatusPopupStyle.VoiceActivate) {
            layoutForVoiceActivate(anchorView)
        } else if (style == AiTordeDexStatusPopupStyle.AiStatus) {
            layoutForArrow(anchorView)
        }
        super.showAsDropDown(anchorView, xOffset, yOffset)
    }

    fun updatePosition(anchorView: View) {
        if (style == AiTordeDexStatusPopupStyle.VoiceActivate) {
            layoutForVoiceActivate(anchorView)
        } else if (style == AiTordeDexStatusPopupStyle.AiStatus) {
            layoutForArrow(anchorView)
        }
        // Passing -1 for width and height keeps the popup's current size.
        update(anchorView, xOffset, yOffset, -1, -1)
    }

    /**
     * Measures the content without constraints and shifts it left if it would cross the right
     * margin. Example: screen 1080, margin 18, anchorLeft 900, popWidth 300 gives 1200 > 1062, so
     * translateX is -138.
     */
    fun layoutForArrow(anchorView: View) {
        val context = anchorView.context
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        contentView.measure(spec, spec)
        val popWidth = contentView.measuredWidth

        val screenWidth = ScreenUtil.getScreenWidth(context)
        val anchorLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorLocation)
        val anchorLeft = anchorLocation[0]

        val rightMargin = DimenUtil.dpToPx(6f)

        // 检查是否会超出屏幕
        val overflow = (anchorLeft + popWidth > screenWidth - rightMargin)
        val translateX = if (overflow) {
            val remain = screenWidth - rightMargin - (anchorLeft + popWidth)
            // The floor stops the popup's left edge from passing rightMargin from the screen's
            // left, since anchorLeft + translateX >= rightMargin.
            remain.coerceAtLeast(-(anchorLeft - rightMargin))
        } else {
            0
        }

        // 箭头位置计算
        val anchorWidth = anchorView.width
        // This width is valid only because contentView.measure above also measured the arrow.
        val arrowWidth = binding.arrow.measuredWidth
        val arrowOffset =
            (anchorWidth / 2f) - (arrowWidth / 2f) - translateX
        // Subtracting translateX keeps the arrow over the anchor's centre after the shift. The
        // clamp keeps the arrow inside the popup.
        binding.arrow.translationX = arrowOffset.coerceIn(0f, (popWidth - arrowWidth).toFloat())
        xOffset = translateX - DimenUtil.dpToPx(14f)
        yOffset = DimenUtil.dpToPx(3f)
    }

    fun layoutForVoiceActivate(anchorView: View) {
        val context = anchorView.context
        val spec = View.MeasureSpec.UNSPECIFIED
        contentView.measure(spec, spec)
        val popWidth = contentView.measuredWidth
        val popHeight = contentView.measuredHeight

        val anchorWidth = anchorView.width
        val anchorHeight = anchorView.height
        val anchorLocation = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(anchorLocation)
        val anchorX = anchorLocation[0]
        val anchorY = anchorLocation[1]

        val screenWidth = context.resources.displayMetrics.widthPixels

        // 计算屏幕最小可用的顶部，也就是考虑了该软件的状态栏和刘海区的最顶部空间，用这个避免遮挡
        val minTop = DimenUtil.dpToPx(8f) +
                max(
                    getSafeAreaTop(anchorView),
                    NavigationBarUtil.getStatusBarHeight()
                )
        val sideMargin = DimenUtil.dpToPx(2f)
        val verticalOffset = DimenUtil.dpToPx(0f)

        // 判断上方空间是否足够，优先显示在上面
        val needHeightAbove = popHeight + verticalOffset
        val spaceAbove = anchorY
        // The popup goes above only when anchorY exceeds minTop plus popHeight. In that case the
        // offset lifts it by the anchor's height plus its own, which places it above the anchor
        // rather than below its bottom. Otherwise it drops directly below.
        val popupYOffset = if (spaceAbove > minTop + needHeightAbove) {
            -(anchorHeight + popHeight + verticalOffset)
        } else {
            DimenUtil.dpToPx(0f)
        }

        // 默认居中对齐，但是不能超过屏幕左右两边
        var popupXOffset = (anchorWidth - popWidth) / 2
        // Example: anchorWidth 100 and popWidth 300 give -100. With anchorX 50, predictedLeft is
        // -50, so with a 6px margin the offset grows by 56.
        val predictedLeft = anchorX + popupXOffset
        val predictedRight = predictedLeft + popWidth
        // Only one side is corrected. If the popup is wider than the screen minus both margins,
        // the left correction wins.
        if (predictedLeft < sideMargin) {
            // 超出左侧，向右移动
            popupXOffset += (sideMargin - predictedLeft)
        } else if (predictedRight > screenWidth - sideMargin) {
            // 超出右侧，向左移动
            popupXOffset -= (predictedRight - (screenWidth - sideMargin))
        }
        xOffset = popupXOffset
        yOffset = popupYOffset
    }
}
