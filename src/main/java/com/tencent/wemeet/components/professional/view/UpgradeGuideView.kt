/*
 * A guide banner view tied to a view model. The host calls bindBusinessInfo to queue a business id
 * and an initiative flag. That map goes to the view model as a bind action right away if the view
 * model is attached, otherwise from onViewModelAttached. The view model pushes tip info back
 * through onUpdateGuideInfo, which sets visibility, tells the optional listener and styles the
 * background, close icon, pay icon, tip text and upgrade button from that map. Clicks on the
 * upgrade button and close icon go back to the view model as actions.
 */
package com.tencent.wemeet.components.professional.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.professional_upgrade_guide.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.dpToPx
import com.tencent.wemeet.sdk.view.isVisible
import databinding.ArchListItem

open class UpgradeGuideView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(286)

    /**
     * Kept after dispatch rather than cleared, so a later reattach sends the same info again.
     */
    private var pendingInfo: Variant.Map? = null

    fun bindBusinessInfo(businessId: Int, initiative: Boolean = false) {
        pendingInfo = Variant.ofMap().apply {
            set("business_id", businessId)
            set("initiative", initiative)
        }
        // Before attachment the map only waits here. Calling twice replaces the earlier map, so
        // only the latest one is sent.
        if (isViewModelAttached) dispatchPendingInfo()
    }

    private val binding: ArchListItem = ArchListItem.inflate(LayoutInflater.from(context), this);

    /**
     * Open so subclasses can style the root differently. info is null when the tip map has no
     * "background" entry.
     */
    open fun bindBackground(info: Variant.Map?) {
        binding.root.applyBackground(info, themeColorsEnable = false)
    }

    /**
     * Arguments are in dp and converted to pixels. The gone margins on the tip and button take
     * effect only when the view their constraint targets is gone, such as a hidden icon.
     */
    protected fun setIconAndButtonMargins(marginStartIcon: Int, marginEndBtn: Int) {
        binding.ivPayIcon.layoutParams = (binding.ivPayIcon.layoutParams as LayoutParams).apply {
            marginStart = marginStartIcon.dpToPx()
        }
        binding.tvPayTip.layoutParams = (binding.tvPayTip.layoutParams as LayoutParams).apply {
            this.goneStartMargin = marginStartIcon.dpToPx()
        }
        binding.btnUpgrade.layoutParams = (binding.btnUpgrade.layoutParams as LayoutParams).apply {
            this.goneEndMargin = marginEndBtn.dpToPx()
        }
    }

    private fun dispatchPendingInfo() {
        pendingInfo?.let {
            viewModel.handle(WRViewModel.Action_ProfessionalUpgradeGuide_kBindBusinessInfo, it)
        }
    }

    @VMProperty(name = WRViewModel.Prop_ProfessionalUpgradeGuide_kUpdateGuideTipInfo)
    fun onUpdateGuideInfo(info: Variant.Map) {
        logInfo("isViewModelAttached = $isViewModelAttached, info = $info")
        // Updates that arrive before attachment, or while the activity is finishing or destroyed,
        // are dropped, so no views or image loads touch a dead screen.
        if (!isViewModelAttached) return
        val currentActivity = context.asActivity()
        if (currentActivity != null && (currentActivity.isFinishing || currentActivity.isDestroyed)) {
            logInfo("activity isFinishing or isDestroyed")
            return
        }

        val i = info.copy()
        // A missing "visible" key hides the whole view. The listener is told before the early
        // return, so it also hears about hiding.
        isVisible = if (i.has("visible"))
            i.getBoolean("visible")
        else false

        visibilityListener?.onVisibilityChanged(isVisible)
        if (!isVisible)
            return

        val bgTemp = if (i.has("background")) i.getMap("background") else null
        bindBackground(bgTemp)

        val closeTemp = if (i.has("close_button")) i.getMap("close_button") else null
        // Close visibility is an integer flag and only 1 shows it. A missing map, a missing key,
        // or another value such as 2 hides it.
        val closeVisible = closeTemp?.run { if (has("visible")) getInt("visible") else 0 }
        binding.ivClose.isVisible = closeVisible == 1

        // icon
        val iconVisible: Boolean = (if (i.has("icon_visible")) i.getBoolean("icon_visible") else true)
        val iconUrl: String? = if (i.has("icon")) i.getString("icon") else null

        // The icon shows only when icon_visible is absent or true and the URL is non-empty. For
        // example, icon_visible true with "" hides the icon and skips the Glide load.
        val realIconVisible = iconVisible && !iconUrl.isNullOrEmpty()
        binding.ivPayIcon.isVisible = realIconVisible
        if (realIconVisible) {
            GlideHelper.getRequestManager(context).load(iconUrl).into(binding.ivPayIcon)
        }

        val contentStyle = if (i.has("content")) i.getMap("content") else null
        binding.tvPayTip.applyTextStyle(contentStyle, themeColorsEnable = false)

        val buttonStyle = if (i.has("button")) i.getMap("button") else null
        // The button is shown exactly when a "button" map exists, and that map's own nested
        // "background" styles it.
        binding.btnUpgrade.isVisible = buttonStyle != null
        if (binding.btnUpgrade.isVisible) {
            binding.btnUpgrade.applyTextStyle(buttonStyle, themeColorsEnable = false)
            val bck = if (buttonStyle != null && buttonStyle.has("background")) buttonStyle.getMap("background") else null
            binding.btnUpgrade.applyBackground(bck, themeColorsEnable = false)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throttled listeners are attached once inflation finishes. Each click only forwards an
        // action to the view model.
        binding.btnUpgrade.setOnThrottleClickListener {
            viewModel.handle(WRViewModel.Action_ProfessionalUpgradeGuide_kClickUpgrade)
        }
        binding.ivClose.setOnThrottleClickListener {
            viewModel.handle(WRViewModel.Action_ProfessionalUpgradeGuide_kClickClose)
        }
    }

    private var visibilityListener: VisibilityListener? = null
    public fun setVisibilityChangedListener(listener: VisibilityListener) {
        visibilityListener = listener
    }

    public interface VisibilityListener {
        public fun onVisibilityChanged(visible: Boolean)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Sends any info bound before the view model was attached.
        dispatchPendingInfo()
    }

}
