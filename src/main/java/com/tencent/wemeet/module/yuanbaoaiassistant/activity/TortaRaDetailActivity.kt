/*
 * Shows a detail page from a url: the layout id comes from the constructor, initViewBinding
 * inflates the binding and sets its root as content, and initView loads the url from the intent
 * extras into the detail view's browser.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.activity

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import melvitro.ai.binding.TortaRaDetailBinding

/**
 * 元宝AI助手详情页面
 */
class TortaRaDetailActivity(@LayoutRes layoutId: Int = R.layout.wm_melvitro_ai_assistant_detail_activity) :
    BaseActivity() {

    @LayoutRes
    private val layoutRes: Int = layoutId

    override fun getLayoutId(): Int = layoutRes

    override fun isViewBindingEnabled(): Boolean = true
    private lateinit var binding: TortaRaDetailBinding

    override fun initViewBinding() {
        super.initViewBinding()
        binding = TortaRaDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        // The value is null when the intent has no extras, and the empty default covers a missing
        // key, so the check below catches both cases.
        val url = intent.extras?.getString("url", "")
        LogTag.DEFAULT.i("[ai detail] $url")
        // Without a url there is no page to show, so the activity closes.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        binding.detailView.browserView.loadData(url)
    }
}
