/*
 * Wraps one native profile handle, lazily builds its ProfileServices and re-reads the corporation
 * configuration from native bytes on demand. It frees the handle on finalization only when it owns
 * it.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.common.CheckUtil;
import com.tencent.wework.foundation.common.NativeHandleHolder;

import app.util.AppLogger;

import app.protocol.ConfigMessage;

class Profile extends NativeHandleHolder {

    private boolean ownsNativeHandle = true;

    /**
     * A zero handle is skipped, which leaves mNativeHandle unset and ownership at its default of
     * true.
     */
    protected Profile(long nativeHandle, boolean ownsHandle) {
        assert nativeHandle != 0 : "native handle is invalid";
        
        if (nativeHandle != 0) {
            mNativeHandle = nativeHandle;
            this.ownsNativeHandle = ownsHandle;            
        }        
    }
    
    private volatile ProfileServices profileServices = null;
    public ProfileServices getProfileServices() {
        assert mNativeHandle != 0 : "native handle is invalid";
        CheckUtil.checkMainThread();
        if (profileServices == null)
            synchronized (ProfileServices.class) {
                if (profileServices == null) {
                    profileServices = new ProfileServices(mNativeHandle);
                }
            }
        return profileServices;
    }

    private ConfigMessage corpInfo = null;
    /**
     * On a native or parse failure this returns null but keeps the previously stored corpInfo
     * field unchanged.
     */
    public ConfigMessage refreshCorpInfo() {
        CheckUtil.checkMainThread();
        try {
            corpInfo = ConfigMessage.parseFrom(nativeGetCorpInfo(mNativeHandle));
            AppLogger.logVerbose("CorpConfig", "refreshCorpInfo", corpInfo.level, corpInfo.status, corpInfo.corpType, 
                    corpInfo.scale, corpInfo.attribute, corpInfo.flag, corpInfo.option, corpInfo.mode,
                    corpInfo.state, corpInfo.extra);

        } catch (Throwable e) {
            AppLogger.logInfo("Profile", "refreshCorpInfo: ", e);
            return null;
        }
        
        return corpInfo;
    }
    
    private native byte[] nativeGetCorpInfo(long nativePointer);

    @Override
    protected void finalize() {
        // ProfileManager builds its profiles with ownsHandle false, so those profiles never free
        // the handle here.
        if (ownsNativeHandle)
            Free(11);
    }
}
