// Stand-in for the workplace app's SDK: a web link message.
package com.tencent.wework.api.model;

public class WWMediaLink extends WWMediaMessage {
    public String webpageUrl;

    @Override public int getType() { return 5; }
}
