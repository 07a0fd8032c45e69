/*
 * Binds MainVm into Hilt's view-model map, installed in ViewModelComponent.
 */
package popup;

import androidx.lifecycle.ViewModel;

import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainVm;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The key must equal the string MainVmKeyModule adds to the key set.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class MainVmModule {
  /**
   * The map key is MainVm's full class name; MainVmKeyModule must provide the same string for the
   * view model to be found.
   */
  @Binds
  @IntoMap
  @StringKey("com.alvobex.amorepacificmall.app.screen.activity.main.component.MainVm")
  @HiltViewModelMap
  public abstract ViewModel binds(MainVm vm);
}
