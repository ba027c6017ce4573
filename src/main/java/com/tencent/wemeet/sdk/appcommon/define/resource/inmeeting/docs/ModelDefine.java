/*
 * Holds integer codes for document messaging: two upload-permission levels and matching sets of
 * event and call-function codes. The empty SOURCE-retention annotations are removed at compile
 * time and only label which set an int belongs to.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.docs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDocsUploadPermission {
    }

    /**
     * Upload-permission values start at 1, so no constant here maps to 0.
     */
    final static public int Docs_kUploadPermissionHost = 1;
    final static public int Docs_kUploadPermissionAll = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDocsMessageDocsMessageEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDocsMessageDocsMessageCallFunc {
    }

    /**
     * Event code N and call-function code N share the same suffix for every value from 0 to 6. For
     * example, QueryDocUrl is 5 in both sets, so a code can be carried across the two sets by its
     * number.
     */
    final static public int DocsMessage_kEventGetDocsEntranceShield = 0;
    final static public int DocsMessage_kEventQueryDocsListUrl = 1;
    final static public int DocsMessage_kEventSetDocsAllowUploadPermission = 2;
    final static public int DocsMessage_kEventDocsInfoUpdate = 3;
    final static public int DocsMessage_kEventDocsAllowUploadPermission = 4;
    final static public int DocsMessage_kEventQueryDocUrl = 5;
    final static public int DocsMessage_kEventDocsNumOrLastNameUpdate = 6;

    final static public int DocsMessage_kCallFuncGetDocsEntranceShield = 0;
    final static public int DocsMessage_kCallFuncQueryDocsListUrl = 1;
    final static public int DocsMessage_kCallFuncSetDocsAllowUploadPermission = 2;
    final static public int DocsMessage_kCallFuncDocsInfoUpdate = 3;
    final static public int DocsMessage_kCallFuncDocsAllowUploadPermission = 4;
    final static public int DocsMessage_kCallFuncQueryDocUrl = 5;
    final static public int DocsMessage_kCallFuncDocsNumOrLastNameUpdate = 6;

}
