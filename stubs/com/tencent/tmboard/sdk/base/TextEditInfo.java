// Stand-in for the whiteboard SDK: the text box the engine opens for editing at a point.
package com.tencent.tmboard.sdk.base;

public class TextEditInfo {
    public String text = "";
    public float x;
    public float y;
    public float width;
    public float height;
}
