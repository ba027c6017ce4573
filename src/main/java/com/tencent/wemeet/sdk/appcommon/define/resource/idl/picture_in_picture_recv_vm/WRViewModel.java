/*
 * Defines int identifiers and long map keys for the PictureInPictureRecvVm group, with each set of
 * long keys declared right after the map-typed constant it belongs to.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.picture_in_picture_recv_vm;

public class WRViewModel {
    // PictureInPictureRecvVm
    public static final int Prop_PictureInPictureRecvVm_kMapReceiverImageRedraw = 720009;
    public static final long Prop_PictureInPictureRecvVm_ReceiverImageRedrawFields_kStringStreamId = 720012L;
    public static final int Action_PictureInPictureRecvVm_kMapSetUserInfo = 720020;
    public static final long Action_PictureInPictureRecvVm_SetUserInfoFields_kStringUserId = 720024L;
    public static final long Action_PictureInPictureRecvVm_SetUserInfoFields_kStringStreamId = 720025L;
    /**
     * kClearUserInfo holds 720019, which is lower than the SetUserInfo action declared before it,
     * so the order of declaration does not match the order of values.
     */
    public static final int Action_PictureInPictureRecvVm_kClearUserInfo = 720019;
    public static final int Action_PictureInPictureRecvVm_kMapQueryPicInPicImageData = 720021;
    public static final long Action_PictureInPictureRecvVm_QueryPicInPicImageDataFields_kStringStreamId = 720029L;
    public static final long Action_PictureInPictureRecvVm_QueryPicInPicImageDataFields_kIntegerWidth = 720030L;
    public static final long Action_PictureInPictureRecvVm_QueryPicInPicImageDataFields_kIntegerHeight = 720031L;
    public static final long Action_PictureInPictureRecvVm_QueryPicInPicImageDataFields_kPtrData = 720032L;

}
