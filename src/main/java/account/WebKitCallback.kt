/*
 * Builds the module configuration for "account", which pairs a routing table with a view mapping.
 * The routing table turns scheme strings from AccountSchemeDefine into either a single activity to
 * launch or a fragment together with the activity that hosts it. Callers reach the configuration
 * through initialModuleRuntimeHandler. Its getters hand back the same private singleton mappings
 * on every call, so every caller shares one routing table.
 */
package account

import com.tencent.wemeet.module.account.activity.AppAboutActivity
import com.tencent.wemeet.module.account.activity.MelviTroGuideActivity
import com.tencent.wemeet.module.account.activity.NXPageSocialProfileAccountActivity
import com.tencent.wemeet.module.account.activity.NXPageSocialProfileMomentActivity
import com.tencent.wemeet.module.account.activity.NXSocialProfileCoverEditActivity
import com.tencent.wemeet.module.account.activity.NXSocialProfileHalfLikeListActivity
import com.tencent.wemeet.module.account.activity.NXSocialProfileTextPreviewActivity
import com.tencent.wemeet.module.account.activity.ProfileAccountAndSecureActivity
import com.tencent.wemeet.module.account.activity.ProfileActivity
import com.tencent.wemeet.module.account.activity.ProfileAuthenticationActivity
import com.tencent.wemeet.module.account.activity.ProfileEmailActivity
import com.tencent.wemeet.module.account.activity.ProfileNickNameActivity
import com.tencent.wemeet.module.account.activity.ProfileUnbindWeChatActivity
import com.tencent.wemeet.module.account.activity.ShortProfileActivity
import com.tencent.wemeet.module.account.activity.UploadLogActivity
import com.tencent.wemeet.module.account.activity.X5DebugActivity
import com.tencent.wemeet.module.account.activity.businesscard.BusinessCardEditActivity
import com.tencent.wemeet.module.account.activity.businesscard.BusinessCardListActivity
import com.tencent.wemeet.module.account.view.JoinMeetingBusinessCardListDialog
import com.tencent.wemeet.module.account.view.PasswordModifySelectionFragment
import com.tencent.wemeet.module.account.view.businesscard.BusinessCardThirdProviderFragment
import com.tencent.wemeet.module.joinmeeting.activity.JoinActivity
import com.tencent.wemeet.sdk.appcommon.define.AccountSchemeDefine
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Holds the module config of "account" (the one AccountModuleRuntime is built from): the pages of
 * AccountSchemeDefine that have an activity here, or a sheet over the page that hosts it; its
 * layouts are registered by AccountModuleRuntime through ModuleViewRegistry, so the view mapping
 * is empty.
 */
object WebKitCallback {
    /**
     * The routing table is a private singleton, so SCHEME_MAP is built once when the object is
     * first used and is never rebuilt. Because mapOf keeps insertion order and a repeated key
     * keeps only its last value, two scheme constants with equal strings would silently collapse
     * into one route. The later entry would win.
     */
    private object AccountRouterMapping : RouterMapping() {
        /**
         * There are nineteen activity routes and three fragment routes. RouterFragmentTarget takes
         * the host activity first and the fragment second. For example, the modify-password scheme
         * shows PasswordModifySelectionFragment over ProfileAccountAndSecureActivity. That same
         * activity is also the direct target of both the profile and the settings
         * account-and-security schemes. BusinessCardListActivity likewise serves both as a direct
         * target and as the host of BusinessCardThirdProviderFragment. One route leaves this
         * module: JoinMeetingBusinessCardListDialog is shown over JoinActivity from the
         * joinmeeting package.
         */
        override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            AccountSchemeDefine.SCHEME_PROFILE to RouterActivityTarget(ProfileActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_ACCOUNT_AND_SECURITY to RouterActivityTarget(ProfileAccountAndSecureActivity::class.java),
            AccountSchemeDefine.SCHEME_SETTINGS_ACCOUNT_AND_SECURITY to RouterActivityTarget(ProfileAccountAndSecureActivity::class.java),
            AccountSchemeDefine.SCHEME_UPLOAD_LOG to RouterActivityTarget(UploadLogActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_NICKNAME to RouterActivityTarget(ProfileNickNameActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_EMAIL to RouterActivityTarget(ProfileEmailActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_BUSINESS_CARD_LIST to RouterActivityTarget(BusinessCardListActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_BUSINESS_CARD_EDIT to RouterActivityTarget(BusinessCardEditActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_ABOUTUS_X5_DEBUG to RouterActivityTarget(X5DebugActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_SHORT_PROFILE to RouterActivityTarget(ShortProfileActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_SOCIAL_PROFILE_ACCOUNT to RouterActivityTarget(NXPageSocialProfileAccountActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_HALF_SOCIAL_PROFILE_LIKE_LIST to RouterActivityTarget(NXSocialProfileHalfLikeListActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_SOCIAL_PROFILE_MOMENT_EDITOR to RouterActivityTarget(NXPageSocialProfileMomentActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_SOCIAL_PROFILE_COVER_EDITOR to RouterActivityTarget(NXSocialProfileCoverEditActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_SOCIAL_PROFILE_TEXT_PREVIEW to RouterActivityTarget(NXSocialProfileTextPreviewActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_ABOUTUS to RouterActivityTarget(AppAboutActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_AUTHENTICATION to RouterActivityTarget(ProfileAuthenticationActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_UNBIND_WECHAT to RouterActivityTarget(ProfileUnbindWeChatActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_INMEETING_MELVITRO_GUIDE to RouterActivityTarget(MelviTroGuideActivity::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_BUSINESS_CARD_THIRD_PARTY_PROVIDERS to
                RouterFragmentTarget(BusinessCardListActivity::class.java, BusinessCardThirdProviderFragment::class.java),
            AccountSchemeDefine.SCHEME_PREMEETING_JOIN_BUSINESS_CARD_CHOOSE to
                RouterFragmentTarget(JoinActivity::class.java, JoinMeetingBusinessCardListDialog::class.java),
            AccountSchemeDefine.SCHEME_PROFILE_ACCOUNT_MODIFY_PASSWORD to
                RouterFragmentTarget(ProfileAccountAndSecureActivity::class.java, PasswordModifySelectionFragment::class.java),
        )
    }

    /**
     * The view mapping overrides nothing, so it carries only what ViewMapping itself defines.
     */
    private object AccountViewMapping : ViewMapping()

    /**
     * The configuration is an anonymous ModuleRuntime.ModuleConfig created once, when
     * WebKitCallback initialises. Since it is a val, every read returns that same instance.
     */
    val initialModuleRuntimeHandler: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "account"

        /**
         * This returns the singleton itself rather than a copy, so all callers see one SCHEME_MAP.
         */
        override fun getRouterMapping(): RouterMapping = AccountRouterMapping

        override fun getViewMapping(): ViewMapping = AccountViewMapping
    }
}
