/*
 * Contract to add or remove a listener of any type, each call returning a boolean.
 */
package app.listener;

public interface ListenerRouter {
    boolean tryAdd(Object listener);

    boolean tryRemove(Object listener);

}
