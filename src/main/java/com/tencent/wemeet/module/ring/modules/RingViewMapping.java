/*
 * Gives the ring module a view mapping that registers no views.
 */
package com.tencent.wemeet.module.ring.modules;

import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class RingViewMapping extends ViewMapping {
    public static final RingViewMapping instance = new RingViewMapping();
    /**
     * Empty map, so no view is mapped.
     */
    private static final Map viewMap = MapsKt.emptyMap();

    private RingViewMapping() {
        super();
    }

    @Override
    public Map getViewMapping() {
        // Returns the same empty map on every call.
        return viewMap;
    }
}
