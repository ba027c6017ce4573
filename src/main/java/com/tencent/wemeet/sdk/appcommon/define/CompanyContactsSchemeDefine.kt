package com.tencent.wemeet.sdk.appcommon.define

/**
 * The "interceptor/" addresses form their own path segment.
 * SCHEME_INTERCEPTOR_ACCOUNT_AND_SECURITY and SCHEME_INTERCEPTOR_CREATE_ORGANIZATION end in the
 * same names as AccountSchemeDefine's "profile/account_and_security" and
 * "profile/create_organization", but they are distinct strings.
 * SCHEME_HOME_COMPANY_CONTACTS_CONTACT_APPLY_LIST is the only address here nested under
 * "home/company_contacts/". SCHEME_COMPANY_CONTACTS and SCHEME_COMPANY_CONTACTS_EMBED share a
 * prefix, so any prefix match must account for both.
 */
object CompanyContactsSchemeDefine {
    /**
     * 拦截器-社交资料编辑
     */
    const val SCHEME_INTERCEPTOR_SOCIAL_PROFILE_EDIT = "wemeet://page/interceptor/social_profile_edit"

    /**
     * 联系人tab-添加成员
     */
    const val SCHEME_INTERCEPTOR_CONTACTS_TAB_ADD_MEMBER = "wemeet://page/interceptor/contacts_tab_add_member"

    /**
     * 联系人tab-添加成员menu
     */
    const val SCHEME_CONTACT_ADD_MEMBER_MENU = "wemeet://page/contact_add_member_menu"

    /**
     * 联系人信息来源页面
     */
    const val SCHEME_PERSON_CONTACT_INFO_SOURCE = "wemeet://page/person_contact_info_source"

    /**
     * 邀请链接重置弹窗
     */
    const val SCHEME_INVITE_LINK_RESET_DIALOG = "wemeet://page/invite_link_reset_dialog"

    /**
     * 个人联系人新手引导
     */
    const val SCHEME_PERSON_CONTACT_NOVICE_GUIDE = "wemeet://page/person_contact_novice_guide"

    /**
     * 个人联系人新增用户列表
     */
    const val SCHEME_PERSON_CONTACT_NEW_ADD_USER_LIST =
        "wemeet://page/person_contact_new_add_user_list"

    /**
     * 社交资料-添加联系人
     */
    const val SCHEME_SOCIAL_PROFILE_ADD_CONTACT = "wemeet://page/social_profile/add_contact"

    /**
     * 资料卡-删除联系人菜单
     */
    const val SCHEME_PROFILE_DELETE_CONTACT_INFO_MENU = "wemeet://page/profile_delete_contact_info_menu"

    /**
     * 组织联系人页面
     */
    const val SCHEME_COMPANY_CONTACTS = "wemeet://page/company_contacts"

    /**
     * 个人信息卡页面
     */
    const val SCHEME_PROFILE_CONTACT_INFO = "wemeet://page/profile_contact_info"

    /**
     * 组织联系人资料卡页面
     */
    const val SCHEME_COMPANY_CONTACT_INFO =
        "wemeet://page/company_contact_info"

    /**
     * 外部联系人页面
     */
    const val SCHEME_EXTERNAL_CONTACTS =
        "wemeet://page/external_contacts"

    /**
     * 拦截器-联系人tab打开管理
     */
    const val SCHEME_INTERCEPTOR_CONTACTS_TAB_OPEN_MANAGE = "wemeet://page/interceptor/contacts_tab_open_manage"
    /**
     * 拦截器-创建组织
     */
    const val SCHEME_INTERCEPTOR_CREATE_ORGANIZATION = "wemeet://page/interceptor/create_organization"
    /**
     * 拦截器-账号与安全
     */
    const val SCHEME_INTERCEPTOR_ACCOUNT_AND_SECURITY = "wemeet://page/interceptor/account_and_security"

    /**
     * 内嵌的组织联系人页面
     */
    const val SCHEME_COMPANY_CONTACTS_EMBED = "wemeet://page/company_contacts_embed"

    /**
     * 会中邀请联系人页面
     */
    const val SCHEME_COMPANY_CONTACT_INMEETING_INVITE = "wemeet://page/company_contact_inmeeting_invite"

    /**
     * 联系人邀请页面
     */
    const val SCHEME_COMPANY_CONTACT_INVITE = "wemeet://page/company_contact_invite"

    /**
     * 联系人邀请列表
     */
    const val SCHEME_COMPANY_CONTACT_INVITE_LIST = "wemeet://page/company_contact_invite_list"

    /**
     * 联系人管理页面
     */
    const val SCHEME_COMPANY_CONTACT_MANAGE = "wemeet://page/company_contact_manage"

    /**
     * 联系人申请列表
     */
    const val SCHEME_HOME_COMPANY_CONTACTS_CONTACT_APPLY_LIST = "wemeet://page/home/company_contacts/contact_apply_list"

    /**
     * 显示空组织视图的引导
     */
    const val SCHEME_EMPTY_CONTACTS_INVITE_GUIDE = "wemeet://page/empty_contacts_invite_guide"

    /**
     * 新增组的弹窗
     */
    const val SCHEME_NEW_CONTACTS_GROUP = "wemeet://page/new_contacts_group"
}
