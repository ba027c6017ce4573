/*
 * Holds the integer codes for a rooms screensaver model in three sets: events it raises, functions
 * callers invoke by number, and the kind of resource shown. Each set counts up from 0, so the same
 * number appears in more than one set and means something only next to its set's marker
 * annotation.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.screensaver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int RoomsScreensaver_kEventCloseScreensaver = 0;
    public static final int RoomsScreensaver_kEventShowScreensaver = 1;
    public static final int RoomsScreensaver_kEventScreensaverUpdate = 2;
    public static final int RoomsScreensaver_kEventScreensaverPauseUpdate = 3;
    /**
     * With SOURCE retention the compiler drops this marker, so it only labels which ints belong to
     * the event set and checks nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsScreensaverRoomsScreensaverEvent {
    }

    public static final int RoomsScreensaver_kCallFuncGetIsPause = 0;
    public static final int RoomsScreensaver_kCallFuncSetPause = 1;
    public static final int RoomsScreensaver_kCallFuncGetScreensaver = 2;
    public static final int RoomsScreensaver_kCallFuncCloseScreensaver = 3;
    public static final int RoomsScreensaver_kCallFuncUpdateVideoConfig = 4;
    public static final int RoomsScreensaver_kCallFuncShowScreensaver = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsScreensaverRoomsScreensaverCallFunc {
    }

    /**
     * Image is 0 and video 1, the same values as the first two event codes.
     */
    public static final int RoomsScreensaver_kResourceTypeImage = 0;
    public static final int RoomsScreensaver_kResourceTypeVideo = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsScreensaverScreenSaverResourceType {
    }
}
