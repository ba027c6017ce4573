/*
 * Declares a provider that builds arrays of Integer lists from a Context and boolean flags, either
 * from given raw lists or as defaults, plus an enable switch.
 */
package com.tencent.wemeet.sdk.util;

import android.content.Context;

import java.util.List;

public interface ShareListProvider {
    abstract class ListProviderDefaults {
        /**
         * A static no-op that takes the provider explicitly; both arguments are ignored.
         */
        public static void setEnabled(ShareListProvider shareListProvider, boolean enabled) {
            return;
        }
    }

    /**
     * Unlike buildDefaultLists, this takes existing rawLists along with extra flags.
     */
    List<Integer>[] buildLists(Context context, boolean gotoMeeting,
                               boolean elvoRia,
                               boolean startMeeting,boolean scanQR,
                               boolean chatGroup,
                               List<Integer>[] rawLists,boolean join1v1Meeting,boolean startRPPMeeting,boolean createXiaoxi);

    void setEnabled(boolean enabled);

    List<Integer>[] buildDefaultLists(Context context, boolean gotoMeeting,
                                      boolean elvoRia,
                                      boolean startMeeting,boolean scanQR,
                                      boolean chatGroup,boolean join1v1Meeting);
}
