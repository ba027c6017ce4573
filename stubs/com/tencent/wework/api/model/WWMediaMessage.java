// Stand-in for the workplace app's SDK: a shared message (title, description, thumbnail).
package com.tencent.wework.api.model;

public abstract class WWMediaMessage extends WWBaseMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public String thumbUrl;
}
