/*
 * Binds SettingVM into Hilt's view model map in the view model component, keyed by its class name,
 * so a lookup under that key yields SettingVM.
 */
package app.setting.handlers;

import androidx.lifecycle.ViewModel;

import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingVM;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class SettingViewModelModule {
  /**
   * No body is needed: Dagger exposes the SettingVM it already knows how to build as a ViewModel.
   */
  @Binds
  @IntoMap
  @HiltViewModelMap
  @StringKey("com.alvobex.amorepacificmall.app.screen.activity.setting.SettingVM")
  public abstract ViewModel binds(SettingVM vm);
}
