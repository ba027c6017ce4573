package app.redpacket;

import com.tencent.wemeet.module.redpacket.activity.BonusPayActivity;
import com.tencent.wemeet.module.redpacket.activity.RedPacketGalleryActivity;
import com.tencent.wemeet.module.redpacket.activity.RedPacketGalleryDetailActivity;
import com.tencent.wemeet.module.redpacket.activity.SingleRedPacketGalleryActivity;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RedPacketRouterMapping extends RouterMapping {

    public static final RedPacketRouterMapping INSTANCE = new RedPacketRouterMapping();

    @Override
    public Map getSCHEME_MAP() {
        // Returns the static table, so every call sees the same map object.
        return SCHEME_MAP;
    }

    private RedPacketRouterMapping() {
    }

    /**
     * INSTANCE is created before this field is assigned during class initialisation. That works
     * because the empty constructor never reads the map and getSCHEME_MAP reads it at call time.
     * Kotlin's mapOf keeps these entries in insertion order, and a repeated key would replace the
     * earlier entry.
     */
    private static final Map SCHEME_MAP = MapsKt.mapOf(
            TuplesKt.to(
                    "wemeet://page/bonus_pay",
                    new RouterActivityTarget(BonusPayActivity.class)
            ),
            TuplesKt.to(
                    "wemeet://page/red_packet_gallery",
                    new RouterActivityTarget(RedPacketGalleryActivity.class)
            ),
            TuplesKt.to(
                    "wemeet://page/red_packet_detail",
                    new RouterActivityTarget(RedPacketGalleryDetailActivity.class)
            ),
            TuplesKt.to(
                    "wemeet://page/single_red_packet_gallery",
                    new RouterActivityTarget(SingleRedPacketGalleryActivity.class)
            )
    );
}
