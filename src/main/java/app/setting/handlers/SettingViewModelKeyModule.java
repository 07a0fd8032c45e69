/*
 * Contributes the SettingVM class name to Hilt's set of view model keys in the activity-retained
 * component.
 */
package app.setting.handlers;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class SettingViewModelKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Kept identical to the StringKey in SettingViewModelModule, which keys the same view model in
    // the map.
    return "com.alvobex.amorepacificmall.app.screen.activity.setting.SettingVM";
  }
}
