// Stand-in for the Weibo share SDK's API factory: the handle it makes reports the Weibo app as not
// installed, sends no request and so never gets a result to hand on.
package weiboapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import weibocallback.WeiboShareCallback;

public final class WeiboApiFactory {
    private WeiboApiFactory() {}

    public static WeiboApi create(Context context) {
        return new WeiboApi() {
            @Override public boolean isWeiboInstalled() { return false; }

            @Override public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {}

            @Override public void share(Activity activity, WeiboMultiMessage message, boolean clientOnly) {}

            @Override public void handleShareResult(Intent data, WeiboShareCallback callback) {}

            @Override public void handleResponse(Intent data, WeiboShareCallback callback) {}
        };
    }
}
