/*
 * Shows upgrade feature cards in a horizontal, one-page-at-a-time list with a dot indicator and
 * next, detail, start and close buttons, and passes user actions to a view model as numeric
 * commands. showVersionInfo turns a Variant map into FeatureItem rows, fills the adapter, sets the
 * button texts, reports the starting page and adds or removes the indicator. A scroll listener
 * reports the snapped page each time scrolling settles on a new page, and switches the buttons so
 * the last page offers detail and start instead of next. binding is created in onFinishInflate, so
 * that must run before showVersionInfo or any button update. onMeasure sets the height from the
 * design image's aspect ratio.
 */
package com.tencent.wemeet.sdk.upgrade

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import app.binding2.ChangesItemBinding
import app.binding2.UpgradeChangesBinding
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.PageIndicatorDecoration
import kotlinx.coroutines.launch

@WemeetModule(name = "app")
class UpgradeInfoDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * Assigned in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UpgradeChangesBinding

    override val viewModelType: Int
        get() = 311

    data class FeatureItem(
        val title: String,
        val desc: String,
        val redirectStr: String,
        val imagePath: String,
        val callback: () -> Unit,
    )

    /**
     * Inflates item_version_feature for each row and binds it through FeatureViewHolder;
     * showVersionInfo replaces the whole list at once.
     */
    private val adapter = ViewHolderAdapter(
        { view -> FeatureViewHolder(view) },
        R.layout.item_version_feature
    )

    /**
     * Settles each fling or drag on one item, so the snapped view decides the current page.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * Returns the adapter position of the view the snap helper would settle on, or -1 when the
     * list has no layout manager or no snap view, as with an empty list.
     */
    private fun findSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
        return snapHelper.findSnapView(recyclerView.layoutManager ?: return -1)?.let { recyclerView.layoutManager?.getPosition(it) } ?: -1
    }

    /**
     * Built once and shared; showVersionInfo attaches it only when there is more than one card.
     * Sizes are given in dp and turned into pixels by DensityUtil.
     */
    private val indicatorDecoration: PageIndicatorDecoration = PageIndicatorDecoration.Builder().apply {
        setSpacing(DensityUtil.dpToPx(6))
        setBottomMargin(DensityUtil.dpToPx(20))
        setDotSizes(DensityUtil.dpToPx(4), DensityUtil.dpToPx(16), DensityUtil.dpToPx(32))
        setColors(
            context.getColorCompat(com.tencent.wemeet.sdk.util.R.color.wm_b3),
            context.getColorCompat(R.color.upgrade_version_introduce_indicator)
        )
        setStroke(
            DensityUtil.dpToPxFloat(0.5f),
            context.getColorCompat(R.color.upgrade_version_introduce_indicator_border_active),
            context.getColorCompat(R.color.upgrade_version_introduce_indicator_border_inactive)
        )
    }.build()

    /**
     * With 3 cards lastIndex is 2, so pos 2 shows detail and start and hides next, while pos 0 or
     * 1 does the reverse. With an empty adapter lastIndex is -1, so a pos of -1 counts as the last
     * page.
     */
    private fun updateButtonVisibility(pos: Int) {
        val lastIndex = adapter.itemCount - 1
        if (pos == lastIndex) {
            binding.nextButton.visibility = View.GONE
            binding.detailButton.visibility = View.VISIBLE
            binding.startButton.visibility = View.VISIBLE
        } else {
            binding.nextButton.visibility = View.VISIBLE
            binding.detailButton.visibility = View.GONE
            binding.startButton.visibility = View.GONE
        }
    }

    /**
     * Sends this command each time the view is attached, not only the first time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.handle(965587)
    }

    /**
     * Inflates the content into this layout, wires the buttons and makes the list a horizontal
     * pager with snapping.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding =
            UpgradeChangesBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
        binding.closeButton.setOnClickListener { viewModel.handle(396545) }
        binding.detailButton.setOnClickListener { viewModel.handle(185230) }
        binding.startButton.setOnClickListener { viewModel.handle(835426) }

        binding.changesPager.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.changesPager.adapter = adapter
        snapHelper.attachToRecyclerView(binding.changesPager)

        // lastPosition lives only in this listener and starts at -1, so the first idle state
        // always reports. A later settle is reported only when the page differs from the last one
        // reported here, whatever showVersionInfo reported.
        binding.changesPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastPosition: Int = -1
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val pos = findSnapPosition(snapHelper, recyclerView)
                    if (pos != lastPosition) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "position updated: $pos", null,
                            "UpgradeInfoDisplayView.kt", "onScrollStateChanged", 121)
                        viewModel.handle(
                            240702, Variant.ofMap("pos_number" to pos)
                        )
                        lastPosition = pos
                        updateButtonVisibility(pos)
                    }
                }
            }
        })

        // Acts only when a snapped item exists and is not the last one, passing the next index to
        // b2.
        binding.nextButton.setOnClickListener {
            val pos = findSnapPosition(snapHelper, binding.changesPager)
            if (pos != -1) {
                if (pos + 1 < adapter.itemCount) {
                    binding.changesPager.b2(pos + 1)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height follows the image scaled to the available width, capped by an AT_MOST spec
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Example: width 1080 px with a 20 px margin gives 1000 px of image width. A design size
        // of 800 x 400 then scales to a height of 500.
        val desiredMargin = resources.getDimensionPixelSize(R.dimen.upgrade_version_introduce_img_horizontal_margin) * 2
        val realMeasureWidth = widthSize - desiredMargin
        val realMeasureHeight = (realMeasureWidth.toFloat() / DesignImageSpec.size.width * DesignImageSpec.size.height).toInt()
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "image real size: ${realMeasureWidth} x ${realMeasureHeight}, design size: ${DesignImageSpec.size}", null,
            "UpgradeInfoDisplayView.kt", "onMeasure", 86)
        // The dialog dimension assumes the design image height, so that height is swapped for the
        // scaled one: 900 + 500 - 400 = 1000. Only an AT_MOST spec caps it, so AT_MOST 800 gives
        // 800. Any other mode keeps 1000 and measures the children with an EXACTLY spec.
        val desiredHeight = resources.getDimensionPixelSize(R.dimen.upgrade_version_introduce_dialog_height) + realMeasureHeight - DesignImageSpec.size.height
        var actualSize = desiredHeight
        if (heightMode == MeasureSpec.AT_MOST) {
            actualSize = desiredHeight.coerceAtMost(heightSize)
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(actualSize, MeasureSpec.EXACTLY))
    }

    class FeatureViewHolder(itemView: View) : BindableViewHolder<FeatureItem>(itemView) {
        /**
         * Kept so a rebind can remove the listener it added earlier.
         */
        private var layoutListener: View.OnLayoutChangeListener? = null

        override fun onBind(position: Int, item: FeatureItem) {
            ChangesItemBinding.bind(itemView).apply {
                changesTitle.text = item.title
                // A description longer than 28 characters is cut to 28 with an ellipsis, so 30
                // characters become 29.
                val detailText = if (item.desc.length > 28) {
                    item.desc.substring(0, 28) + "…"
                } else {
                    item.desc
                }
                // Text is the description, a space, then the redirect string. Both spans cover
                // only the redirect part: with a 10-character description and "More", the span
                // runs from 11 to 15.
                val text = SpannableStringBuilder().apply {
                    append(detailText)
                    val linkSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            item.callback.invoke()
                        }

                        // Draws the clickable text in the link color with no underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ds.linkColor
                            ds.isUnderlineText = false
                        }
                    }
                    append(" ")
                    append(item.redirectStr, linkSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(LinkColorSpan(), detailText.length + 1, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // LinkMovementMethod is what passes taps to the ClickableSpan, and the transparent
                // highlight hides the pressed background.
                changesDetail.movementMethod = LinkMovementMethod()
                changesDetail.highlightColor = Color.TRANSPARENT
                changesDetail.text = text
                // The listener from the previous bind is removed before a new one is added, so a
                // recycled holder keeps a single listener. The comparison with the current maxHeight
                // stops the listener from setting the same value again and again.
                layoutListener?.let { changesImage.removeOnLayoutChangeListener(it) }
                // The image's maxHeight follows its laid-out width at the design ratio. Example: a
                // width of 1000 with a design of 800 x 400 gives 500.
                val listener = View.OnLayoutChangeListener { view, left, _, right, _, _, _, _, _ ->
                    val newMaxHeight = (((right - left).toFloat() / DesignImageSpec.size.width) * DesignImageSpec.size.height).toInt()
                    if (newMaxHeight != changesImage.maxHeight) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "update image max height: $newMaxHeight", null,
                            "UpgradeInfoDisplayView.kt", "onBind\$lambda\$2\$lambda\$1", 249)
                        changesImage.maxHeight = newMaxHeight
                    }
                }
                layoutListener = listener
                changesImage.addOnLayoutChangeListener(listener)
                // Loads the card image from the local path as a file URI into changesImage.
                GlideImageLoader.loadImage(
                    itemView.context, "file://${item.imagePath}", ImageViewTarget(changesImage, 0)
                )
            }
        }
    }

    /**
     * Measures the span as plain text, so line layout is unchanged, and draws it in the paint's
     * link color on the baseline y.
     */
    class LinkColorSpan : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            return paint.measureText(text, start, end).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            paint.color = (paint as TextPaint).linkColor
            if (text != null) {
                canvas.drawText(text, start, end, x, y.toFloat(), paint)
            }
        }

    }

    /**
     * Reads the button texts and the upgrade_popups list. Each popup map gives title, desc,
     * redirect_desc, redirect_href and path, and the callback sends the href and the title to the
     * view model.
     */
    fun showVersionInfo(data: Variant.Map) {
        binding.nextButton.text = data["btn_next_text"].asString()
        binding.detailButton.text = data["btn_see_detail_text"].asString()
        binding.startButton.text = data["btn_try_now_text"].asString()
        val list = data["upgrade_popups"].asList().map {
            it.asMap().run {
                val title = getString("title")
                val detail = getString("desc")
                val redirectStr = getString("redirect_desc")
                val redirectHref = getString("redirect_href")
                FeatureItem(title, detail, redirectStr, getString("path")) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "click url: $redirectHref", null,
                        "UpgradeInfoDisplayView.kt", "invoke", 156)
                    viewModel.handle(382126, Variant.ofMap(
                        "url" to redirectHref,
                        "report_param" to title
                    ))
                }
            }
        }
        adapter.replaceAll(list)
        // Before the list has been laid out there may be no snap view, so the first page, 0, is
        // reported instead of -1.
        val pos = findSnapPosition(snapHelper, binding.changesPager).takeIf { it != -1 } ?: 0
        // The report goes through launchWhenAttached on the view model scope rather than being
        // called directly.
        viewModelScope.launchWhenAttached {
            viewModel.handle(240702, Variant.ofMap("pos_number" to pos))
        }
        updateButtonVisibility(pos)
        // The check counts every decoration, not just the indicator, so it is added once and
        // removed when one or zero cards remain.
        if (list.size > 1) {
            if (binding.changesPager.getItemDecorationCount() == 0) {
                binding.changesPager.addItemDecoration(indicatorDecoration)
            }
        } else {
            if (binding.changesPager.getItemDecorationCount() > 0) {
                binding.changesPager.removeItemDecoration(indicatorDecoration)
            }
        }
    }

    /**
     * Sends the same command as the close button and always returns true, so the back press counts
     * as handled here.
     */
    fun onBackPressed(): Boolean {
        viewModelScope.launch {
            viewModel.handle(396545) }
        return true
    }
}
