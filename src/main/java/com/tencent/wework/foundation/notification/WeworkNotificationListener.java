/*
 * Dispatches native notifications to Java observers grouped by integer type. The constructor
 * creates the native listener; addObserver makes a registry for a type on its first observer and
 * asks native code to deliver that type, and onObserve hands each notification to that type's
 * registry. finalize later unsubscribes every registered type and frees the handle on the main
 * thread.
 */
package com.tencent.wework.foundation.notification;

import android.util.SparseArray;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.ObserverRegistry;

import app.util.AppLogger;
import app.util.MainHandler;

/**
 * 用于处理通知，将JNI层的通知分发给各个监听者。
 * 
 */
public class WeworkNotificationListener extends NativeHandleHolder {

    /**
     * 负责管理各个类型的通知与observer的对应。
     */
    private SparseArray<ObserverRegistry> mTypedObservers = new SparseArray<ObserverRegistry>();

    private ObserverRegistry mObservers = new ObserverRegistry();

    private native long nativeNewNotificationListener();

    private native void nativeAddObserver(int type);

    private native void nativeRemoveObserver(int type);

    /**
     * 当Jni层发出某类型的通知时，将该通知分发给特定的observer
     */
    
    private void onObserve(int type, NotificationInfo notInfo) {
        // Notifications for a type with no registry are dropped silently.
        ObserverRegistry observers = mTypedObservers.get(type);

        if (null != observers) {
			observers.notifyObservers("onObserve", type, notInfo);
        }
    }

    public WeworkNotificationListener() {
        mNativeHandle = nativeNewNotificationListener();
    }

    /**
     * 添加一个type类型的listener
     * 
     * @param type
     *            监听事件类型
     * @param observer
     *            监听者
     */
    public void addObserver(int type, INotificationObserver observer) {

        // 类型 13、14 的通知不注册
        if (13 == type
        		|| 14 == type) {
            return;
        }
        
        // 随着type添加第一个监听这个type的对象
    	AppLogger.logDebug("notification listener", "add observer of type : " + type);
        // nativeAddObserver runs only when a type's registry is first created, so native code is
        // asked once per type however many observers join.
        if (null == mTypedObservers.get(type)) {
            mTypedObservers.put(type, new ObserverRegistry());
            this.nativeAddObserver(type);
        }
        mTypedObservers.get(type).register(observer);
    }

    @Override
    protected void finalize() {

    	if (0 != mNativeHandle) {
    		// Cleanup runs later on the main thread; the Runnable holds this, so the fields stay
    		// usable until it runs.
    		MainHandler.post(new Runnable() {
				@Override
				public void run() {
			    	int size = mTypedObservers.size();
			    	// Covers every type ever given a registry, including types whose observers
			    	// were all removed.
			    	for(int i = 0; i < size; i++) {
			    		int typeOfObserver = mTypedObservers.keyAt(i);
			    		nativeRemoveObserver(typeOfObserver);
			    	}

			    	Free(14);
			    	mNativeHandle = 0;
				}
    		});
    	}
    }

    /**
     * 移除一个type类型的某个特定的observer
     * 
     * @param type
     *            监听事件类型
     * @param observer
     *            监听者
     */
    public void removeObserver(int type, INotificationObserver observer) {
        
    	AppLogger.logDebug("notification listener", "remove observer of type : " + type);
        // An emptied registry is kept and its native subscription stays active, so a later
        // addObserver of that type skips nativeAddObserver.
        if (null != mTypedObservers.get(type)) {
            mTypedObservers.get(type).unregister(observer);
        }
    }
}
