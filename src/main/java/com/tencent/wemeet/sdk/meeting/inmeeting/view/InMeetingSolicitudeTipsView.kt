/*
 * A view that stays hidden and turns a view-model property update into a system toast near the top
 * of the screen. When the bound property fires with a map, the map's text becomes the message and
 * its type picks the icon. The toast is centred horizontally and pushed down from the top by a
 * dimension resource.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class InMeetingSolicitudeTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    MVVMView<StatefulViewModel> {

    /**
     * Identifies the view model type this view binds to in the MVVM framework.
     */
    override val viewModelType get(): Int {
        return 110
    }

    init {
        // Kept GONE for good; the toast is its only visible output.
        visibility = View.GONE
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingSolicitudeTipsView init", null,
            "InMeetingSolicitudeTipsView.kt", "<init>", 38)
    }

    /**
     * The framework calls this method with the map whenever the property with this id changes.
     */
    @VMProperty(
        name = 1879049472
    )
    fun inMeetingSolicitudeTipsViewShow(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingSolicitudeTipsView si data from : $data", null,
            "InMeetingSolicitudeTipsView.kt", "inMeetingSolicitudeTipsViewShow", 43)
        val type = data.getInt("type")
        val text = data.getString("text")
        val marginTop =
            resources.getDimensionPixelSize(R.dimen.in_meeting_solicitude_tips_top_margin)

        // A type of 0 selects the "long" drawable, and any other value selects the "later"
        // drawable.
        var icon: Drawable? = null
        if (type == 0){
            icon = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.ic_in_meeting_solicitude_long,
                null
            )
        }else{
            icon = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.ic_in_meeting_solicitude_later,
                null
            )
        }

        // Built on the application context rather than the view's context. It is anchored
        // top-centre with no horizontal shift and moved down by marginTop pixels.
        val toast = SystemToast.FACTORY.createToast(
            context.applicationContext, text, 1,
            2,
            icon,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL,
            xOffset = 0,
            yOffset = marginTop
        )
        toast.show()
    }
}
