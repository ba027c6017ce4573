/*
 * Keeps one process-wide WeworkNotificationListener and observer in static fields: init creates
 * the listener on first use and subscribes the observer to notification type 17, and remove
 * unsubscribes it and drops both.
 */
package com.tencent.wework.foundation.notification;

public class AccountHelper {
	private static final String TAG = "AccountHelp";

	private static WeworkNotificationListener mAccountNoti;
	private static INotificationObserver mAccountNotiObser;

	public static void initNoficationObserver(
			INotificationObserver weWorkAccountNotiObser) {
		// A null observer is ignored and changes nothing.
		if (weWorkAccountNotiObser != null) {
			mAccountNotiObser = weWorkAccountNotiObser;
			if (mAccountNoti == null) {
				mAccountNoti = new WeworkNotificationListener();
				mAccountNoti.addObserver(17,
						mAccountNotiObser);
			}
		}
	}

	public static void removeNotificationObserver() {
		if (mAccountNoti != null && mAccountNotiObser != null) {
			mAccountNoti.removeObserver(17,
					mAccountNotiObser);
			mAccountNotiObser = null;
			// Clearing the listener lets the next init build and register a fresh one.
			mAccountNoti = null;
		}
	}
}
