/*
 * Undoes canvas saves back to a matching save record. bind reads the target count from the op's
 * flags. drawContent pops the DrawContext's shared save stack down to that record and restores the
 * canvas to the count stored with it, logging when no match is found.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import render.NativeDisplayListOp

internal class RestoreOp : DrawOp() {

    /**
     * Compared with saveCountRef on the stack records, not with the canvas's own save count.
     */
    private var saveCount: Int = 0

    override fun bind(op: NativeDisplayListOp) {
        saveCount = op.flags
    }

    override fun drawContent(drawContext: DrawContext, canvas: Canvas, paint: Paint) {
        // 找到相同的 save count 即去除，并且从当前恢复到指定节点
        var shouldLog = false
        var canvasSaveCount = -1
        // Assumes saveCountRef grows toward the top. With stack 1, 3, 5 and target 3, it pops 5,
        // then pops 3 and restores to that record's canvasSaveCount.
        while (!drawContext.saveOperationStack.empty()) {
            val saveOperation = drawContext.saveOperationStack.peek()
            // With target 4, the same stack pops 5, stops at 3 and only logs, leaving the canvas
            // unrestored.
            if (saveOperation.saveCountRef < saveCount) {
                // 栈顶的 save 比要找的更早，说明要找的已经不在栈里，提前退出
                break
            }
            if (saveOperation.saveCountRef == saveCount) {
                // 找到相同的 save operation，弹出后结束
                canvasSaveCount = saveOperation.canvasSaveCount
                shouldLog = true
            }
            // Every record above the target is discarded, including the match itself.
            drawContext.saveOperationStack.pop()
            if (shouldLog) {
                break
            }
        }

        // An empty stack also reaches this point with nothing restored and only a log line.
        if (shouldLog) {
            canvas.restoreToCount(canvasSaveCount)
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "not found save count", null, "DisplayListOp.kt", "onDraw", 375)
        }
    }

}
