package com.tencent.wework.foundation.notification;

/**
 * Jni 层发出通知时，回调观察者的接口定义。
 * 
 */
public interface INotificationObserver {
	/**
	 * 收到了消息 nofID 的通知。 
	 * @param nofID 		通知ID
	 * @param info	通知携带的信息
	 */
    public void onObserve (int nofID, String info);
}
