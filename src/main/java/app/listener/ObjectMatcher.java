package app.listener;

/**
 * Decides whether a given object matches.
 */
public interface ObjectMatcher {
    /**
     * @return true if matches.
     */
    boolean matches(Object obj);
}
