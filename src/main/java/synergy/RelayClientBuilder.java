/*
 * Builder that logs and returns a new RelayClient for the given context and looper, ignoring the
 * settings and extra argument.
 */
package synergy;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.oplus.ocs.base.common.api.Api;
import com.oplus.ocs.base.internal.ClientSettings;

public class RelayClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object) {
      Log.d("Synergy_OCS_RelayClientBuilder", "buildClient () ");
      return new RelayClient(context, looper);
   }
}
