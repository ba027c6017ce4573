package app.ixlaza;

import com.tencent.wemeet.module.historicalmeetings.activity.HistoryMeetingActivity;
import com.tencent.wemeet.module.historicalmeetings.activity.HistoryMeetingDetailInfoActivity;
import com.tencent.wemeet.module.historicalmeetings.activity.HistoryMeetingJoinListActivity;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class HistoricalMeetingRouterMapping extends RouterMapping {
    public static final HistoricalMeetingRouterMapping INSTANCE = new HistoricalMeetingRouterMapping();

    private HistoricalMeetingRouterMapping() {
    }

    @Override // com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
    public Map getSCHEME_MAP() {
        return schemeMap;
    }

    /**
     * Keys are exact scheme strings, and each value wraps the activity class to launch. The map
     * comes from MapsKt.mapOf and is read-only through the Kotlin interface.
     */
    private static final Map schemeMap;
    static {
        schemeMap = MapsKt.mapOf(
                TuplesKt.to(
                        "wemeet://page/history/meeting_list",
                        new RouterActivityTarget(HistoryMeetingActivity.class)
                ),
                TuplesKt.to(
                        "wemeet://page/history/meeting_info",
                        new RouterActivityTarget(HistoryMeetingDetailInfoActivity.class)
                ),
                TuplesKt.to(
                        "wemeet://page/history/join_meeting_list_dialog",
                        new RouterActivityTarget(HistoryMeetingJoinListActivity.class)
                ));
    }
}
