/*
 * Lazily creates and caches the LoginService and WWLinkService for one profile; both share this
 * object's native handle.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.common.CheckUtil;
import com.tencent.wework.foundation.common.NativeHandleHolder;

class ProfileServices extends NativeHandleHolder {

    protected ProfileServices(long nativeHandle) {
        assert nativeHandle != 0;
        mNativeHandle = nativeHandle;
    }

    /**
     * Main-thread only. Uses double-checked locking on the ProfileServices class, which is shared
     * with getWwLinkService and Profile.getProfileServices, so each ProfileServices object builds
     * one instance.
     */
    protected LoginService getLoginService() {
        CheckUtil.checkMainThread();

        assert mNativeHandle != 0;

        if (loginService == null) {
            synchronized (ProfileServices.class) {
                if (loginService == null) {
                    loginService = new LoginService(mNativeHandle);
                }
            }
        }

        return loginService;
    }


    /**
     * Volatile so that the unlocked first check in getLoginService sees a fully built service.
     */
    private volatile LoginService loginService = null;

    protected WWLinkService getWwLinkService() {
        CheckUtil.checkMainThread();

        assert mNativeHandle != 0;

        if (wwLinkService == null) {
            synchronized (ProfileServices.class) {
                if (wwLinkService == null) {
                    wwLinkService = new WWLinkService(mNativeHandle);
                }
            }
        }

        return wwLinkService;
    }

    private volatile WWLinkService wwLinkService = null;
}
