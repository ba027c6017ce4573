// Stand-in for the media player core (a player engine: plain; nothing is decoded, so a
// prepared source reports an error): a decoded audio frame.
package com.tencent.thumbplayer.api.common;

public class TPAudioFrameBuffer {
    public byte[][] data;
    public int[] size;
    public int format;
    public int sampleRate;
    public int channels;
    public long pts;
}
