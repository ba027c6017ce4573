/*
 * Shows a banner whose red dot, visibility and tip text follow view model property updates, and
 * sends a confirm action when tapped. Tip text is either one ready description or a name and
 * content pair. Where the pair goes depends on the description view's width, which is only known
 * after its first layout. A pair that arrives earlier is shown joined and kept in pendingText, and
 * a one-shot layout listener lays it out again once the width is read. Visibility changes ask the
 * attached banner list, if any, to refresh its bottom separators.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.WebinarPermissionBannerBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.apply_permission_tips.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarBannerList
import com.tencent.wemeet.sdk.view.ViewUtils
import app.listcontrol.BottomSeparatorProvider
import app.listcontrol.ControllerHost
import app.listcontrol.WebinarMemberController

class WebinarPermissionBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    ControllerHost<WebinarMemberController>, BottomSeparatorProvider {

    override val viewModelType = 196

    private val binding = WebinarPermissionBannerBinding.inflate(LayoutInflater.from(context), this)

    private var bannerList: WebinarBannerList? = null
    private var textWidth = 0
    private var pendingText: Pair<String, String>? = null

    @VMProperty(name = WRViewModel.Prop_ApplyPermissionTips_kBooleanShowRedDot)
    fun onRedShow(show: Boolean) {
        ViewUtils.setVisible(binding.webinarPermissionRed, show)
    }

    @VMProperty(name = WRViewModel.Prop_ApplyPermissionTips_kBooleanBannerVisible)
    fun onBannerVisible(show: Boolean) {
        ViewUtils.setVisible(this, show)
        // Other banners' separators depend on which banners are visible, so the list recomputes
        // them after each toggle. Nothing happens until setBannerList has attached a list.
        getBannerList()?.updateBottomSeparators()
    }

    @VMProperty(name = WRViewModel.Prop_ApplyPermissionTips_kBooleanOpenList)
    fun onOpenList(data: Variant) {
        controller.onRefresh()
    }

    @VMProperty(name = WRViewModel.Prop_ApplyPermissionTips_kMapTipsUI)
    fun onUIUpdate(data: Variant.Map) {
        binding.webinarPermissionBtn.text =
            data.getString("ApplyPermissionTipsTipsUIFields_kStringBannerCheckButtonTitle")
        // A ready description wins over the pair. Clearing pendingText stops the first layout pass
        // from overwriting it with an older pair.
        if (data.has("ApplyPermissionTipsTipsUIFields_kStringDesc")) {
            binding.webinarPermissionDesc.text =
                data.getString("ApplyPermissionTipsTipsUIFields_kStringDesc")
            ViewUtils.setVisible(binding.webinarPermissionName, false)
            pendingText = null
            return
        }
        val name = data.getString("ApplyPermissionTipsTipsUIFields_kStringApplyPermissionObject")
        val desc = data.getString("ApplyPermissionTipsTipsUIFields_kStringApplyPermissionContent")
        if (textWidth <= 0) {
            // Width not measured yet: show combined text now, re-layout once measured.
            pendingText = Pair(name, desc)
            updateTitle(pendingText!!, preLoad = true)
            return
        }
        // Once the width is known, any older pending pair is dropped so the layout listener cannot
        // replay stale text.
        pendingText = null
        updateTitle(Pair(name, desc))
    }

    init {
        // A tap anywhere on the banner, not just on the button, sends the confirm action.
        setOnClickListener {
            viewModel.handle(WRViewModel.Action_ApplyPermissionTips_kBannerConfirm)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The listener removes itself on its first call, so textWidth is read once and later width
        // changes are not picked up.
        binding.webinarPermissionDesc.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                binding.webinarPermissionDesc.removeOnLayoutChangeListener(this)
                textWidth = binding.webinarPermissionDesc.width
                // Passing isLayout makes the split layout post a new layout request, because this
                // runs during a layout pass.
                pendingText?.let { updateTitle(it, isLayout = true) }
                pendingText = null
            }
        })
    }

    private fun updateTitle(
        texts: Pair<String, String>,
        preLoad: Boolean = false,
        isLayout: Boolean = false
    ) {
        if (preLoad) {
            showCombinedText(texts)
            return
        }

        // The name alone is measured with the description's paint. For example, a 320 px name
        // against a 300 px width splits, while a 200 px name stays joined. If the width read is 0,
        // every name counts as overflowing.
        val isTextOverflow = binding.webinarPermissionDesc.paint.measureText(texts.first) >= textWidth
        if (isTextOverflow) {
            showSplitText(texts, isLayout)
        } else {
            showCombinedText(texts)
        }
    }

    /**
     * The name and content are joined with no separator and share at most two lines.
     */
    private fun showCombinedText(texts: Pair<String, String>) {
        ViewUtils.setVisible(binding.webinarPermissionName, false)
        binding.webinarPermissionDesc.maxLines = 2
        binding.webinarPermissionDesc.text = texts.first + texts.second
    }

    private fun showSplitText(texts: Pair<String, String>, isLayout: Boolean) {
        binding.webinarPermissionName.setText(texts.first)
        ViewUtils.setVisible(binding.webinarPermissionName, true)
        binding.webinarPermissionDesc.maxLines = 2
        binding.webinarPermissionDesc.text = texts.second
        if (isLayout) {
            // The request is posted so it runs after the current layout pass finishes, not inside
            // it.
            binding.webinarPermissionDesc.post {
                binding.webinarPermissionDesc.requestLayout()
            }
        }
    }

    fun getBannerList() = this.bannerList

    /**
     * Passing null detaches the list, so later visibility changes refresh no separators.
     */
    override fun setBannerList(list: WebinarBannerList?) {
        this.bannerList = list
    }
}
