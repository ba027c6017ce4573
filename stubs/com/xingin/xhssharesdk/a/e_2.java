// Stand-in for another app's share SDK (Xiaohongshu): its byte string (size() and a(index)).
package com.xingin.xhssharesdk.a;

public class e_2 {
    private final byte[] bytes;

    public e_2(byte[] bytes) { this.bytes = bytes.clone(); }

    public int size() { return bytes.length; }

    public byte a(int index) { return bytes[index]; }
}
