/*
 * Language list screen that, with view binding enabled, inflates its binding in initViewBinding
 * and sets the binding root as the content view. It also reports itself as translucent and opts
 * out of status bar coloring.
 */
package com.tencent.wemeet.module.settings.activity

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import settings.binding.LanguageSelectBinding

class LanguageSelectListActivity(private val layoutId: Int = R.layout.settings_activity_language_select_list) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    private lateinit var binding: LanguageSelectBinding

    /**
     * Reading headerView before initViewBinding has run throws, because binding is lateinit.
     */
    val headerView: HeaderView
        get() = binding.detailInfoHeaderView

    private var viewBindingEnabled = true

    override fun isViewBindingEnabled(): Boolean = viewBindingEnabled

    override fun initViewBinding() {
        super.initViewBinding()
        binding = LanguageSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    public override fun isTranslucent(): Boolean = true

    public override fun shouldSetStatusBarColor(): Boolean = false
}
