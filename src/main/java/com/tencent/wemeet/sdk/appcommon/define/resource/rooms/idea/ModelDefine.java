/*
 * Integer codes for ideas: creation types and origins, image types, events and call functions.
 * Each group of static int constants is followed by an empty annotation with
 * RetentionPolicy.SOURCE. The compiler discards that annotation, so it binds no values and checks
 * nothing at run time. Codes in different groups overlap: 1 is the PMI type, the in-meeting
 * origin, the origin image type, the upload-finish event and the download-image call. A value's
 * group must therefore come from where it is used.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.idea;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only constants and annotation types, with no instance state or methods.
 */
public class ModelDefine {

    /**
     * @brief 创建灵感Type
     */
    public static final int Idea_CreateTypePMI                                                                     = 1;
    /**
     * Create types start at 1, so 0 and the default int value match no type in this group.
     */
    public static final int Idea_CreateTypeNormal                                                                  = 2;

    /**
     * @brief 创建灵感Type
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetIdeaCreateType {

    }

    /**
     * @brief 创建灵感Origin
     */
    public static final int Idea_CreateOriginInMeeting                                                             = 1;
    public static final int Idea_CreateOriginOutMeeting                                                            = 2;
    /**
     * Origin codes run 1 to 3 with no code 0, like the create types above.
     */
    public static final int Idea_CreateOriginOther                                                                 = 3;

    /**
     * @brief 创建灵感Origin
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetIdeaCreateOrigin {

    }

    /**
     * @brief 灵感图片类型
     */
    public static final int Idea_ImageTypeOrigin                                                                   = 1;
    /**
     * Only two image types exist, 1 and 2, and there is again no 0.
     */
    public static final int Idea_ImageTypeMiddle                                                                   = 2;

    /**
     * @brief 灵感图片类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetIdeaImageType {

    }

    /**
     * @brief 灵感事件
     */
    public static final int Idea_kEventUploadImageStart                                                            = 0;
    /**
     * Events 0 to 16 form one gapless run. The image download (2 to 4) and the file download (11
     * to 13) each have start, process and finish codes in that order. The upload (0 to 1) has only
     * start and finish.
     */
    public static final int Idea_kEventUploadImageFinish                                                           = 1;
    public static final int Idea_kEventDownloadImageStart                                                          = 2;
    public static final int Idea_kEventDownloadImageProcess                                                        = 3;
    public static final int Idea_kEventDownloadImageFinish                                                         = 4;
    public static final int Idea_kEventQueryIdeaFinish                                                             = 5;
    public static final int Idea_kEventCreateIdeaFinish                                                            = 6;
    public static final int Idea_kEventIdeaSaveStart                                                               = 7;
    /**
     * Saving has one start event, 7, but two finish events: local at 8 and cloud at 9.
     */
    public static final int Idea_kEventIdeaSaveToLocalFinish                                                       = 8;
    public static final int Idea_kEventIdeaSaveToCloudFinish                                                       = 9;
    /**
     * The download-URL completion event, 10, sits just before the file-download run 11 to 13. The
     * call codes 15 and 16 below carry the same pairing of names.
     */
    public static final int Idea_kEventGetDownloadUrlComplete                                                      = 10;
    public static final int Idea_kEventDownloadFileStart                                                           = 11;
    public static final int Idea_kEventDownloadFileProcess                                                         = 12;
    public static final int Idea_kEventDownloadFileFinish                                                          = 13;
    /**
     * The window-closed event is 14, while the call function of the same name below is 18. Names
     * alone do not give equal values across the two groups.
     */
    public static final int Idea_kEventWndClosed                                                                   = 14;
    public static final int Idea_kEventShowIdeaWndOpenGuideTips                                                    = 15;
    /**
     * Highest event code, 16, whose name matches the query-idea-detail call at 22.
     */
    public static final int Idea_kEventQueryIdeaDetailFinish                                                       = 16;

    /**
     * @brief 灵感事件
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetIdeaEvent {

    }

    /**
     * @brief 灵感调用
     */
    public static final int Idea_kCallFuncUploadImage                                                              = 0;
    /**
     * Call codes run 0 to 24 with no gaps and reuse the numbers of the events above. For example,
     * 0 is the upload-image call here and the upload-start event above, and 1 is the
     * download-image call here but the upload-finish event above.
     */
    public static final int Idea_kCallFuncDownloadImage                                                            = 1;
    public static final int Idea_kCallFuncQueryIdeaByMeetingId                                                     = 2;
    public static final int Idea_kCallFuncQueryIdeaByUid                                                           = 3;
    public static final int Idea_kCallFuncCreateIdea                                                               = 4;
    public static final int Idea_kCallFuncSetIdeaId                                                                = 5;
    /**
     * The set and query calls for the idea id are adjacent, at 5 and 6.
     */
    public static final int Idea_kCallFuncQueryIdeaId                                                              = 6;
    public static final int Idea_kCallFuncSaveIdea                                                                 = 7;
    public static final int Idea_kCallFuncQueryCaptureMeetingImageInfo                                             = 8;
    public static final int Idea_kCallFuncSetCaptureClipFrame                                                      = 9;
    public static final int Idea_kCallFuncGetKey                                                                   = 10;
    /**
     * The two local-path queries, 11 for images and 12 for export files, are separate codes.
     */
    public static final int Idea_kCallFuncGetImageLocalPath                                                        = 11;
    public static final int Idea_kCallFuncGetExportFileLocalPath                                                   = 12;
    public static final int Idea_kCallFuncRenameImage                                                              = 13;
    public static final int Idea_kCallFuncGenerateStoreImageInfo                                                   = 14;
    public static final int Idea_kCallFuncGetDownloadUrlByCosId                                                    = 15;
    public static final int Idea_kCallFuncDownloadFile                                                             = 16;
    public static final int Idea_kCallFuncSyncIdeaToCloud                                                          = 17;
    public static final int Idea_kCallFuncWndClosed                                                                = 18;
    /**
     * This is a query code only. The length limit itself is not defined in this class.
     */
    public static final int Idea_kCallFuncGetAllowInputMaxLen                                                      = 19;
    public static final int Idea_kCallFuncWndCloseOutsideMeeting                                                   = 20;
    public static final int Idea_kCallFuncGetIdeaDetailLocalData                                                   = 21;
    public static final int Idea_kCallFuncQueryIdeaDetail                                                          = 22;
    /**
     * The reset call, 23, follows the query call, 22, for idea details.
     */
    public static final int Idea_kCallFuncResetIdeaDetail                                                          = 23;
    /**
     * Last call code, 24.
     */
    public static final int Idea_kCallFuncQueryIdeaCount                                                           = 24;

    /**
     * @brief 灵感调用
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetIdeaCallFunc {

    }
}
