/*
 * Two int constants naming NewShortcutKey view-model properties, with no state or logic.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.new_shortcut_key;

public class WRViewModel {

    public static final int Prop_NewShortcutKey_kUpdateMeetWindowAvtive = 1027735;

    public static final int Prop_NewShortcutKey_kUpdateMicSpaceShortcutKeySwitch = 125120;

}
