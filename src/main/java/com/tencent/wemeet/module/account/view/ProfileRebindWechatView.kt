/*
 * Shows a page for rebinding WeChat. View-model properties fill its title, cancel text, nickname,
 * round avatar and rebind button. Clicks on the two buttons are throttled and sent to the view
 * model as action codes. When the view model asks for the verify sheet, this view registers itself
 * with the host activity through Callback. It then shows RebindWechatVerifyDialogFragment, and
 * item clicks from that sheet are routed back into the view model.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import account.binding.ProfileRebindWechatBinding
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.activity.ProfileRebindWeChatActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener

/***
 * 绑定微信的视图
 */
@WemeetModule(name = "account")
class ProfileRebindWechatView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>,
    View.OnClickListener, RebindWechatVerifyDialogFragment.VerifyActionListener {

    /**
     * The host activity must implement this interface, because init casts the activity to it.
     */
    interface Callback {
        fun onRebindVerifyRequested(verifyActionListener: RebindWechatVerifyDialogFragment.VerifyActionListener)
    }

    private var callback: Callback

    init {
        // Runs before binding is inflated, since it is declared first. A host activity that does
        // not implement Callback throws here.
        callback = getActivity() as Callback
    }

    val binding = ProfileRebindWechatBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int get() {
        return 1167943408
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both buttons use the throttled listener, so rapid repeat taps do not send repeated
        // actions.
        binding.btnRebind.setOnThrottleClickListener(this)
        binding.btnGoBack.setOnThrottleClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks from any other view are ignored.
        when (v?.id) {
            R.id.btnGoBack -> {
                viewModel.handle(100075)
            }

            R.id.btnRebind -> {
                viewModel.handle(307269)
            }

            else -> {}
        }
    }

    @VMProperty(name = 659274)
    fun onCancelButtonUpdate(title: Variant) {
        binding.btnGoBack.text = title.asString()
    }

    @VMProperty(name = 337669)
    fun onPageTitleUpdate(title: Variant) {
        binding.headerView.setMiddleText(title.asString())
        binding.headerView.setMiddleTextSize(resources.getDimension(com.tencent.wemeet.module.base.R.dimen.core_text_size_16))
    }

    @VMProperty(name = 144039)
    fun onWechatNickNameUpdate(name: Variant) {
        binding.tvNickName.text = name.asString()
    }

    @VMProperty(name = 333021)
    fun onWeChatIconUpdate(iconUrl: Variant) {
        logDebug("$iconUrl")
        val url = iconUrl.asString()
        // An empty URL skips the load, which leaves whatever image the avatar already shows.
        if (url.isNotEmpty()) {
            // The image is loaded cropped to a circle.
            GlideHelper.getRequestManager(context).load(url)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.avtarWechat)
        }
    }

    @VMProperty(name = 296441)
    fun onRebindButtonUpdate(title: Variant.Map) {
        binding.btnTitle.setText(title.getString("RebindWechatRebindButtonFields_kStringTitle"))

        val subTitle = title.getString("RebindWechatRebindButtonFields_kStringSubtitle")
        // When the subtitle is empty it is set to GONE rather than INVISIBLE, so it takes no space
        // in the layout.
        if (subTitle.isNotEmpty()) {
            binding.btnSubtitle.text = subTitle
            binding.btnSubtitle.visibility = View.VISIBLE
        } else {
            binding.btnSubtitle.visibility = View.GONE
        }
    }

    @VMProperty(name = 923147)
    fun onShowRebindVerifySheet(data: Variant.Map) {
        logInfo(data.toString())
        // The listener is registered before the sheet is shown, so item clicks from the sheet can
        // reach onVerifyItemClick. The show call requires the host to be
        // ProfileRebindWeChatActivity.
        callback.onRebindVerifyRequested(this)
        RebindWechatVerifyDialogFragment.show(getActivity() as ProfileRebindWeChatActivity, data.copy())
    }

    override fun onVerifyItemClick(item: Int, args: Variant.Map) {
        // The item value from the sheet is used directly as the view-model action code, with args
        // as its payload.
        viewModel.handle(item, args)
    }
}
