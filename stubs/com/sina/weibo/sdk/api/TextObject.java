// Stand-in for another app's share SDK (Weibo): text of a message.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
