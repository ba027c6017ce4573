/*
 * Lists the home page tab container ID and the extension IDs for its tab entries: mine, company
 * contacts, meeting and quick record. The two contacts IDs share one comment but hold separate
 * literals, the second ending in _qt.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class HomePageTabContainer {
    // HomePageTab容器
    public static final String kHomePageTabContainerContributesId = "contributes:app.home_page_tab_container";
    // 首页Mine入口列表插件Id
    public static final String kHomeMineExtensionId = "account:extension:home_mine";
    // 首页联系人入口图标插件
    public static final String kCompanyContactsExtensionId = "company_contacts:extension:company_contacts";
    // 首页联系人入口图标插件
    public static final String kCompanyContactsQtExtensionId = "company_contacts:extension:company_contacts_qt";
    // 首页会议入口图标插件Id
    public static final String kHomeMeetingExtensionId = "app:extension:home_meeting";
    // 快速记录入口图标插件Id
    public static final String kHomeBeldalioExtensionId = "qr_entrance:extension:home_quick_record";
}
