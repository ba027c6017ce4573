/*
 * Hosts the rooms controller web page on top of GestureBrowserView. The page URL comes from the
 * launching activity's intent. Custom action 913 can show or hide the header's refresh button.
 * Each title change rebinds the header's close button to finish the activity and hides the refresh
 * button again, even after action 913 turned it on.
 */
package com.tencent.wemeet.module.roomscontroller.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.module.roomscontroller.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity

@WemeetModule(name = "rooms_controller")
class RoomsControllerWebView(context: Context, attrs: AttributeSet) :
    GestureBrowserView(context, attrs) {

    override var rightBtnVisible = false
    /**
     * Holds the visibility last requested by action 913; onTitleChanged hides the button without
     * updating it.
     */
    var mRefreshButtonVisible = false

    override fun initFromIntent() {
        // A missing "url" extra gives an empty loadingUrl instead of null.
        val url = getActivity().intent.getStringExtra("url")

        // load url
        loadingUrl = url ?: ""
    }

    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        if (action == 913) {
            Log.i("", "newValue:" + value)
            // Reads value["param"]["visible"]; for example {param: {visible: true}} shows the
            // refresh button.
            mRefreshButtonVisible = value["param"].asMap()["visible"].asBoolean()
            webViewHeaderView.setRefreshBtnVisible(mRefreshButtonVisible)
            return true
        }
        // Returning true marks 913 as handled, and any other action goes to the base class.
        return super.handleCustomAction(action, value)
    }

    override fun onTitleChanged(title: String) {
        super.onTitleChanged(title)
        webViewHeaderView.apply {
            setCloseBtnClickListener {
                onCloseClicked()
            }
            setRefreshBtnVisible(false)
            rightBtnVisible = false
            setCloseBtnImageRes(R.drawable.wm_rooms_controller_icon_back)
        }
    }


    /**
     * Closing the page finishes the whole hosting activity.
     */
    private fun onCloseClicked() {
        getActivity().finish()
    }

}
