/*
 * Registers the member module's custom views with ModuleViewRegistry, pairing each view class with
 * a layout resource. This happens in the init block of the MemberModuleRuntime singleton, which
 * extends ModuleRuntime and is built with WebKitCallback.instance.
 */
package com.tencent.wemeet.module.member.modules

import com.tencent.wemeet.module.base.ModuleViewRegistry
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.FloatingInteractiveEmojiRecyclerView
import com.tencent.wemeet.module.member.view.InteractiveAnimPlayerContainer
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserListHostSettingRecyclerView
import com.tencent.wemeet.module.member.view.interactive.InteractiveGuideParentView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import routes.WebKitCallback

object MemberModuleRuntime: ModuleRuntime(WebKitCallback.instance) {
    init {
        // A Kotlin object runs init once, on first access, so these four registrations exist only
        // after something first touches MemberModuleRuntime.
        with(ModuleViewRegistry){
            register(UserListHostSettingRecyclerView::class.java, R.layout.user_list_host_setting_recycler_view)
            register(FloatingInteractiveEmojiRecyclerView::class.java, R.layout.layout_floating_interactive_emoji_recycler)
            register(InteractiveAnimPlayerContainer::class.java, R.layout.layout_floating_interactive_anim)
            register(InteractiveGuideParentView::class.java, R.layout.wm_member_interactive_guide)
        }
    }
}
