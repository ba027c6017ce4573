// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): data the player hands over (TPVideoFrameBuffer).
package com.tencent.thumbplayer.api.common;

public class TPVideoFrameBuffer {
    public byte[][] data;
    public int[] lineSize;
    public int width;
    public int height;
    public int format;
    public int rotation;
    public long ptsMs;
}
