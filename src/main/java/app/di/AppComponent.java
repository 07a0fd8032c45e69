/*
 * Declares the application's singleton Dagger component. It installs the app module, the
 * application-context module, the activity-retained and service builder modules, and the
 * fragment-context flag module. It implements the entry points those pieces need, among them
 * GlobalApplicationEntryPoint, which lets the application request its own injection through this
 * component.
 */
package app.di;

import di.AppModule;
import com.alvobex.amorepacificmall.app.ActivityRetainedBuilderModule;
import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.alvobex.amorepacificmall.app.ServiceBuilderModule;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

// ******************************************************************************************
// ** 이 파일은 자동으로 제작된 파일입니다
// ** 직접 수정하지 마세요
// ******************************************************************************************
@Singleton
@Component(
    modules = {
        AppModule.class,
        ApplicationContextModule.class,
        ActivityRetainedBuilderModule.class,
        ServiceBuilderModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
    }
)
public abstract class AppComponent implements GlobalApplicationEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    // Members-injection method. When the application calls it with itself, the component fills
    // GlobalApplication's injected fields and methods, using bindings from the listed modules.
    @Override
    public abstract void injectGlobalApplication(GlobalApplication p0);
}
