/*
 * Maps each join-meeting scheme string to a RouterActivityTarget naming the activity the router
 * starts for it. The router reads the table through getSCHEME_MAP on the shared instance.
 */
package joinmeeting.config;

import com.tencent.wemeet.module.joinmeeting.activity.JoinActivity;
import com.tencent.wemeet.module.joinmeeting.activity.MeetingEnrollAccountCardActivity;
import com.tencent.wemeet.module.joinmeeting.activity.SelectJoinModeActivity;
import com.tencent.wemeet.module.joinmeeting.activity.SelectJoinModeDialogActivity;
import com.tencent.wemeet.module.joinmeeting.activity.WebinarWarmUpActivity;
import com.tencent.wemeet.sdk.appcommon.define.JoinMeetingSchemeDefine;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Routes of the join-meeting module: the schemes of JoinMeetingSchemeDefine that open one of this
 * module's activities.
 */
public final class JoinMeetingRouterMapping extends RouterMapping {
    /**
     * The only instance, since the constructor is private. It is created before routes during
     * class initialisation, which works because getSCHEME_MAP reads routes at call time, after
     * initialisation ends.
     */
    public static final JoinMeetingRouterMapping instance = new JoinMeetingRouterMapping();

    private JoinMeetingRouterMapping() {}

    /**
     * Built once with mapOf, so iteration follows the order written here, and a scheme listed
     * twice would keep only its last target. Five schemes lead to five distinct activities.
     */
    private static final Map routes = MapsKt.mapOf(
            TuplesKt.to(JoinMeetingSchemeDefine.SCHEME_PREMEETING_JOIN, new RouterActivityTarget(JoinActivity.class)),
            TuplesKt.to(JoinMeetingSchemeDefine.SCHEME_PREMEETING_SELECT_JOIN_MODE, new RouterActivityTarget(SelectJoinModeActivity.class)),
            TuplesKt.to(JoinMeetingSchemeDefine.SCHEME_PREMEETING_SELECT_JOIN_MODE_QT, new RouterActivityTarget(SelectJoinModeDialogActivity.class)),
            TuplesKt.to(JoinMeetingSchemeDefine.SCHEME_WARMUP_MEDIA, new RouterActivityTarget(WebinarWarmUpActivity.class)),
            TuplesKt.to(JoinMeetingSchemeDefine.SCHEME_MEETING_CARD, new RouterActivityTarget(MeetingEnrollAccountCardActivity.class))
    );

    /**
     * Returns the same map on every call; no per-call copy is made here.
     */
    @Override
    public Map getSCHEME_MAP() {
        return routes;
    }
}
