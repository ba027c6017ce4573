/*
 * Owns the native profile-manager handle and caches a Profile wrapper for whichever profile native
 * code reports as current. The wrapper is rebuilt when the native profile id changes.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.common.CheckUtil;
import com.tencent.wework.foundation.common.NativeHandleHolder;

import app.util.AppLogger;

class ProfileManager extends NativeHandleHolder {

	protected ProfileManager(long nativeHandle) {
		assert nativeHandle != 0;
		mNativeHandle = nativeHandle;
	}

	private volatile Profile currentProfile = null;
	private long currentProfileId;

	/**
	 * Only switches the profile on the native side; the cached Profile changes when
	 * refreshCurrentProfile next runs.
	 */
	public void changeCurrentProfileByOpenUserId(String openUserId) {
		nativeChangeCurrentProfileByOpenUserId(openUserId);
	}

	/**
	 * Refreshes only when nothing is cached, so a changed native profile id goes unnoticed here
	 * until refreshCurrentProfile is called.
	 */
	protected Profile getCurrentProfile() {
		CheckUtil.checkMainThread();
		if (currentProfile == null) {
			refreshCurrentProfile();
		}
		return currentProfile;
	}

	public void refreshCurrentProfile() {
		long profileId = nativeGetProfileId();

		// An id of 0 clears the cache, so getCurrentProfile then returns null.
		if (profileId == 0) {
			AppLogger.logInfo("ProfileManager",
					"RefreshCurrentProfile(profileId == 0)", profileId,
					currentProfileId);
			currentProfileId = profileId;
			currentProfile = null;
			return;
		}

		if (currentProfile == null) {
			synchronized (Profile.class) {
				final long native_profile = nativeGetCurrentProfile();

				AppLogger.logInfo("ProfileManager",
						"RefreshCurrentProfile(mCurrentProfile == null)",
						profileId, currentProfileId, native_profile);

				currentProfileId = profileId;
				currentProfile = new Profile(native_profile, false);
			}
		} else if (currentProfile != null
				&& currentProfileId != profileId) {
			synchronized (Profile.class) {
				if (currentProfileId != profileId) {
					final long new_native_profile = nativeGetCurrentProfile();

					AppLogger.logInfo("ProfileManager",
							"RefreshCurrentProfile(mCurrentProfileId != profileId)",
							profileId, currentProfileId,
							new_native_profile);
					currentProfileId = profileId;
					currentProfile = new Profile(new_native_profile, false);
				}
			}
		} else if (currentProfile != null) {
			// When the id matches the cached one, the profile is kept and only its corporation
			// info is re-read.
			currentProfile.refreshCorpInfo();
			AppLogger.logInfo("ProfileManager", "RefreshCurrentProfile(Curr)",
					profileId, currentProfileId);
		}
	}
	
    private GrandProfileService grandProfileService = null;
    protected GrandProfileService getGrandProfileService() {
        CheckUtil.checkMainThread();
        
        // Not locked, unlike the other lazy getters; it relies on the main-thread check above.
        if (grandProfileService == null) {
            grandProfileService = new GrandProfileService(mNativeHandle);
        }
        
        return grandProfileService;
    }


	private native void nativeChangeCurrentProfileByOpenUserId(
			String openUserId);

	private native long nativeGetProfileId();

	private native long nativeGetCurrentProfile();
}
