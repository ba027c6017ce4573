/*
 * Picks a heap dumper by probing a fixed list in order, ForkJvmHeapDumper first, and returning the
 * first whose isValid reports true.
 */
package bugly.heapdump;

import com.tencent.bugly.common.heapdump.ForkJvmHeapDumper;
import com.tencent.bugly.common.heapdump.IHeapDumper;
import com.tencent.bugly.proguard.av;

public abstract class HeapDumperSelector {
  private static final IHeapDumper[] dumpers = new IHeapDumper[] {
      new ForkJvmHeapDumper(),
      new av()
  };

  public static IHeapDumper getValidHeapDumper() {
    for (IHeapDumper dumper : dumpers) {
      if (dumper.isValid()) {
        return dumper;
      }
    }
    // When no listed dumper is valid, a fresh av is returned instead of null.
    return new av();
  }
}
