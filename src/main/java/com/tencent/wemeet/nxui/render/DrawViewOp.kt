/*
 * Draws an existing Android View into this display list. bind finds the view in a global reference
 * table by the op's timestamp and takes the target position from the clip bounds. drawContent
 * moves the canvas there and draws the view, going through its NXLayoutContainer parent when it
 * has one.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.tencent.wemeet.nxui.NXLayoutContainer
import com.tencent.wemeet.nxui.NXViewRoot
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewRefTable
import render.NativeDisplayListOp

class DrawViewOp : DrawOp() {

    lateinit var rect: Rect
    lateinit var view: View

    override fun bind(op: NativeDisplayListOp) {
        view = GlobalViewRefTable.getOrThrow(op.timestamp)
        // Only left and top are read when drawing; the width and height of the rect are unused.
        rect = op.clipBounds.toRect()
    }

    override fun drawContent(drawContext: DrawContext, canvas: Canvas, paint: Paint) {
        if (view is NXViewRoot) return // view 不能是 root
        // Paired with the restore below so the translation does not leak into later ops.
        canvas.save()
        val parent = view.parent
        val container: NXLayoutContainer? = parent as? NXLayoutContainer
        val targetX = rect.left.toFloat()
        val targetY = rect.top.toFloat()
        if (container != null) {
            // view 本身已经在 container 里面，有自己的 x,y
            // 需要先减掉 view 原来的 x,y，再移动到本层的目标位置
            canvas.translate(targetX - view.left, targetY - view.top)
            // With target left 50 and view.left 10, the canvas moved by 40, so drawing at the
            // view's own x of 10 lands at 50.
            container.drawChild(canvas, view, view.drawingTime)
        } else {
            // Without such a parent, the view is drawn from its own origin, so the target position
            // is the whole shift.
            canvas.translate(targetX, targetY)
            view.draw(canvas)
        }
        canvas.restore()
    }

}
