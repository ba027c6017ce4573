/*
 * Groups attribute handles into arrays for obtainStyledAttributes; each index constant locates its
 * attribute in the returned TypedArray, for example ReboundScrollView_enableTopRebound = 1 picks
 * the second entry, whose value equals R$attr.enableTopRebound.
 */
package com.tencent.wemeet.module.redpacket;

public final class R$styleable {
    public static int[] ReboundScrollView = {2130968814, 2130968815};

    public static int ReboundScrollView_enableBottomRebound = 0;

    public static int ReboundScrollView_enableTopRebound = 1;

    /**
     * The single entry equals R$attr.detailLayoutId, so RedPacketItemDetailView_detailLayoutId = 0
     * reads it at index 0; changing the array order would break the index constants.
     */
    public static int[] RedPacketItemDetailView = {2130968778};

    public static int RedPacketItemDetailView_detailLayoutId = 0;

    private R$styleable() {
    }
}
