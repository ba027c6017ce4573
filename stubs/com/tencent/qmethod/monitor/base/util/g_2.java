// Stand-in for the privacy-compliance monitor SDK: MD5 of a text as lower-case hex.
package com.tencent.qmethod.monitor.base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class g_2 {
    public static String b(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
