/*
 * Callback that reports an updated name or tag for a given position.
 */
package com.tencent.wemeet.module.member.view;

public interface MemberNameListener {
    void onMemberNameUpdated(int position, String name);

    void onMemberTagUpdated(int position, String tag);
}
