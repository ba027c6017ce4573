/*
 * Shows and dismisses a bottom-sheet list fragment registered under the tag
 * "dialog_break_out_room", using the host's activity fragment manager. Both companion functions
 * find the fragment by that tag, so the tag is the only link between them and the fragment that
 * openList adds.
 */
package com.tencent.wemeet.module.breakoutroom.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.breakoutroom.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment

class BreakoutRoomListFragment : BottomSheetFragment() {

    companion object {
        /**
         * Dismisses whatever fragment holds the shared tag; nothing is opened here.
         */
        fun show(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag("dialog_break_out_room", host)
        }

        fun openList(host: BaseBottomSheetFragment.BottomSheetHost) {
            val supportFragmentManager = host.getBaseActivity().supportFragmentManager
            // A null result, or a fragment of another type under the tag, skips the checks below
            // and goes straight to hiding and adding.
            val bottomSheetFragment = supportFragmentManager
                .findFragmentByTag("dialog_break_out_room") as? BaseBottomSheetFragment
            // 已在显示时不重复打开
            bottomSheetFragment?.dialog?.let { dialog ->
                if (dialog.isShowing) {
                    return
                }
                // A dialog that exists but is not showing is dismissed before a new fragment is
                // added under the same tag.
                dialog.dismiss()
            }

            // 隐藏最上层的其他底部弹窗
            host.getBaseActivity().supportFragmentManager.fragments.findLast { fragment ->
                fragment is BaseBottomSheetFragment
            }?.let {
                (it as? BottomSheetFragment)?.dialog?.hide()
            }

            // Adds a new instance even if an old fragment with this tag is still in the manager,
            // so two fragments can share the tag.
            supportFragmentManager.beginTransaction().add(BreakoutRoomListFragment(), "dialog_break_out_room").commit()
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // With attachToRoot true, inflate adds the layout to container and returns container when
        // it is not null.
        return inflater.inflate(R.layout.fragment_breakout_room, container, true)
    }
}
