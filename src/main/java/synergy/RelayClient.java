/*
 * Client with a fixed client name; it only passes the context and looper on to BaseClient.
 */
package synergy;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.oplus.ocs.base.common.api.BaseClient;

class RelayClient extends BaseClient {
   protected RelayClient(Context context, Looper looper) {
      super(context, looper);
   }

   @Override
   public String getClientName() {
      Log.d("Synergy_OCS_RelayClient", "getClientName: HEY_SYNERGY_CLIENT");
      return "HEY_SYNERGY_CLIENT";
   }
}
