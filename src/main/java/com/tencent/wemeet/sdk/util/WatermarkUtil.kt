/*
 * Formats watermark text by joining labels and wrapping words into lines, both in reversed order,
 * and declares one native function that takes two strings.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.widget.TextView
import java.util.LinkedList

object WatermarkUtil {

    /**
     * Joins the labels in reverse order with single spaces: [a, b, c] gives "c b a", and an empty
     * list gives an empty string.
     */
    fun joinLabels(labels: List<String>): String {
        var res = ""
        labels.reversed().forEach { label -> res += "$label " }
        return res.trim()
    }


    /**
     * Wraps words greedily into lines no wider than DimenUtil.dpToPx(130f), measured with a
     * default TextView paint, then reverses the lines. For "a b c" where "a b" fits but "a b c"
     * does not, the lines are [a b, c], returned as [c, a b]. A word wider than the limit still
     * gets its own line.
     */
    fun splitTextIntoLines(content: String, context: Context): ArrayList<String> {
        // 普通空格统一替换为不间断空格后再拆分
        val labels = LinkedList(content.replace(" ", "\u00A0").split("\u00A0"))
        val res = ArrayList<String>()
        val size = labels.size
        if (size == 0) {
            res.add("")
        } else if (size == 1) {
            res.add(labels.pop())
        } else {
            val paint = TextView(context).paint
            var base = if (labels.isNotEmpty()) labels.pop() else ""
            if (labels.isEmpty()) res.add(base)
            while (labels.isNotEmpty()) {
                if (paint.measureText("$base ${labels.peek()}") <= DimenUtil.dpToPx(130f)) {
                    base = base.plus(" ").plus(labels.pop())
                    if (labels.size == 0) res.add(base)
                } else {
                    res.add(base)
                    if (labels.size == 1) {
                        res.add(labels.pop())
                        break
                    }
                    base = labels.pop()
                }
            }
        }
        res.reverse()
        return res
    }
    
    @JvmStatic
    external fun nativeDecryptTextWaterMarkContent(
            waterMarkEncryptStr: String,
            waterMarkMd5Str: String
    ): String

}
