/*
 * Collects the string ids for the business operating banner: its container id, extension id and
 * view name, the scene id value for the all-meetings list, the keys for parameters passed with it,
 * and the banner type names.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class BusinessOperatingBannerContainer {

    public static final String kBannerContainerContributesId = "contributes:app.business_operating_banner";

    public static final String kBannerContainerExtensionId = "business:extension:business_operating_banner";
    /**
     * The view name uses the app::nxview:: prefix, unlike the colon-separated contributes and
     * extension ids.
     */
    public static final String kBannerContainerNXViewName = "app::nxview::business_operating_banner";

    // 场景入口
    public static final String kAllMeetingList = "all_meeting_list";

    //外扩key
    public static final String kSceneId = "scene_id";
    public static final String kExtOutPadding = "ext_out_padding";
    public static final String kExtIconTopPadding = "ext_icon_top_padding";
    public static final String kExtraParam = "extra_param";

    //运营位类型
    public static final String kBusinessGuideCommon = "business_guide_common";
    public static final String kJoiningMeetingTrialMultiDevice = "joining_meeting_trial_multi_device";
    public static final String kIntegralRedeem = "integral_redeem";

}
