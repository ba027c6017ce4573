/*
 * Holds int codes for two red-dot display styles and three red-dot actions, each group behind an
 * empty annotation that is kept only in source.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.reddot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonRedDotRedDotDisplayStyle {
    }

    public static final int CommonRedDot_kSmallRedDot = 0;

    public static final int CommonRedDot_kSpecialRedDot = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonRedDotAction {
    }

    /**
     * Action codes restart at 0 and overlap the style codes, so the group a value belongs to must
     * come from context.
     */
    public static final int CommonRedDot_kActionBindPath = 0;

    public static final int CommonRedDot_kActionUnbindPath = 1;

    public static final int CommonRedDot_kActionTouchRedDot = 2;

}
