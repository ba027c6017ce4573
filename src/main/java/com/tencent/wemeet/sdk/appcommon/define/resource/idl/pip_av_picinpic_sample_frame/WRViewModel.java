/*
 * One int property id for the PipAvPicinpicSampleFrame view model.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.pip_av_picinpic_sample_frame;

public class WRViewModel {

    public static final int Prop_PipAvPicinpicSampleFrame_kVideoFrame = 116010;

}
