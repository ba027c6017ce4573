package app.listener;

/**
 * Matches either a simple class name or a fully qualified one.
 */
public interface StringMatcher {
    /**
     * 类或类名是否可以匹配
     *
     * @param targetClassName 类名或类的全路径
     * @return true if matches.
     */
    boolean matches(String targetClassName);
}
