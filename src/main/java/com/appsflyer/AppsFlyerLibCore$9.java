/*
 * Merges attribution results from an AttributionRequester into a map supplied by the caller and,
 * while the weakly held context still exists, passes that map as JSON under the key
 * "deeplinkAttribution" to AppsFlyerLibCore. On failure, if a conversion listener is registered,
 * the map is sent unchanged and the listener gets the error.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.internal.AttributionRequester;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLibCore$9 implements AttributionRequester.AttributionListener {
      private Map val$mapQueryStringConversions;
      private WeakReference val$contextWeakReference;

      AppsFlyerLibCore$9(Map map, WeakReference reference) {
         this.val$mapQueryStringConversions = map;
         this.val$contextWeakReference = reference;
      }
      
      @Override
      public final void onAttributionDataReceived(Map<String, String> map) {
         // Incoming entries overwrite keys of the same name, and the caller's map itself is
         // changed.
         for(String str : map.keySet()) {
            this.val$mapQueryStringConversions.put(str, map.get(str));
         }

         this.sendDeeplinkAttribution(this.val$mapQueryStringConversions);
         AppsFlyerLibCore.access$6600(this.val$mapQueryStringConversions);
      }

      @Override
      public final void onAttributionDataFailed(String error) {
         // With no conversion listener, the failure is ignored and nothing is written.
         if(AppsFlyerLibCore.conversionListener != null) {
            this.sendDeeplinkAttribution(this.val$mapQueryStringConversions);
            AFLogger.afDebugLog("Calling onAttributionFailure with:\n" + error);
            AppsFlyerLibCore.conversionListener.onAttributionFailure(error);
         }

      }
      
      // Stores the attribution data as JSON while the context is still alive.
      private void sendDeeplinkAttribution(Map<String, String> map) {
         // If the context has been garbage-collected, nothing is written and no error is raised.
         if (this.val$contextWeakReference.get() != null) {
            String str = new JSONObject(map).toString();
            AppsFlyerLibCore.access$7100((Context)this.val$contextWeakReference.get(), "deeplinkAttribution", str);
         }

      }
   }
