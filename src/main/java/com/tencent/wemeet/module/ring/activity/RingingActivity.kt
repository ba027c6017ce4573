package com.tencent.wemeet.module.ring.activity

import app.ringing.RingingBinding
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * Ringing page (wemeet://page/ring/ringing): shows [com.tencent.wemeet.module.ring.view.RingingView]
 * from ring_activity_ringing; leaving the page with back declines the call.
 */
class RingingActivity : BaseActivity() {

    private lateinit var binding: RingingBinding

    override fun getLayoutId(): Int = 0

    override fun isViewBindingEnabled(): Boolean = true

    override fun initViewBinding() {
        super.initViewBinding()
        binding = RingingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        binding.ringingView.requestDecline()
        super.onBackPressed()
    }
}
