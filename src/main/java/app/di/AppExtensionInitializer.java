package app.di;

import android.app.Application;

/**
 * [기능 Extension 관련 세팅 모음]
 *
 */
public final class AppExtensionInitializer {

    //Application 단에서 초기화가 필요한 외부 SDK 초기화 세팅
    public static void initApplicationExtension(Application application){
        // Takes the Application so the setup gets a process-wide context rather than an
        // activity's.
        ImqaSetup.initApplicationExtension(application);
    }
}
