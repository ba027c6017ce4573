/*
 * Holds integer view IDs for the rooms controller module, one public static int field per view.
 */
package com.tencent.wemeet.module.roomscontroller;

/**
 *  Wrapper class for the resources.
 */
public final class R$id {
    public static int domain4KVideo = 2131302842;

    public static int domainFreeCast = 2131302843;

    public static int domainTVMeeting = 2131302844;

    public static int iconTitle = 2131302851;

    public static int imDomainDiscover = 2131302852;

    public static int installHelpBtn = 2131302856;

    public static int iv = 2131297192;

    public static int llDomainDiscoverView = 2131302883;

    public static int llUnfold = 2131302892;

    public static int nameTV = 2131297625;

    public static int nameTitle = 2131302908;

    public static int title = 2131298116;

    public static int view = 2131298733;

    /**
     * Private, so the class only groups these static IDs.
     */
    private R$id() {
    }
}
