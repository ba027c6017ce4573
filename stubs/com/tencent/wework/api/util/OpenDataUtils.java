// Stand-in for the workplace app's SDK: scrambles message fields with the session key (UTF-8 bytes XOR the key bytes;
// lists as JSON arrays), so process and deprocess round-trip.
package com.tencent.wework.api.util;

import org.json.JSONArray;
import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OpenDataUtils {
    private static byte[] xor(byte[] data, String key) {
        byte[] k = key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
        byte[] out = data.clone();
        if (k.length > 0) for (int i = 0; i < out.length; i++) out[i] ^= k[i % k.length];
        return out;
    }

    public static byte[] process(String value, String key) {
        return value == null ? null : xor(value.getBytes(StandardCharsets.UTF_8), key);
    }

    public static String deprocess(byte[] data, String key) {
        return data == null ? null : new String(xor(data, key), StandardCharsets.UTF_8);
    }

    public static byte[] processOA(List<String> values, String key) {
        return values == null ? null : process(new JSONArray(values).toString(), key);
    }

    public static List<String> deprocessOA(byte[] data, String key) {
        String json = deprocess(data, key);
        if (json == null) return null;
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException e) {
            return null;
        }
        return list;
    }
}
