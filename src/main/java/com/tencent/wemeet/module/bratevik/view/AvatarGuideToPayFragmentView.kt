/*
 * Shows a pay guide panel driven by a view model: a property map supplies the title, content,
 * button text and image paths, and the two buttons send fixed action ids back. The layout is
 * inflated into this ConstraintLayout when the object is built. The click listeners are set only
 * after a view model attaches, and that setup is posted, so taps before then do nothing. Router
 * params are passed on only while a view model is attached and are dropped otherwise.
 */
package com.tencent.wemeet.module.bratevik.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import bratevik.binding.AvatarGuideToPayFragmentViewBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "ar_avatar")
class AvatarGuideToPayFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) :
    ConstraintLayout(context, attrs, style), MVVMView<StatefulViewModel> {
    /**
     * Inflating with this as parent adds the layout's views to this layout at construction, so
     * binding fields are usable before any view model exists.
     */
    private val binding = AvatarGuideToPayFragmentViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both listeners call through the given view's view model, so this must run after attach;
     * onViewModelAttached is the only caller and posts it.
     */
    private fun init(view: AvatarGuideToPayFragmentView) {
        binding.primaryButton.setOnClickListener {
            onPrimaryClick(view, it)
        }
        binding.secondaryButton.setOnClickListener {
            onSecondaryClick(view, it)
        }
    }

    private fun onPrimaryClick(view: AvatarGuideToPayFragmentView, it: View) {
        view.viewModel.handle(948253)
    }

    private fun onSecondaryClick(view: AvatarGuideToPayFragmentView, it: View) {
        view.viewModel.handle(638722)
    }

    /**
     * Forwards the map under action 293707 only when attached; an earlier call is neither queued
     * nor replayed, so callers must invoke it again after attach.
     */
    fun handleRouterParams(routerParams: Variant.Map) {
        if (viewModel.attached) {
            viewModel.handle(293707, routerParams)
        }
    }

    /**
     * Fills the panel from one map keyed by field-name strings. Texts are always overwritten,
     * while each image loads only when its path is non-empty, so an empty path leaves that
     * ImageView showing what it had before.
     */
    @VMProperty(name = 520623)
    fun onReceiveUiDate(date: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive ui date: $date", null, "AvatarGuideToPayFragmentView.kt", "onReceiveUiDate", 45)
        val leftIconPath = date.getString("BrateVikPayGuideUIDataFields_kStringUIDataLeftIconPath")
        val rightIconPath = date.getString("BrateVikPayGuideUIDataFields_kStringUIDataRightIconPath")
        val bgPath = date.getString("BrateVikPayGuideUIDataFields_kStringUIDataBgPath")

        binding.primaryButton.text = date.getString("BrateVikPayGuideUIDataFields_kStringUIDataBtnText")
        binding.content.text = date.getString("BrateVikPayGuideUIDataFields_kStringUIDataContent")
        binding.title.text = date.getString("BrateVikPayGuideUIDataFields_kStringUIDataTitle")
        // The background is visible only in the light theme, yet the background load below still
        // runs in any theme.
        ViewUtils.setVisible(binding.bgImg, AppThemeUtil.isLightTheme())

        if (leftIconPath.isNotEmpty()) {
            GlideHelper
                .getRequestManager(context)
                .load(leftIconPath)
                .into(binding.icon)
        }

        if (rightIconPath.isNotEmpty()) {
            GlideHelper
                .getRequestManager(context)
                .load(rightIconPath)
                .into(binding.icon)
        }
        // The background is clipped to rounded corners using a 20 dp value passed through
        // DensityUtil.dpToPx.
        if (bgPath.isNotEmpty()) {
            GlideHelper
                .getRequestManager(context)
                .load(bgPath)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            DensityUtil.dpToPx(20)
                        )
                    )
                )
                .into(binding.bgImg)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Posting runs init on a later main-thread pass rather than inside the attach callback,
        // after super has finished attaching the view model.
        this.post {
            init(
                this
            )
        }
    }

    override val viewModelType: Int get() {
        return 1174109971
    }

}
