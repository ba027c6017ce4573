/*
 * Draws a plain red-dot background whose display is driven by a view model keyed by a path string.
 * The path and initial state can come from the CommonRedDotView XML attributes. setRedDotPath
 * registers or unregisters the path with the view model using codes 0 and 1. The view model pushes
 * map data into updateRedDotUiData, which toggles the background only for the matching path, and
 * clicks report code 2 at most once per 500 ms.
 */
package com.tencent.wemeet.sdk.reddot

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "app")
class RedDotView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : View(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)
    private val clickIntervalMillis = 500

    private val backgroundRes = R.drawable.home_avatar_red_dot

    private var redDotPath: String? = null
    private var showRedDot: Boolean = false
    private var lastClickTime = 0L

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.CommonRedDotView)
            redDotPath = array.getString(
                    R.styleable.CommonRedDotView_redDotPath
            )
            showRedDot = array.getBoolean(
                    R.styleable.CommonRedDotView_redDotShow, false
            )
            array.recycle()
        }
        // The initial background follows the XML show flag, with color 0 meaning transparent. A
        // path read from XML is not sent to the view model here; that happens only through
        // setRedDotPath.
        if (showRedDot) {
            setBackgroundResource(backgroundRes)
        } else {
            setBackgroundColor(0)
        }
    }

    @VMProperty(name = 0)
    fun updateRedDotUiData(data: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "data: $data")
        }
        val path = data["path"].asString()
        // Data for another path is ignored, whereas CommonRedDotView still applies it.
        if (path != redDotPath) {
            WeMeetLog.i("Log", "view and vm path is mismatch ")
            return
        }
        showRedDot = data["is_show"].asBoolean()
        if (showRedDot) {
            setBackgroundResource(backgroundRes)
        } else {
            setBackgroundColor(0)
        }
    }

    /**
     * A null or blank path unregisters the previous path with code 1, if there was one, and then
     * clears it. Any other path is stored and sent with code 0.
     */
    fun setRedDotPath(path: String?) {
        if (path == null || path.isBlank()) {
            if (!redDotPath.isNullOrBlank()) {
                getViewModel().handle(1, Variant.ofMap("path" to redDotPath!!))
            }
            redDotPath = null

        } else {
            redDotPath = path
            getViewModel().handle(0, Variant.ofMap("path" to redDotPath!!))
        }
    }

    /**
     * A click reports code 2 only when a path is set and more than 500 ms have passed since the
     * last reported click. The normal click handling always runs.
     */
    override fun performClick(): Boolean {
        if (!redDotPath.isNullOrBlank() && System.currentTimeMillis() - lastClickTime > clickIntervalMillis) {
            getViewModel().handle(2, Variant.ofMap("path" to redDotPath!!))
            lastClickTime = System.currentTimeMillis()

        }
        return super.performClick()
    }

    override val viewModelType get() = 206

}
