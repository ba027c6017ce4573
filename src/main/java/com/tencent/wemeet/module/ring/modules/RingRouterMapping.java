/*
 * Maps three wemeet page URIs to the ring activities they open, and exposes that table through the
 * RouterMapping override from one shared, eagerly built instance.
 */
package com.tencent.wemeet.module.ring.modules;

import com.tencent.wemeet.module.ring.activity.NXRingingActivity;
import com.tencent.wemeet.module.ring.activity.NXRingingNotificationPageActivity;
import com.tencent.wemeet.module.ring.activity.RingingActivity;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RingRouterMapping extends RouterMapping {
    public static final RingRouterMapping instance = new RingRouterMapping();
    /**
     * Built once during class initialization, with one entry per URI string, so a URI that is not
     * listed here has no entry in the table.
     */
    private static final Map schemeMap = MapsKt.mapOf(
            TuplesKt.to("wemeet://page/ring/ringing", new RouterActivityTarget(RingingActivity.class)),
            TuplesKt.to("wemeet://page/ring/nx_ringing", new RouterActivityTarget(NXRingingActivity.class)),
            TuplesKt.to("wemeet://page/ring/nx_ringing_transparent", new RouterActivityTarget(NXRingingNotificationPageActivity.class))
    );

    /**
     * Private, so the public static instance is the only object of this class.
     */
    private RingRouterMapping() {
        super();
    }

    @Override
    public Map getSCHEME_MAP() {
        // Returns the same map object on every call, not a fresh copy.
        return schemeMap;
    }
}
