/*
 * Single-method callback that receives a count when the position changes.
 */
package com.tencent.wemeet.module.member.view;

public interface MemberPositionListener {
    void onPositionChanged(int count);
}
