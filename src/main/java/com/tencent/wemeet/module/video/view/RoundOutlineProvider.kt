/*
 * Gives a view's outline rounded corners of radius cornerRaidus across its full current width and
 * height, skipping null arguments.
 */
package com.tencent.wemeet.module.video.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(private val cornerRaidus: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        view ?: return
        outline ?: return
        outline.setRoundRect(0, 0, view.width, view.height, cornerRaidus.toFloat())
    }
}
