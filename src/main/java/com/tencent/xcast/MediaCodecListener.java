/*
 * Bridges MediaCodec's asynchronous callbacks and frame-rendered notifications to native code.
 * Each override forwards its arguments to a native method together with the handle and the encode
 * and protect values fixed at construction. This lets the native side tell which codec instance
 * and mode a callback belongs to. Frame-rendered calls carry protect but not encode.
 */
package com.tencent.xcast;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.M)
public class MediaCodecListener extends MediaCodec.Callback implements MediaCodec.OnFrameRenderedListener {
    /**
     * Native handle passed back unchanged on every callback; nothing in this class changes it
     * after construction.
     */
    private long nativeHandler;
    private int encode;
    private int protect;

    public MediaCodecListener(long nativeHandler, int encode, int protect) {

        this.nativeHandler = nativeHandler;
        this.encode = encode;
        this.protect = protect;
    }

    @Override
    public void onError(@NonNull MediaCodec mediaCodec, @NonNull MediaCodec.CodecException e) {

        // The error code and message are pulled out here, so native code gets them as plain values
        // alongside the exception.
        onError(nativeHandler, mediaCodec, e, e.getErrorCode(), e.getMessage(), encode, protect);
    }

    @Override
    public void onFrameRendered(@NonNull MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {

        onNativeFrameRendered(nativeHandler, mediaCodec, presentationTimeUs, nanoTime, protect);
    }

    @Override
    public void onInputBufferAvailable(@NonNull MediaCodec mediaCodec, int i) {

        // The buffer index is forwarded as is; under MediaCodec's rules that index must later be
        // handed back to the codec.
        onInputBufferAvailable(nativeHandler, mediaCodec, i, encode, protect);
    }

    @Override
    public void onOutputBufferAvailable(@NonNull MediaCodec mediaCodec, int i, @NonNull MediaCodec.BufferInfo bufferInfo) {

        onOutputBufferAvailable(nativeHandler, mediaCodec, i, bufferInfo, encode, protect);
    }

    @Override
    public void onOutputFormatChanged(@NonNull MediaCodec mediaCodec, @NonNull MediaFormat mediaFormat) {

        onOutputFormatChanged(nativeHandler, mediaCodec, mediaFormat, encode, protect);
    }

    private native void onError(long nativeHandler, @NonNull MediaCodec mediaCodec, @NonNull MediaCodec.CodecException e, int errorCode, String message, int encode, int protect);
    private native void onNativeFrameRendered(long nativeHandler, MediaCodec mediaCodec, long presentationTimeUs, long nanoTime, int protect);
    private native void onInputBufferAvailable(long nativeHandler, @NonNull MediaCodec mediaCodec, int i, int encode, int protect);
    private native void onOutputBufferAvailable(long nativeHandler, @NonNull MediaCodec mediaCodec, int i, @NonNull MediaCodec.BufferInfo bufferInfo, int encode, int protect);
    private native void onOutputFormatChanged(long nativeHandler, @NonNull MediaCodec mediaCodec, @NonNull MediaFormat mediaFormat, int encode, int protect);
}
