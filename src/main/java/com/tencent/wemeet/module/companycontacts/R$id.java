/*
 * Holds one hundred thirty int values, each in a public static non-final field of a final class
 * whose private constructor blocks instances. Code reads a field by its exact name; because the
 * fields are not final, each read happens at run time, any code may reassign a value, and no field
 * can be a switch case label. Several names differ only in case or underscores, and those pairs
 * hold different numbers.
 */
package com.tencent.wemeet.module.companycontacts;

public final class R$id {
    public static int actionButtonContainer = 2131302773;

    public static int add_contact_icon = 2131302774;

    public static int archItemView = 2131299790;

    public static int archListView = 2131299791;

    public static int archUpgradeTipsView = 2131299792;

    public static int avatarShadow = 2131302519;

    public static int avatarView = 2131299772;

    /**
     * btRetry (2131302118), bvReload (2131299799) and reload_button (2131302926) are three
     * separate fields with different values.
     */
    public static int btRetry = 2131302118;

    public static int bvReload = 2131299799;

    /**
     * clAddContactsSwitch (2131302831), swAddContactsSwitch (2131302940) and
     * tvAddContactsSwitchTitle (2131302954) share a name stem but hold different values.
     */
    public static int clAddContactsSwitch = 2131302831;

    public static int clBaseInfoBar = 2131299800;

    public static int clBottomBar = 2131299801;

    public static int clContactsItemInfo = 2131299802;

    public static int clContentContainer = 2131302030;

    public static int clEmptyContactsGuide = 2131302535;

    public static int clHeadBar = 2131299804;

    public static int clLoadFailed = 2131299805;

    public static int clLoading = 2131299806;

    public static int clSearchBar = 2131299808;

    public static int contactInviteView = 2131302836;

    public static int contactsContainer = 2131302144;

    public static int contactsHeaderBarView = 2131302837;

    public static int contactsInfoView = 2131299809;

    public static int contactsSafetyView = 2131299810;

    public static int contactsView = 2131299811;

    public static int container = 2131296811;

    public static int corp_view = 2131302731;

    public static int emptyView = 2131296905;

    public static int etSearch = 2131296942;

    public static int externalContactsList = 2131302778;

    public static int externalContactsView = 2131302779;

    public static int external_button = 2131302780;

    public static int external_empty_image = 2131302781;

    public static int external_tv_tips = 2131302782;

    public static int flFragmentContainer = 2131299817;

    public static int flIconContainer = 2131299818;

    public static int footerSeparate = 2131302783;

    public static int headerView = 2131297022;

    public static int inviteItemView = 2131299827;

    /**
     * inviteView holds 2131299828 while invite_view holds 2131302857; inviteItemView sits next to
     * inviteView at 2131299827.
     */
    public static int inviteView = 2131299828;

    public static int invite_view = 2131302857;

    public static int itemContentView = 2131302858;

    public static int itemMenuView = 2131302859;

    public static int itemView = 2131302784;

    public static int ivArrow = 2131297195;

    public static int ivAvatar = 2131297196;

    /**
     * ivBack (2131298897) and iv_back (2131299039) are separate fields with different values, so
     * using one in place of the other yields a different identifier.
     */
    public static int ivBack = 2131298897;

    public static int ivClearInput = 2131299829;

    public static int ivClose = 2131297210;

    public static int ivConfirm = 2131302785;

    /**
     * ivCorp holds 2131302232 and iv_corp holds 2131302734, another near-identical pair whose
     * values differ.
     */
    public static int ivCorp = 2131302232;

    public static int ivCustomerService = 2131302580;

    public static int ivDelete = 2131299830;

    public static int ivEnterDept = 2131299832;

    public static int ivFold = 2131299834;

    public static int ivFolder = 2131299835;

    public static int ivInfo = 2131297229;

    public static int ivLoadFailed = 2131299611;

    /**
     * ivLoading (2131297241) differs from ivloading (2131302238) only by letter case, yet the
     * values differ, so the exact spelling decides which is read.
     */
    public static int ivLoading = 2131297241;

    public static int ivMenu = 2131302587;

    public static int ivOperateBtn = 2131302786;

    public static int ivSelect = 2131299839;

    public static int ivSender = 2131302872;

    public static int iv_back = 2131299039;

    public static int iv_corp = 2131302734;

    public static int iv_corp_status = 2131302787;

    public static int iv_invite = 2131302735;

    public static int ivloading = 2131302238;

    public static int loadFailedParent = 2131302256;

    public static int loadingView = 2131297495;

    public static int memberIcon = 2131297582;

    public static int newContactsGroupItemView = 2131302910;

    public static int newContactsGroupListView = 2131302911;

    public static int newJoinMembersTipView = 2131302613;

    public static int progressBar = 2131297743;

    public static int recentContactsItemView = 2131299849;

    public static int redDot = 2131297788;

    public static int redDotContainer = 2131297789;

    public static int redDotView = 2131297791;

    public static int reload_button = 2131302926;

    public static int rootBackgroundView = 2131302060;

    /**
     * The four rv list fields hold consecutive values 2131299853 to 2131299856, in the same order
     * as their names.
     */
    public static int rvArchListView = 2131299853;

    public static int rvInviteListView = 2131299854;

    public static int rvMoreInfoListView = 2131299855;

    public static int rvSearchListView = 2131299856;

    public static int searchFragmentView = 2131299858;

    public static int searchItemView = 2131299859;

    public static int searchView = 2131302789;

    public static int selectContactsTipView = 2131302790;

    public static int swAddContactsSwitch = 2131302940;

    public static int tagIconView = 2131302944;

    public static int tipsContainer = 2131302791;

    public static int tipsIcon = 2131302792;

    public static int tvActionButton = 2131302793;

    public static int tvActivateStatus = 2131302068;

    public static int tvAddContactsSwitchTitle = 2131302954;

    public static int tvBaseName = 2131302069;

    public static int tvCancel = 2131299865;

    public static int tvCloseAddressTips = 2131302768;

    public static int tvConfirm = 2131299095;

    public static int tvContent = 2131298186;

    public static int tvCount = 2131299788;

    public static int tvData = 2131299867;

    public static int tvDelete = 2131299268;

    public static int tvDept = 2131299869;

    public static int tvDesc = 2131298197;

    public static int tvDescData = 2131299870;

    public static int tvEmptySearch = 2131299871;

    public static int tvFailedTips = 2131302435;

    public static int tvFreeOrgCompletionTip = 2131302436;

    public static int tvHeadTitle = 2131299560;

    public static int tvJobTitle = 2131299873;

    public static int tvLoadFailedTips = 2131299874;

    public static int tvLoadingTips = 2131299875;

    public static int tvName = 2131299878;

    public static int tvNewMeeting = 2131299879;

    public static int tvReason = 2131302973;

    public static int tvSearchContacts = 2131302667;

    public static int tvSelectedCount = 2131299880;

    public static int tvSettingTitle = 2131302668;

    public static int tvShowDetail = 2131302670;

    public static int tvStatus = 2131302976;

    public static int tvTips = 2131298521;

    /**
     * tvTitle (2131298523) and tv_title (2131298622) are distinct fields with different values.
     */
    public static int tvTitle = 2131298523;

    public static int tvUpgrade = 2131299883;

    public static int tvUserStatus = 2131302075;

    public static int tv_corp_name = 2131302744;

    public static int tv_selected = 2131298616;

    public static int tv_title = 2131298622;

    public static int viewOperateBtns = 2131302078;

    private R$id() {
    }
}
