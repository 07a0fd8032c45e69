package com.garnolor.mvvm.base;

import android.app.Application;
import android.content.Context;

/**
 * The application base of the MVVM layer: keeps the running application so that library code
 * without a context of its own (CommonUtil) can reach it.
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
