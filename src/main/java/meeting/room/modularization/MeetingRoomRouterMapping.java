/*
 * Router mapping for the meeting room module with a single scheme entry, which routes the
 * meeting_room page scheme to MeetingRoomWebViewActivity.
 */
package meeting.room.modularization;

import com.tencent.wemeet.module.meetingroom.activity.MeetingRoomWebViewActivity;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class MeetingRoomRouterMapping extends RouterMapping {
  public static final MeetingRoomRouterMapping INSTANCE = new MeetingRoomRouterMapping();

  /**
   * Built once at class load; getSCHEME_MAP hands back this same map object on every call.
   */
  private static final Map schemeMap = MapsKt.mapOf(new Pair[] {TuplesKt.to("wemeet://page/meeting_room", new RouterActivityTarget(MeetingRoomWebViewActivity.class))});

  private MeetingRoomRouterMapping() {
  }

  @Override
  public Map getSCHEME_MAP() {
    return schemeMap;
  }
}
