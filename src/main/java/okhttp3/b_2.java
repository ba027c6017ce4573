package okhttp3;

/**
 * Given the target and the prior value, returns a z_2 or null.
 */
public interface b_2 {
  /** 始终返回 {@code null} 的默认实现。 */
  b_2 a = new b_2() {
    @Override
    public z_2 a(d0_2 target, b0 prior) {
      return null;
    }
  };

  z_2 a(d0_2 target, b0 prior);
}
