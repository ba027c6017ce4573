/*
 * Process-wide holder for the most recently registered receive-data callback, created lazily with
 * double-checked locking.
 */
package synergy;

import aidl.IReceiveDataCallback;

import android.util.Log;

public class CallbackManager {
   /**
    * volatile lets the unlocked null check see a fully built instance.
    */
   private static volatile CallbackManager instance = null;
   public IReceiveDataCallback callback;

   private CallbackManager() {
   }

   public static CallbackManager getInstance() {
      if (instance == null) {
         synchronized (CallbackManager.class) {
            if (instance == null) {
               instance = new CallbackManager();
            }
         }
      }

      return instance;
   }

   public IReceiveDataCallback getCallback() {
      return this.callback;
   }

   /**
    * Replaces any earlier callback; only the last one is kept.
    */
   public void registerCallback(IReceiveDataCallback param) {
      Log.d("Synergy_OCS_CallBackManager", "registerCallback " + param);
      this.callback = param;
   }
}
