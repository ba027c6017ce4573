/*
 * Wraps the company contacts management web page with a back icon. The icon closes the hosting
 * activity and is hidden once loading reaches 100 percent. The binding is inflated during
 * construction, so its views exist before onFinishInflate sizes the icon and wires the click.
 */
package com.tencent.wemeet.module.companycontacts.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import companycontacts.binding.ManageViewBinding
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils

/**
 * 管理页
 */
@WemeetModule(name = "company_contacts")
internal class CompanyContactManageView(
    context: Context,
    attrs: AttributeSet
) : GestureBrowserView(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout to this view.
     */
    private val manageBinding: ManageViewBinding = ManageViewBinding.inflate(LayoutInflater.from(context), this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The navigation bar height goes through DimenUtil.dimenToPx and then
        // DensityUtil.dpToPxRounded. The result is used as both the width and height of the back
        // icon, so it stays square.
        val reduce = NavigationBarUtil.getNavigationBarHeight().let { DimenUtil.dimenToPx(it) }
        manageBinding.ivBack.run {
            val iconSize = DensityUtil.dpToPxRounded(reduce)
            ViewUtils.setSize(this, iconSize, iconSize)
        }
        manageBinding.ivBack.setOnClickListener(this::onBackClicked)
    }

    override fun onProgressChanged(curProgress: Int) {
        super.onProgressChanged(curProgress)
        // Progress values below 100 leave the icon as it is, and nothing shown makes it visible
        // again.
        if (curProgress == 100) manageBinding.ivBack.run { ViewUtils.setVisible(this, false) }
    }

    /**
     * getActivity resolves the activity that hosts this view, and finishing it closes the whole
     * page.
     */
    private fun onBackClicked(v: View) = getActivity(this).finish()
}
