// Stand-in for the media player core's older API (a player engine: plain; nothing is decoded,
// so preparing ends in an error): a decoded audio frame.
package com.tencent.thumbplayer.api;

public class TPAudioFrameBuffer {
    public byte[][] data;
    public int[] size;
    public int format;
    public int sampleRate;
    public int channels;
    public long ptsMs;
}
