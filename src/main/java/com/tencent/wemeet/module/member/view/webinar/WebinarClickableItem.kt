/*
 * Shared contract for webinar member item views bound to a StatefulViewModel: clicks go to the
 * view model by default, menus do nothing by default, and clickability follows the view model once
 * it is created.
 */
package com.tencent.wemeet.module.member.view.webinar

import com.tencent.wemeet.module.member.view.BaseMenuDialogView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import app.listcontrol.WebinarMemberController

interface WebinarClickableItem : MVVMView<StatefulViewModel> {

    var userItemClickable: Boolean

    fun setFirstUserIndex(userIndex: Int) {}

    fun setUserIndex(value: Variant)

    /**
     * Default does nothing, so only implementers that override it show a menu; position is -1 when
     * the caller omits it.
     */
    fun showMenu(controller: WebinarMemberController, index: Variant, position: Int = -1) {

    }

    fun onItemClick(controller: WebinarMemberController) {
        viewModel.handle(631072466)
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Menu dialog views skip this binding, so this property never sets their clickable flag.
        if (this !is BaseMenuDialogView) {
            // keep the clickable state in sync with the view model
            vm.bindProp(626834836, object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
                    userItemClickable = newValue.asBoolean()
                }
            })
        }
    }

}
