package task;

/**
 * Handle returned for an install request once all of its modules have been started.
 */
public interface InstallTask {
}
