/*
 * Hosts notification item views in a FrameLayout, choosing item layouts and padding by whether the
 * hosting activity is InMeetingScreen. Callers get a new item from createItemByType, which
 * inflates it without attaching and then adds it as a child. getItemByToken later finds that child
 * by token. An optional PopupWindow can be passed in, and a post-layout callback may enlarge its
 * width or height. Padding is computed in init and again on each configuration change, so
 * horizontal padding tracks orientation.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import androidx.core.view.doOnLayout
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlin.math.max

@WemeetModule(name = "app")
class CommonNotifyContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : FrameLayout(context, attrs, style) {

    /**
     * Children may draw into the padding area, such as the shadow cast by the 8dp elevation given
     * to home items.
     */
    init {
        clipToPadding = false
        updatePadding()
    }

    /**
     * Horizontal padding follows the current orientation. Outside InMeetingScreen the top padding
     * is replaced by 12dp and mirrored at the bottom; in a meeting the bottom padding stays 0.
     */
    private fun updatePadding() {
        var paddingHorizontalResId: Int =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) R.dimen.common_notify_horizontal_padding_portrait
            else R.dimen.common_notify_horizontal_padding_landscape
        // The dimension is converted to whole pixels, and the same value is used for left and
        // right.
        val paddingHorizontal = resources.getDimensionPixelOffset(paddingHorizontalResId)
        var paddingTop = resources.getDimensionPixelOffset(R.dimen.in_meeting_notify_margin_top)
        var paddingBottom: Int = 0

        // Items hosted by any activity other than InMeetingScreen get the 12dp vertical padding
        // used by the home layout.
        if (context.asActivity() !is InMeetingScreen) {
            paddingTop = DensityUtil.dp(12f)
            paddingBottom = paddingTop
        }
        setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
    }

    /**
     * Scans children in index order and returns the first CommonNotifyItemView whose token
     * matches. It returns null when nothing matches, including when the container is empty.
     */
    fun getItemByToken(token: Int): CommonNotifyItemView? {
        // 查找与token匹配的view
        for (i in 0..childCount) {
            val child = getChildAt(i)
            // The type check skips children that are not notify items.
            if (child is CommonNotifyItemView && child.getToken() == token) {
                return child
            }
        }
        return null
    }

    /**
     * Outside InMeetingScreen every viewType gives the home item. Inside it, types 4 to 8 inflate
     * their own layouts, and any other value falls back to the generic item. Every path adds the
     * new view to this container before returning it.
     */
    fun createItemByType(viewType: Int, popupWindow: PopupWindow?): CommonNotifyItemView {

        if (context.asActivity() !is InMeetingScreen) {
            return obtainHomeItemView(popupWindow)
        }

        return when (viewType) {
            // Each branch inflates with attachToRoot false, so the layout params come from this
            // container, and then attaches the view explicitly with addView.
            4 -> {
                (LayoutInflater.from(context)
                    .inflate(R.layout.layout_common_notify_goods_item_view, this, false) as CommonNotifyItemView)
                    .also {
                        addView(it)
                    }
            }
            5 -> {
                (LayoutInflater.from(context)
                    .inflate(R.layout.layout_common_notify_cross_account_item_view, this, false) as CommonNotifyItemView)
                    .also {
                        addView(it)
                    }
            }
            6 -> {
                (LayoutInflater.from(context)
                    .inflate(R.layout.layout_common_notify_download_rooms_item_view, this, false) as CommonNotifyItemView)
                    .also {
                        addView(it)
                    }
            }
            7 -> {
                (LayoutInflater.from(context)
                    .inflate(R.layout.layout_common_notify_melvitro_tips_view, this, false) as CommonNotifyItemView)
                    .also {
                        addView(it)
                    }
            }
            8 -> {
                (LayoutInflater.from(context)
                    .inflate(R.layout.layout_common_notify_rooms_auth_tips_view, this, false) as CommonNotifyItemView)
                    .also {
                        addView(it)
                    }
            }
            else -> {
                obtainItemView(popupWindow)
            }
        }
    }

    /**
     * After its first layout, the home item is widened to the screen width minus both horizontal
     * paddings if it falls short by more than 20px. For example, with a 1080px screen and 32px
     * padding, minWidth is 1016. A 990px item is below 996, so it becomes 1016 and the popup
     * becomes 1080. A 1000px item is left as it is.
     */
    fun obtainHomeItemView(popupWindow: PopupWindow?): CommonNotifyItemView {
        return (LayoutInflater.from(context)
            .inflate(R.layout.layout_home_notify_item_view, this, false) as CommonNotifyItemView)
            .also { view ->
                view.doOnLayout {
                    // doOnLayout runs the block once, right away if the view is already laid out,
                    // otherwise after its next layout.
                    val width = view.width
                    var paddingHorizontalResId: Int =
                        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) R.dimen.common_notify_horizontal_padding_portrait
                        else R.dimen.common_notify_horizontal_padding_landscape
                    val paddingHorizontal = resources.getDimensionPixelOffset(paddingHorizontalResId)
                    val screenWidth = ScreenUtil.getScreenWidth(view.context)
                    val minWidth = screenWidth - (paddingHorizontal * 2)
                    if (width < minWidth - 20) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "set home item width: $width, minWidth: $minWidth", null,
                            "CommonNotifyView.kt", "invoke", 357
                        )
                        ViewUtils.setWidth(view, minWidth)
                        // The popup is given the full screen width, not minWidth, so the padding
                        // on both sides stays visible around the widened item.
                        popupWindow?.width = screenWidth
                    }
                }
                view.elevation = DensityUtil.dp(8f).toFloat()
                addView(view)
            }
    }

    /**
     * Adds the generic item. Only on API 25 and below does it adjust the item, popup and container
     * heights after layout.
     */
    fun obtainItemView(popupWindow: PopupWindow?): CommonNotifyItemView {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "obtain item view", null, "CommonNotifyView.kt", "obtainItemView", 312)
        return (LayoutInflater.from(context)
            .inflate(R.layout.layout_common_notify_item_view, this, false) as CommonNotifyItemView)
            .also { view ->
                view.doOnLayout {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                        // Android 7.1 及以下：按标题和内容的行数重新计算高度
                        view.measure(0, 0)
                        val title = view.findViewById<TextView>(R.id.title)
                        val content = view.findViewById<TextView>(R.id.content)
                        val lines = title.lineCount + content.lineCount
                        // Worked example: with 16px container padding, 20px line height and 2
                        // title lines plus 1 content line, minHeight is 16 + 3*20 = 76. The item
                        // height then becomes the larger of measuredHeight and 76.
                        val minHeight =
                            DimenUtil.dimenToPx(R.dimen.notification_container_padding) +
                                    lines * DimenUtil.dimenToPx(R.dimen.notification_line_height)
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name,
                            "rect : [${view.width}, ${view.height}], measuredHeight： ${view.measuredHeight}, ${popupWindow?.height} ${this.height}, $minHeight",
                            null, "CommonNotifyView.kt", "invoke", 324
                        )
                        ViewUtils.setHeight(view, max(view.measuredHeight, minHeight))
                        // Both the popup and this container are set to half the screen height, for
                        // example 960px on a 1920px screen.
                        popupWindow?.height = ScreenUtil.getScreenHeight(context) / 2
                        ViewUtils.setHeight(this, ScreenUtil.getScreenHeight(context) / 2)

                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name,
                            " ${view.measuredHeight} ${popupWindow?.height}, ${this.height} , $minHeight",
                            null, "CommonNotifyView.kt", "invoke", 335
                        )
                    }
                }
                addView(view)
            }
    }

    /**
     * Recomputes padding so that portrait and landscape horizontal padding follow rotation. Views
     * already added keep the sizes set by their layout callbacks.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        updatePadding()
    }

}
