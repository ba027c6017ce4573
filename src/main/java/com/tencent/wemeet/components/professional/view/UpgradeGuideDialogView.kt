/*
 * A ConstraintLayout that shows an upgrade guide panel and is driven by a stateful view model. A
 * caller passes a business id through requestGuide. The request is stored, then sent to the view
 * model with the bind-business action, either at once if a view model is attached or later in
 * onViewModelAttached. The view model pushes a guide map through the VMProperty callback. That map
 * is stored and applied by renderGuideInfo to the background, close button, title, content, top
 * image, upgrade button and up to two bling items. Button clicks report an action to the view
 * model and then call the close listener, which also fires when the map marks the panel hidden.
 */
package com.tencent.wemeet.components.professional.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.professional_upgrade_guide.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.dpToPx
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.marginTop
import com.tencent.wemeet.sdk.view.visible

import com.bumptech.glide.load.MultiTransformation

import databinding.UpgradeGuideDialogPanelBinding

/**
 *
 * @功能描述：升级引导样式对话框样式
 *
 */
open class UpgradeGuideDialogView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * The binding is inflated with this view as parent, so the panel's children belong to this
     * layout from construction on.
     */
    val mBinding = UpgradeGuideDialogPanelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The last guide map received. While it is null, renderGuideInfo does nothing.
     */
    private var guideInfo: Variant.Map? = null
    private var listener: CloseListener? = null
    /**
     * The pending business request, kept so it can be sent again when a view model attaches. Each
     * requestGuide call replaces it.
     */
    private var requestParams: Variant.Map? = null

    /**
     * Does nothing until requestGuide has stored parameters.
     */
    private fun dispatchRequestParams() {
        requestParams?.let {
            viewModel.handle(WRViewModel.Action_ProfessionalUpgradeGuide_kBindBusinessInfo, it)
        }
    }

    override val viewModelMetadata get() = ViewModelMetadata.ofApp(286)

    @VMProperty(name = WRViewModel.Prop_ProfessionalUpgradeGuide_kUpdateGuideTipInfo)
    fun onUpdateGuideInfo(info: Variant.Map) {
        logInfo("isViewModelAttached = $isViewModelAttached, info = $info")
        // Updates that arrive with no view model attached are dropped and are not stored.
        if (!isViewModelAttached) {
            return
        }
        // The stored map is also what onConfigurationChanged renders again.
        guideInfo = info.copy()
        renderGuideInfo()
    }

    fun renderGuideInfo() {
        guideInfo?.let { guideInfo ->
            visible = if (guideInfo.has("visible")) guideInfo.getBoolean("visible") else false
            // A missing "visible" key counts as hidden. Each render of a hidden map calls the
            // listener again, including renders caused by configuration changes.
            if (!visible) {
                listener?.onClick()
                return
            }
            updateLayoutPadding()

            val bg = if (guideInfo.has("background")) guideInfo.getMap("background") else null
            mBinding.root.applyBackground(bg)

            val closeButton = if (guideInfo.has("close_button")) guideInfo.getMap("close_button") else null
            // The close button's "visible" is an int flag. Only 1 shows the button; a missing key
            // or any other value hides it.
            val closeButtonVisible =
                if (closeButton != null && closeButton.has("visible")) closeButton.getInt("visible") else 0
            mBinding.ivClose.visible = closeButtonVisible == 1

            val title = if (guideInfo.has("title")) guideInfo.getMap("title") else null
            mBinding.tvTitle.applyTextStyle(title)

            val content = if (guideInfo.has("content")) guideInfo.getMap("content") else null
            mBinding.tvContent.applyTextStyle(content)

            val topImage = if (guideInfo.has("top_image")) guideInfo.getString("top_image") else null
            // The top image shows only in the light theme.
            mBinding.ivBg.visible =
                !topImage.isNullOrEmpty() && AppThemeUtil.isLightTheme()
            if (!topImage.isNullOrEmpty()) {
                val border = if (bg != null && bg.has("border")) bg.getMap("border") else null
                // The border radius is in dp and defaults to 0. For example, a radius of 12 is
                // converted to its pixel size for this screen before it is passed to the
                // rounded-corner transform.
                val radius: Number = if (border != null && border.has("radius")) border.getInt("radius") else 0f
                val cornerRadius = radius.toFloat().dpToPx().toFloat()
                // Only the top corners follow the panel's border radius
                GlideHelper.getRequestManager(context).load(topImage).transform(
                    MultiTransformation(
                        CenterCrop(), GranularRoundedCorners(
                            cornerRadius, cornerRadius, 0f, 0f
                        )
                    )

                ).into(mBinding.ivBg)
            }

            val button = if (guideInfo.has("button")) guideInfo.getMap("button") else null
            // A guide with no "button" map hides the upgrade button and returns before showBlings,
            // so the bling row keeps whatever visibility it had before.
            mBinding.btnUpgrade.visible = button != null
            if (mBinding.btnUpgrade.visible) {
                mBinding.btnUpgrade.applyTextStyle(button, false)
                val btnBg = if (button != null && button.has("background")) button.getMap("background") else null
                mBinding.btnUpgrade.applyBackground(btnBg, false)
            } else {
                return
            }
            showBlings(guideInfo)
        }
    }

    open fun showBlings(guideInfo: Variant.Map?) {
        if (guideInfo == null) {
            return
        }
        val blingsInfo = guideInfo.let { if (it.has("blings")) it["blings"].asList() else null }
        // A missing or empty "blings" list hides the whole bling row.
        if (blingsInfo == null || !blingsInfo.isNotEmpty()) {
            mBinding.viewBlings.visible = false
            return
        }
        mBinding.viewBlings.visible = true
        // Only entries 0 and 1 are bound; any further entries are ignored.
        bindBlingItem(
            blingsInfo, 0, mBinding.viewBlingLeft, mBinding.ivBlingLeft, mBinding.tvBlingLeft
        )
        bindBlingItem(
            blingsInfo, 1, mBinding.viewBlingRight, mBinding.ivBlingRight, mBinding.tvBlingRight
        )
    }

    private fun bindBlingItem(
        blingsInfo: Variant.List, index: Int, blingView: View, icon: ImageView, text: TextView
    ) {
        // With a single entry, the right item is hidden by this check.
        if (index >= blingsInfo.sizeDeprecated()) {
            blingView.visible = false
            return
        }
        blingView.visible = true

        val bling = blingsInfo[index].asMap()
        val blingIcon = if (bling.has("icon")) bling.getString("icon") else null
        icon.visible = !blingIcon.isNullOrEmpty()
        if (!blingIcon.isNullOrEmpty()) {
            GlideHelper.getRequestManager(context).load(blingIcon).into(icon)
        }

        // The bling map itself supplies the text style keys for its label.
        text.applyTextStyle(bling)
        val blingViewBg =
            if (bling.has("background")) bling.getMap("background") else null
        blingView.applyBackground(blingViewBg, false)
    }

    private fun updateLayoutPadding() {
        // Landscape is detected by width exceeding height or by the configuration orientation. In
        // landscape, bottom padding is 0 and top margins are 22dp; in portrait, bottom padding is
        // 42dp and margins are 32dp.
        if (DensityUtil.getScreenWidth() > DensityUtil.getScreenHeight() || (context != null && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            setPadding(0, 0, 0, 0)
            val margin = 22f.dpToPx()
            mBinding.viewBlings.marginTop = margin
            mBinding.btnUpgrade.marginTop = margin
        } else {
            setPadding(0, 0, 0, 42f.dpToPx())
            val margin = 32f.dpToPx()
            mBinding.viewBlings.marginTop = margin
            mBinding.btnUpgrade.marginTop = margin
        }
    }

    fun requestGuide(businessId: Int, initiative: Boolean) {
        val params = Variant.ofMap()
        params.set("business_id", businessId)
        params.set("initiative", initiative)
        // The request is kept even when sent at once, so it is sent again on any later attach.
        this.requestParams = params
        if (isViewModelAttached) {
            dispatchRequestParams()
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Sends the stored request once the view model is available.
        dispatchRequestParams()
    }

    fun setOnCloseClickListener(listener: CloseListener?) {
        this.listener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both buttons report their action to the view model before the close listener runs.
        mBinding.btnUpgrade.setOnThrottleClickListener {
            viewModel.handle(WRViewModel.Action_ProfessionalUpgradeGuide_kClickUpgrade)
            listener?.onClick()
        }
        mBinding.ivClose.setOnThrottleClickListener {
            viewModel.handle(WRViewModel.Action_ProfessionalUpgradeGuide_kClickClose)
            listener?.onClick()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Renders again so the padding and margins follow the new orientation.
        renderGuideInfo()
    }

    /**
     * A single callback serves upgrade, close and the hidden-panel case, so the receiver cannot
     * tell which one caused the call.
     */
    interface CloseListener {
        fun onClick()
    }
}
