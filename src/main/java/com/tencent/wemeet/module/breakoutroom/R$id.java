/*
 * Holds named integer view ids for the breakoutroom package in public static, non-final fields,
 * which are read at run time rather than inlined.
 */
package com.tencent.wemeet.module.breakoutroom;

public final class R$id {

    public static int breakOutRoomBtnContainer = 2131296471;

    public static int breakOutRoomDiscussRV = 2131296472;

    public static int breakOutRoomItemJoin = 2131296476;

    public static int breakOutRoomItemTv = 2131296477;

    public static int breakOutRoomNotifyClose = 2131296478;

    public static int breakOutRoomNotifyLL = 2131296479;

    public static int breakOutRoomNotifyTitle = 2131296480;

    public static int breakout_room_list = 2131296481;

    public static int icon = 2131297065;

    public static int icons = 2131298911;

    public static int imgClose = 2131297091;

    public static int menuView = 2131298912;

    public static int roomTitle = 2131298913;

    public static int tvBreakOutRoomTitle = 2131298170;

    /**
     * Private constructor prevents instances of this id holder.
     */
    private R$id() {}
}
