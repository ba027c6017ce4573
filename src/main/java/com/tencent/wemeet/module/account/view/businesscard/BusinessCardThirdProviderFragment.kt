/*
 * A bottom-sheet panel that hosts BusinessCardThirdProviderView and dismisses itself when that
 * view's confirm callback fires. Its fixed height comes from the "custom_height" argument, which
 * is read in onViewCreated.
 */
package com.tencent.wemeet.module.account.view.businesscard

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class BusinessCardThirdProviderFragment : PanelStackBottomSheetFragment() {

    private lateinit var layoutContainer: BusinessCardThirdProviderView

    /**
     * Stays 0 when no "custom_height" argument is supplied; it is set in onViewCreated and
     * returned by getFixedHeight.
     */
    private var customHeight: Int = 0

    private val layoutRes: Int = R.layout.fragment_business_card_third_provider

    override fun getPanelLayoutId(): Int = layoutRes

    override fun getFixedHeight(): Int = customHeight

    override fun showVerticalIndicator(): Boolean = false

    override fun onStart() {
        super.onStart()
        // Dims the content behind the sheet at 0.6 each time the fragment starts.
        dialog?.window?.setDimAmount(0.6f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutContainer = view.findViewById(R.id.rootBusinessCardProvider)
        // The view runs this after its cancel tap; a failing dismiss is only logged, not rethrown.
        layoutContainer.confirmCallback = {
            try {
                dismissPanel()
                LoggerHolder.d("[business_card]: close business card provider")
            } catch (e: Exception) {
                LoggerHolder.e("[business_card]: close business card rovider fail: $e")
            }
        }
        arguments?.apply {
            customHeight = getInt("custom_height", 0)
        }
        // Touches outside the sheet do not cancel it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object
}
