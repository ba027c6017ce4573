/*
 * Single-method callback that passes one int value to its listener.
 */
package callbacks;

public interface IntValueListener {
    void onValue(int value);
}
