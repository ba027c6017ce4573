/*
 * Shows a full-width, bottom-anchored dialog with a swipeable image carousel, a page indicator and
 * one of three close-button layouts, with an optional countdown label. The view model feeds it
 * through the @VMProperty callbacks: onUiDataUpdate sets the dialog type and the close-button
 * layout, setPathList fills the carousel, and onTimeTick updates the countdown text. Page changes,
 * image taps and close taps go back through getViewModel().handle with the page number.
 * onFinishInflate creates the lateinit binding and wires the listeners, so it has to run before
 * any callback that touches views. type starts at 1, so an image list that arrives before any UI
 * data is still rendered.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import schedule.binding.AfterScheduledMeetingBinding
import indicator.PageIndicatorData

@WemeetModule(name = "schedule_meeting")
class AfterScheduledMeetingView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMStatefulView, View.OnClickListener {

    /**
     * Set only by a type-1 UI update and read by onTimeTick; a later type-0 update leaves the
     * previous value in place.
     */
    private var isCountdown = false

    private var countdownTime = 0

    private lateinit var binding: AfterScheduledMeetingBinding

    /**
     * Replaced on every UI data update, whatever the type.
     */
    var openUrl: String? = null

    /**
     * Zero-based index of the visible page, taken from the carousel's page-change callback.
     */
    var currentPage: Int = 0

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(436956271)

    /** 弹窗类型 */
    private var type = 1

    /** 关闭按钮位置 */
    private var buttonLocation = 1


    /**
     * Picks the label that matches the close-button layout: locations 1 and 2 share
     * countdownText1, and location 3 uses countdownText2. For example, timeRemaining 5 at location
     * 3 shows "5S" in countdownText2. Any other location, or countdown switched off, changes
     * nothing.
     */
    @SuppressLint("SetTextI18n")
    @VMProperty(name = 269962)
    fun onTimeTick(timeRemaining: Int) {
        if (isCountdown) {
            when (buttonLocation) {
                1 -> {
                    binding.countdownText1.text = "${timeRemaining}S"
                }

                2 -> {
                    binding.countdownText1.text = "${timeRemaining}S"
                }

                3 -> {
                    binding.countdownText2.text = "${timeRemaining}S"
                }
            }
        }
    }


    /**
     * Type 0 hides the bottom bar and the main close button and clears the background. Type 1
     * reads the layout and countdown settings. Any other type only refreshes openUrl. Type 0 does
     * not undo views shown by an earlier type-1 update.
     */
    @VMProperty(name = 687644)
    fun onUiDataUpdate(data: Variant.Map) {
        type = data.getInt("AfterScheduleDialogUiDataFields_kIntegerType")
        if (type == 0) {
            binding.bottomBar.visibility = View.GONE
            binding.btnClose.visibility = View.GONE
            binding.background.setBackgroundColor(Color.TRANSPARENT);
        }
        if (type == 1) {
            buttonLocation = data.getInteger("AfterScheduleDialogUiDataFields_kIntegerButtonLocation").toInt()
            isCountdown = data.getBoolean("AfterScheduleDialogUiDataFields_kBooleanIsCountdown")
            if (isCountdown) {
                // Read only when countdown is on; otherwise the previous value stays.
                countdownTime = data.getInteger("AfterScheduleDialogUiDataFields_kIntegerCountdownTime").toInt()
            }
            // Each branch shows exactly one close button and at most one countdown label, and the
            // label choice matches onTimeTick. Locations outside 1 to 3 leave every visibility as
            // it was.
            when (buttonLocation) {
                1 -> {
                    binding.btnClose.visibility = View.VISIBLE
                    binding.btnCloseType2.visibility = View.GONE
                    binding.btnCloseType3.visibility = View.GONE
                    if (isCountdown) {
                        binding.countdownText1.visibility = View.VISIBLE
                        binding.countdownText2.visibility = View.GONE
                    } else {
                        binding.countdownText1.visibility = View.GONE
                        binding.countdownText2.visibility = View.GONE
                    }
                }

                2 -> {
                    binding.btnClose.visibility = View.GONE
                    binding.btnCloseType2.visibility = View.VISIBLE
                    binding.btnCloseType3.visibility = View.GONE
                    if (isCountdown) {
                        binding.countdownText1.visibility = View.VISIBLE
                        binding.countdownText2.visibility = View.GONE
                    } else {
                        binding.countdownText1.visibility = View.GONE
                        binding.countdownText2.visibility = View.GONE
                    }
                }

                3 -> {
                    binding.btnClose.visibility = View.GONE
                    binding.btnCloseType2.visibility = View.GONE
                    binding.btnCloseType3.visibility = View.VISIBLE
                    if (isCountdown) {
                        binding.countdownText2.visibility = View.VISIBLE
                        binding.countdownText1.visibility = View.GONE
                    } else {
                        binding.countdownText1.visibility = View.GONE
                        binding.countdownText2.visibility = View.GONE
                    }
                }
            }
        }
        openUrl = data.getString("AfterScheduleDialogUiDataFields_kStringOpenUrl")
    }

    @VMProperty(name = 372520)
    fun setPathList(pathList: Variant.List) {
        LoggerHolder.i(LogTag.DEFAULT, pathList.toString())
        if (type == 1) {
            val res = mutableListOf<Variant.Map>()
            for (imageUrlMap in pathList) {
                LoggerHolder.i(LogTag.DEFAULT, imageUrlMap.toString())
                val imageUrlMapWrap = imageUrlMap.asMap()
                val resMap = Variant.ofMap(
                    "path" to imageUrlMapWrap.getString("AfterScheduleDialogImageUrlListFields_kStringImageUrlInfoBackgroundUrl"),
                    "isGif" to imageUrlMapWrap.getBoolean("AfterScheduleDialogImageUrlListFields_kBooleanImageUrlInfoIsGif")
                )
                res.add(resMap)
            }
            binding.pageRecyclerView.setItems(res)
            // With 3 images the indicator shows three marks with the first selected. With 0 or 1
            // image it is hidden.
            freshIndicator(0, pathList.sizeDeprecated())
        }
    }


    /**
     * With 4 items this is true only when currentPage is 3. A missing adapter or no items gives
     * false. The result is used only in the tap log.
     */
    private fun isLastPage(): Boolean {
        val pageSize = binding.pageRecyclerView.adapter?.itemCount ?: 0
        return pageSize > 0 && currentPage == pageSize - 1
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is created here, so view-model callbacks that use binding depend on
        // inflation having finished first.
        binding = AfterScheduledMeetingBinding.bind(this)
        binding.pageIndicator.apply {
            setCurrentPageDrawable(R.drawable.bg_indicator_after_schedule_meeting_use_state)
            setOtherPageDrawable(R.drawable.bg_indicator_after_schedule_meeting_un_use_state)
        }
        binding.pageRecyclerView.mPageChangeListener = object : AfterScheduledMeetingRecycleView.PageChangeListener {
            // Keeps currentPage and the indicator in step with swipes, then reports the zero-based
            // page to the view model.
            override fun onPageChanged(i: Int, pageSize: Int) {
                currentPage = i
                freshIndicator(currentPage, pageSize)
                this@AfterScheduledMeetingView.getViewModel().handle(
                    689092,
                    messageObj = Variant.ofMap(
                        "current_page" to currentPage
                    )
                )
            }
        }
        binding.pageRecyclerView.mItemCLickListener = object : AfterScheduledMeetingRecycleView.ItemClickListener {
            override fun onItemClick(position: Int) {
                LoggerHolder.i(
                    LogTag.DEFAULT,
                    "AfterScheduledMeetingView , item  click , isLastPage=" + isLastPage() +
                            " url=" + binding.pageRecyclerView.adapter?.getItemId(position) + " "
                )
                // Sends a one-based page number as a string, so position 0 is sent as "1".
                val viewModel = this@AfterScheduledMeetingView.getViewModel()
                viewModel.handle(
                    226804,
                    messageObj = Variant.ofMap(
                        "page_number" to (position + 1).toString()
                    )
                )
            }
        }
        // All three close buttons share onClick, each throttled with an interval of 1000 so that
        // quick repeat taps are dropped.
        binding.btnClose.setOnThrottleClickListener(this, 1000)
        binding.btnCloseType2.setOnThrottleClickListener(this, 1000)
        binding.btnCloseType3.setOnThrottleClickListener(this, 1000)
        setupWindow()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Only logs the launching intent's extras, converted to a Variant, when they exist.
        val params = (activity.intent?.extras)?.toVariant()
        if (params != null) {
            LoggerHolder.i(LogTag.DEFAULT, "params:$params")
        }
    }

    /**
     * Makes the host activity's window full size, bottom-aligned, transparent and undimmed, so
     * that only this layout's own background is visible. Touching outside the window finishes the
     * activity. It runs from onFinishInflate, so the window is set up as soon as the layout is
     * inflated.
     */
    private fun setupWindow() {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        activity.window.setGravity(Gravity.BOTTOM)
        val params: WindowManager.LayoutParams = activity.window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.alpha = 1.0f
        params.dimAmount = 0f
        activity.window.setAttributes(params)
        //如果外部设置点击外部触摸，则finish
        activity.setFinishOnTouchOutside(true)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onClick(view: View?) {
        // Any of the three close buttons reports the one-based current page as a string, for
        // example currentPage 2 sends "3". Views with other ids are ignored.
        when (view?.id) {
            R.id.btnClose, R.id.btnCloseType2, R.id.btnCloseType3 -> getViewModel()
                .handle(
                    804422,
                    messageObj = Variant.ofMap(
                        "page_number" to (currentPage + 1).toString()
                    )
                )
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.i(LogTag.DEFAULT, "AfterScheduledMeetingView, state=$value")
    }

    /**
     * An indicator is shown only when there is more than one page, since a single mark would carry
     * no information.
     */
    private fun freshIndicator(current: Int, count: Int) {
        LoggerHolder.i(LogTag.DEFAULT, "AfterScheduledMeetingView , current=$current|count=$count")
        if (count > 1) {
            val newData = PageIndicatorData(count, current)
            binding.pageIndicator.visibility = View.VISIBLE
            binding.pageIndicator.update(newData)
        } else {
            binding.pageIndicator.visibility = View.GONE
        }
    }

    companion object {
    }

}
