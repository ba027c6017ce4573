/*
 * Defines integer codes for documents: icon kinds, the entry point a document was opened from, and
 * list versus detail view. Each set starts at 0 and is labelled only by an empty SOURCE-retention
 * annotation.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.document;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDocsViewType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDocsIconType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDocsType {
    }

    /**
     * Icon codes 0 to 3 cover four file kinds; no code is defined for any other kind.
     */
    public final static int Docs_kIconTypeWord = 0;
    public final static int Docs_kIconTypeExcel = 1;
    public final static int Docs_kIconTypePpt = 2;
    public final static int Docs_kIconTypePdf = 3;

    /**
     * Entry-point codes run 0 to 4 and reuse the same numbers as the icon and view sets, so the
     * set must be known from context.
     */
    public final static int Docs_kTypeFromScheduleClickText = 0;
    public final static int Docs_kTypeFromScheduleClickIcon = 1;
    public final static int Docs_kTypeFromMeetingInfo = 2;
    public final static int Docs_kTypeFromToolbar = 3;
    public final static int Docs_kTypeFormHistoryMeetingList = 4;

    public final static int Docs_kTypeDocList = 0;
    public final static int Docs_kTypeDocDetail = 1;
}
