/*
 * Client-side IPC for a metrics system service found through ServiceManager under
 * "metric_sdk_server". MetricServiceProxy first calls checkPermission to learn which functions and
 * events the server supports. registerCallback then sends the local CallbackRegistry binder to the
 * server, and the server calls back into CallbackRegistry.onTransact to deliver events to the
 * listeners stored per rule id. When the server binder dies, the death recipient schedules
 * reconnect, which fetches a new binder, repeats the permission check with the saved package name
 * and re-sends every rule id still held in the registry.
 */
package metric.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Contract shared by the proxy; rule lists are raw Lists whose elements are cast to String.
 */
public interface MetricService extends IInterface {
  boolean checkPermission(String command);
  List registerCallback(List rules, LibraListener listener);
  int unregisterCallback(List rules, LibraListener listener);
  boolean supportsEvent(String rule);
  /**
   * Binder object handed to the server; it maps each rule id to its listeners and turns incoming
   * transactions into onEvent calls.
   */
  public final class CallbackRegistry extends Binder {
    /**
     * Keys are rule ids and values are listener lists; an entry is removed once its list empties,
     * so every present key has at least one listener.
     */
    private final Map<String, List<LibraListener>> callbacks = new HashMap();

    void register(String ruleId, LibraListener libraListener) {
      synchronized (this.callbacks) {
        // A listener is stored once per rule; registering the same pair twice leaves one entry.
        List<LibraListener> callbacks =
            this.callbacks.computeIfAbsent(ruleId, s -> new ArrayList<>());
        if (!callbacks.contains(libraListener)) {
          callbacks.add(libraListener);
        }
      }
    }

    /**
     * Removes every rule and returns the ids it held, or null if there were none;
     * unregisterCallback uses this when both arguments are null.
     */
    List getKeys() {
      List ruleIdList;
      if (this.callbacks.isEmpty()) {
        return null;
      }
      synchronized (this.callbacks) {
        ruleIdList = new ArrayList(this.callbacks.keySet());
        this.callbacks.clear();
      }
      return ruleIdList;
    }

    /**
     * Read under the lock. These are the rule ids re-sent to the server after a reconnect.
     */
    String[] getServerKeys() {
      // An empty registry gives an empty array, which reconnect treats as nothing to re-send.
      synchronized (this.callbacks) {
        return this.callbacks.keySet().toArray(new String[0]);
      }
    }

    /**
     * Lists the rule ids whose listener list holds this listener, giving null rather than an empty
     * list when there are no matches.
     */
    List getKeys(LibraListener libraListener) {
      if (this.callbacks.isEmpty()) {
        return null;
      }
      synchronized (this.callbacks) {
        ArrayList<String> ruleIds = new ArrayList();
        for (Map.Entry<String, List<LibraListener>> entry : this.callbacks.entrySet()) {
          if (entry.getValue().contains(libraListener)) {
            ruleIds.add(entry.getKey());
          }
        }
        if (!ruleIds.isEmpty()) {
          return ruleIds;
        }
        return null;
      }
    }

    boolean contains(String ruleId) {
      return this.callbacks.containsKey(ruleId);
    }

    /**
     * A null listener drops the whole rule. Otherwise the rule is dropped only when this listener
     * was its last one. True means the rule left the map and should be unregistered on the server.
     */
    boolean unregister(String ruleId, LibraListener libraListener) {
      synchronized (this.callbacks) {
        List<LibraListener> callbacks = this.callbacks.get(ruleId);
        if (callbacks != null) {
          if (libraListener == null) {
            this.callbacks.remove(ruleId);
            return true;
          } else if (callbacks.remove(libraListener) && callbacks.isEmpty()) {
            this.callbacks.remove(ruleId);
            return true;
          }
        }
        return false;
      }
    }

    @Override // android.os.Binder
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Transaction 1 carries a rule id, an int result and a Bundle, read in that order.
      if (code == 1) {
        String ruleId = data.readString();
        int result = data.readInt();
        Bundle bundle = data.readBundle(CallbackRegistry.class.getClassLoader());
        synchronized (this.callbacks) {
          List<LibraListener> callbacks = this.callbacks.get(ruleId);
          if (callbacks != null) {
            // Iterating over a copy lets a listener change its rule's list from inside onEvent on
            // this thread, since the lock is reentrant, without breaking the loop.
            for (LibraListener libraListener : new ArrayList<>(callbacks)) {
              libraListener.onEvent(ruleId, result, bundle);
            }
          }
        }
        reply.writeNoException();
        return true;
      }
      // All other codes go to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }
  }

  final class MetricServiceProxy implements MetricService {

    /**
     * Process-wide proxy created lazily by getInstance.
     */
    private static MetricService instance;

    /**
     * Package name last accepted by checkPermission; reconnect reuses it.
     */
    private String permission;
    /**
     * Created on the first remote registration in registerCallback; stays null until then.
     */
    private CallbackRegistry registry;
    /**
     * Used as sets (key equals value), filled from the checkPermission reply and only added to
     * here.
     */
    private final Map<String, String> supportedEvents;
    private final Map<String, String> supportedFunctions;

    private IBinder binder;
    private final ServiceDeathListener deathListener;
    private final Runnable reconnectTask;

    private final class ServiceDeathListener implements IBinder.DeathRecipient {
      public ServiceDeathListener() {
      }

      // binder断连死亡回调
      @Override // android.os.IBinder.DeathRecipient
      public void binderDied() {
        // Detaches from the dead binder; checkPermission links the recipient to the new binder
        // during reconnect.
        MetricServiceProxy.this.binder.unlinkToDeath(this, 0);
        // Reconnect runs one second later on the main thread, giving the service time to come
        // back.
        new Handler(Looper.getMainLooper()).postDelayed(reconnectTask, 1000);
        Log.d("libra_sdk", "LibraDeathRecipient");
      }
    }

    public MetricServiceProxy(IBinder binder) {
      this.permission = null;
      this.registry = null;
      this.supportedEvents = new HashMap();
      this.supportedFunctions = new HashMap();
      this.deathListener = new ServiceDeathListener();
      this.reconnectTask = () -> {
        reconnect();
      };
      this.binder = binder;
    }

    public static MetricService getInstance() {
      MetricService result;
      // Locks on the interned string literal, so every caller of getInstance serializes here.
      synchronized ("metric_sdk_server") {
        if (instance == null) {
          // If the service is not registered yet, getInstance returns null and the next call tries
          // again.
          IBinder binder = ServiceManager.checkService("metric_sdk_server");
          if (binder != null) {
            instance = new MetricServiceProxy(binder);
          }
        }
        result = instance;
      }
      return result;
    }

    /**
     * Removes from the caller's list every rule not reported as a supported event, so the list is
     * changed in place. True means there is nothing to register. Example: ["a","b"] with only "a"
     * supported leaves ["a"] and returns false.
     */
    private boolean pruneUnregistered(List rules, LibraListener callback) {
      if (rules == null || callback == null) {
        return true;
      }
      if (rules.isEmpty()) {
        return true;
      }
      for (int i = 0; i < rules.size(); i++) {
        String code = (String) rules.get(i);
        if (!this.supportedEvents.containsKey(code)) {
          rules.remove(code);
          // Steps back because removal shifts the next element into index i.
          i--;
        }
      }
      return rules.isEmpty();
    }

    /**
     * Succeeds only when every rule is already known locally and the binder answers a ping. It
     * then adds the listener without a server call and returns the rules. Otherwise it returns
     * null and the caller falls back to the remote path.
     */
    private List registerLocal(List rules, LibraListener callback) {
      CallbackRegistry callbackRegistry = this.registry;
      if (callbackRegistry == null) {
        return null;
      }
      Iterator it = rules.iterator();
      while (true) {
        if (!it.hasNext()) {
          break;
        } else if (!callbackRegistry.contains((String) it.next())) {
          return null;
        }
      }
      if (this.binder.pingBinder()) {
        Iterator it2 = rules.iterator();
        while (it2.hasNext()) {
          String usecase = (String) it2.next();
          this.registry.register(usecase, callback);
        }
        return rules;
      }
      return null;
    }

    // 到业务server重连
    private boolean reconnect() {
      IBinder binder = ServiceManager.checkService("metric_sdk_server");
      if (binder != null) {
        this.binder = binder;
        // A successful check links the death recipient again and refreshes the supported sets
        // before any rules are re-sent.
        if (checkPermission(this.permission)) {
          String[] rules = this.registry != null ? this.registry.getServerKeys() : null;
          // True only when there were rules to re-send and the transaction completed, so callers
          // retry their own call only in that case.
          if (rules != null && rules.length > 0) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
              try {
                data.writeStrongBinder(this.registry);
                data.writeStringArray(rules);
                // Uses the same code 3 layout as registerCallback: registry binder, then rule
                // array.
                this.binder.transact(3, data, reply, 0);
                reply.readException();
                Log.d("libra_sdk", "tryReconnect result = " + reply.readString());
                return true;
              } catch (Exception e) {
                Log.e("libra_sdk", "tryReconnect error : ", e);
                return false;
              }
            } finally {
              data.recycle();
              reply.recycle();
            }
          }
          return false;
        }
        return false;
      }
      return false;
    }

    /**
     * Returns 1 when the server replies with a non-empty string and 0 otherwise.
     */
    private int unregisterEvents(List rules) {
      // 不支持取消反注册直接返回
      boolean isSupported = queryCapability("isSupportUnregister") > 0;
      if (!isSupported) {
        return 0;
      }
      // Serializes with registerCallback on the proxy's monitor so register and unregister
      // transactions do not interleave.
      synchronized (this) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          try {
            data.writeStringArray((String[]) rules.toArray(new String[0]));
            this.binder.transact(5, data, reply, 0);
            reply.readException();
            String result = reply.readString();
            if (result != null) {
              if (!result.isEmpty()) {
                return 1;
              }
            }
            return 0;
          } catch (RemoteException e) {
            Log.e("libra_sdk", "unregisterRemoteCallBack error : ", e);
            // After a successful reconnect the same rules are sent again.
            if (reconnect()) {
              return unregisterEvents(rules);
            }
            return 0;
          } catch (Exception e) {
            Log.e("libra_sdk", "unregisterRemoteCallBack error : ", e);
            return 0;
          }
        } finally {
          data.recycle();
          reply.recycle();
        }
      }
    }

    @Override
    public boolean checkPermission(String pkgName) {
      boolean ret = false;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        try {
          data.writeString(pkgName);
          this.binder.transact(4, data, reply, 0);
          reply.readException();
          // Reply is read in server order: boolean, then function names, then event names; the
          // arrays are present only when the boolean is true.
          ret = reply.readBoolean();
          if (ret) {
            this.permission = pkgName;
            this.binder.linkToDeath(this.deathListener, 0);
            String[] funs = reply.createStringArray();
            if (funs != null && funs.length > 0) {
              for (String f : funs) {
                this.supportedFunctions.put(f, f);
              }
              Log.d("libra_sdk", "checkPermission support fun: " + this.supportedFunctions.keySet());
            }
            String[] events = reply.createStringArray();
            if (events != null && events.length > 0) {
              for (String e : events) {
                this.supportedEvents.put(e, e);
              }
              Log.d("libra_sdk", "checkPermission support event: " + this.supportedEvents.keySet());
            }
          }
        } catch (RemoteException e) {
          // A failed transaction starts a reconnect, and the call still reports no permission.
          reconnect();
          return false;
        }
        return ret;
      } finally {
        data.recycle();
        reply.recycle();
      }
    }

    @Override
    public List registerCallback(List rules, LibraListener callback) {
      List result;
      // Unsupported rules are pruned first, so an unknown or empty list returns null with no
      // binder traffic.
      if (pruneUnregistered(rules, callback)) {
        return null;
      }
      List remote = registerLocal(rules, callback);
      if (remote != null) {
        return remote;
      }
      //创建远端注册表
      synchronized (this) {
        if (this.registry == null) {
          this.registry = new CallbackRegistry();
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          try {
            data.writeStrongBinder(this.registry);
            data.writeStringArray((String[]) rules.toArray(new String[0]));
            this.binder.transact(3, data, reply, 0);
            reply.readException();
            // The server answers with a comma-separated list of accepted rules. Only those are
            // registered locally and returned. For example, "a,c" registers the listener under "a"
            // and "c".
            String outRules = reply.readString();
            if (outRules != null) {
              if (!outRules.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                for (String rule : outRules.split(",")) {
                  arrayList.add(rule);
                  this.registry.register(rule, callback);
                }
                result = arrayList;
                return result;
              }
            }
            return null;
          } catch (RemoteException e) {
            Log.e("libra_sdk", "registerCallBack error : ", e);
            if (reconnect()) {
              // Retries with the already pruned list after a successful reconnect.
              result = registerCallback(rules, callback);
              return result;
            }
            return null;
          } catch (Exception e) {
            Log.e("libra_sdk", "registerCallBack error : ", e);
            return null;
          }
        } finally {
          data.recycle();
          reply.recycle();
        }
      }
    }

    /**
     * Transacts only for names the server listed in checkPermission. Before a successful check,
     * and on any failure, it returns the same negative value -2740.
     */
    public int queryCapability(String capability) {
      if (this.supportedFunctions.containsKey(capability)) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          try {
            data.writeString(capability);
            this.binder.transact(1, data, reply, 0);
            reply.readException();
            int result = reply.readInt();
            Log.d("libra_sdk", capability + ", result = " + result);
            return result;
          } catch (RemoteException e) {
            Log.e("libra_sdk", capability + ", error:", e);
            if (reconnect()) {
              return queryCapability(capability);
            }
            return -2740;
          } catch (Exception e) {
            Log.e("libra_sdk", capability + ", error:", e);
            return -2740;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
      return -2740;
    }

    @Override
    public boolean supportsEvent(String rule) {
      if (rule == null) {
        return false;
      }
      return this.supportedEvents.containsKey(rule);
    }

    @Override
    public IBinder asBinder() {
      return this.binder;
    }

    @Override
    public int unregisterCallback(List rules, LibraListener callback) {
      List toUnregister;
      CallbackRegistry callbackRegistry = this.registry;
      if (callbackRegistry == null) {
        return -1;
      }
      if (rules != null || callback != null) {
        // With only a listener given, its rules are looked up. With rules given, a null listener
        // removes each whole rule.
        List candidates = rules == null ? callbackRegistry.getKeys(callback) : rules;
        if (candidates == null || candidates.isEmpty()) {
          return 0;
        }
        List unregisterRules = new ArrayList();
        Iterator it = candidates.iterator();
        while (it.hasNext()) {
          String rule = (String) it.next();
          // A rule reaches the server only when it leaves the registry. Example: rule "a" with
          // listeners L1 and L2; removing L1 keeps "a" for L2, so nothing is sent.
          if (this.registry.contains(rule) && this.registry.unregister(rule, callback)) {
            unregisterRules.add(rule);
          }
        }
        toUnregister = unregisterRules;
      } else {
        // Both arguments null clears the registry and unregisters every rule it held.
        toUnregister = callbackRegistry.getKeys();
      }
      if (toUnregister == null || toUnregister.isEmpty()) {
        return 0;
      }
      return unregisterEvents(toUnregister);
    }
  }
}
