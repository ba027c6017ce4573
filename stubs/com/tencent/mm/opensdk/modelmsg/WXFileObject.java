// Stand-in for the messaging app's sign-in and share SDK: a file message object.
package com.tencent.mm.opensdk.modelmsg;

/**
 * The length limit is kept but never checked here; the real checkArgs also rejects oversized
 * content.
 */
public class WXFileObject implements WXMediaMessage.IMediaObject {
    public byte[] fileData;
    public String filePath;
    private int contentLengthLimit = 10 * 1024 * 1024;

    public WXFileObject() {}
    public WXFileObject(byte[] fileData) { this.fileData = fileData; }
    public WXFileObject(String filePath) { this.filePath = filePath; }

    public void setFileData(byte[] fileData) { this.fileData = fileData; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public void setContentLengthLimit(int limit) { contentLengthLimit = limit; }

    @Override public int type() { return 6; }
    @Override public boolean checkArgs() { return fileData != null || filePath != null; }
}
