/*
 * Item view for a webinar virtual child user, backed by its own view model. The view model pushes
 * user data through onUserVirtualInfoChanged, which caches it and has the base class draw it, and
 * callers send data in with setVirtualUserInfoMap. Clicks on the multi-device control go to the
 * view model. showMenu hands the cached user, or the given index as a fallback, to the member
 * controller.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.module.member.view.itemview.BaseUserInfoItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.listcontrol.WebinarMemberController

@WemeetModule(name = "member")
class WebinarVirtualChildUserInfoItemView(ctx: Context, attrs: AttributeSet) :
    BaseUserInfoItemView(ctx, attrs), WebinarSimpleUserView {
    override val viewModelType: Int
        get() = 625700767

    var userInfo: Variant.Map? = null

    /**
     * Items of this kind report themselves as not clickable.
     */
    override var userItemClickable = false

    private fun View.onItemClick(view: View) {
        // Sends a fixed action with no payload; which view was clicked is not passed on.
        viewModel.handle(372632739)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mAllowMultiDevice?.setOnClickListener { onItemClick(it) }
    }

    @VMProperty(name = 524405160)
    fun onUserVirtualInfoChanged(item: Variant.Map) {
        userInfo = item.copy()
        bindUserInfo(item)
    }

    fun setVirtualUserInfoMap(map: Variant.Map) {
        // With no attached view model, the map is logged as an error and dropped, so data set too
        // early never reaches the view model.
        if (!isViewModelAttached) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid viewModel", null, "WebinarVirtualChildUserInfoItemView.kt", "setVirtualUserInfoMap", 31)
            return
        }
        viewModel.handle(1028610554, map)
    }

    override fun showMenu(
        controller: WebinarMemberController,
        index: Variant,
        firstUserIndex: Int
    ) {
        // Data cached from the view model wins; index is read as a map only when nothing is cached
        // yet, and a null userInfo returns without calling the controller.
        if (userInfo == null) {
            userInfo = index.asMap()
        }
        controller.onUserIndexRemoved(userInfo ?: return)
    }
}
