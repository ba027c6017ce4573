/*
 * Collects layout resource IDs for the advertisement module in a static-only class. The fields are
 * non-final static ints, so references read them at run time rather than inlining them.
 */
package com.tencent.wemeet.module.advertisements;

/** Resource IDs of layouts. */
public final class R$layout {
  private R$layout() {}

  public static int inmeeting_advertisement_view = 2131494214;

  public static int wm_advertisements_activity_splash_ams_no_ad = 2131494320;

  public static int wm_advertisements_layout_banner_content = 2131494537;

  public static int wm_advertisements_layout_merge_wait_room = 2131494321;

  public static int wm_advertisements_layout_operating_banner = 2131494322;

  public static int wm_advertisements_layout_wait_room = 2131494323;

  public static int wm_advertisements_oneshot_empty_view = 2131494324;

  public static int wm_advertisements_splash_ams_ad = 2131494325;
}
