/*
 * Process-wide singleton that lets callers, identified by the package name of their Binder calling
 * uid, use a relay engine service reached over AIDL. initRelayAbility saves the caller's receive
 * callback and binds to the service in one of two packages, chosen by a meta-data flag. The
 * connection handler then stores the engine, reports through the status callback and registers
 * every receive callback not yet registered. sendRelayData, isRelayEnabled and triggerRelay need
 * the engine set by that connection and otherwise fail or log. deInit drops the caller's
 * callbacks, unbinds, and clears the engine and both callback maps.
 */
package synergy;

import aidl.IReceiveDataCallback;
import aidl.IRelayEngineService;
import aidl.ISendDataCallback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import api.InitializeStatusCallback;
import api.ReceiveDataCallback;
import api.RelayCallback;
import api.SendDataCallback;

import callback.ReceivePayloadCallbackWrapper;
import callback.SendDataCallbackWrapper;

import com.oplus.ocs.relaykit.sdk.bean.CallbackType;
import com.tencent.qmethod.pandoraex.monitor.RelationBootMonitor;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class RelayProxy {
   private static volatile RelayProxy instance = null;
   /**
    * True only between a successful connection and a disconnect or deInit. It decides whether
    * initRelayAbility binds again or registers at once.
    */
   private boolean bound;
   /**
    * Engine proxy built from the service binder. It is null before connection, after disconnect
    * and after deInit.
    */
   private IRelayEngineService relayEngine;
   private Context context;
   /**
    * Set by the most recent initRelayAbility call, so the connection result goes to whichever
    * caller set it last.
    */
   private InitializeStatusCallback statusCallback;
   /**
    * Maps package name to ReceivePayloadCallbackWrapper, whose registered flag tells
    * registerCallbacks which stubs the engine has not yet been given.
    */
   private final ConcurrentHashMap receiveDataCallbacks = new ConcurrentHashMap();
   /**
    * Maps package name to SendDataCallbackWrapper and is replaced on each sendRelayData call.
    */
   private final ConcurrentHashMap sendDataCallbacks = new ConcurrentHashMap();
   private final ServiceConnection serviceConnection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
         Log.d("Synergy_OCS_RelayProxy", "onServiceConnected() ");
         // A null engine is reported as failure code -1002 and leaves bound false.
         RelayProxy.this.relayEngine = IRelayEngineService.Stub.asInterface(iBinder);
         if (RelayProxy.this.relayEngine != null) {
            RelayProxy.this.bound = true;
            RelayProxy.this.statusCallback.onSuccess();
         } else {
            RelayProxy.this.statusCallback.onFailed(-1002, new Bundle());
            Log.e("Synergy_OCS_RelayProxy", "onServiceConnected() mRelayEngineService == null");
         }

         try {
            // A false result is reported as code -1005 after the earlier success or failure
            // report. False also occurs when no wrapper needed registering.
            boolean registered = RelayProxy.this.registerCallbacks(CallbackType.receiveDataCallback);
            if (!registered) {
               Log.d("Synergy_OCS_RelayProxy", "Init ReceiveCb Status: " + registered);
               RelayProxy.this.statusCallback.onFailed(-1005, new Bundle());
            }
         } catch (Exception e) {
            Log.e("Synergy_OCS_RelayProxy", "registerCallback error:" + e.getMessage());
         }

      }

      @Override
      public void onServiceDisconnected(ComponentName componentName) {
         Log.d("Synergy_OCS_RelayProxy", "onServiceDisconnected() ");
         // The wrappers are marked unregistered, so they are registered again on reconnect.
         for (Object value : RelayProxy.this.receiveDataCallbacks.values()) {
            ((ReceivePayloadCallbackWrapper) value).setRegistered(false);
         }
         // Android does not call this method for an explicit unbind, so deInit resets these fields
         // itself.
         RelayProxy.this.bound = false;
         RelayProxy.this.relayEngine = null;
      }
   };

   private RelayProxy() {
   }

   /**
    * Reads the boolean meta-data entry of the linker package, passing flag 128 (GET_META_DATA) so
    * that metaData is filled. Any exception, such as a missing package or an absent meta-data
    * bundle, yields false. getBoolean also gives false when the key is absent.
    */
   private boolean isMergedVersion(Context context) {
      boolean ret = false;

      try {
         ApplicationInfo info = null;
         PackageManager pk = context.getPackageManager();
         if (pk != null) {
            String pkg_name = "com.oplus.linker";
            info = pk.getApplicationInfo(pkg_name, 128);
            ret = info.metaData.getBoolean("heysynergy_op_merge");
            Log.d("Synergy_OCS_RelayProxy", "merge flag result -> " + ret);
         }
      } catch (Exception e) {
         Log.e("Synergy_OCS_RelayProxy", "get package error" + e);
      }

      return ret;
   }

   /**
    * Wraps a public callback in an AIDL stub keyed by package name, replacing any earlier entry
    * for that key. New wrappers start unregistered. For receive callbacks, registerCallbacks later
    * hands the stub to the engine, while send stubs are passed along with each send. Other
    * callback types are ignored.
    */
   private void convertAndSaveCallback(String s, RelayCallback callback, CallbackType callbackType) {
      Log.d("Synergy_OCS_RelayProxy", "convertAndSaveCallback CallbackType: " + callbackType);
      IReceiveDataCallback.Stub receivePayloadCallback;
      if (callbackType == CallbackType.receiveDataCallback) {
         if (this.receiveDataCallbacks.containsKey(s)) {
            this.receiveDataCallbacks.remove(s);
         }

         // The stub forwards each received string and payload type to the caller's callback. The
         // cast holds because the only receive-type call, from initRelayAbility, passes a
         // ReceiveDataCallback.
         receivePayloadCallback = new IReceiveDataCallback.Stub() {
            @Override
            public void onRelayDataReceived(String str, int i) {
               Log.d("Synergy_OCS_RelayProxy", "convertAndSaveCallback iReceivePayloadCallback  onRelayDataReceived payloadType: " + i + " data " + str);
               ((ReceiveDataCallback) callback).onRelayDataReceived(str, i);
            }
         };
         ReceivePayloadCallbackWrapper obj = new ReceivePayloadCallbackWrapper();
         obj.setCallback(receivePayloadCallback);
         obj.setRegistered(false);
         this.receiveDataCallbacks.put(s, obj);
      } else if (callbackType == CallbackType.sendDataCallback) {
         if (this.sendDataCallbacks.containsKey(s)) {
            this.sendDataCallbacks.remove(s);
         }

         ISendDataCallback.Stub sendDataCallback = new ISendDataCallback.Stub() {
            @Override
            public void onRelayDataSent() {
               Log.d("Synergy_OCS_RelayProxy", "convertAndSaveCallback onRelayDataSent ");
               ((SendDataCallback) callback).onRelayDataSent();
            }

            @Override
            public void onSendRelayDataFailed(int errorCode) {
               Log.e("Synergy_OCS_RelayProxy", "convertAndSaveCallback  onSendRelayDataFailed   errorCode: " + errorCode);
               ((SendDataCallback) callback).onSendRelayDataFailed(errorCode);
            }
         };
         SendDataCallbackWrapper wrapper = new SendDataCallbackWrapper();
         wrapper.setCallback(sendDataCallback);
         wrapper.setRegistered(false);
         this.sendDataCallbacks.put(s, wrapper);
         Log.d("Synergy_OCS_RelayProxy", "convertAndSaveCallback sendDataCallback name: " + s + " mSendDataCallbacks: " + this.sendDataCallbacks);
         // Only logs each saved send wrapper's state and changes nothing.
         Iterator iterator = ((AbstractMap) this.sendDataCallbacks).keySet().iterator();

         while(iterator.hasNext()) {
            String key = (String)iterator.next();
            SendDataCallbackWrapper keyWrapper = (SendDataCallbackWrapper)this.sendDataCallbacks.get(key);
            if (keyWrapper != null) {
               Log.d("Synergy_OCS_RelayProxy", "sendRelayData key: " + key + " status: " + keyWrapper.isRegistered() + " callback: " + keyWrapper.getCallback());
            }
         }
      }

   }

   /**
    * Double-checked locking: the volatile field makes the fully built instance visible to threads
    * that skip the lock.
    */
   public static RelayProxy getInstance() {
      Log.d("Synergy_OCS_RelayProxy", "getInstance");
      if (instance == null) {
         synchronized(RelayProxy.class) {
            if (instance == null) {
               instance = new RelayProxy();
            }
         }
      }

      return instance;
   }

   private String getCallingPackageName() {
      // Inside an incoming Binder call this is the remote caller's uid; otherwise it is this
      // process's own uid, so local callers share one key.
      int callingUid = Binder.getCallingUid();
      String callingPkgName = this.context.getPackageManager().getNameForUid(callingUid);
      Log.d("Synergy_OCS_RelayProxy", "getPkgName callingUid: " + callingUid + " callingPkgName: " + callingPkgName);
      return callingPkgName;
   }

   /**
    * Only receive callbacks are handled. The result reflects the last wrapper that needed
    * registering. For wrapper A already registered and wrapper B newly registered, it is true. If
    * B's registration throws, it is false. If every wrapper was already registered, it stays
    * false. Map iteration order is unspecified, so with mixed outcomes the result depends on it.
    */
   private boolean registerCallbacks(CallbackType callbackType) {
      boolean statuss = false;
      if (callbackType == null) {
         Log.e("Synergy_OCS_RelayProxy", "registerCallback callbackType is null");
         return false;
      } else {
         if (callbackType.equals(CallbackType.receiveDataCallback)) {
            Iterator iterator = ((AbstractMap) this.receiveDataCallbacks).keySet().iterator();

            while(iterator.hasNext()) {
               String key = (String)iterator.next();
               ReceivePayloadCallbackWrapper wrapper = (ReceivePayloadCallbackWrapper)this.receiveDataCallbacks.get(key);
               if (wrapper != null) {
                  boolean status = wrapper.isRegistered();
                  Log.d("Synergy_OCS_RelayProxy", "registerCallback   receiveData key: " + key + " status: " + status);
                  if (!status) {
                     try {
                        // The stub goes to both the engine and CallbackManager before the wrapper
                        // is marked, so a throw leaves it unregistered for the next attempt.
                        this.relayEngine.registerReceiveDataCallback(wrapper.getCallback());
                        CallbackManager.getInstance().registerCallback(wrapper.getCallback());
                        statuss = true;
                        wrapper.setRegistered(true);
                     } catch (Exception e) {
                        Log.e("Synergy_OCS_RelayProxy", "error:" + e.getMessage());
                        // a failed registration resets the overall result
                        statuss = false;
                     }
                  }
               } else {
                  Log.w("Synergy_OCS_RelayProxy", "IReceiveDataCallbackWrapper null");
               }
            }
         } else {
            Log.e("Synergy_OCS_RelayProxy", "registerCallback unsupported callback type");
         }

         return statuss;
      }
   }

   private void removeFromCallbacksList(String name) {
      Log.d("Synergy_OCS_RelayProxy", "removeFromCallbacksList name: " + name);
      if (this.receiveDataCallbacks.containsKey(name)) {
         this.receiveDataCallbacks.remove(name);
      } else {
         Log.i("Synergy_OCS_RelayProxy", "removeFromCallbacksList not in callback list(mReceiveDataCallbacks) why? : " + this.receiveDataCallbacks);
      }

      if (this.sendDataCallbacks.containsKey(name)) {
         this.sendDataCallbacks.remove(name);
      } else {
         Log.i("Synergy_OCS_RelayProxy", "removeFromCallbacksList not in callback list(mSendDataCallbacks) why? : " + this.sendDataCallbacks);
      }

   }

   /**
    * Always returns true, whatever the binding state.
    */
   public boolean deInit() {
      Log.d("Synergy_OCS_RelayProxy", "deInt() mIsBind: " + this.bound);
      this.removeFromCallbacksList(this.getCallingPackageName());
      if (this.bound) {
         // bound is cleared before unbinding, since onServiceDisconnected will not run for this
         // unbind.
         this.bound = false;
         this.context.unbindService(this.serviceConnection);
      } else {
         Log.e("Synergy_OCS_RelayProxy", "already closed or closing");
         try {
            // Unbinding is still tried because a bind may be pending before connection. Android
            // throws IllegalArgumentException when the connection was never registered, and that
            // exception is swallowed here.
            this.context.unbindService(this.serviceConnection);
         } catch (IllegalArgumentException e) {
            Log.e("Synergy_OCS_RelayProxy", "unbindService error:" + e.getMessage());
         }
      }

      // Cleared here because no connection callback will clear it after an explicit unbind.
      this.relayEngine = null;

      this.sendDataCallbacks.clear();
      this.receiveDataCallbacks.clear();
      return true;
   }

   /**
    * Returns false only when an argument is null. Otherwise it returns true before any bind
    * completes, and the real outcome arrives through the status callback. Each call replaces the
    * saved context and status callback.
    */
   public boolean initRelayAbility(Context context, InitializeStatusCallback initializeStatusCallback, ReceiveDataCallback iReceiveDataCallback) {
      Log.d("Synergy_OCS_RelayProxy", "initRelayAbility initializeStatusCallback: " + initializeStatusCallback + " receiveDataCallback: " + iReceiveDataCallback + " context: " + context);
      if (context != null && initializeStatusCallback != null && iReceiveDataCallback != null) {
         // The singleton keeps only the application context, not the context passed in.
         this.context = context.getApplicationContext();
         this.statusCallback = initializeStatusCallback;
         String callingPkgName = this.getCallingPackageName();
         Log.d("Synergy_OCS_RelayProxy", "callingPkgName++: " + callingPkgName + " callingPid: " + Binder.getCallingPid() + " curPid: " + android.os.Process.myPid());
         this.convertAndSaveCallback(callingPkgName, iReceiveDataCallback, CallbackType.receiveDataCallback);
         Intent intent;
         // With the merge flag set, the same bind action targets the linker package instead of the
         // synergy package.
         if (!this.isMergedVersion(this.context)) {
            if (!this.bound) {
               intent = new Intent();
               intent.setAction("com.oplus.synergy.ocs.bind");
               intent.setPackage("com.oplus.synergy");
               Log.d("Synergy_OCS_RelayProxy", "initRelayAbility()  action :" + intent.getAction());
               // Flag 1 is Context.BIND_AUTO_CREATE, and the result arrives later through
               // serviceConnection.
               RelationBootMonitor.bindService(this.context, intent, this.serviceConnection, 1);
            } else {
               // When already bound, the newly saved receive callback is registered and success is
               // reported at once.
               this.registerCallbacks(CallbackType.receiveDataCallback);
               this.statusCallback.onSuccess();
               Log.d("Synergy_OCS_RelayProxy", "has Bound");
            }
         } else {
            Log.d("Synergy_OCS_RelayProxy", "initRelayAbility: merger version");
            if (!this.bound) {
               intent = new Intent();
               intent.setAction("com.oplus.synergy.ocs.bind");
               intent.setPackage("com.oplus.linker");
               RelationBootMonitor.bindService(this.context, intent, this.serviceConnection, 1);
            } else {
               this.registerCallbacks(CallbackType.receiveDataCallback);
               this.statusCallback.onSuccess();
               Log.d("Synergy_OCS_RelayProxy", "has Bound");
            }
         }

         return true;
      } else {
         Log.e("Synergy_OCS_RelayProxy", "initRelayAbility  some params is null");
         return false;
      }
   }

   public boolean isRelayEnabled() {
      Log.d("Synergy_OCS_RelayProxy", "isRelayEnabled");
      // The field is copied once, so a concurrent deInit or disconnect cannot null it between the
      // check and the call. Any value other than 1, or a failed call, counts as disabled.
      IRelayEngineService engine = this.relayEngine;
      if (engine == null) {
         Log.e("Synergy_OCS_RelayProxy", "isRelayEnabled false");
         return false;
      } else {
         int ret = -1;

         try {
            ret = engine.isRelayEnabled();
         } catch (Exception e) {
            Log.e("Synergy_OCS_RelayProxy", "isRelayEnabled error:" + e.getMessage());
            return false;
         }

         return 1 == ret;
      }
   }

   public void sendRelayData(int channelType, String data, SendDataCallback iSendDataCallback) {
      int callingPid = Binder.getCallingPid();
      String callingPkgName = this.getCallingPackageName();
      Log.d("Synergy_OCS_RelayProxy", "sendRelayData callingPid: " + callingPid + " callingPkgName:" + callingPkgName + " channelType: " + channelType);
      // Without an engine, the caller's callback gets -1001 at once and nothing is saved.
      if (this.relayEngine == null) {
         iSendDataCallback.onSendRelayDataFailed(-1001);
         Log.e("Synergy_OCS_RelayProxy", "Engine binder is empty");
      } else {
         // The send callback of the latest call per package is kept, so results reach the current
         // caller's callback.
         this.sendDataCallbacks.remove(callingPkgName);
         if (!this.sendDataCallbacks.containsKey(callingPkgName)) {
            this.convertAndSaveCallback(callingPkgName, iSendDataCallback, CallbackType.sendDataCallback);
            SendDataCallbackWrapper iSendDataCallbackWrapper1 = (SendDataCallbackWrapper)this.sendDataCallbacks.get(callingPkgName);
            Log.d("Synergy_OCS_RelayProxy", "sendRelayPayloadData iSendDataCallbackWrapper1:" + iSendDataCallbackWrapper1);
            if (iSendDataCallbackWrapper1 != null) {
               // Marked registered even though it never goes through registerCallbacks; the stub
               // travels with the send call instead.
               iSendDataCallbackWrapper1.setRegistered(true);
            }
         }

         SendDataCallbackWrapper iSendDataCallbackWrapper = (SendDataCallbackWrapper)this.sendDataCallbacks.get(callingPkgName);
         Log.d("Synergy_OCS_RelayProxy", "sendRelayPayloadData iSendDataCallbackWrapper:" + iSendDataCallbackWrapper);
         if (iSendDataCallbackWrapper != null) {
            ISendDataCallback iSendDataCallbackTemp = iSendDataCallbackWrapper.getCallback();

            try {
               this.relayEngine.sendRelayData(channelType, iSendDataCallbackTemp, data);
            } catch (Exception e) {
               // Failures of the call itself go straight to the caller's callback as -1002, while
               // results the engine reports come back through the stub.
               iSendDataCallback.onSendRelayDataFailed(-1002);
               Log.e("Synergy_OCS_RelayProxy", "sendRelayData error:" + e.getMessage());
            }
         }

      }
   }

   /**
    * Needs both a connected engine and a true isRelayEnabled, which is a separate service call;
    * otherwise it only logs. Exceptions from the engine are logged, not rethrown.
    */
   public void triggerRelay(String type, boolean isSend) {
      Log.d("Synergy_OCS_RelayProxy", "triggerRelay pkgName: " + type + " action: " + isSend);
      if (this.relayEngine == null) {
         Log.e("Synergy_OCS_RelayProxy", "trigger relay, ability not ready.");
      } else {
         if (this.isRelayEnabled()) {
            try {
               this.relayEngine.triggerRelay(type, isSend);
            } catch (Exception e) {
               Log.e("Synergy_OCS_RelayProxy", "triggerRelay error:" + e.getMessage());
            }
         } else {
            Log.i("Synergy_OCS_RelayProxy", "trigger relay: application relay switch may closed.");
         }

      }
   }
}
