// Stand-in for the privacy-compliance monitor SDK: encodes a report field (URL-encoded UTF-8 text).
package com.tencent.qmethod.monitor.base.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NetworkUtil {
    public static final NetworkUtil c = new NetworkUtil();

    public static String a(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
