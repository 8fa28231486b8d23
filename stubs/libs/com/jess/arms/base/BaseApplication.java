// Stand-in for MVPArms' BaseApplication, written from the app's calls: registers AppManager's activity tracking.
package com.jess.arms.base;

import android.app.Application;

import com.jess.arms.integration.AppManager;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getAppManager().init(this);
    }
}
