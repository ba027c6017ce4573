// Stand-in for the privacy-compliance monitor SDK: the application it was started with (AppInfo.d.a()).
package com.tencent.qmethod.monitor.base.util;

import android.app.Application;

public class AppInfo {
    public static final AppInfo d = new AppInfo();
    private Application application;

    public void b(Application app) { application = app; }
    public Application a() { return application; }
}
