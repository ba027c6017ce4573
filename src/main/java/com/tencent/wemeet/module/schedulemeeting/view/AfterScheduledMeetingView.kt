/*
 * Renders a post-scheduling dialog card whose state is pushed in by a stateful view model through
 * the @VMProperty setters, and sends user actions back to it through getViewModel().handle.
 * onFinishInflate binds the layout, wires the image carousel's page and item callbacks and the
 * three close buttons, and then configures the host Activity window as a transparent, undimmed,
 * bottom-anchored dialog. onUiDataUpdate picks the card type, close-button placement and countdown
 * mode. setPathList fills the carousel, onTimeTick writes the countdown text, and updateImageSize
 * may switch to a resized "new style" card. The shared fields uiType, buttonLocation, isCountdown,
 * isNewStyle and currentPage carry choices from those setters to later calls, so the order in
 * which the properties arrive matters.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import schedule.binding.AfterScheduledMeetingBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.after_schedule_dialog.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.IndicatorData
import com.tencent.wemeet.sdk.util.getScreenWidth
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.setViewHeight
import com.tencent.wemeet.sdk.view.setViewWidth

@WemeetModule(name = "schedule_meeting")
class AfterScheduledMeetingView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    MVVMStatefulView,
    View.OnClickListener {
    /**
     * Card type from the UI data map. It starts at 1, so a path list that arrives before any UI
     * data is still applied by setPathList. 0 hides the card, and any value other than 0 or 1
     * leaves the views as they are.
     */
    private var uiType = 1
    private var countdownTime = 0

    // 决定显示哪个关闭按钮及倒计时文本
    private var buttonLocation = 1
    private var isCountdown = false
    /**
     * Set to true only by updateImageSize and never cleared here. It selects the second page
     * indicator and the restyled close buttons.
     */
    private var isNewStyle = false
    /**
     * Assigned in onFinishInflate, so any property setter or click that runs before inflation
     * finishes throws on this lateinit field.
     */
    private lateinit var binding: AfterScheduledMeetingBinding
    /**
     * Zero-based carousel page. The close and picture click actions report it as one-based, while
     * the page-change action sends it as is.
     */
    var currentPage = 0//当前图片索引
    var openUrl: String? = null


    override fun onFinishInflate() {
        super.onFinishInflate()

        // Must run before everything below, because every later step and every property setter
        // reaches its views through binding.
        binding = AfterScheduledMeetingBinding.bind(this)
        binding.pageDotView.setCurrentPageDrawable(R.drawable.wm_schedule_meeting_bg_indicator_use_state)
        binding.pageDotView.setOtherPageDrawable(R.drawable.wm_schedule_meeting_bg_indicator_un_use_state)

        binding.pageNewDotView.setCurrentPageDrawable(R.drawable.wm_schedule_meeting_bg_indicator_new_use_state)
        binding.pageNewDotView.setOtherPageDrawable(R.drawable.wm_schedule_meeting_bg_indicator_new_un_use_state)

        // On each carousel swipe, the page is stored first, so the indicator and the view model
        // both see the new value. The page-change action carries the zero-based page as an Int.
        binding.rvAdvertisementList.mPageChangeListener = object :
            AfterScheduledMeetingRecycleView.PageChangeListener {
            override fun onPageChanged(page: Int, count: Int) {
                currentPage = page
                updateIndicator(currentPage, count)
                getViewModel().handle(
                    WRViewModel.Action_AfterScheduleDialog_kPageChange,
                    Variant.ofMap(
                        "current_page" to currentPage
                    )
                )

            }
        }

        binding.rvAdvertisementList.mItemCLickListener = object :
            AfterScheduledMeetingRecycleView.ItemClickListener {
            // Reports the tapped position as a one-based string, so position 0 is sent as "1". The
            // log line only records state and does not affect the action.
            override fun onItemClick(position: Int) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "AfterScheduledMeetingView , item  click , isLastPage=${isLastPage()} url=${binding.rvAdvertisementList.adapter?.getItemId(position)} ",
                    null,
                    "AfterScheduledMeetingView.kt",
                    "onItemClick",
                    73
                )
                getViewModel().handle(
                    WRViewModel.Action_AfterScheduleDialog_kClickPictureButton,
                    Variant.ofMap(
                        "page_number" to (position + 1).toString()
                    )
                )
            }
        }

        // All three close buttons share this view's onClick and are throttled with 1000 as the
        // interval, so rapid repeat taps do not send duplicate close actions.
        binding.btnClose.setOnThrottleClickListener(this, 1000)
        binding.btnCloseType2.setOnThrottleClickListener(this, 1000)
        binding.btnCloseType3.setOnThrottleClickListener(this, 1000)
        // Runs last and needs the view to sit in an Activity reachable through getActivity,
        // because it changes that Activity's window.
        setupWindow()
    }

    //最后一页
    private fun isLastPage(): Boolean {
        // A missing adapter counts as zero items, so the result is false. For example, with 3
        // items only currentPage 2 returns true.
        val itemCount = binding.rvAdvertisementList.adapter?.itemCount ?: 0
        return itemCount > 0 && currentPage == itemCount - 1
    }

    /**
     * Shows at most one indicator, chosen by isNewStyle at the time of the call. If
     * updateImageSize switches the style later, the visible indicator changes only on the next
     * call. A count of 0 or 1 hides both indicators.
     */
    private fun updateIndicator(currentPage: Int, count: Int) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "AfterScheduledMeetingView , current=$currentPage|count=$count",
            null,
            "AfterScheduledMeetingView.kt",
            "freshIndicator",
            258
        )
        if (count > 1) {
            val data = IndicatorData(count, currentPage)
            if (isNewStyle) {
                binding.pageNewDotView.visibility = VISIBLE
                binding.pageDotView.visibility = GONE
                binding.pageNewDotView.onIndicatorChanged(data)
            } else {
                binding.pageNewDotView.visibility = GONE
                binding.pageDotView.visibility = VISIBLE
                binding.pageDotView.onIndicatorChanged(data)
            }

        } else {
            binding.pageNewDotView.visibility = GONE
            binding.pageDotView.visibility = GONE
        }


    }

    /**
     * Makes the dialog window fill the screen with a transparent status bar and background, no
     * dim, full opacity and bottom gravity. Touching outside the content finishes the Activity.
     */
    private fun setupWindow() {
        val window = getActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        getActivity().window.setGravity(Gravity.BOTTOM)

        val lp: WindowManager.LayoutParams = getActivity().window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.alpha = 1.0f      // 透明度
        lp.dimAmount = 0.0f // 黑暗度
        getActivity().window.attributes = lp
        getActivity().setFinishOnTouchOutside(true)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Applies the resized-card margins, sizes, icons and white 18sp countdown text. With false it
     * does nothing, so the XML defaults stay in place.
     */
    private fun setUIItemStyle(newStyle: Boolean) {
        if (newStyle) {
            (binding.btnClose.layoutParams as LayoutParams).topMargin = DensityUtil.dp2px(8)
            binding.btnClose.setImageResource(R.drawable.wm_schedule_meeting_icon_guide_new_close)
            binding.btnClose.setViewWidth(DensityUtil.dp2px(28))
            binding.btnClose.setViewHeight(DensityUtil.dp2px(28))
            (binding.btnCloseType2.layoutParams as LayoutParams).marginEnd = DensityUtil.dp2px(52)
            (binding.btnCloseType2.layoutParams as LayoutParams).topMargin = DensityUtil.dp2px(24)
            binding.btnCloseType2.setViewWidth(DensityUtil.dp2px(24))
            binding.btnCloseType2.setViewHeight(DensityUtil.dp2px(24))
            binding.btnCloseType2.setPadding(0, 0, 0, 0)
            binding.btnCloseType2.setImageResource(R.drawable.wm_schedule_meeting_icon_guide_close_type2)
            (binding.btnCloseType3.layoutParams as LayoutParams).marginEnd = DensityUtil.dp2px(40)
            (binding.btnCloseType3.layoutParams as LayoutParams).bottomMargin =
                DensityUtil.dp2px(4)
            binding.btnCloseType3.setImageResource(R.drawable.wm_schedule_meeting_icon_guide_new_close)
            binding.btnCloseType3.setViewWidth(DensityUtil.dp2px(28))
            binding.btnCloseType3.setViewHeight(DensityUtil.dp2px(28))
            binding.tvCountDownTimeType2.setTextColor(Color.WHITE)
            binding.tvCountDownTimeType2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            binding.tvCountDownTime.setTextColor(Color.WHITE)
            (binding.tvCountDownTime.layoutParams as LayoutParams).marginEnd = DensityUtil.dp2px(40)
            (binding.tvCountDownTime.layoutParams as LayoutParams).bottomMargin =
                DensityUtil.dp2px(4)
            binding.tvCountDownTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
    }

    @VMProperty(name = WRViewModel.Prop_AfterScheduleDialog_kArrayImageUrlList)
    fun setPathList(list: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$list", null, "AfterScheduledMeetingView.kt", "setPathList", 203)
        if (uiType == 1) {
            val datalist = arrayListOf<Variant.Map>()
            list.forEach {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "$it", null, "AfterScheduledMeetingView.kt", "setPathList", 207)
                val item = it.asMap()
                datalist.add(
                    Variant.ofMap(
                        "path" to item.getString("AfterScheduleDialogImageUrlListFields_kStringImageUrlInfoBackgroundUrl"),
                        "isGif" to item.getBoolean("AfterScheduleDialogImageUrlListFields_kBooleanImageUrlInfoIsGif"),
                        "url" to item.getString("AfterScheduleDialogImageUrlListFields_kStringImageUrlInfoOriginalBackgroundUrl")
                    )
                )
            }
            // Data is set before the indicator refresh. The indicator is always reset to page 0
            // with the full item count, so a single-image list shows no dots.
            binding.rvAdvertisementList.setData(datalist)
            updateIndicator(0, list.sizeDeprecated())
        }
    }

    @SuppressLint("SetTextI18n")
    @VMProperty(name = WRViewModel.Prop_AfterScheduleDialog_kIntegerCountDownTimeRemaining)
    fun onTimeTick(timeRemaining: Int) {
        if (isCountdown) {
            when (buttonLocation) {
                1, 2 -> binding.tvCountDownTime.text = "${timeRemaining}S"

                3 -> binding.tvCountDownTimeType2.text = "${timeRemaining}S"
            }

        }
    }

    @VMProperty(name = WRViewModel.Prop_AfterScheduleDialog_kMapUiData)
    fun onUiDataUpdate(data: Variant.Map) {
        uiType =
            data.getInt("AfterScheduleDialogUiDataFields_kIntegerType")
        // Type 0 hides the card and the main close button and clears the background, leaving only
        // the transparent window.
        if (uiType == 0) {
            binding.llAdvertisement.visibility = GONE
            binding.btnClose.visibility = GONE
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
        if (uiType == 1) {
            buttonLocation =
                data.getInteger("AfterScheduleDialogUiDataFields_kIntegerButtonLocation")
                    .toInt()

            isCountdown =
                data.getBoolean("AfterScheduleDialogUiDataFields_kBooleanIsCountdown")
            // countdownTime is updated only when countdown is on, so otherwise it keeps its
            // previous value.
            if (isCountdown) {
                countdownTime =
                    data.getInteger("AfterScheduleDialogUiDataFields_kIntegerCountdownTime")
                        .toInt()
            }
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "buttonLocation ${buttonLocation}",
                null,
                "AfterScheduledMeetingView.kt",
                "onUiDataUpdate",
                131
            )
            // Each branch shows exactly one close button and, when counting down, exactly one
            // countdown label. The label is the one that onTimeTick writes for the same placement.
            when (buttonLocation) {
                1 -> {
                    binding.btnClose.visibility = VISIBLE
                    binding.btnCloseType2.visibility = GONE
                    binding.btnCloseType3.visibility = GONE
                    if (isCountdown) {
                        binding.tvCountDownTime.visibility = VISIBLE
                        binding.tvCountDownTimeType2.visibility = GONE
                    } else {
                        binding.tvCountDownTime.visibility = GONE
                        binding.tvCountDownTimeType2.visibility = GONE
                    }
                }

                2 -> {
                    binding.btnCloseType2.visibility = VISIBLE
                    binding.btnClose.visibility = GONE
                    binding.btnCloseType3.visibility = GONE
                    if (isCountdown) {
                        binding.tvCountDownTime.visibility = VISIBLE
                        binding.tvCountDownTimeType2.visibility = GONE

                    } else {
                        binding.tvCountDownTime.visibility = GONE
                        binding.tvCountDownTimeType2.visibility = GONE

                    }
                }

                3 -> {
                    binding.btnCloseType3.visibility = VISIBLE
                    binding.btnClose.visibility = GONE
                    binding.btnCloseType2.visibility = GONE
                    if (isCountdown) {
                        binding.tvCountDownTimeType2.visibility = VISIBLE
                        binding.tvCountDownTime.visibility = GONE
                    } else {
                        binding.tvCountDownTime.visibility = GONE
                        binding.tvCountDownTimeType2.visibility = GONE
                    }
                }

            }
        }
        // Stored for every type, including 0.
        openUrl =
            data.getString("AfterScheduleDialogUiDataFields_kStringOpenUrl")
    }

    @VMProperty(name = WRViewModel.Prop_AfterScheduleDialog_kMapUpdateImageSize)
    fun updateImageSize(data: Variant.Map) {
        val width: Int
        val height: Int

        if (data.has("AfterScheduleDialogUpdateImageSizeFields_kIntegerImageSizeWidth") && data.has(
                "AfterScheduleDialogUpdateImageSizeFields_kIntegerImageSizeHeight"
            )
        ) {
            width =
                data.getInt("AfterScheduleDialogUpdateImageSizeFields_kIntegerImageSizeWidth")
            height =
                data.getInt("AfterScheduleDialogUpdateImageSizeFields_kIntegerImageSizeHeight")
        } else {
            width = 280
            height = 350
        }
        if ((width != 280 || height != 350) && width != 0 && height != 0) {
            val layoutParams = binding.llAdvertisement.layoutParams as LayoutParams
            // Caps the card at the width scaled from the 360 standard width to the screen, leaving
            // the rest to the constraints and ratio; the ratio for 560x700 is "0.8".
            layoutParams.matchConstraintMaxWidth = (getScreenWidth() / 360f * width).toInt()
            layoutParams.dimensionRatio = (width.toFloat() / height).toString()
            // The params are reassigned so that the view picks up the new cap and ratio.
            binding.llAdvertisement.layoutParams = layoutParams
            isNewStyle = true
            setUIItemStyle(isNewStyle)
        }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(436956271)

    override fun onClick(v: View?) {

        // The same close action is sent for all three buttons, with the page as a one-based
        // string, so page 0 is sent as "1". Clicks from other views are ignored.
        if (v?.id == R.id.btnClose || v?.id == R.id.btnCloseType2 || v?.id == R.id.btnCloseType3) {

            getViewModel().handle(
                WRViewModel.Action_AfterScheduleDialog_kClickCloseButton,
                Variant.ofMap(
                    "page_number" to (currentPage + 1).toString()
                )
            )
        }

    }

    /**
     * These lifecycle overrides only delegate to the MVVMStatefulView defaults, except for the
     * logging in onStateChange and onViewModelAttached.
     */
    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onStatelessInit(map: Variant.Map) {
        super.onStatelessInit(map)
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "AfterScheduledMeetingView, state=${value}",
            null,
            "AfterScheduledMeetingView.kt",
            "onStateChange",
            278
        )
    }

    override fun onViewModelCreated(model: StatefulViewModel) {
        super.onViewModelCreated(model)
    }

    // 此view对应的VM实例已释放
    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
    }

    // 此view实例对应的VM从某个view detach了
    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelVisibilityChanged(visibility: Boolean) {
        super.onViewModelVisibilityChanged(visibility)
    }

    override fun onViewModelTaken() {
        super.onViewModelTaken()
    }

    // 此view实例对应的VM赋值成功
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // Logs the launching intent's extras as a Variant. If the intent or its extras are null,
        // nothing is logged.
        getActivity().intent?.extras?.toVariant()?.let {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "params:$it",
                null,
                "AfterScheduledMeetingView.kt",
                "onViewModelAttached",
                111
            )

        }
    }

    companion object
}
