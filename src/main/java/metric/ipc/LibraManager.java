/*
 * Lazily created singleton that puts a permission check in front of every call to the metric
 * service. Until checkPermission succeeds, pending stays true and the other methods return false,
 * null or -1 without reaching the service. A failed check, or no service to reach, leaves pending
 * true, so the next call tries again. Once a check passes, later checks return true with no
 * transaction.
 */
package metric.ipc;

import java.util.List;

public final class LibraManager {
  private static LibraManager instance = null;
  private boolean pending = true;
  private MetricService metricService = null;

  public static LibraManager getInstance() {
    if (instance == null) {
      instance = new LibraManager();
    }
    return instance;
  }

  public boolean checkPermission(String permissionName) {
    boolean pass = false;
    if (!pending) {
      return true;
    }
    if (metricService == null) {
      metricService = MetricService.MetricServiceProxy.getInstance();
    }
    if (metricService == null) {
      return false;
    }
    pass = metricService.checkPermission(permissionName);
    //权限校验通过的情况下才标记，方便下次复用，否则下次需要重新连接
    pending = !pass;
    return pass;
  }

  public boolean supportsEvent(String rule) {
    if (pending) {
      return false;
    }
    return metricService.supportsEvent(rule);
  }

  public List registerCallback(List rules, LibraListener callback) {
    if (pending) {
      return null;
    }
    return metricService.registerCallback(rules, callback);
  }

  public int unregisterCallback(List rules, LibraListener callback) {
    if (pending) {
      return -1;
    }
    return metricService.unregisterCallback(rules, callback);
  }
}
