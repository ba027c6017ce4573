/*
 * Holds one int property identifier for a boolean cache-extension-view flag.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.web_core_container;

public class WRViewModel {
    public static final int Prop_WebCoreContainer_kBooleanHasCacheExtensionView = 1011870;
}
