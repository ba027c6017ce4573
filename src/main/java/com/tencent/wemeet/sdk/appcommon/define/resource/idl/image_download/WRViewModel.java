package com.tencent.wemeet.sdk.appcommon.define.resource.idl.image_download;

/**
 * Holds a single property id, the file path.
 */
public class WRViewModel {
    public static final int Prop_ImageViewModel_kStringFilePath = 395827;
}
