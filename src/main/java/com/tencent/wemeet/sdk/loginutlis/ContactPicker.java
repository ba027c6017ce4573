/*
 * Contract for choosing contacts and checking the permission this needs. Results come back through
 * an AuthListResultCallback and optional function callbacks. DefaultImpls fills in defaults for
 * the trailing parameters, chosen by a bit mask.
 */
package com.tencent.wemeet.sdk.loginutlis;

import com.tencent.wemeet.sdk.auth.impl.AuthListResultCallback;

import java.util.ArrayList;

import auth.oauth.OAuth2Param;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface ContactPicker extends ContactsCallbackHolder {
    void pickContacts(
            String title,
            String code,
            ArrayList<String> selectId,
            AuthListResultCallback callback,
            boolean single,
            String scope,
            int sDepth,
            Function1<OAuth2Param, Unit> onPermissionResult
    );

    void checkPermission(boolean silence, Function1<Object, Unit> onPermissionResult);

    abstract class DefaultImpls {
        // Applies the defaults of the parameters whose bit is set in the mask
        public static void pickContacts$default(ContactPicker picker, String title, String code, ArrayList selectId,
                AuthListResultCallback callback, boolean single, String scope, int sDepth,
                Function1 onPermissionResult, int mask, Object handler) {
            // A non-null handler is rejected, so this helper works only as a direct call with
            // defaults and never as a call routed through it.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pickContacts");
            }
            // Bit positions follow parameter order, with title as bit 0, so bits 4 to 7 cover
            // single, scope, sDepth and onPermissionResult. For mask 0x30, single becomes false
            // and scope becomes "", while sDepth and onPermissionResult pass through unchanged.
            picker.pickContacts(title, code, selectId, callback, (mask & 0x10) != 0 ? false : single,
                    (mask & 0x20) != 0 ? "" : scope, (mask & 0x40) != 0 ? 0 : sDepth,
                    (mask & 0x80) != 0 ? null : onPermissionResult);
        }
    }
}
