/*
 * Returns whatever DpUtil.getInstance returns for the given context.
 */
package synergy;

import android.content.Context;

public abstract class SynergyFactory {
   public static DpUtil getRelayManager(Context context) {
      return DpUtil.getInstance(context);
   }
}
