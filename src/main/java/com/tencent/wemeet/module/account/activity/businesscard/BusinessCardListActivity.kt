/*
 * Business card list screen with a back-arrow header. The list view reports its item count through
 * countCallback, and the activity turns that count into a pixel height kept in customHeight. When
 * the router pushes the third-party providers scheme, the activity builds the target fragment,
 * passes that height as "custom_height" and shows it as a bottom sheet. The height sent is
 * whatever the latest count produced.
 */
package com.tencent.wemeet.module.account.activity.businesscard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.view.businesscard.BusinessCardListView
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R as UtilR

class BusinessCardListActivity : BaseActivity() {
    private lateinit var listView: BusinessCardListView
    /**
     * Stays 0 until the list view first invokes countCallback, so a dialog opened before then gets
     * height 0.
     */
    private var customHeight: Int = 0

    override fun shouldAutoExitPip() = true

    override fun getLayoutId() = R.layout.activity_business_card_list

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        setStatusBarColor(UtilR.color.wm_color_background_senary)
    }

    override fun onFragmentPush(params: RouterFragmentRequest) {
        super.onFragmentPush(params)
        // Only this scheme is handled here; any other scheme gets nothing beyond the base class
        // handling.
        when (params.scheme) {
            "wemeet://page/profile/business_card_third_party_providers" -> showThirdPartyProvidersDialog(params.target)
        }
    }

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.businessCardListHeaderView).run {
            setLeftImage(R.drawable.wm_account_icon_header_back_normal)
            setLeftClickListener {
                finishOnBackClick(it)
            }
        }
        listView = findViewById(R.id.layoutContainer)
        // Counts above 5 are capped: 3 items give 3*56dp + 64dp = 232dp in pixels, and 8 items
        // give 5*56dp + 64dp = 344dp.
        listView.countCallback = { count: Int ->
            setCustomHeight(minOf(count, 5) * DimenUtil.dpToPx(56f) + DimenUtil.dpToPx(64f))
        }
    }

    private fun setCustomHeight(customHeight: Int) {
        this.customHeight = customHeight
    }

    private fun finishOnBackClick(v: View) {
        finish()
    }

    private fun showThirdPartyProvidersDialog(fragmentTarget: RouterFragmentTarget) {
        // Builds the fragment reflectively, so the target class needs a no-argument constructor
        // and must be a BaseBottomSheetFragment for the cast below.
        val dialog: Fragment = fragmentTarget.fragment.getDeclaredConstructor().newInstance()
        dialog.arguments = Bundle().apply {
            // Passes the height as it stands when the dialog opens, and later count changes do not
            // reach this dialog.
            putInt("custom_height", customHeight)
        }
        (dialog as BaseBottomSheetFragment).show(supportFragmentManager, "dialog_business_card_third_provider")
    }
}
