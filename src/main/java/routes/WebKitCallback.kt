/*
 * Describes one module to the module runtime with three fixed parts: a module name, a table from
 * scheme strings to activity classes, and a table from extension layout ids to layout resources.
 * The single shared instance in the companion object answers the three ModuleConfig getters. Each
 * getter returns a constant object that is built once, so repeated calls see the same maps. Both
 * tables use Kotlin mapOf, which keeps entries in listing order and keeps only the last value when
 * a key appears twice.
 */
package routes

import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.activity.HostKeyInputActivity
import com.tencent.wemeet.module.member.activity.InMeetingMoreSettingsActivity
import com.tencent.wemeet.module.member.activity.InMeetingMoreSubSettingsActivity
import com.tencent.wemeet.module.member.activity.InMeetingSafetySettingsActivity
import com.tencent.wemeet.module.member.activity.InteractiveEmojiGuideActivity
import com.tencent.wemeet.module.member.activity.InteractiveEmojiUpgradeActivity
import com.tencent.wemeet.module.member.activity.NXPageMemberSocialProfileActivity
import com.tencent.wemeet.module.member.activity.SelectMembersActivity
import com.tencent.wemeet.module.member.activity.SelectedMembersActivity
import com.tencent.wemeet.sdk.appcommon.define.MemberSchemeDefine
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingFloatContainer
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.MeetingInfo
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "member" (the name wemeet_module_metadata.json gives it): the pages of
 * MemberSchemeDefine that have an activity here, and the layouts of its toolbar and float-container
 * views; MemberModuleRuntime registers its other views itself.
 */
class WebKitCallback private constructor() : ModuleRuntime.ModuleConfig {
    /**
     * Kotlin creates this object on first access, and SCHEME_MAP is built at that point. Every
     * value is a RouterActivityTarget wrapping an activity class, so each scheme listed here
     * resolves to an activity and none resolves to a view.
     */
    private object MemberRouterMapping : RouterMapping() {
        /**
         * There are nine entries, one activity each. If two scheme constants held the same string,
         * mapOf would keep only the later pair, so every constant used here must have a distinct
         * value.
         */
        override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            MemberSchemeDefine.SCHEME_INMEETING_MORE_SETTINGS to RouterActivityTarget(InMeetingMoreSettingsActivity::class.java),
            MemberSchemeDefine.SCHEME_INMEETING_MORE_SUB_SETTINGS to RouterActivityTarget(InMeetingMoreSubSettingsActivity::class.java),
            MemberSchemeDefine.SCHEME_INMEETING_SAFETY_SETTINGS to RouterActivityTarget(InMeetingSafetySettingsActivity::class.java),
            MemberSchemeDefine.SCHEME_INMEETING_INTERACT_EMOJI_GUIDE to RouterActivityTarget(InteractiveEmojiGuideActivity::class.java),
            MemberSchemeDefine.SCHEME_INMEETING_INTERACT_EMOJI_PAY_GUIDE to RouterActivityTarget(InteractiveEmojiUpgradeActivity::class.java),
            MemberSchemeDefine.SCHEME_INMEETING_MEMBER_HOST_KEY to RouterActivityTarget(HostKeyInputActivity::class.java),
            MemberSchemeDefine.SCHEME_INMEETING_MEMBER_SELECT_MEMBERS to RouterActivityTarget(SelectMembersActivity::class.java),
            MemberSchemeDefine.SCHEME_INMEETING_MEMBER_EXPAND_SELECTED_MEMBERS to RouterActivityTarget(SelectedMembersActivity::class.java),
            MemberSchemeDefine.SCHEME_PROFILE_MEMBER_SOCIAL_PROFILE to RouterActivityTarget(NXPageMemberSocialProfileActivity::class.java),
        )
    }

    /**
     * The extension views marked @WemeetModule(name = "member") that sit in the toolbar or the
     * float container, and the meeting details' host-key row (HostKeyMeetingInfoView); the rest
     * MemberModuleRuntime registers by class.
     */
    private object MemberViewMapping : ViewMapping() {
        /**
         * Keys come from LayoutId.of on extension ids from three define classes: toolbar, float
         * container and meeting info. Values are layout resource ids from this module's R, so each
         * listed layout must exist in this module for the file to compile.
         */
        private val layoutMapping = mapOf(
            LayoutId.of(Toolbar.kHandsUpExtensionId) to R.layout.toolbar_handsup_view,
            LayoutId.of(Toolbar.kSafetyExtensionId) to R.layout.safety_icon_layout,
            LayoutId.of(Toolbar.kMemberExtensionId) to R.layout.toolbar_member_view,
            LayoutId.of(InMeetingFloatContainer.kGiveLikeExtensionId) to R.layout.layout_like_button,
            LayoutId.of(MeetingInfo.kHostKeyMeetingInfoExtensionId) to R.layout.host_key_meeting_info_view,
        )

        /**
         * Returns the same map on every call, built once when the object is initialised.
         */
        override fun getViewMapping(): Map<LayoutId, Int> = layoutMapping
    }

    /**
     * A constant literal, like the other two getters, which return fixed objects; the config never
     * changes after construction.
     */
    override fun getModuleName(): String = "member"

    override fun getRouterMapping(): RouterMapping = MemberRouterMapping

    override fun getViewMapping(): ViewMapping = MemberViewMapping

    /**
     * The constructor is private, so instance is the only way to obtain a WebKitCallback. It is
     * created once, when the class is initialised.
     */
    companion object {
        val instance = WebKitCallback()
    }
}
