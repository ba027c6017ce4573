/*
 * Container activity that inflates its view binding from the layout inflater and sets the binding
 * root as its content.
 */
package com.tencent.wemeet.module.appbox.activity

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.base.BaseActivity
import appbox.binding.QuateZoAppContainerBinding

/**
 * 会后 APP 容器
 */
class QuateZoAppActivity(
    @LayoutRes private val layoutId: Int = R.layout.wm_appbox_after_meeting_app_activity
) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    /**
     * Set only in initViewBinding; reading it before that call throws.
     */
    private lateinit var binding: QuateZoAppContainerBinding

    override fun isViewBindingEnabled(): Boolean = true

    override fun initViewBinding() {
        super.initViewBinding()
        binding = QuateZoAppContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
