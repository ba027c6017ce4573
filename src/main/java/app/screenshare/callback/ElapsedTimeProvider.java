/*
 * Callback interface with one method that reports an elapsed time as a long.
 */
package app.screenshare.callback;

public interface ElapsedTimeProvider {

    public long getElapsedTime();
}
