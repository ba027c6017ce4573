/*
 * A view-model-bound LinearLayout that gives every child laid out in it a fixed tab width, full
 * height and equal weight. It shows a short toast when the view model pushes an action error that
 * carries a message. Child sizing happens in generateLayoutParams as children are added from XML,
 * and errors arrive only through the annotated property handler.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.main.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.app.AppGlobals

@WemeetModule(name = "app")
class HomeNavigationView(
        context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs), MVVMViewGroup<HomeNavigationView>, View.OnClickListener {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(13)

    /**
     * Each child first takes the dimension resource as its width. Weight 1 on every child then
     * shares any leftover space equally, so three children each gain one third of the spare room.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return super.generateLayoutParams(attrs).also {
            it.width = resources.getDimensionPixelOffset(R.dimen.home_navigation_tab_width)
            it.height = LayoutParams.MATCH_PARENT
            it.weight = 1F
        }
    }

    @VMProperty(name = RProp.HomeNavigationVm_kActionError)
    fun handleActionError(newValue: Variant.Map) {
        // The toast appears only when both the "param" map and its "error_msg" string are present.
        // It uses the application context from AppGlobals, not this view's context.
        newValue.getMap("param")?.getString("error_msg")?.let { errorMessage ->
            WmToast.makeText(AppGlobals.application, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(view: View) {

    }
}
