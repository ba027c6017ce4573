/*
 * Receives a rule id, an integer result and a Bundle for each dispatched event.
 */
package metric.ipc;

import android.os.Bundle;

/*
* @description 处理各要素的多回调
 */
public interface LibraListener {

  void onEvent(String ruleId, int result, Bundle bundle);

}
