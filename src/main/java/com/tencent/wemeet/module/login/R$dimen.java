package com.tencent.wemeet.module.login;

/**
 * Maps two login padding dimension names to their integer resource IDs.
 */
public final class R$dimen {
  public static int login_item_padding_horizontal = 2131166178;

  public static int login_item_padding_vertical = 2131166179;

  private R$dimen() {}
}
