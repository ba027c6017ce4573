/*
 * Maps one router URI to LivePlayerActivity, so a navigation request for that URI opens the live
 * player page; the table is built once when the class loads and is shared by every caller.
 */
package app.dorneno;

import com.tencent.wemeet.module.meetinglive.activity.LivePlayerActivity;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DorneNoRouterMapping extends RouterMapping {
    public static final DorneNoRouterMapping instance = new DorneNoRouterMapping();

    private DorneNoRouterMapping() {
    }

    /**
     * key: uri
     * value: activity target
     */
    private static final Map SCHEME = MapsKt.mapOf(
            TuplesKt.to("wemeet://page/watch_live", new RouterActivityTarget(LivePlayerActivity.class))
    );

    @Override
    public Map getSCHEME_MAP() {
        // Hands back the same map object on every call.
        return SCHEME;
    }
}
