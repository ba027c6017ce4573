/*
 * Rebuilds a WeiboAccessToken from the "com_weibo_sdk_android" preferences file, opened with mode
 * 0, which is MODE_PRIVATE.
 */
package weibo;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class WeiboTokenLoader {
    public static WeiboAccessToken load(Context context) {
        // A null context gives null; otherwise a token is always returned, even if nothing was
        // saved.
        if (context == null) {
            return null;
        }
        WeiboAccessToken accessToken = new WeiboAccessToken();

        SharedPreferences sp = context.getSharedPreferences("com_weibo_sdk_android", 0);
        // Missing keys give empty strings, and an expiry of 0.
        accessToken.setUid(sp.getString("uid", ""));
        accessToken.setUserName(sp.getString("userName", ""));
        accessToken.setAccessToken(sp.getString("access_token", ""));
        accessToken.setRefreshToken(sp.getString("refresh_token", ""));
        accessToken.setExpiresIn(sp.getLong("expires_in", 0L));

        return accessToken;
    }

}
