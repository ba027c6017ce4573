package task;

/**
 * The task SplitInstallService hands back; progress is reported through ModuleRegistry instead.
 */
public class InstallTaskImpl implements InstallTask {
}
