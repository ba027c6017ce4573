/*
 * Gathers the int codes used by web sharing in five groups: call functions for an automatic share
 * state machine, result codes, process nodes, event codes and call-function codes. Each group has
 * its own IntDef annotation with source retention, so the grouping exists only for lint. The
 * values compile to plain ints that are inlined at each use site. Groups reuse the same small
 * numbers, so a value only has meaning together with the annotation or parameter it belongs to.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.web_share;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"unused", "PropertyName"})
public class ModelDefine {
    // Unlike the other groups in this class, these two codes start at 1, so 0 is not a valid auto
    // web share call function under this annotation.
    @IntDef(
            value = {
                    AutoWebShare_kCallFuncStartStateMachine,
                    AutoWebShare_kCallFuncStopStateMachine,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAutoWebShareAutoWebShareCallFunc {
    }

    // Results use 0 for success and 1 to 8 for the named failures, so success can be tested by
    // comparing against WebShare_kSuccess instead of listing every failure.
    @IntDef(
            value = {
                    WebShare_kSuccess,
                    WebShare_kQueryGatewayUrlNullResponse,
                    WebShare_kQueryGatewayUrlParseFailed,
                    WebShare_kQueryGatewayUrlParseFailedInvalidJson,
                    WebShare_kQueryGatewayUrlParseFailedHttpError,
                    WebShare_kMsgChannelPushParseFaildInvalidJson,
                    WebShare_kMsgChannelPushParseFaildInvalidUrl,
                    WebShare_kMsgChannelPushUrlTimeout,
                    WebShare_kQueryAuthCodeWithUncorrectSdkId,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebShareWebShareProcessResult {
    }

    // Process nodes are numbered 0 to 6, in the order their fields are declared.
    @IntDef(
            value = {
                    WebShare_kQueryGatewayUrlRequest,
                    WebShare_kQueryGatewayUrlResponse,
                    WebShare_kShareStart,
                    WebShare_kShareStop,
                    WebShare_kShareUrlUpdate,
                    WebShare_kShareUrlUpdateTimeout,
                    WebShare_kQueryAuthCodeResponse,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebShareWebShareProcessNode {
    }

    @IntDef(
            value = {
                    WebShare_kEventJsRequest,
                    WebShare_kEventJsEvent,
                    WebShare_kEventDocListUrlUpdated,
                    WebShare_kEventUpdateWebShareUrl,
                    WebShare_kEventStateChanged,
                    WebShare_kEventWebShareViewFolded,
                    WebShare_kEventReloadInmeetingWebview,
                    WebShare_kEnd,
                    WebShare_kEventShowWebShareDebugErrorTips,
                    WebShare_kEventWhenSetWebClearCookiesFlag,
                    WebShare_kEventSetBigViewHide,
                    WebShare_kEventMacUpdateDocCookie,
                    WebShare_kEventInjectWebShareCookie,
                    WebShare_kEventWebShareButtonStateChange,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebShareWebShareEvent {
    }

    // The order of names in this list does not follow the numeric values, so position here never
    // gives a code's value; read it from the field.
    @IntDef(
            value = {
                    WebShare_kCallFuncGetWebDocUserInfo,
                    WebShare_kCallFuncGetDocListUrl,
                    WebShare_kCallFuncGetShareDocUrl,
                    WebShare_kCallFuncNavigateShareWebdocAuthorize,
                    WebShare_kCallFuncNavigateQrLogin,
                    WebShare_kCallFuncNavigateQrBind,
                    WebShare_kCallFuncJsRequest,
                    WebShare_kCallFuncJsEvent,
                    WebShare_kCallFuncSaveWebShareParam,
                    WebShare_kCallFuncUpdateWebShareStatus,
                    WebShare_kCallFuncGetWebShareViewFoldState,
                    WebShare_kCallFuncSetWebShareViewFolded,
                    WebShare_kCallFuncReloadInmeetingWebview,
                    WebShare_kCallFuncSaveWebClearCookiesFlag,
                    WebShare_kCallFuncSetBigViewHide,
                    WebShare_kCallFuncShouldSaveWebshareMemory,
                    WebShare_kCallFuncUpdateSaveWebshareMemoryConifg,
                    WebShare_kCallFuncMacUpdateDocCookie,
                    WebShare_kCallFuncInjectWebShareCookie,
                    WebShare_kCallFuncGetIsDeviceSupportWebshare,
                    WebShare_kCallFuncGetExtensionPrefixUrl,
                    WebShare_kCallFuncUpdateWebShareButtonState,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebShareWebShareCallFunc {
    }

    // These are compile-time constants that Java copies into every class that reads them, so
    // changing a value takes effect only after those classes are recompiled.
    public static final int AutoWebShare_kCallFuncStartStateMachine = 1;
    public static final int AutoWebShare_kCallFuncStopStateMachine = 2;
    // Success is 0 and every failure code declared below it is positive.
    public static final int WebShare_kSuccess = 0;
    public static final int WebShare_kQueryGatewayUrlNullResponse = 1;
    public static final int WebShare_kQueryGatewayUrlParseFailed = 2;
    public static final int WebShare_kQueryGatewayUrlParseFailedInvalidJson = 3;
    public static final int WebShare_kQueryGatewayUrlParseFailedHttpError = 4;
    public static final int WebShare_kMsgChannelPushParseFaildInvalidJson = 5;
    public static final int WebShare_kMsgChannelPushParseFaildInvalidUrl = 6;
    public static final int WebShare_kMsgChannelPushUrlTimeout = 7;
    public static final int WebShare_kQueryAuthCodeWithUncorrectSdkId = 8;

    // Process nodes restart at 0, so the QueryGatewayUrlRequest node and WebShare_kSuccess share a
    // value, and the int type alone cannot tell a node from a result.
    public static final int WebShare_kQueryGatewayUrlRequest = 0;
    public static final int WebShare_kQueryGatewayUrlResponse = 1;
    public static final int WebShare_kShareStart = 2;
    public static final int WebShare_kShareStop = 3;
    public static final int WebShare_kShareUrlUpdate = 4;
    public static final int WebShare_kShareUrlUpdateTimeout = 5;
    public static final int WebShare_kQueryAuthCodeResponse = 6;
    // 7 is one past the last process node declared above.
    public static final int WebShare_kEnd = 7;

    // Event codes run from 0 to 12 in declaration order.
    public static final int WebShare_kEventJsRequest = 0;
    public static final int WebShare_kEventJsEvent = 1;
    public static final int WebShare_kEventDocListUrlUpdated = 2;
    public static final int WebShare_kEventUpdateWebShareUrl = 3;
    public static final int WebShare_kEventStateChanged = 4;
    public static final int WebShare_kEventWebShareViewFolded = 5;
    public static final int WebShare_kEventReloadInmeetingWebview = 6;
    public static final int WebShare_kEventShowWebShareDebugErrorTips = 7;
    public static final int WebShare_kEventWhenSetWebClearCookiesFlag = 8;
    public static final int WebShare_kEventSetBigViewHide = 9;
    public static final int WebShare_kEventMacUpdateDocCookie = 10;
    public static final int WebShare_kEventInjectWebShareCookie = 11;
    public static final int WebShare_kEventWebShareButtonStateChange = 12;

    // Call-function codes cover 0 to 21 without gaps, but not always in declaration order.
    public static final int WebShare_kCallFuncGetWebDocUserInfo = 0;
    public static final int WebShare_kCallFuncGetDocListUrl = 1;
    public static final int WebShare_kCallFuncGetShareDocUrl = 2;
    public static final int WebShare_kCallFuncNavigateShareWebdocAuthorize = 3;
    public static final int WebShare_kCallFuncNavigateQrLogin = 4;
    public static final int WebShare_kCallFuncNavigateQrBind = 5;
    public static final int WebShare_kCallFuncJsRequest = 6;
    public static final int WebShare_kCallFuncJsEvent = 7;
    public static final int WebShare_kCallFuncSaveWebShareParam = 8;
    public static final int WebShare_kCallFuncUpdateWebShareStatus = 9;
    // Get fold state is 11, while Set folded, declared after it, is 10. Code that switches on
    // these values must use the names rather than assume declaration order.
    public static final int WebShare_kCallFuncGetWebShareViewFoldState = 11;
    public static final int WebShare_kCallFuncSetWebShareViewFolded = 10;
    public static final int WebShare_kCallFuncReloadInmeetingWebview = 12;
    public static final int WebShare_kCallFuncSaveWebClearCookiesFlag = 13;
    public static final int WebShare_kCallFuncSetBigViewHide = 14;
    public static final int WebShare_kCallFuncShouldSaveWebshareMemory = 15;
    public static final int WebShare_kCallFuncUpdateSaveWebshareMemoryConifg = 16;
    public static final int WebShare_kCallFuncMacUpdateDocCookie = 17;
    public static final int WebShare_kCallFuncInjectWebShareCookie = 18;
    public static final int WebShare_kCallFuncGetIsDeviceSupportWebshare = 19;
    // UpdateWebShareButtonState takes 20 and GetExtensionPrefixUrl takes 21, the reverse of their
    // order in the call-function annotation.
    public static final int WebShare_kCallFuncUpdateWebShareButtonState = 20;
    public static final int WebShare_kCallFuncGetExtensionPrefixUrl = 21;
}
