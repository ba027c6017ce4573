/*
 * Each create call returns a new MelvitroSenderImpl bound to the given appId.
 */
package app.melvitro;

import android.content.Context;

public abstract class YbApiFactory {

    public static YbApi create(Context context, String appId) {
        return new MelvitroSenderImpl(context, appId);
    }

}
