/*
 * Declares three int priorities for trial events, numbered 1 to 3, and a source-retained IntDef
 * annotation that has lint flag any other int where it is applied; nothing enforces the set at run
 * time.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.trial;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"unused", "PropertyName"})
public class ModelDefine {
    @IntDef(
            value = {
                Trial_kEventRoomsTrialPriority,
                Trial_kEventRoomsActiveCodeTrialPriority,
                Trial_kEventControllerTrialPriority
            }
    )
    @Retention(
            RetentionPolicy.SOURCE
    )
    public @interface wemeetTrialEventPriority {
    }

    public static final int Trial_kEventRoomsTrialPriority = 1;
    public static final int Trial_kEventRoomsActiveCodeTrialPriority = 2;
    public static final int Trial_kEventControllerTrialPriority = 3;
}
