/*
 * Bundles a scale value and a children-drawing callback for draw ops, plus a lazily created
 * SaveOperation stack.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import java.util.Stack

class DrawContext(val density: Float, val drawChildren: (Canvas) -> Unit) {

    val saveOperationStack: Stack<SaveOperation> by lazy {
        Stack<SaveOperation>()
    }
}
