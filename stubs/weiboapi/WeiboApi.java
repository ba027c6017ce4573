// Stand-in for the Weibo share SDK's API handle (the Weibo app is not installed here).
package weiboapi;

import android.app.Activity;
import android.content.Intent;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import weibocallback.WeiboShareCallback;

public interface WeiboApi {
    boolean isWeiboInstalled();

    void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly);

    void share(Activity activity, WeiboMultiMessage message, boolean clientOnly);

    void handleShareResult(Intent data, WeiboShareCallback callback);

    void handleResponse(Intent data, WeiboShareCallback callback);
}
