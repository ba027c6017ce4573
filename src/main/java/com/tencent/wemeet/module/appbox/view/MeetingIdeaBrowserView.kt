/*
 * A gesture browser view. Once a view model attaches, it sets up its header: back icon as the
 * close button, a visible "more" button, the page title from the web content, no divider and no
 * refresh button. Custom action 831 saves the file named by the action's "param.path". Image
 * extensions go to the album and everything else goes to downloads. All other actions fall through
 * to the base browser.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.components.webcore.internal.SaveFileHelper
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.module.base.R as IR

import app.torvirio.getBaseActivity

import java.lang.ref.WeakReference

@WemeetModule(name = "appbox")
class MeetingIdeaBrowserView constructor(
    context: Context, attrs: AttributeSet
) : GestureBrowserView(context, attrs) {
    private fun saveFile(value:Variant.Map){
        val paramMap = value.get("param").asMap()
        // If "param" has no "path", the method returns and nothing is saved.
        val filePath =if (paramMap.has("path")) paramMap.getString("path") else return
        // The match is case-sensitive, so "a.PNG" is sent to the downloads path, not the album.
        if (filePath.endsWith(".png") || filePath.endsWith("jpg") || filePath.endsWith(".jpeg") || filePath.endsWith(".bmp")) {
            SaveFileHelper.saveImageToAlbum(getBaseActivity(), filePath)
        } else {
            SaveFileHelper.saveFileToSdcardDownloadWeMeet(WeakReference(getBaseActivity()), filePath)
        }
    }

    private fun configureHeader() {
        webViewHeaderView.run {
            setRefreshBtnVisible(false)
            setCloseBtnImageRes(R.drawable.back_normal, R.string.abt_common_back)
        }
        useWebTitle = true
        hiddenHeaderViewDivider = true
        rightBtnContentDescRes = R.string.abt_common_more
        rightBtnVisible = true
        rightBtnImgRes = IR.drawable.icon_more_normal
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Runs after the base attach has finished, so these header settings are the last ones
        // applied.
        configureHeader()
    }

    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        when(action){
            831 ->{
                saveFile(value)
                // Returning true marks 831 as handled, so the base class never sees it.
                return true
            }
        }
        return super.handleCustomAction(action, value)
    }


}
