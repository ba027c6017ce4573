/*
 * Binds a membership upgrade guide that, once attached, hides itself and then notifies the
 * listener that the holder was bound.
 */
package com.tencent.wemeet.module.member.view.viewholder

import android.view.View
import com.tencent.wemeet.components.professional.view.UpgradeGuideView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class MembershipTipsViewHolder(
    view: UpgradeGuideView,
    callback: ViewHolderActionListener
) : BindableViewHolder<Any>(view) {

    private val guideView = view
    private val callback2 = callback

    override fun onBind(position: Int, item: Any) {
        guideView.doOnAttach {
            guideView.visibility = View.GONE
            // The callback runs through AppGlobals.postAction rather than inline, after the view
            // has been hidden.
            AppGlobals.postAction {
                callback2.onViewHolderBind()
            }
        }
    }

}
