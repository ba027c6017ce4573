package com.tencent.wemeet.module.advertisements;

/** Resource IDs of dimensions. */
public final class R$dimen {
  /**
   * Private constructor keeps this holder of static IDs from being instantiated.
   */
  private R$dimen() {}

  public static int operation_banner_margin_horizontal = 2131166588;
}
