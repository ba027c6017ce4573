// Stand-in for the workplace app's SDK: a file message.
package com.tencent.wework.api.model;

public class WWMediaFile extends WWMediaMessage {
    public String fileName;
    public String filePath;
    public byte[] fileData;

    @Override public int getType() { return 6; }
}
