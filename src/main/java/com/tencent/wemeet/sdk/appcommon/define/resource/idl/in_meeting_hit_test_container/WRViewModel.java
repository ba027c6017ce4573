/*
 * Holds a single int action identifier and no other state or methods.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_hit_test_container;

public class WRViewModel {

    static public final int Action_InMeetingHitTestContainer_kSetHitTestContainerRect = 975728;

}
