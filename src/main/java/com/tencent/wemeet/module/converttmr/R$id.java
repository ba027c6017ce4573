/*
 * Holds integer view IDs by name, which layouts and findViewById-style lookups use to locate
 * widgets. Fields are static, and the private constructor stops instantiation.
 */
package com.tencent.wemeet.module.converttmr;

public final class R$id {
    private R$id() {}

    public static int btnRoomsGuideClose = 2131301123;
    public static int clRoomsGuide = 2131302834;
    public static int ivRoomsGuideAlarm = 2131301400;
    public static int ivRoomsGuideIcon = 2131302870;
    public static int ivRoomsGuideIconRight = 2131302871;
    public static int layoutGuestGuideRooms = 2131301436;
    public static int tvRoomsGuideContent = 2131301903;
    public static int tvRoomsGuideExperience = 2131301904;
    public static int tvRoomsGuideJumpText = 2131302975;
    public static int tvRoomsGuideTitle = 2131298467;


    /**
     * tvTitle sits apart from the rooms guide IDs but uses the same static int form.
     */
    public static int tvTitle = 2131298523;
}
