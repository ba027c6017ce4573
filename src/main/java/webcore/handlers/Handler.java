/*
 * A unit of work with a preparation step, an on/off check and an execute call that returns a
 * boolean.
 */
package webcore.handlers;

public interface Handler {
    void prepare();

    boolean isEnabled();

    boolean execute();
}
