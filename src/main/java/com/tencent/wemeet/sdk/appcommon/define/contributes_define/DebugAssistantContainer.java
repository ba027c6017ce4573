/*
 * Holds the debug assistant native container id and the id of the NXUI extension it hosts.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class DebugAssistantContainer {

    public static final String kNativeContainerContributesId = "contributes:debug_assistant.native_container";
    public static final String kNativeContainerNXUIExtensionId = "debug_assistant:native_container_nxui_extension";
}
