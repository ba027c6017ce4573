// Stand-in for the Weibo share SDK's result callback; callers override the outcomes they handle.
package weibocallback;

import weiboerror.WeiboShareError;

public interface WeiboShareCallback {
    default void onSuccess() {}

    default void onComplete() {}

    default void onCancel() {}

    default void onError(WeiboShareError error) {}
}
