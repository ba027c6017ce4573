/*
 * Feeds every touch to a gesture detector that decides when the parent may intercept touches from
 * this web view. dispatchTouchEvent passes each event to onTouchEvent before normal dispatch, and
 * onTouchEvent returns the detector's result without calling the inherited handler. A press claims
 * the gesture from the parent. A mostly horizontal scroll hands it back. A confirmed single tap
 * posts a new Record on the default EventBus.
 */
package com.tencent.wemeet.module.video.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.tencent.wemeet.components.webview.main.WebViewMain
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import app.holder.Record
import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "video")
class CustomWebView constructor(
        context: Context, attributeSet: AttributeSet? = null
) : WebViewMain(context, attributeSet) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        this.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = super.onDown(e).also {
            this@CustomWebView.parent.requestDisallowInterceptTouchEvent(true)
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = super.onScroll(e1, e2, distanceX, distanceY).also {
            // Example: distanceX 12 and distanceY 3 give false, so the parent may take a
            // horizontal drag, while vertical drags stay with the web view.
            this@CustomWebView.parent.requestDisallowInterceptTouchEvent(Math.abs(distanceY) > Math.abs(distanceX))
        }

        // Fires only after the double-tap timeout passes without a second tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = super.onSingleTapConfirmed(e).also {
            EventBus.getDefault().post(Record())
        }

    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
