/*
 * Singleton module configuration for "meeting_room" that connects the module runtime to
 * MeetingRoomRouterMapping, which sends one page scheme to an activity, and to
 * MeetingRoomViewMapping, which gives two extension slots their layouts.
 */
package meeting.room.modularization;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class MeetingRoomModuleConfig implements ModuleRuntime.ModuleConfig {
  public static final MeetingRoomModuleConfig INSTANCE = new MeetingRoomModuleConfig();

  private MeetingRoomModuleConfig() {
  }

  @Override
  public RouterMapping getRouterMapping() {
    return MeetingRoomRouterMapping.INSTANCE;
  }

  @Override
  public ViewMapping getViewMapping() {
    return MeetingRoomViewMapping.INSTANCE;
  }

  @Override
  public String getModuleName() {
    return "meeting_room";
  }
}
