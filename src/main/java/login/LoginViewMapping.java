/*
 * Gives the login module an empty view mapping, so it contributes no view entries; getViewMapping
 * returns the same shared empty map each time.
 */
package login;

import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class LoginViewMapping extends ViewMapping {
    public static final LoginViewMapping instance = new LoginViewMapping();

    private LoginViewMapping() {}

    private static final Map views = MapsKt.emptyMap();

    @Override
    public Map getViewMapping() {
        return views;
    }
}
