/*
 * Rebind-WeChat screen that hosts bottom sheets and relays verify-item clicks. A view registers a
 * listener through onRebindVerifyRequested, and the activity stores it. Later clicks that arrive
 * through onVerifyItemClick are forwarded to that listener, so registration must come first or the
 * clicks are dropped.
 */
package com.tencent.wemeet.module.account.activity

import androidx.fragment.app.Fragment
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.view.ProfileRebindWechatView
import com.tencent.wemeet.module.account.view.RebindWechatVerifyDialogFragment
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.HeaderView

class ProfileRebindWeChatActivity : BaseActivity(), BaseBottomSheetFragment.BottomSheetHost, RebindWechatVerifyDialogFragment.VerifyActionListener, ProfileRebindWechatView.Callback {

    /**
     * Holds only the latest registered listener, and each new request replaces the previous one.
     */
    private var verifyCallback: RebindWechatVerifyDialogFragment.VerifyActionListener? = null

    override fun getBaseActivity(): ProfileRebindWeChatActivity = this

    override fun getLayoutId() = R.layout.activity_profile_rebind_wechat

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.headerView).setDefaultAction(this)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // The qualified super call delegates to BottomSheetHost's implementation.
        super<BaseBottomSheetFragment.BottomSheetHost>.onFragmentAttached(fragment)
    }

    override fun onVerifyItemClick(action: Int, value: Variant.Map) {
        // The ?. call skips forwarding while no listener is stored, so the click is ignored.
        verifyCallback?.onVerifyItemClick(action, value)
    }

    override fun onRebindVerifyRequested(callback: RebindWechatVerifyDialogFragment.VerifyActionListener) {
        this.verifyCallback = callback
    }
}
