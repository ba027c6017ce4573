/*
 * Maps two extension keys, both contributing to app.schedule_meeting, to the meeting room setting
 * layout and the meeting info layout.
 */
package meeting.room.modularization;

import com.tencent.wemeet.module.meetingroom.R;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class MeetingRoomViewMapping extends ViewMapping {
  public static final MeetingRoomViewMapping INSTANCE = new MeetingRoomViewMapping();

  private static final Map layoutMapping;

  static {
    // INSTANCE is declared above this block, so it is already set when its inherited of(...)
    // builds the LayoutId keys here; declaring it below the block would leave INSTANCE null at
    // this point.
    LayoutId.Companion companion = LayoutId.Companion;
    Map map = MapsKt.mapOf(new Pair[] {TuplesKt.to(INSTANCE.of(companion, "extension:meeting_room.meeting_room_schedule_setting", "contributes:app.schedule_meeting"), Integer.valueOf(R.layout.meeting_room_setting_view)), TuplesKt.to(INSTANCE.of(companion, "extension:meetingroom.meeting_info", "contributes:app.schedule_meeting"), Integer.valueOf(R.layout.meeting_room_meeting_info_view))});

    layoutMapping = map;
  }

  private MeetingRoomViewMapping() {
  }

  @Override
  public Map getViewMapping() {
    return layoutMapping;
  }
}
