/*
 * A rotate-button variant whose visibility combines two flags kept here. It shows only when a show
 * has been requested and immersive mode is off.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "video")
class RotateButtonLegacy @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, style: Int = 0
) : RotateButtonBase(context, attrs, style) {

    private var immersiveState = false

    private var requestToShow = false

    /**
     * Each setter stores its flag and recomputes visibility from both, so the two can be called in
     * any order.
     */
    fun setImmersiveState(enter: Boolean) {
        immersiveState = enter
        ViewUtils.setVisible(this, requestToShow && !enter)
    }

    fun setRequestToShow(show: Boolean) {
        requestToShow = show
        ViewUtils.setVisible(this, show && !immersiveState)
    }
}
