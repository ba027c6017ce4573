/*
 * Holds one animation name as a static, non-final int identifier.
 */
package com.tencent.wemeet.module.chat;

public final class R$anim {
    public static int user_tips_bullet_slide_in_from_left = 2130772058;

    private R$anim() {
    }
}
