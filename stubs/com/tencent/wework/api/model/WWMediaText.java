// Stand-in for the workplace app's SDK: a text message.
package com.tencent.wework.api.model;

public class WWMediaText extends WWMediaMessage {
    public String text;

    public WWMediaText() {}

    public WWMediaText(String text) { this.text = text; }

    @Override public int getType() { return 1; }
}
