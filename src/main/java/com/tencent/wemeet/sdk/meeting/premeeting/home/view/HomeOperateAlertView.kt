/*
 * Shows a home-screen alert from a map that the view model publishes. If the image path or file
 * type fails its check, the host activity is finished. Otherwise the ad container takes the given
 * aspect ratio, one of three close-button arrangements is picked, and either an animation player
 * or a still image is shown. Click handlers are registered once a view model is attached, and each
 * forwards a close, image, negative or positive tap to it as an action. The bottom buttons get
 * rounded backgrounds, with an optional border, built at runtime from color strings in the map.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.main_heteroideus_alert.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.FileUtil2
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.dpToPxFloat
import com.tencent.wemeet.sdk.util.DensityUtil.dpToPx
import com.tencent.wemeet.sdk.util.DensityUtil.getDensity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setVisible
import app.binding2.HomeOperateAlertBinding

@WemeetModule(name = "app")
class HomeOperateAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMViewGroup<HomeOperateAlertView> {

    /**
     * Inflated with this view as parent, so the layout's children are added during construction
     * and binding fields are usable before any view model attaches.
     */
    val binding: HomeOperateAlertBinding =
        HomeOperateAlertBinding.inflate(LayoutInflater.from(context), this@HomeOperateAlertView)

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(304)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The handlers are registered here, not at construction, because each calls getViewModel()
        // at click time and sends exactly one action; until a view model attaches, taps have no
        // handler.
        binding.closeButton.setOnThrottleClickListener {
            getViewModel().handle(WRViewModel.Action_MainHeteroideusAlert_kCloseClick)
        }
        binding.adWrapView.setOnThrottleClickListener {
            getViewModel().handle(WRViewModel.Action_MainHeteroideusAlert_kMainImageAlertClick)
        }
        binding.leftBottomButton.setOnThrottleClickListener {
            getViewModel().handle(WRViewModel.Action_MainHeteroideusAlert_kNegativeBtnClick)
        }
        binding.rightBottomButton.setOnThrottleClickListener {
            getViewModel().handle(WRViewModel.Action_MainHeteroideusAlert_kPositiveBtnClick)
        }
    }

    /**
     * Runs whenever the view model publishes the UI-data map, so every field below comes from that
     * one map.
     */
    @VMProperty(name = WRViewModel.Prop_MainHeteroideusAlert_kMapUiData)
    fun updateUI(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "HomeOperateAlertView updateUI $data", null,
            "HomeOperateAlertView.kt", "updateUI", 65)

        val fileType = data.getInt("MainHeteroideusAlertUiDataFields_kIntegerFileType")
        val picPath = data.getString("MainHeteroideusAlertUiDataFields_kStringImagePath")
        // A null, blank or nonexistent path finishes the whole host activity instead of showing an
        // alert without its picture.
        if (picPath.isNullOrBlank() || !FileUtil2.fileExists(picPath)) {
            logInfo("main_image_alert_path is invalid", "HomeOperateAlertView.kt", "updateUI", 69)
            getActivity().finish()
            return
        }

        // Only file types 0, 2, 3 and 4 pass; any other value, for example 1 or 5, also finishes
        // the activity.
        val supportedFileType = fileType == 2 || fileType == 3 || fileType == 0 || fileType == 4
        if (!supportedFileType) {
            logInfo("file_type is not support", "HomeOperateAlertView.kt", "updateUI", 78)
            getActivity().finish()
            return
        }

        // file type 2 is played as an animation, the others are shown as a still image
        val isAnimation = fileType == 2
        // The ratio is applied before the close style is chosen, so layoutCloseBtnBottomEnd
        // anchors to an already-resized adWrapView.
        setAdAspectRatio(data.getDouble("MainHeteroideusAlertUiDataFields_kDoubleAspectRatio"))
        // Style 2 moves the close button above the ad's top-end corner. Style 3 shows the bottom
        // buttons and leaves the close button's visibility as the layout sets it. Any other value
        // shows the close button in its default position.
        when (data.getInt("MainHeteroideusAlertUiDataFields_kIntegerCloseStyle")) {
            2 -> {
                layoutCloseBtnBottomEnd()
            }
            3 -> {
                showBottomBtns(data)
            }
            else -> {
                binding.closeButton.setVisible(true)
            }
        }
        // Exactly one of the player and the image is visible, chosen by the same flag used below.
        binding.adAnimPlayer.setVisible(isAnimation)
        binding.adImage.setVisible(!isAnimation)

        if (isAnimation) {
            // The player gets a map whose only entry, "path", holds the already-validated file
            // path.
            val lottieArgs = Variant.CREATOR.newMap()
            lottieArgs["path"] = picPath
            binding.adAnimPlayer.setRepeatCount(0)
            binding.adAnimPlayer.playWithCallback(lottieArgs )
        } else {
            GlideImageLoader.loadImage(context, picPath, ImageViewTarget(binding.adImage, 0))
        }
    }

    /**
     * Re-anchors the close button so its bottom sits on adWrapView's top and its end lines up with
     * adWrapView's end, inset 38dp with a 12dp gap. startToStart and topToBottom are cleared so
     * the old constraints do not pull against the new ones. Reassigning layoutParams makes the
     * view lay out again.
     */
    private fun layoutCloseBtnBottomEnd() {
        (binding.closeButton.layoutParams as LayoutParams).run {
            bottomToTop = R.id.adWrapView
            endToEnd = R.id.adWrapView
            marginEnd = dpToPx(38f)
            bottomMargin = dpToPx(12f)
            startToStart = UNSET
            topToBottom = UNSET
            binding.closeButton.layoutParams = this
        }
        binding.closeButton.setVisible(true)
    }

    fun showBottomBtns(data: Variant.Map) {
        val positiveBtnContent = data.getString("MainHeteroideusAlertUiDataFields_kStringPositiveBtnText")
        // Both style maps are required: if either is missing, the !! throws a
        // NullPointerException.
        val positiveStyle = data.getMap("MainHeteroideusAlertUiDataFields_kPtrPositiveBtnStyle")!!
        val positiveTextColor = positiveStyle.getString("MainHeteroideusAlertBtnStyleFields_kStringTextColor")
            .toColorOrDefault(Color.BLACK)
        val positiveBackgroundColor = positiveStyle.getString("MainHeteroideusAlertBtnStyleFields_kStringBackgroundColor")
            .toColorOrDefault(Color.parseColor("#006FFF"))
        // An empty border string gives null, so no stroke is drawn. An unparseable value such as
        // "#12" logs the stack trace and also gives null, so a bad color drops the border instead
        // of crashing.
        val positiveStoreColor = positiveStyle
            .getString("MainHeteroideusAlertBtnStyleFields_kStringBorderColor")
            .takeUnless { it.isEmpty() }
            ?.let { borderColor ->
                runCatching { Color.parseColor(borderColor) }
                    .onFailure {
                        LoggerHolder.log(1, LogTag.DEFAULT.name,
                            "an exception occurred when parsing color: ${this@HomeOperateAlertView} \n${it.stackTraceToString()}",
                            null, "HomeOperateAlertView.kt", "showBottomBtns", 145)
                    }
                    .getOrNull()
            }
        val positivePressColor = Color.parseColor("#FFA000")

        val negativeBtnContent = data.getString("MainHeteroideusAlertUiDataFields_kStringNegativeBtnText")
        val negativeStyle = data.getMap("MainHeteroideusAlertUiDataFields_kPtrNegativeBtnStyle")!!
        val negativeTextColor = negativeStyle.getString("MainHeteroideusAlertBtnStyleFields_kStringTextColor")
            .toColorOrDefault(Color.BLACK)
        val negativeBackgroundColor = negativeStyle.getString("MainHeteroideusAlertBtnStyleFields_kStringBackgroundColor")
            .toColorOrDefault(Color.WHITE)
        // An empty string gives null. Any non-empty string goes through toColorOrDefault, which
        // returns an Int with #B0B6C3 as the default. Unlike the positive button, any non-empty
        // value therefore yields a border.
        val negativeStoreColor = negativeStyle
            .getString("MainHeteroideusAlertBtnStyleFields_kStringBorderColor")
            .takeUnless { it.isEmpty() }
            ?.toColorOrDefault(Color.parseColor("#B0B6C3"))
        val negativePressColor = Color.parseColor("#FFA000")

        // The left button takes the negative style and the right button the positive one, matching
        // the actions wired in onViewModelAttached.
        binding.leftBottomButton.setBottomBtnStyle(
            negativeBackgroundColor, negativePressColor,
            negativeBtnContent, negativeTextColor, negativeStoreColor
        )
        binding.rightBottomButton.setBottomBtnStyle(
            positiveBackgroundColor, positivePressColor,
            positiveBtnContent, positiveTextColor, positiveStoreColor
        )
        // The container becomes visible only after both buttons are styled, so no unstyled button
        // shows.
        binding.bottomButtonsLayout.setVisible(true)
    }

    /**
     * Replaces the button's background, text and text color. The radius and stroke are given in dp
     * and converted with the device density; at density 3.0, for example, the radius is 24px and
     * the stroke 3px.
     */
    private fun CommonProgressButton.setBottomBtnStyle(
        normalColor: Int, pressColor: Int,
        contentText: String, textColor: Int, borderColor: Int?
    ) {
        val stateListDrawable = StateListDrawable()
        val backgroundRadius = 8f.dpToPxFloat()//按钮圆角
        val borderWidth = dpToPx(1f)//边框宽度
        LoggerHolder.log(6, LogTag.DEFAULT.name, "device density ${getDensity()} radius $backgroundRadius $borderWidth",
            null, "HomeOperateAlertView.kt", "setBottomBtnStyle", 180)
        val normalDrawable = GradientDrawable()
        normalDrawable.setColor(normalColor)//背景颜色
        normalDrawable.cornerRadius = backgroundRadius
        normalDrawable.cornerRadius = backgroundRadius

        if (borderColor != null) {
            normalDrawable.setStroke(borderWidth, borderColor)//填入边框宽度和颜色
        }
        // The empty state set matches every state, and it is the only entry, so the button looks
        // the same in all states.
        stateListDrawable.addState(IntArray(0), normalDrawable)

        logInfo(pressColor.toString(), "HomeOperateAlertView.kt", "setBottomBtnStyle", 204)
        background = stateListDrawable
        text = contentText
        setTextColor(textColor)
    }

    /**
     * A ratio of exactly 1.0 leaves the ratio set in the layout untouched. Any other value is
     * written as a string, for example 1.5 becomes "1.5", which ConstraintLayout reads as width
     * divided by height.
     */
    private fun setAdAspectRatio(aspectRatio : Double){
        if (aspectRatio == 1.0) return

        (binding.adWrapView.layoutParams as LayoutParams).run {
            this.dimensionRatio = aspectRatio.toString()
            binding.adWrapView.layoutParams = this
        }
    }

}
