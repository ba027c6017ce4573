/*
 * Swaps the container child with the given id for an extension view at the same index, reusing the
 * old child's layout params so position and sizing carry over; nothing changes when the index is
 * -1.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.view.ViewGroup
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.readViewIndex

internal class StubViewReplacer(
    private val id: Int,
    private val extension: ExtensionViewItem,
) :
    (ViewGroup) -> Unit {
    override fun invoke(container: ViewGroup) {
        // A result of -1 becomes null, so the let block below is skipped.
        val idx = container.readViewIndex(id).takeIf { it != -1 }
        idx?.let {
            val view = container.getChildAt(it)
            container.removeViewAt(it)
            // For the app box, the old params get an 8dp bottom margin; the same object is passed
            // to addView below, so the margin takes effect.
            if (this.id == R.id.stubAppBox) {
                // appBox 需要额外的底部间距
                val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.let {
                    it.bottomMargin = DimenUtil.dpToPx(8f)
                    extension.view.layoutParams = it
                }
            }
            // The new view takes the removed child's index and its layout params object.
            container.addView(extension.view, it, view.layoutParams)
        }
    }
}
