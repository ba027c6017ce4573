// Stand-in for the privacy-compliance monitor SDK: its storage: strings and object lists in the monitor's SharedPreferences (lists as JSON).
package com.tencent.qmethod.pandoraex.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Values sit in private "pandoraex_storage" preferences, written by commit; a null context,
 * missing key or bad list JSON gives false or null.
 */
public class s_2 {
    private static final Gson gson = new Gson();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pandoraex_storage", Context.MODE_PRIVATE);
    }

    public static boolean p(Context context, String key, String value) {
        return context != null && prefs(context).edit().putString(key, value).commit();
    }

    public static String j(Context context, String key) {
        return context == null ? null : prefs(context).getString(key, null);
    }

    public static boolean q(Context context, String key, List<?> values) {
        return p(context, key, gson.toJson(values));
    }

    public static <T> List<T> f(Context context, String key, Class<T> clazz) {
        String json = j(context, key);
        if (json == null) return null;
        try {
            return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
