/*
 * Holds Android view identifiers for the galvalin module, each a static int used to look views up
 * by identifier.
 */
package com.tencent.wemeet.module.galvalin;

public final class R$id {
    private R$id() {
    }

    public static int bgImg = 2131296429;
    public static int container = 2131296811;
    public static int hostKeyActivity = 2131300007;
    public static int rootBackgroundView = 2131302060;
    public static int sv = 2131302414;
    public static int tvConfirm = 2131299095;
    public static int tvTitle = 2131298523;
}
