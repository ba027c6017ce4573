/*
 * Entry point for requesting installation of the modules named in a SplitInstallRequest.
 */
package splitinstall;

import task.InstallTask;

public interface SplitInstallManager {
    InstallTask startInstall(SplitInstallRequest splitInstallRequest);

}
