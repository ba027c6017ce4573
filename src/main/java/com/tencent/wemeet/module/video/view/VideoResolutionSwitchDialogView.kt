/*
 * A scroll view that shows a video resolution picker and fills it from a view-model data map.
 * onFinishInflate binds the layout, picks the cancel button background from the current
 * orientation, and wires cancel to close the host activity. updateUiData is bound as a view-model
 * property and rebuilds the titles and the whole option list on every call. Each option row sends
 * its own index back to the view model when tapped, and the checkmark only moves when the next
 * update arrives. DrawableIconSpan draws the warning icon centred on the main title's text line.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.uikit.widget.WMDivider
import ui.drawable.DisplayUtils
import app.video.binding.VideoResolutionSwitchDialogBinding

@WemeetModule(name = "video")
class VideoResolutionSwitchDialogView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Assigned in onFinishInflate; calling updateUiData before inflation finishes would throw on
     * this lateinit.
     */
    private lateinit var binding: VideoResolutionSwitchDialogBinding

    override val viewModelType: Int
        get() = 139444261

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VideoResolutionSwitchDialogBinding.bind(this)
        // Chosen once, from the orientation at inflation time; a later rotation does not change it
        // unless the view is inflated again.
        binding.cancelBtn.background = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getDrawable(R.drawable.wm_video_selector_resolution_switch_cancel_btn)
        } else {
            getDrawable(com.tencent.wemeet.sdk.util.R.drawable.wm_selector_white_btn_cornerless)
        }
        binding.cancelBtn.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Finishing the activity closes the whole dialog; the view model is not told about the cancel
     * here.
     */
    private fun onCancelClick(view: View) {
        getActivity().finish()
    }

    @VMProperty(name = 620025)
    fun updateUiData(data: Variant.Map) {
        binding.titleText.text = data["VideoResolutionMenuMenuDataFields_kStringTitle"].asString()
        val cancelText = data["VideoResolutionMenuMenuDataFields_kStringCancelText"].asString()
        val currentSelectIndex = data["VideoResolutionMenuMenuDataFields_kIntegerSelectedIndex"].asInt()
        val showWarningIcon = data["VideoResolutionMenuMenuDataFields_kBooleanShowWarningIcon"].asBoolean()
        // The key's presence controls both the text and its layout; when the key is absent, both
        // are hidden and the icon step below is skipped, so any old text stays hidden in the view.
        val mainTitleText = if (data.has("VideoResolutionMenuMenuDataFields_kStringMainTitle")) {
            binding.mainTitleText.visibility = View.VISIBLE
            binding.mainTitleLayout.visibility = View.VISIBLE
            data["VideoResolutionMenuMenuDataFields_kStringMainTitle"].asString()
        } else {
            binding.mainTitleText.visibility = View.GONE
            binding.mainTitleLayout.visibility = View.GONE
            null
        }

        // 感叹号icon设置
        if (mainTitleText != null) {

            if (showWarningIcon) {
                // 在主标题前插入警告图标
                val spannableBuilder = SpannableStringBuilder(" $mainTitleText")
                val drawable = ContextCompat.getDrawable(context, R.drawable.wm_video_resolution_tips_icon)
                if (drawable != null) {
                    // The 16dp square bounds matter because DrawableIconSpan centres the icon with
                    // bounds.bottom; if the drawable is null, the title shows with a plain leading
                    // space.
                    drawable.setBounds(0, 0, DimenUtil.dpToPx(16f), DimenUtil.dpToPx(16f))
                    val span = DrawableIconSpan(drawable)
                    spannableBuilder.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                binding.mainTitleText.text = spannableBuilder
            } else {
                binding.mainTitleText.text = mainTitleText
            }
        }

        // cancel按钮
        binding.cancelBtn.text = cancelText

        val radioButtonList = data["VideoResolutionMenuMenuDataFields_kArrayMenuList"].asList()

        // 分辨率选项列表
        binding.menuContainer.removeAllViews()
        // These layout params are shared by every row: 56dp high with a 24dp start margin.
        // Dividers use a separate 0.5dp-high, full-width set.
        val itemLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(56f)).apply {
            marginStart = DisplayUtils.dpToPx(24f)
        }
        val dividerLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(0.5f))

        // For n items this adds n rows and n-1 dividers, e.g. 3 items give row, divider, row,
        // divider, row: 5 children. A child's position is therefore not its item index.
        for (index in 0 until radioButtonList.sizeDeprecated()) {
            val map = radioButtonList[index].asMap().copy()
            val view = LayoutInflater.from(context).inflate(R.layout.wm_video_resolution_radio_button_item, binding.menuContainer, false)
            // The tag keeps the item index, so the click handler sends the option index instead of
            // the child position, which includes dividers.
            view.tag = index
            view.setOnThrottleClickListener {
                // The handler only reports the tapped index; it does not move the checkmark
                // locally.
                getViewModel().handle(555703,
                    Variant.ofInt(it.tag as Int))
            }
            val itemTitleTextView = view.findViewById<TextView>(R.id.tvItemTitle)
            val vipIconImageView = view.findViewById<ImageView>(R.id.ivVipIcon)
            val resolutionSelectIcon = view.findViewById<ImageView>(R.id.ivVideoResolutionSelectIcon)
            vipIconImageView.visibility = if (map["VideoResolutionMenuMenuDataFields_kBooleanMenuListIsVip"].asBoolean()) View.VISIBLE else View.GONE
            itemTitleTextView.text = map["VideoResolutionMenuMenuDataFields_kStringMenuListResolutionText"].asString()
            // Only the row matching the selected index shows the checkmark; an index outside
            // 0..n-1 shows none.
            resolutionSelectIcon.visibility = if (index == currentSelectIndex) View.VISIBLE else View.GONE
            binding.menuContainer.addView(view, itemLayoutParams)
            if (index < radioButtonList.sizeDeprecated() - 1) {
                val divider = WMDivider(context)
                binding.menuContainer.addView(divider, dividerLayoutParams)
            }
        }

    }

    /**
     * Overrides drawing so the icon is centred on the glyph area instead of sitting on the
     * baseline.
     */
    class DrawableIconSpan(drawable: Drawable) : ImageSpan(drawable) {
        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val drawable = getDrawable()
            val fm = paint.fontMetricsInt
            // The midpoint of ascent and descent around baseline y, minus half the icon height.
            // Example: y=40, ascent=-30, descent=8 gives (48+10)/2=29; a 16px icon gives 29-8=21,
            // so the icon spans 21..37 and is centred at 29.
            val transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.bounds.bottom / 2
            // Save and restore keep the translate from shifting later text drawn on the same
            // canvas.
            canvas.save()
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
