/*
 * Holds string resource IDs for the advertisement module as static int fields. The private
 * constructor leaves the class usable only through those fields, which are listed in name order.
 */
package com.tencent.wemeet.module.advertisements;

/** Resource IDs of strings. */
public final class R$string {
  private R$string() {}

  public static int wm_advertisements_amsActionAdTips = 2131690974;

  public static int wm_advertisements_amsAdSkipTextContent = 2131690975;

  public static int wm_advertisements_amsAdTips = 2131690976;

  public static int wm_advertisements_amsLoadFaiedTips = 2131690977;

  public static int wm_advertisements_amsStartLoadTips = 2131690978;

  public static int wm_advertisements_detail_button = 2131690979;

  public static int wm_advertisements_ellipsis = 2131691041;

  public static int wm_advertisements_inMeetingNowAllowAdTips = 2131690980;

  public static int wm_advertisements_reward_ad_error_tips = 2131690981;
}
